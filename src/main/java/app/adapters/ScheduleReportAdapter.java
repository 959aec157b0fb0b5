/*
 * Lists schedule report detail items, and each row shows only the report name. Rows are created
 * through ScheduleBindingInflater, and data arrives through submitReports.
 */
package app.adapters;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ScheduleReportDetailItemBinding;

import java.util.ArrayList;

import welratec.trakzee.models.ScheduleReportDetailItem;

public final class ScheduleReportAdapter
        extends BaseBindingAdapter<ScheduleReportDetailItem, ScheduleReportDetailItemBinding> {

    public ScheduleReportAdapter() {
        super(ScheduleBindingInflater.INSTANCE);
    }

    /**
     * Unlike ReminderStatusAdapter.submitItems, this does not itself call notifyDataSetChanged
     * after setData.
     */
    public final void submitReports(ArrayList<ScheduleReportDetailItem> alData) {
        setData(alData);
    }

    @Override
    public void bindItem(
            ScheduleReportDetailItemBinding binding,
            ScheduleReportDetailItem item,
            int position
    ) {
        binding.reportName.setText(item.getReportName());
    }
}
