package app.invoice

import com.itextpdf.text.Document
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Element
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfPageEvent
import com.itextpdf.text.pdf.PdfWriter

// The iText 5 members InvoicePdfGenerator calls, under the names it calls them.
fun PdfWriter.K0(event: PdfPageEvent) = setPageEvent(event)
fun Document.a() = open()

fun PdfPTable.A0(percentage: Float) { widthPercentage = percentage }
fun PdfPTable.B0(widths: FloatArray) = setWidths(widths)
fun PdfPTable.r0(alignment: Int) { horizontalAlignment = alignment }
fun PdfPTable.a(cell: PdfPCell): PdfPCell = addCell(cell)
fun PdfPTable.k() = completeRow()

fun PdfPCell.O(border: Int) { this.border = border }
fun PdfPCell.P(color: BaseColor) { borderColor = color }
fun PdfPCell.R(width: Float) { borderWidth = width }
fun PdfPCell.Z(degrees: Int) { rotation = degrees }
fun PdfPCell.b0(element: Element) = addElement(element)
fun PdfPCell.C0(span: Int) { colspan = span }
fun PdfPCell.F0(alignment: Int) { horizontalAlignment = alignment }
fun PdfPCell.H0(padding: Float) = setPadding(padding)
fun PdfPCell.I0(padding: Float) { paddingBottom = padding }
fun PdfPCell.J0(padding: Float) { paddingLeft = padding }
fun PdfPCell.K0(padding: Float) { paddingRight = padding }
fun PdfPCell.L0(padding: Float) { paddingTop = padding }
fun PdfPCell.M0(phrase: Phrase) { this.phrase = phrase }
fun PdfPCell.P0(alignment: Int) { verticalAlignment = alignment }

fun Paragraph.B0(spacing: Float) { spacingAfter = spacing }
