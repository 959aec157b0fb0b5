/*
 * Fills a fixed report table with fuel status rows, each showing a vehicle status icon and a
 * last-data time. The constructor keeps the table's context, an icon helper and the user's date
 * settings. It then registers two callbacks with the base adapter. The cell binder gives every
 * cell the theme font colour. The row binder formats the time column and draws the status icon at
 * a fixed size, reading each row's item through getItem.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.map.AppUtils;
import app.map.DateFormatter;
import app.map.MarkerIconHelper;
import app.map.MapSettings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import table.TitleItem;

import kotlin.Unit;

import welratec.trakzee.models.FuelStatusItem;

import table.ReportTableAdapter;

public final class FuelStatusTableAdapter extends ReportTableAdapter<FuelStatusItem> {
    private final Context context;
    private final MarkerIconHelper iconProvider;
    private final MapSettings statusFormatter;

    public FuelStatusTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.context = fixTableLayout.getContext();
        this.iconProvider = MarkerIconHelper.Companion.getInstance(this.context);
        // Supplies the user's date format, and through DateFormatter the time format, used when a
        // row has a numeric timestamp.
        this.statusFormatter = MapSettings.factory.from(fixTableLayout.getContext());

        setCellBinder((pos, textView, imageView, root) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });

        setRowBinder((pos, textViews, imageViews) -> {
            // Column indexes are fixed: column 1 holds the status icon and text, and column 6
            // holds the last data time. They must stay in step with the order of the titles passed
            // in.
            FuelStatusItem item = getItem(pos);

            ImageView imgStatus = imageViews.get(1);
            TextView tvStatus = textViews.get(1);
            TextView tvItemTime = textViews.get(6);

            // A millisecond value of zero counts as missing, so the row shows the item's raw time
            // string instead of formatting epoch zero.
            tvItemTime.setText(item.getLastDataTimeMilli() != 0
                    ? DateFormatter.format(statusFormatter.getUserDateFormat() + " " + DateFormatter.INSTANCE.getTimeFormat(statusFormatter), item.getLastDataTimeMilli())
                    : item.getLastDataTime());

            showIcon(iconProvider.getVehicleMapIconRes(item.getVehicleType(), item.getStatus()), imgStatus, tvStatus);

            // 20 dp is converted to pixels using screen density, for example 40 px at density 2.0.
            // requestLayout makes the new size take effect on a reused view.
            imgStatus.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            imgStatus.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.getResources().getDisplayMetrics());
            imgStatus.requestLayout();
            return Unit.INSTANCE;
        });
    }
}
