/*
 * Drives a fixed report table of ADAS event rows on a FixTableLayout through ReportTableAdapter.
 * The constructor passes title, footer and corner texts to the base class, keeps the layout's
 * context for sizing icons and registers a row binder. For each row the binder puts a 20 dp pin
 * icon in the fifth cell and sends taps on it, together with the row's item, to the optional
 * listener.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.map.MapSettings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.ADASDetailModel;

public final class AdasDetailTable extends ReportTableAdapter<ADASDetailModel.AdasEventDetail> {

    /**
     * Optional; a null listener makes pin taps do nothing.
     */
    private final AdasDetailListener listener;
    /**
     * The table layout's context, used to read display metrics when sizing the pin icon.
     */
    private final Context context;

    public AdasDetailTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, AdasDetailListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        // These checks run after super, so the base constructor has already received the
        // arguments.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = listener;
        MapSettings.Factory factory = MapSettings.factory;
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        factory.from(context);

        Context context2 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fixTableLayout.context");
        this.context = context2;

        // Only a row binder is registered here; no separate cell binder is set.
        setRowBinder(new AdasDetailRowBinder());
    }

    /**
     * Forwards the item captured at bind time to the listener if there is one. The view argument
     * is not read.
     */
    private static void onViewClick(AdasDetailTable table, ADASDetailModel.AdasEventDetail item, View view) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(item, "$item");
        AdasDetailListener listener = table.listener;
        if (listener != null) {
            listener.onDetailClick(item);
        }
    }

    final class AdasDetailRowBinder extends Lambda implements Function3 {
        AdasDetailRowBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object position, Object textViews, Object imageViews) {
            bindRow(((Number) position).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
            return Unit.INSTANCE;
        }

        /**
         * position is the row index, used to fetch the item for this row.
         */
        public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");

            ADASDetailModel.AdasEventDetail item = AdasDetailTable.this.getItem(position);

            // Index 4 is read from both lists, so each row needs at least five image cells and
            // five text cells, or get throws IndexOutOfBoundsException.
            Object firstElement = imageViews.get(4);
            Intrinsics.checkNotNullExpressionValue(firstElement, "imageViews[4]");
            ImageView onMap = (ImageView) firstElement;

            Object firstElement2 = textViews.get(4);
            Intrinsics.checkNotNullExpressionValue(firstElement2, "textViews[4]");
            TextView onMap2 = (TextView) firstElement2;

            // The pin is shown on every row, with no condition on the item.
            AdasDetailTable.this.showIcon(R.drawable.ic_pin, onMap, onMap2);

            // 20 dp is scaled by screen density: 40 px
            // at density 2.0. The int cast drops fractions.
            onMap.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                    AdasDetailTable.getContext(AdasDetailTable.this).getResources().getDisplayMetrics());
            onMap.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                    AdasDetailTable.getContext(AdasDetailTable.this).getResources().getDisplayMetrics());
            // requestLayout makes the changed width and height take effect on the view.
            onMap.requestLayout();

            AdasDetailTable adasDetailTable = AdasDetailTable.this;
            // The lambda captures this row's item, so a tap reports the item as it was when the
            // row was bound.
            onMap.setOnClickListener(view -> AdasDetailTable.onViewClick(adasDetailTable, item, view));
        }
    }

    /**
     * Callback for taps on a row's pin icon.
     */
    public interface AdasDetailListener {
        void onDetailClick(ADASDetailModel.AdasEventDetail item);
    }

    /**
     * These static accessors give the inner binder access to the private fields.
     */
    public static final AdasDetailListener getListener(AdasDetailTable adasDetailTable) {
        return adasDetailTable.listener;
    }

    public static final Context getContext(AdasDetailTable adasDetailTable) {
        return adasDetailTable.context;
    }
}
