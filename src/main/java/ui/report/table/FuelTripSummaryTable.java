/*
 * Builds the fuel trip summary table, giving each row a playback-map icon in the column keyed
 * "preview". The constructor stores the context and listener, locates that column once from the
 * titles, and installs a row binder that captures the index. Each bind draws the icon, fixes it at
 * 20 dp square and forwards taps to Callback.onPreviewClick with the row's item.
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
import welratec.trakzee.models.FuelTripSummaryItem;

import java.util.ArrayList;

public final class FuelTripSummaryTable extends ReportTableAdapter<FuelTripSummaryItem> {
    private final Context context;
    private final Callback listener;

    public FuelTripSummaryTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            Callback listener) {
        super(fixTableLayout, titles, bottomText, cornerText);

        this.listener = listener;

        this.context = fixTableLayout.getContext();

        // A Ref.IntRef box lets the anonymous binder read the index that the loop below sets.
        Ref.IntRef indexPlayback = new Ref.IntRef();

        // Find the column that holds the playback button
        int i = 0;
        // There is no break, so the last "preview" column wins. A missing key leaves
        // indexPlayback.element at its initial value.
        for (Object titleItem : titles) {
            int index = i++;
            // Fires only if the counter has wrapped past Integer.MAX_VALUE; the Kotlin helper then
            // throws.
            if (index < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) titleItem).getKey(), "preview")) {
                indexPlayback.element = i - 1;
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
                final FuelTripSummaryItem item = FuelTripSummaryTable.this.getItem(position);

                // Assumes indexPlayback is within both lists. The image view and text view for a
                // column share the same index.
                ImageView viewPlayback = imageViews.get(indexPlayback.element);

                ImageView imageViewPlayback = viewPlayback;
                TextView textViewPlayback = textViews.get(indexPlayback.element);
                TextView textViewPlayback2 = textViewPlayback;
                showIcon(R.drawable.ic_playback_map, imageViewPlayback, textViewPlayback2);
                // At density 2.0, 20 dp gives 40.0, cast to 40 px. The same value is used for the
                // width so the icon stays square.
                imageViewPlayback.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imageViewPlayback.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                // Needed because changing the LayoutParams fields in place does not by itself
                // trigger a new measure pass.
                imageViewPlayback.requestLayout();
                // The click listener captures this bind's item, so a reused row view reports
                // whichever item it was last bound to.
                imageViewPlayback.setOnClickListener(v -> {
                    Callback callback = listener;
                    if (callback != null) callback.onPreviewClick(item);
                });
            }
        });
    }

    public interface Callback {
        void onPreviewClick(FuelTripSummaryItem item);
    }
}
