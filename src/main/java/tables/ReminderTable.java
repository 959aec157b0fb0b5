package tables;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;
import table.TitleItem;

import welratec.trakzee.models.ReminderStatusReportItem;

/**
 * Reminder status table of the schedule report (no bottom row); a tapped cell reports its row's
 * item to the listener, which opens its acknowledgement.
 */
public final class ReminderTable extends ReportTableAdapter<ReminderStatusReportItem> {

    public interface OnItemClickListener {
        void onReminderClick(ReminderStatusReportItem item);
    }

    public ReminderTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, String cornerText, OnItemClickListener listener) {
        super(fixTableLayout, titles, new ArrayList<>(), cornerText);
        // The report base class takes the row click for itself, so the cells report the tap.
        setRowBinder((position, texts, images) -> {
            ReminderStatusReportItem item = getItem(position);
            for (android.widget.TextView text : texts) {
                text.setOnClickListener(v -> listener.onReminderClick(item));
            }
            return Unit.INSTANCE;
        });
    }
}
