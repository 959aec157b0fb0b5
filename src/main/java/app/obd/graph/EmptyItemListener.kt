package app.obd.graph

import table.ReportTableAdapter
import welratec.trakzee.models.EngineTempretureSummaryModel

// Relies on the listener's default callbacks.
object EmptyItemListener : ReportTableAdapter.AdapterListener<EngineTempretureSummaryModel>
