package welratec.trakzee.reports.alternatorvoltage

import app.ui.binding.MasterReportObdDetailBinding
import app.ui.binding.PanelTableBinding

/** The table panel under the layout's id name (panelTableView), as the detail screen calls it. */
val MasterReportObdDetailBinding.panelTableView: PanelTableBinding
    get() = panelTable
