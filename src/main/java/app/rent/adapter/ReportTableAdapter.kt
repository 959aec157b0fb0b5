package app.rent.adapter

import android.widget.ImageView
import android.widget.TextView
import app.rent.model.RentInvoiceItem
import com.rmadeindia.rvms.bike.R
import com.welratec.report.overview.FixTableLayout
import table.TitleItem

/**
 * The rent overview table (BrinoLin, 2737): the report table with a download icon in its attachment
 * and invoice columns (the last two of RentInvoiceItem's columns); a tap hands the row to the
 * listener, which downloads the file.
 */
class ReportTableAdapter(
    tableView: FixTableLayout,
    columnHeaders: ArrayList<TitleItem>,
    downloadColumns: ArrayList<TitleItem>,
    defaultColumn: String,
    private val listener: DownloadListener?,
) : table.ReportTableAdapter<RentInvoiceItem>(tableView, columnHeaders, downloadColumns, defaultColumn) {

    interface DownloadListener {
        fun onDownloadItem(model: RentInvoiceItem)
        fun onDownloadAttachment(model: RentInvoiceItem)
    }

    init {
        val attachmentColumn = columnHeaders.size - 2
        val invoiceColumn = columnHeaders.size - 1
        setOnCellBindListener { row: Int, texts: ArrayList<TextView>, icons: ArrayList<ImageView> ->
            val item = getItem(row)
            if (attachmentColumn in texts.indices && attachmentColumn in icons.indices && item.attachmentPath.isNotEmpty()) {
                setCellIcon(R.drawable.ic_file_download, icons[attachmentColumn], texts[attachmentColumn])
                icons[attachmentColumn].setOnClickListener { listener?.onDownloadAttachment(item) }
            }
            if (invoiceColumn in texts.indices && invoiceColumn in icons.indices && item.invoiceAttachmentPath.isNotEmpty()) {
                setCellIcon(R.drawable.ic_file_download, icons[invoiceColumn], texts[invoiceColumn])
                icons[invoiceColumn].setOnClickListener { listener?.onDownloadItem(item) }
            }
            Unit
        }
    }

    /** A header tap (column index, title, its view), as the summary sorts by it. */
    fun setColumnClickListener(listener: (Int, String, TextView) -> Unit) = setColumnSortListener(listener)

    /** The rows the exports write: all loaded rows. */
    fun getSelectedItems(): ArrayList<RentInvoiceItem> = allData
}
