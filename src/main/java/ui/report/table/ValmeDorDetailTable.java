/*
 * Builds a table of ValmeDorDetailItem.ValmeDorDetail rows, each showing a pin icon in the column
 * keyed "show_map". The constructor locates that column once, then installs a row binder that
 * captures its index along with the context and listener. Each bind draws the icon as a 20 dp
 * square and passes taps to Callback.onMapClick with that row's item.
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
import table.TitleItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import welratec.trakzee.models.ValmeDorDetailItem;

import java.util.ArrayList;

/**
 * Rows are the nested ValmeDorDetail type, so getItem returns that type rather than the outer
 * item.
 */
public final class ValmeDorDetailTable extends ReportTableAdapter<ValmeDorDetailItem.ValmeDorDetail> {

    private final Context context;
    private final Callback listener;

    public ValmeDorDetailTable(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            Callback listener) {

        super(fixTableLayout, titles, bottomText, cornerText);

        this.listener = listener;

        this.context = fixTableLayout.getContext();

        // Boxed so the anonymous binder can read the index chosen by the loop.
        kotlin.jvm.internal.Ref.IntRef indexMap = new kotlin.jvm.internal.Ref.IntRef();

        // Find the column that holds the map button
        int i = 0;
        // There is no break, so the last column titled "show_map" wins. If no title matches,
        // indexMap.element keeps its initial value.
        for (Object item : titles) {
            int index = i++;
            // Reached only once the int counter wraps negative; the helper then throws.
            if (index < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) item).getKey(), "show_map")) {
                indexMap.element = i - 1;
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
                final ValmeDorDetailItem.ValmeDorDetail item = ValmeDorDetailTable.this.getItem(position);

                // The image and text lists are indexed by column, so both lookups use the same
                // index. It must be below each list's size.
                ImageView viewMap = imageViews.get(indexMap.element);
                ImageView imageViewMap = viewMap;
                TextView textViewMap = textViews.get(indexMap.element);
                TextView textViewMap2 = textViewMap;
                showIcon(R.drawable.ic_pin, imageViewMap, textViewMap2);

                // At density 1.5, 20 dp gives 30 px for the height, and the same for the width.
                imageViewMap.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        context.getResources().getDisplayMetrics());
                imageViewMap.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                // Needed so the changed LayoutParams take effect on the next layout pass.
                imageViewMap.requestLayout();

                // Replaces any listener from an earlier bind and captures this row's item. With a
                // null listener the tap does nothing.
                imageViewMap.setOnClickListener(v ->{
                    Callback callback = listener;
                    if (callback != null) callback.onMapClick(item);
                });
            }
        });
    }

    public interface Callback {
        void onMapClick(ValmeDorDetailItem.ValmeDorDetail item);
    }
}
