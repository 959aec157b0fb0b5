/*
 * Exports report rows to an .xlsx workbook with fastexcel. exportReport checks the rows on the
 * caller's thread, and a new thread then runs writeWorkbook. The result is posted back to the main
 * looper, where either a send chooser starts or an error toast is shown. export and exportToExcel
 * only forward to exportReport.
 */
package app.invoice

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import com.rmadeindia.rvms.bike.R
import org.dhatim.fastexcel.Workbook
import report.ReportItem
import table.TitleItem
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes report rows as an .xlsx sheet (title, subtitle, a bold header row, then one row per item
 * in the order of the title columns) into the app's ".fleettrack/excel" folder off the main thread,
 * then offers the file through the app's FileProvider, like PdfReportExporter does for PDF.
 */
class ExcelExporter<T : ReportItem>(private val context: Context) {

    /** The file of the last export, once written. */
    var outputFile: File? = null
        /**
         * Only writeWorkbook assigns it, on the worker thread, after the stream is closed.
         */
        private set

    fun exportReport(title: String, subtitle: String, reportKey: String, titleItems: ArrayList<TitleItem>, rows: ArrayList<T>?) {
        // A null list does nothing, while an empty one tells the user there is nothing to export.
        if (rows == null) return
        if (rows.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.no_records_found_to_generate_report), Toast.LENGTH_SHORT).show()
            return
        }
        // Posting through this handler keeps the toast and startActivity on the main thread
        // instead of the worker.
        val main = Handler(Looper.getMainLooper())
        Thread {
            // Any exception while writing becomes null, which then shows the generic error toast.
            val file = try {
                writeWorkbook(title, subtitle, reportKey, titleItems, rows)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            main.post {
                if (file != null) share(file)
                else Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }.start()
    }

    fun export(title: String, userName: String, reportFileName: String, titleItems: ArrayList<TitleItem>, reportItems: ArrayList<T>?) =
        exportReport(title, userName, reportFileName, titleItems, reportItems)

    fun exportToExcel(title: String, subtitle: String, reportKey: String, titleItems: ArrayList<TitleItem>, rows: ArrayList<T>?) =
        exportReport(title, subtitle, reportKey, titleItems, rows)

    /** Writes the sheet and returns its file; runs on the calling thread. */
    fun writeWorkbook(title: String, subtitle: String, reportKey: String, titleItems: ArrayList<TitleItem>, rows: List<T>): File {
        val folder = File(context.getExternalFilesDir(".fleettrack"), context.getString(R.string.excel))
        if (!folder.exists()) folder.mkdirs()
        val stamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH).format(Date())
        // Spaces become underscores: "Trip Report" gives Trip_Report_ followed by the
        // dd_MM_yyyy_HH_mm_ss stamp, so exports from different seconds do not overwrite each
        // other.
        val file = File(folder, (title + " " + stamp).replace(" ", "_") + ".xlsx")
        FileOutputStream(file).use { out ->
            val workbook = Workbook(out, context.packageName, "1.0")
            // Excel limits sheet names to 31 characters, so the key is cut; an empty key becomes
            // "report".
            val sheet = workbook.newWorksheet(reportKey.ifEmpty { "report" }.take(31))
            sheet.value(0, 0, title)
            sheet.style(0, 0).bold().set()
            sheet.value(1, 0, subtitle)
            // Row 2 is left empty; headers sit on zero-based row 3 and data start on row 4.
            titleItems.forEachIndexed { column, titleItem ->
                sheet.value(3, column, titleItem.title)
                sheet.style(3, column).bold().fillColor("DDDDDD").set()
            }
            rows.forEachIndexed { index, item ->
                val values = item.tableRowData
                // Columns follow the titles: cell values beyond the title count are dropped, and
                // missing ones leave blank cells.
                for (column in titleItems.indices) {
                    if (column < values.size) sheet.value(4 + index, column, values[column].value)
                }
            }
            // finish completes the workbook before use closes the stream.
            workbook.finish()
        }
        outputFile = file
        return file
    }

    private fun share(file: File) {
        // The authority must match the FileProvider declared as package name plus ".provider", or
        // getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra(Intent.EXTRA_STREAM, uri)
        // NEW_TASK lets the chooser start even when the context is not an activity.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.excel)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
