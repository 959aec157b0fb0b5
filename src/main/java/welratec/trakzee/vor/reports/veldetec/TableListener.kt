/*
 * Adapter listener for rent detail rows that adds no behaviour of its own.
 */
package welratec.trakzee.vor.reports.veldetec

import app.rent.model.VeldeTecItem
import table.ReportTableAdapter

class TableListener : ReportTableAdapter.AdapterListener<VeldeTecItem>
