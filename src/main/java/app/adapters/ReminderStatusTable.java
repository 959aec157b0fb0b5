/*
 * Sets up a reminder status report table whose third column shows a coloured status block instead
 * of text and whose fifth column shows the last maintenance date. The constructor builds a colour
 * helper and the map settings from the table's context. It then installs a row binder for those
 * two columns and a cell binder that gives every cell the theme font colour.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.map.DateFormatter;
import app.map.MapSettings;
import app.map.MarkerIconHelper;

import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.ReminderStatusItem;

import table.ReportTableAdapter;

public final class ReminderStatusTable extends ReportTableAdapter<ReminderStatusItem> {

    private final Context context;
    /**
     * Maps a status name to a colour resource for the status block.
     */
    private final MarkerIconHelper colorProvider;
    /**
     * Supplies the user's date format for the date column.
     */
    private final MapSettings settings;

    public ReminderStatusTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.context = fixTableLayout.getContext();
        this.colorProvider = new MarkerIconHelper(context);
        this.settings = MapSettings.factory.from(context);

        setRowBinder((position, textViews, imageViews) -> {
            ReminderStatusItem item = getItem(position);
            TextView tvStatus = textViews.get(2);
            TextView tvDate = textViews.get(4);
            ImageView ivStatus = imageViews.get(2);
            // At index 2, the status column hides its text view and shows its image view instead.
            tvStatus.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            // Layout params take pixel sizes, so resolve the dimension resources first
            ivStatus.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.cell_height);
            ivStatus.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.cell_width);
            // Changing the layout params in place does not relayout the view by itself, so a
            // layout pass is requested.
            ivStatus.requestLayout();
            ivStatus.setBackgroundColor(
                    ContextCompat.getColor(
                            context,
                            colorProvider.getTimingColorRes(item.getStatusName())
                    )
            );
            // A non-zero millisecond value is formatted in the user's format; a value of 0 means
            // none, so the item's raw date string is shown as it is.
            tvDate.setText(
                    item.getLastMaintenanceDateMilli() != 0L
                            ? DateFormatter.format(
                                    settings.getUserDateFormat(),
                                    item.getLastMaintenanceDateMilli()
                            )
                            : item.getLastMaintenanceDate());
            return Unit.INSTANCE;
        });

        setCellBinder((position, textView, imageView, view) -> {
            textView.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.colorThemeFont
                    )
            );
            return Unit.INSTANCE;
        });
    }
}
