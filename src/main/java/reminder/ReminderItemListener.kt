/*
 * Supplies the row listener that ReminderFragment sets on its table adapter.
 */
package reminder

import table.ReportTableAdapter
import welratec.trakzee.models.ReminderOverviewItem

class ReminderItemListener : ReportTableAdapter.AdapterListener<ReminderOverviewItem>
