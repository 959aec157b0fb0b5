package welratec.trakzee.reports.temperature

import app.ui.binding.MasterReportDetailSummaryBinding
import app.ui.binding.PanelTableBinding

/** The table panel under the layout's id name (panelTableView), as the summary screen calls it. */
val MasterReportDetailSummaryBinding.panelTableView: PanelTableBinding
    get() = panelTable
