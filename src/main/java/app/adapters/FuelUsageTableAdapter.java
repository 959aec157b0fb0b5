/*
 * Fills the rows of a fixed report table with fuel usage detail items and turns column 11 of each
 * row into a clickable path icon. The constructor passes the layout, titles, bottom text and
 * corner text to ReportTableAdapter and installs a CellBinder as the row binder. The base class
 * calls that binder through Function3 with a row position and the row's text views and image
 * views. A tap on the icon hands that row's item to the optional OnDetailClickListener.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.MapSettings;

import table.ReportTableAdapter;
import table.TitleItem;

import kotlin.jvm.functions.Function3;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

import welratec.trakzee.models.FuelUsageDetailItem;

public final class FuelUsageTableAdapter extends ReportTableAdapter<FuelUsageDetailItem> {

    /**
     * May be null, in which case onPathClick does nothing.
     */
    private final OnDetailClickListener onDetailClickListener;
    private final Context pxContext;

    public FuelUsageTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText, String cornerText,
            OnDetailClickListener onDetailClickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.onDetailClickListener = onDetailClickListener;
        MapSettings.factory.from(fixTableLayout.getContext());
        pxContext = fixTableLayout.getContext();
        // Every row is drawn through this binder, so it is set once, before the table binds any
        // row.
        setRowBinder(new CellBinder());
    }

    private void onPathClick(FuelUsageDetailItem item) {
        if (onDetailClickListener != null) {
            onDetailClickListener.onDetailClick(item);
        }
    }

    /**
     * Extends Kotlin's Lambda with arity 3 so the base adapter can call it as a Function3; invoke
     * unboxes and casts the arguments and then calls bind.
     */
    private final class CellBinder extends Lambda implements Function3 {
        CellBinder() {
            super(3);
        }

        /**
         * Both lists must hold at least 12 entries, because index 11 is read from each.
         */
        public final void bind(int position, ArrayList<TextView> cols, ArrayList<ImageView> big) {
            FuelUsageDetailItem item = getItem(position);
            // column 11 holds the path icon
            ImageView imgPath = big.get(11);
            TextView txtPath = cols.get(11);

            if (item.isShowPath()) {
                showIcon(R.drawable.ic_draw_path, imgPath, txtPath);
                // Width and height are both 20 dp converted to pixels with the screen density; at
                // density 2.0 that gives 40 px, and the int cast drops any fraction.
                imgPath.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        pxContext.getResources().getDisplayMetrics()
                );
                imgPath.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        pxContext.getResources().getDisplayMetrics()
                );
                // Needed so the changed layout params take effect on a view that may already have
                // been laid out.
                imgPath.requestLayout();
            } else {
                txtPath.setText("--");
            }
            // The listener is set in both branches, so a tap on the image reports the item even
            // when only "--" is shown.
            imgPath.setOnClickListener(view -> onPathClick(item));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object position, Object cols, Object big) {
            bind(((Number) position).intValue(), (ArrayList) cols, (ArrayList) big);
            // A Kotlin function returning Unit must hand back Unit.INSTANCE.
            return Unit.INSTANCE;
        }
    }

    public interface OnDetailClickListener {
        void onDetailClick(FuelUsageDetailItem item);
    }
}
