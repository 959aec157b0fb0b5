package welratec.trakzee.reports.fuelfilldrain

import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import report.ReportItem
import table.TitleItem

/** The fill/drain detail's export call (header, date range, type, titles, items) on the spreadsheet exporter. */
internal fun <T : ReportItem> ExcelExporter<T>.exportReport(
    header: String, dateRange: String, type: String, titles: ArrayList<TitleItem>, items: ArrayList<T>?,
) = exportReport(header, dateRange, type, titles, items)

/** The fill/drain detail's export call (header, date range, type, titles, items) on the PDF exporter. */
internal fun <T : ReportItem> PdfReportExporter<T>.exportReport(
    header: String, dateRange: String, type: String, titles: ArrayList<TitleItem>, items: ArrayList<T>?,
) = exportReport(header, dateRange, type, titles, items)
