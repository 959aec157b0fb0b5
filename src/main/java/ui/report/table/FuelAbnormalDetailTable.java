/*
 * Builds a fuel-anomaly table in which each row shows two tappable icons: a play icon in the
 * "preview" column and a chart icon in the "fuel_chart_button" column. The constructor finds both
 * columns by key before installing the row binder, which captures both indices. Each bind sizes
 * both icons to 20 dp and wires them to the same Callback method, with a boolean telling which
 * icon was tapped.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import table.ReportTableAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import table.TitleItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import welratec.trakzee.models.FuelAbnormalDetailsItem;

import java.util.ArrayList;

public final class FuelAbnormalDetailTable extends ReportTableAdapter<FuelAbnormalDetailsItem> {

    private final Context context;
    private final Callback listener;

    public FuelAbnormalDetailTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            Callback listener) {

        super(fixTableLayout, titles, bottomText, cornerText);

        // May be null, in which case taps on either icon are ignored.
        this.listener = listener;

        this.context = fixTableLayout.getContext();

        Ref.IntRef indexPlay = new Ref.IntRef();
        // Kept separate from indexPlay. When neither key is present, both hold the same initial
        // value and point at one column.
        Ref.IntRef indexChart = new Ref.IntRef();

        // Find the column that holds the play button
        int i = 0;
        // There is no break, so the last column with the key wins. A missing key leaves
        // indexPlay.element at its initial value.
        for (Object item : titles) {
            int index = i++;
            // Throws only if the counter has wrapped to a negative int.
            if (index < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) item).getKey(), "preview")) {
                indexPlay.element = i - 1;
            }
        }

        // Find the column that holds the chart button
        int i2 = 0;
        // A second full pass over the same titles. Like the first, it has no break, so the last
        // matching column is used.
        for (Object item2 : titles) {
            int index2 = i2++;
            if (index2 < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) item2).getKey(), "fuel_chart_button")) {
                indexChart.element = i2 - 1;
            }
        }

        setRowBinder(new kotlin.jvm.functions.Function3() {
            // Unpacks the untyped arguments and binds the row
            @Override
            public Object invoke(Object position, Object textViews, Object imageViews) {
                bindRow(((Number) position).intValue(),
                        (ArrayList<TextView>) textViews,
                        (ArrayList<ImageView>) imageViews);
                return Unit.INSTANCE;
            }

            public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                final FuelAbnormalDetailsItem item = FuelAbnormalDetailTable.this.getItem(position);

                final ImageView imageViewPlay = imageViews.get(indexPlay.element);
                ImageView imageViewPlay2 = imageViewPlay;
                TextView textViewPlay = textViews.get(indexPlay.element);
                TextView textViewPlay2 = textViewPlay;
                showIcon(R.drawable.ic_play, imageViewPlay2, textViewPlay2);

                // 20 dp becomes 40 px at density 2.0 and 30 px at 1.5; the cast drops any
                // fraction.
                imageViewPlay2.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        context.getResources().getDisplayMetrics());
                imageViewPlay2.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imageViewPlay2.requestLayout();

                // The listener captures this bind's item. Each bind replaces the view's previous
                // listener, so a reused row view reports the current item.
                imageViewPlay2.setOnClickListener(v ->{
                    Callback callback = listener;
                    if (callback != null) callback.onButtonClick(item, false);
                });

                // Runs after the play setup. If both indices are equal, the chart icon and its
                // true-flag listener replace the play ones in that cell.
                final ImageView imageViewChart = imageViews.get(indexChart.element);
                ImageView imageViewChart2 = imageViewChart;
                TextView textViewChart = textViews.get(indexChart.element);
                TextView textViewChart2 = textViewChart;
                showIcon(R.drawable.ic_chart_menu, imageViewChart2, textViewChart2);

                imageViewChart2.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        context.getResources().getDisplayMetrics());
                imageViewChart2.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imageViewChart2.requestLayout();

                imageViewChart2.setOnClickListener(v ->{
                    Callback callback = listener;
                    if (callback != null) callback.onButtonClick(item, true);
                });
            }
        });
    }

    public interface Callback {
        /**
         * chart is true when the chart icon was tapped and false when the play icon was tapped.
         */
        void onButtonClick(FuelAbnormalDetailsItem item, boolean chart);
    }
}
