/*
 * Fills a fixed report table with scheduled commands and puts a history icon in column 5 of each
 * row. The row binder registered in the constructor looks up the row's item. It also wires a tap
 * on that icon to the caller's ScheduleCommandListener, passing that item.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import table.TitleItem;

import kotlin.Unit;

import welratec.trakzee.models.ScheduleCommandItem;

import table.ReportTableAdapter;

public final class ScheduleCommandTable extends ReportTableAdapter<ScheduleCommandItem> {
    private final ScheduleCommandListener listener;
    private final Context context;

    public ScheduleCommandTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            ScheduleCommandListener listener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        this.context = fixTableLayout.getContext();
        setRowBinder((pos, textViews, imageViews) -> {
            ScheduleCommandItem item = getItem(pos);

            // Column 5 holds the history action, so this index must match the column order of the
            // titles passed in.
            TextView textView = textViews.get(5);
            ImageView imageView = imageViews.get(5);

            showIcon(R.drawable.ic_history, imageView, textView);
            // Only the height is forced to 20 dp, converted to pixels by screen density; the width
            // stays as the layout sets it.
            imageView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            imageView.requestLayout();

            // The lambda captures this row's item, so the listener receives the command whose icon
            // was tapped.
            imageView.setOnClickListener(v -> listener.onCommandClick(item));
            return Unit.INSTANCE;
        });
    }

    /**
     * Receives the command item of the row whose history icon was tapped.
     */
    public interface ScheduleCommandListener {
        void onCommandClick(@NonNull ScheduleCommandItem item);
    }
}
