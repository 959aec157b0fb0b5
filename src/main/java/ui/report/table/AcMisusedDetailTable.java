/*
 * Renders a table of AcMisusedDetailItem rows and gives each row a tappable pin icon in the
 * "preview" column. The constructor finds that column once by scanning the title keys. It then
 * installs a row binder that captures the found index, the context and the listener. Each bind
 * draws the icon as a 20 dp square and reports a tap to Callback with that row's item.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import table.ReportTableAdapter;
import app.map.MapSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import table.TitleItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import welratec.trakzee.models.AcMisusedDetailItem;

import java.util.ArrayList;

public final class AcMisusedDetailTable extends ReportTableAdapter<AcMisusedDetailItem> {

    private final Context context;
    /**
     * May be null. Each tap checks for null first, so a table built without a listener shows icons
     * that do nothing when tapped.
     */
    private final Callback listener;

    public AcMisusedDetailTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            Callback listener) {

        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;

        // A mutable box is needed because the anonymous binder can only capture effectively final
        // locals, while the loop keeps updating the index.
        Ref.IntRef indexPlay = new Ref.IntRef();

        // Find the column that holds the preview button
        int i = 0;
        // There is no break, so if several titles share the key the last matching column wins. If
        // none matches, indexPlay.element keeps its initial value.
        for (Object item : titles) {
            int index = i++;
            // Reachable only after the counter wraps past Integer.MAX_VALUE; the Kotlin helper
            // then throws instead of yielding a negative index.
            if (index < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) item).getKey(), "preview")) {
                indexPlay.element = i - 1;
            }
        }

        MapSettings.factory.from(fixTableLayout.getContext());

        this.context = fixTableLayout.getContext();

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
                final AcMisusedDetailItem item = AcMisusedDetailTable.this.getItem(position);

                final ImageView ivPlay = imageViews.get(indexPlay.element);
                final TextView tvPlay = textViews.get(indexPlay.element);
                showIcon(R.drawable.ic_pin, ivPlay, tvPlay);

                // applyDimension converts 20 dp to pixels using the screen density. At density
                // 2.625 it returns 52.5, which the cast truncates to 52.
                ivPlay.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        context.getResources().getDisplayMetrics());
                ivPlay.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                ivPlay.requestLayout();

                ivPlay.setOnClickListener(v ->{
                    Callback callback = listener;
                    if (callback != null) callback.onPreviewClick(item);
                });
            }
        });
    }

    public interface Callback {
        void onPreviewClick(AcMisusedDetailItem item);
    }
}
