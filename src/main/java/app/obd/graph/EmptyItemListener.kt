package app.obd.graph

import app.table.ReportTableAdapter
import welratec.trakzee.models.EngineTempretureSummaryModel

// Relies on the listener's default callbacks.
object EmptyItemListener : ReportTableAdapter.AdapterListener<EngineTempretureSummaryModel>
