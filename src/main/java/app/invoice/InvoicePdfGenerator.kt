/*
 * Builds a rental receipt PDF for one InvoiceDataModel and reports the written file's path through
 * a listener. generatePdf stores the listener and runs saveInvoice on the same thread. saveInvoice
 * opens an iText Document on A4, attaches a date-stamped header/footer page event, then adds the
 * sections in a fixed order: a logo, ticket and number header; client and order details; a
 * bordered usage block; a payment-details title; and the charges table. Most builders read the
 * model through non-null assertions, so a missing field throws inside the try and the listener is
 * skipped. Every font is Times Roman, with colours resolved from app resources through mContext.
 */
package app.invoice

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.map.DateFormatter
import com.rmadeindia.rvms.bike.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.itextpdf.text.BadElementException
import com.itextpdf.text.BaseColor
import com.itextpdf.text.PageSize
import com.itextpdf.text.Chunk
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.VehicleRentItem
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

/**
 * Holds only a Context, used for resources, assets and the storage folder, so one instance can
 * serve repeated calls.
 */
class InvoicePdfGenerator(private val mContext: Context) {
    /**
     * Set by each generatePdf call and read once at the end of saveInvoice, so a later call
     * replaces the listener of an earlier one.
     */
    private var callback: OnPdfGeneratedListener? = null

    /**
     * Receives the absolute path of the finished PDF, on the thread that called generatePdf, since
     * no work is posted elsewhere.
     */
    interface OnPdfGeneratedListener {
        fun onPdfGenerated(path : String)
    }

    /**
     * Stores the listener before saving because saveInvoice reads it only after the document is
     * closed; returns once the file is written or the attempt has failed.
     */
    fun generatePdf(invoiceDataModel: InvoiceDataModel, pdfGenerateCallBack: OnPdfGeneratedListener) {
        callback = pdfGenerateCallBack
        saveInvoice(invoiceDataModel)
    }

    private fun saveInvoice(invoiceDataModel: InvoiceDataModel) {
        // The file name depends only on the invoice number, so generating the same invoice again
        // overwrites the earlier file; for example, number 42 gives Invoice42.pdf.
        val invoiceName = "Invoice${invoiceDataModel.invoiceNumber}"
        // The folder is the app's external files directory for .trakzee, plus a subfolder named by
        // the pdf string resource.
        val folderSales =
            File("${mContext.getExternalFilesDir(".trakzee")?.path}${File.separator}${mContext.getString(R.string.pdf)}")

        // If the folder neither exists nor can be created, nothing is written and the listener is
        // never called.
        if (folderSales.exists() || folderSales.mkdirs()) {
            val path = "${folderSales.absolutePath}/$invoiceName.pdf"
            val fileInvoice = File(path)
            run {
                // Create PDF using document
                val baseFont32 = PageSize.A4
                val document = Document(baseFont32)
                try {
                    val pdfwriter =
                        PdfWriter.getInstance(document, FileOutputStream(fileInvoice))
                    // The page event stamps today's date as dd/MM/yyyy together with the
                    // vehicle_on_rent string; it is registered before open() so that it also
                    // covers the first page.
                    val headerFooter = PdfHeaderPageEvent(DateFormatter.formatMillis("dd/MM/yyyy", System.currentTimeMillis()), mContext.getString(R.string.vehicle_on_rent))
                    // set the header/footer
                    pdfwriter.setPageEvent(headerFooter)
                    // Sections can only be added after open(), and they appear on the page top to
                    // bottom in this order; the blank paragraph only adds vertical space between
                    // the client details and the usage block.
                    document.open()
                    document.add(buildHeaderTable(invoiceDataModel))
                    document.add(buildCustomerSection(invoiceDataModel))
                    document.add(Paragraph(" "))
                    document.add(buildUsageSection(invoiceDataModel))
                    document.add(buildPaymentDetailsSection())
                    document.add(buildChargesSection(invoiceDataModel))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Because run is inline, this return leaves saveInvoice itself, while the
                    // finally block still closes the document.
                    return
                } finally {

                    // Closing writes out the pages added so far and ends the file stream handed to
                    // the writer.
                    document.close()
                }
            }

            // Reached only when every section was added. A failed build returns early, so the
            // listener is not called with the path of a partial file.
            callback?.onPdfGenerated(fileInvoice.absolutePath)
        }
    }

    /**
     * The asset is decoded to a Bitmap and re-encoded as PNG bytes because the iText Image here is
     * built from a byte array; the quality value 100 has no effect for PNG. A missing asset raises
     * an IOException that saveInvoice catches, which skips the listener.
     */
    @Throws(IOException::class, BadElementException::class)
    private fun buildLogoImage(): PdfPCell {
        val logoCell = PdfPCell()
        logoCell.border = Rectangle.NO_BORDER

        // Load logo.png from assets
        val bitmap = mContext.assets.open("logo.png").use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)

        val image = Image.getInstance(stream.toByteArray())

        logoCell.addElement(image)

        return logoCell
    }

    @Throws(IOException::class, DocumentException::class)
    private fun buildHeaderTable(invoiceDataModel: InvoiceDataModel): PdfPTable {
        // The second line is the current date as MMM dd, yyyy, not a date from the model, so a
        // regenerated receipt shows the day it was regenerated.
        val headerText = "Receipt #" + invoiceDataModel.invoiceNumber + "\n" + DateFormatter.formatMillis("MMM dd, yyyy", System.currentTimeMillis())

        // Three columns in relative widths 0.4, 0.2 and 0.4 of a table at half the page width, so
        // the logo and text cells each take about 20% and the ticket cell 10% of the usable width;
        // cells fill left to right in the order added.
        val table = PdfPTable(3)
        table.widthPercentage = 50f
        table.horizontalAlignment = Element.ALIGN_LEFT
        table.setWidths(floatArrayOf(0.4f, 0.2f, 0.4f))
        table.addCell(buildLogoImage())
        table.addCell(buildTicketHeader())
        table.addCell(buildTextCell(headerText))
        table.completeRow()

        return table
    }

    /**
     * Plain black 8pt text in a borderless cell with 10pt padding on every side; newlines in the
     * text start new lines.
     */
    private fun buildTextCell(text: String): PdfPCell {
        val font = Font(Font.FontFamily.TIMES_ROMAN, 8f, 0)
        font.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))

        val cell = PdfPCell()
        cell.border = Rectangle.NO_BORDER
        cell.setPadding(10f)
        cell.verticalAlignment = Element.ALIGN_TOP
        cell.horizontalAlignment = Element.ALIGN_LEFT
        cell.addElement(Phrase(text, font))
        return cell
    }

    /**
     * A bold 22pt label in a bordered cell rotated by 90 degrees, so the word runs vertically in
     * the narrow middle column; the bottom and right padding keep it clear of the 2pt border.
     */
    private fun buildTicketHeader(): PdfPCell {
        val font = Font(Font.FontFamily.TIMES_ROMAN, 22f, 1)
        font.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        val leftCell = PdfPCell()
        leftCell.borderColor = BaseColor(Color.parseColor("#8958e1"))
        leftCell.borderWidth = 2f
        leftCell.rotation = 90
        leftCell.verticalAlignment = Element.ALIGN_MIDDLE
        leftCell.addElement(Phrase("Ticket", font))
        leftCell.paddingBottom = 20f
        leftCell.paddingRight = 16f
        return leftCell
    }

    /**
     * Builds a borderless two-column table, with client data on the left and order data on the
     * right, one inner list per row. The email row has an empty right cell so every row fills both
     * columns. The vehicle total splits vehicleName on commas and drops only trailing empty parts,
     * so "A,B," counts 2 and "A,,B" counts 3.
     */
    private fun buildCustomerSection(invoiceDataModel: InvoiceDataModel): PdfPTable {
        // Define table data
        val tableData = arrayListOf(
            arrayListOf("Client Details", "Order Details"),
            arrayListOf("Name: " + invoiceDataModel.name!!, "Ticket: #" + invoiceDataModel.invoiceNumber),
            arrayListOf(
                invoiceDataModel.address!!,
                "Total Vehicle: " + invoiceDataModel.vehicleName!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
            ),
            arrayListOf("Contact Number: " + invoiceDataModel.contactNo!!, "Rented Duration: " + invoiceDataModel.initialRentDuration!!),
            arrayListOf("E-mail: " + invoiceDataModel.email!!, "")
        )

        // Create fonts with corresponding text and colors
        val titleFont = Font(Font.FontFamily.TIMES_ROMAN, 10f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }

        val textFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 0)
        titleFont.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))

        val valueFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }

        // Create table and add cells
        val table = PdfPTable(2).apply {
            widthPercentage = 100f
        }

        // Row 0 gets bold 10pt titles with 30pt top padding to separate the block from the header;
        // the other rows get 8pt text with tight padding.
        tableData.forEachIndexed { rowIndex, row ->
            row.forEachIndexed { _, cellValue ->
                val cell = PdfPCell().apply {
                    border = Rectangle.NO_BORDER
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = 1
                }

                val phrase = when (rowIndex) {
                    0 -> {
                        // First row: section titles
                        cell.paddingTop = 30f
                        cell.paddingBottom = 5f
                        cell.paddingLeft = 5f
                        cell.paddingRight = 5f
                        Phrase(cellValue, titleFont)
                    }

                    else -> {
                        // Other rows: detail values
                        cell.paddingLeft = 5f
                        cell.paddingTop = 1f
                        cell.paddingBottom = 1f
                        // The right cell of row 1 is rebuilt instead of using cellValue, so
                        // "Ticket: " stays plain while the number after it is bold. indexOf finds
                        // position 1 here because the two cells of that row start with different
                        // text.
                        if (rowIndex == 1 && row.indexOf(cellValue) == 1) {
                            // Highlight part of the text for "Ticket:"
                            Paragraph("Ticket: ", textFont).apply {
                                add(Chunk("#" + invoiceDataModel.invoiceNumber, valueFont))
                            }
                        } else {
                            Phrase(cellValue, textFont)
                        }
                    }
                }

                // Assigning phrase replaces the cell's content with this text; each row adds
                // exactly two cells, matching the two columns.
                cell.phrase = phrase
                table.addCell(cell)
            }
        }

        // completeRow fills an unfinished last row with default cells; every row here already has
        // two cells.
        table.completeRow()
        return table
    }

    /**
     * Wraps the usage detail table in the single cell of a full-width one-column table, so a 3pt
     * border in the resource colour frames the whole block; the returned paragraph adds 7pt of
     * space after it.
     */
    private fun buildUsageSection(invoiceDataModel: InvoiceDataModel): Paragraph {
        val table = PdfPTable(1).apply {
            widthPercentage = 100f
        }
        val cell = PdfPCell().apply {
            borderColor = BaseColor(ContextCompat.getColor(mContext, R.color.colorPdfInvoiceBorder))
            borderWidth = 3f
            addElement(buildUsageDetailTable(invoiceDataModel))
        }
        table.addCell(cell)

        table.completeRow()

        return Paragraph().apply {
            add(table)
            spacingAfter = 7f
        }
    }

    /**
     * A two-column label and value table at 35% width, left-aligned inside the frame; every value
     * is prefixed with ": " so the colons line up in one column after the labels.
     */
    private fun buildUsageDetailTable(invoiceDataModel: InvoiceDataModel): PdfPTable {
        // Define the table data
        val tableData = arrayListOf(
            arrayListOf(mContext.getString(R.string.usage_detail), ""),
            arrayListOf("Pickup", ": ${invoiceDataModel.rentTime!!}"),
            arrayListOf("Drop", ": ${invoiceDataModel.returnTime!!}"),
            arrayListOf("Actual Rent Duration", ": ${invoiceDataModel.duration!!}"),
            arrayListOf("Travelled Distance", ": ${invoiceDataModel.travelDistance!!}"),
            arrayListOf("Travelled Duration", ": ${invoiceDataModel.travelDuration!!}")
        )

        // Define the font for regular text
        val textFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 0).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }
        val highlightFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }

        // Create font with a larger size for the title
        val font = Font(Font.FontFamily.TIMES_ROMAN, 10f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }
        // Create the table
        val table = PdfPTable(2).apply {
            widthPercentage = 35f
            horizontalAlignment = Element.ALIGN_LEFT
        }

        // Add data to the table
        tableData.forEachIndexed { rowIndex, row ->
            row.forEachIndexed { colIndex, cellValue ->
                val cell = PdfPCell().apply {
                    border = Rectangle.NO_BORDER
                    horizontalAlignment = Element.ALIGN_LEFT
                    verticalAlignment = 0
                }

                val phrase = if (rowIndex == 0) {
                    cell.paddingTop = 10f
                    cell.paddingLeft = 15f
                    cell.paddingBottom = 2f
                    Phrase(cellValue, font)
                } else {
                    cell.paddingLeft = 15f
                    cell.paddingTop = 2f
                    if (rowIndex == tableData.size - 1)
                        cell.paddingBottom = 10f
                    else
                        cell.paddingBottom = 2f
                    // Only the value of row 3, Actual Rent Duration, is bold; its label stays
                    // plain.
                    if(rowIndex == 3 && row.indexOf(cellValue) == 1)
                        Phrase(cellValue, highlightFont)
                    else
                        Phrase(cellValue, textFont)
                }

                cell.phrase = phrase
                table.addCell(cell)
            }
        }

        table.completeRow()

        return table
    }
    /**
     * A title only: one borderless full-width cell with the payment_details string in bold 10pt,
     * placed directly above the charges table.
     */
    private fun buildPaymentDetailsSection(): PdfPTable {
        val font = Font(Font.FontFamily.TIMES_ROMAN, 10f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }
        val table = PdfPTable(1).apply {
            widthPercentage = 100f
        }
        val cell = PdfPCell().apply {
            paddingTop = 10f
            paddingLeft = 5f
            paddingBottom = 10f
            border = Rectangle.NO_BORDER
            horizontalAlignment = Element.ALIGN_LEFT
            phrase = Phrase(mContext.getString(R.string.payment_details), font)
        }
        table.addCell(cell)

        table.completeRow()
        return table
    }

    /**
     * Builds the charges table as a list of string rows: one header row, one row per model tariff
     * entry, then three summary rows for the amount, the initial payment and the payable or
     * refundable balance.
     */
    private fun buildChargesSection(invoiceDataModel: InvoiceDataModel): Paragraph {
        val tableData = arrayListOf<ArrayList<String>>().apply {
            add(
                arrayListOf(
                    "Vehicle Model",
                    "No of Vehicles",
                    "Weekday Charges",
                    "Weekend Charges",
                    "Charges",
                    "Tax(%)",
                    "Sub Total"
                )
            )
            // Each model row gets name and count, then four entries per plan, then the taxed
            // total: the 7 header columns. Of several "all" plans only the last is laid out, as
            // later plans of the same kind overwrite earlier ones below.
            invoiceDataModel.teriffPlan!!.modelTeriffPlanData.forEach {
                // Values are appended in header column order, so each must land under its own
                // heading by position.
                val row = arrayListOf<String>()
                // Add model name and vehicle count to the row
                row.add(it.modelName)
                row.add(it.vehicleCount.toString())
                // Check if the tariff plan type is for all vehicles
                var weekdayCharges: String
                var weekendCharges: String
                var tax: String
                // For an all-vehicle plan, the weekday column carries the calculated charge and
                // the weekend column shows "--".
                if (it.teriffPlanTypeAll) {
                    // If tariff plan is for all vehicles, add the columns for the last plan in the list
                    it.teriffPlan.takeLast(1).forEach { plan ->
                        // Add the calculated charges for all vehicles and a placeholder for weekend charges
                        row.add(plan.allVehicleCalculatedCharges.toString())
                        row.add("--")
                        // Add total charge for the model without tax
                        row.add(it.thisModelAllVehicleTotalChargeWithoutTax.toString())
                        // Add tax for the model
                        row.add(plan.tax.toString())
                    }
                } else {
                    // If tariff plan is not for all vehicles, find weekday and weekend charges
                    weekdayCharges = ""
                    weekendCharges = ""
                    tax = ""
                    run {
                        // Plans with noWeekEnd set fill the weekend column, all others fill the
                        // weekday column, and the tax comes from the last plan. For example, plans
                        // weekday 100, noWeekEnd 40 and weekday 120 give weekday 120, weekend 40
                        // and the third plan's tax. A kind with no plan stays an empty cell.
                        it.teriffPlan.forEach { plan ->
                            if (plan.noWeekEnd) {
                                weekendCharges = plan.allVehicleCalculatedCharges.toString()
                            } else {
                                weekdayCharges = plan.allVehicleCalculatedCharges.toString()
                            }
                            tax = plan.tax.toString()
                        }
                        // Add weekday and weekend charges, total charge without tax and tax for the model
                        row.add(weekdayCharges)
                        row.add(weekendCharges)
                        row.add(it.thisModelAllVehicleTotalChargeWithoutTax.toString())
                        row.add(tax)
                    }
                }
                // Add total charge with tax for the model
                row.add(it.thisModelAllVehicleTotalCharge.toString())
                // Add the row to the list
                add(row)
            }
            // The summary rows hold only a label and a value, unlike the seven-cell model rows.
            add(arrayListOf("Amount", invoiceDataModel.teriffPlan!!.chargeInclTax.toString()))
            add(arrayListOf("Initial Payment", invoiceDataModel.teriffPlan!!.invoiceData!!.initialAmount.toString()))
            add(
                arrayListOf(
                    if (!invoiceDataModel.teriffPlan!!.invoiceData!!.isAmountRefundable) "Payable Amount" else "Refundable Amount",
                    if (!invoiceDataModel.teriffPlan!!.invoiceData!!.isAmountRefundable) invoiceDataModel.teriffPlan!!.invoiceData!!.payableAmount.toString() else invoiceDataModel.teriffPlan!!.invoiceData!!.refundableAmount.toString()
                )
            )
        }

        val headerFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 1).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }

        val bodyFont = Font(Font.FontFamily.TIMES_ROMAN, 8f, 0).apply {
            this.setColor(BaseColor(ContextCompat.getColor(mContext, R.color.colorBlack)))
        }

        // The column count comes from the header row, so adding a heading also needs a matching
        // value in every model row.
        val table = PdfPTable(tableData[0].size).apply {
            widthPercentage = 100f
        }

        tableData.forEachIndexed { rowIndex, row ->
            row.forEachIndexed { _, cellValue ->
                val cell = PdfPCell().apply {
                    borderColor = BaseColor(ContextCompat.getColor(mContext, R.color.colorPdfInvoiceBorder))
                    setPadding(3f)
                    borderWidth = 1.2f
                }

                // Rows are styled by position. With two models, tableData has 6 rows: rows 1 and 2
                // are right-aligned model rows, row 3 (Amount) and row 5 (the balance) are bold,
                // and row 4 (Initial Payment) is plain.
                val phrase = when (rowIndex) {
                    0 -> {
                        cell.horizontalAlignment = Element.ALIGN_CENTER
                        cell.verticalAlignment = 1
                        Phrase(cellValue, headerFont)
                    }

                    in 1 until tableData.size - 3 -> {
                        cell.horizontalAlignment = Element.ALIGN_RIGHT
                        cell.verticalAlignment = 1
                        Phrase(cellValue, bodyFont)
                    }

                    else -> {
                        cell.horizontalAlignment = Element.ALIGN_RIGHT
                        cell.verticalAlignment = 1
                        if(rowIndex == tableData.size - 3 || rowIndex == tableData.size - 1) {
                            cell.colspan = 6
                            Phrase(cellValue, headerFont)
                        } else {
                            cell.colspan = 6
                            Phrase(cellValue, bodyFont)
                        }
                    }
                }

                cell.phrase = phrase
                table.addCell(cell)
            }
        }

        // Complete the table
        table.completeRow()

        return Paragraph().apply {
            add(table)
            spacingAfter = 7f
        }
    }
}
