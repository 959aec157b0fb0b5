/*
 * Builds the ignition table, combining a row binder and a cell binder. The constructor creates a
 * MarkerIconHelper, finds the "show_path" column from the titles, and captures both in the
 * binders. The row binder either draws a 20 dp path icon or writes "--", depending on the item's
 * isShowPath flag, and sends taps to Callback. The cell binder looks up an ignition icon from the
 * item's status through the helper.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import table.ReportTableAdapter;
import app.map.MarkerIconHelper;
import kotlin.jvm.functions.Function4;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;
import kotlin.jvm.internal.Intrinsics;
import table.TitleItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import welratec.trakzee.models.IgnitionDetailItem;

import java.util.ArrayList;

public final class IgnitionDetailTable extends ReportTableAdapter<IgnitionDetailItem> {

    private final Context context;
    /**
     * Created once per table from the layout's context and reused on each status-cell bind.
     */
    private final MarkerIconHelper iconProvider;
    private final Callback listener;

    public IgnitionDetailTable(
        FixTableLayout fixTableLayout,
        ArrayList<TitleItem> titles,
        ArrayList<TitleItem> bottomText,
        String cornerText,
        Callback listener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);

        this.listener = listener;
        this.iconProvider = new MarkerIconHelper(fixTableLayout.getContext());

        this.context = fixTableLayout.getContext();

        kotlin.jvm.internal.Ref.IntRef indexPath = new kotlin.jvm.internal.Ref.IntRef();

        // Find the column that holds the path button
        int i = 0;
        // There is no break, so the last "show_path" column wins. If no title matches, indexPath.element
        // keeps its initial value.
        for (Object item : titles) {
            int index = i++;
            // Throws only after the counter wraps to a negative int.
            if (index < 0) CollectionsKt.throwIndexOverflow();
            if (Intrinsics.areEqual(((TitleItem) item).getKey(), "show_path")) {
                indexPath.element = i - 1;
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
                final IgnitionDetailItem item = IgnitionDetailTable.this.getItem(position);

                final ImageView ivPath = imageViews.get(indexPath.element);
                final TextView tvPath = textViews.get(indexPath.element);

                // Rows whose flag is false get the text "--" instead of the path icon, and their
                // image view is not resized.
                if (item.isShowPath()) {
                    showIcon(R.drawable.ic_draw_path, ivPath, tvPath);

                    // At density 2.0 both sides become 40 px. The cast truncates fractions, so
                    // 52.5 becomes 52.
                    ivPath.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                    ivPath.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());

                    ivPath.requestLayout();
                } else {
                    tvPath.setText("--");
                }

                // Attached whether or not the icon was drawn. When a listener is set, taps reach
                // onDrawPathClick with this bind's item.
                ivPath.setOnClickListener(v -> {
                    Callback callback = listener;
                    if (callback != null) callback.onDrawPathClick(item);
                });
            }
        });
        // The cell binder receives a position, one text view, one image view and the row view;
        // only the first three are used here.
        setCellBinder( new Function4() {
            // Unpacks the untyped arguments and binds the status cell
            @Override
            public Object invoke(Object position, Object textView, Object imageView, Object rowView) {
                bindStatus(((Number) position).intValue(),
                        (TextView) textView,
                        (ImageView) imageView,
                        (View) rowView);
                return Unit.INSTANCE;
            }

            // position is the row index used to look up the item.
            public final void bindStatus(int position, TextView textView, ImageView imageView, View rowView) {
                // The icon resource comes from iconProvider, keyed by "ignition" and the item's
                // current status, so the drawn icon follows the status of the row at this
                // position.
                showIcon(iconProvider.getPortIconRes("ignition",
                        IgnitionDetailTable.this.getItem(position).getStatus()), imageView, textView);
            }
        });
    }

    public interface Callback {
        void onDrawPathClick(IgnitionDetailItem item);
    }
}
