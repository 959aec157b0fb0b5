/*
 * Fills a fixed report table with the history of scheduled commands, showing each run's mail
 * status as an icon and its reason as a message. The constructor gives every cell the theme font
 * colour. It then registers a row binder that writes the reason into column 3, or "--" when the
 * reason is empty, and puts a check or uncheck icon in column 2.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.TitleItem;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.ScheduleCommandHistoryItem;

import table.ReportTableAdapter;

public final class ScheduleHistoryTable extends ReportTableAdapter<ScheduleCommandHistoryItem> {
    private final Context context;

    public ScheduleHistoryTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.context = fixTableLayout.getContext();

        setCellBinder((pos, textView, imageView, root) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });

        setRowBinder((pos, textViews, imageViews) -> {
            ScheduleCommandHistoryItem item = getItem(pos);
            // Column 2 holds the mail status icon and column 3 the message text. These indexes
            // must match the title order.
            TextView tvMailStatus = textViews.get(2);
            ImageView mailStatus = imageViews.get(2);
            TextView tvMessage = textViews.get(3);

            tvMessage.setText((item.getReason().length() != 0) ? item.getReason() : "--");

            // The match ignores case, so "Success" or "SUCCESS" also count. Any other value,
            // including an empty one, shows the uncheck icon.
            boolean mailStatusSuccess = StringsKt.equals(item.getMailStatus(), "success", true);

            showIcon(getAlertDrawable(mailStatusSuccess), mailStatus, tvMailStatus);

            // Only the height is set, to 20 dp in pixels. requestLayout applies it to the reused
            // view.
            mailStatus.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            mailStatus.requestLayout();
            return Unit.INSTANCE;
        });
    }

    /**
     * Maps a mail result to its icon: true gives the check drawable, false the uncheck drawable.
     */
    private int getAlertDrawable(boolean success) {
        return success
                ? R.drawable.ic_alert_check
                : R.drawable.ic_alert_uncheck;
    }
}
