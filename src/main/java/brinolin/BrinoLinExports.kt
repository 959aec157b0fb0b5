package brinolin

import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import report.ReportItem
import table.TitleItem

/** The rent overview's export call (title, period, key, columns, rows) on the spreadsheet exporter. */
internal fun <T : ReportItem> ExcelExporter<T>.exportReport(
    reportTitle: String, duration: String, reportKey: String, headers: ArrayList<TitleItem>, rows: ArrayList<T>?,
) = exportReport(reportTitle, duration, reportKey, headers, rows)

/** The rent overview's export call (title, period, key, columns, rows) on the PDF exporter. */
internal fun <T : ReportItem> PdfReportExporter<T>.exportReport(
    reportTitle: String, duration: String, reportKey: String, headers: ArrayList<TitleItem>, rows: ArrayList<T>?,
) = exportReport(reportTitle, duration, reportKey, headers, rows)
