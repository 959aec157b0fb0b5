/*
 * Declares the adapter listener attached to the fuel event summary table.
 */
package app.talvebex

import welratec.trakzee.models.FuelEventSummaryItem
import table.ReportTableAdapter

class FuelEventAdapterListener : ReportTableAdapter.AdapterListener<FuelEventSummaryItem>
