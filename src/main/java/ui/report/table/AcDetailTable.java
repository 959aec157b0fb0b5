/*
 * Drives a fixed report table of AC detail rows on a FixTableLayout through ReportTableAdapter.
 * The constructor passes titles, footer texts and corner text to the base class and keeps the
 * layout's context for icon lookups and sizing. It registers two binders: a row binder for the
 * path cell and a cell binder for the status icon. The row binder shows a 20 dp path icon when the
 * item allows it, or "--" otherwise, and routes taps on that icon to the optional listener. The
 * status binder picks its icon from the item's status through MarkerIconHelper.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import app.map.MarkerIconHelper;
import app.map.MapSettings;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.AcDetailItem;

public final class AcDetailTable extends ReportTableAdapter<AcDetailItem> {

    /**
     * Optional; when it is null, path taps do nothing.
     */
    private final AcDetailListener listener;
    /**
     * Built from the table layout's context and used by the status binder to map an item's status
     * to an icon resource.
     */
    private final MarkerIconHelper helper;
    private final Context context;

    public AcDetailTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, AcDetailListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        // These Kotlin checks run after super, so a null argument has already reached the base
        // constructor before it throws here.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = listener;

        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.helper = new MarkerIconHelper(context);

        MapSettings.Factory factory = MapSettings.factory;
        Context context2 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fixTableLayout.context");
        factory.from(context2);

        Context context3 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "fixTableLayout.context");
        this.context = context3;

        // Binding is delegated to the inner binder objects, which read items through getItem and
        // reach the table's private fields through the static accessors.
        setRowBinder(new AcDetailRowBinder());
        setCellBinder(new AcStatusBinder());
    }

    /**
     * Tap handler: forwards the row's item to the listener if one was given. The view argument is
     * not read.
     */
    private static void onPathViewClick(AcDetailTable table, AcDetailItem item, View view) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(item, "$item");
        AcDetailListener listener = table.listener;
        if (listener != null) {
            listener.onPathClick(item);
        }
    }

    final class AcDetailRowBinder extends Lambda implements Function3 {
        AcDetailRowBinder() {
            super(3);
        }

        @Override
        public Object invoke(Object position, Object textViews, Object imageViews) {
            bindRow(((Number) position).intValue(), (ArrayList) textViews, (ArrayList) imageViews);
            return Unit.INSTANCE;
        }

        /**
         * Index 7 is read from both lists, so each row needs at least eight image cells and eight
         * text cells; fewer make get throw IndexOutOfBoundsException.
         */
        public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");

            AcDetailItem item = AcDetailTable.this.getItem(position);

            Object firstElement = imageViews.get(7);
            Intrinsics.checkNotNullExpressionValue(firstElement, "imageViews[7]");
            ImageView drawPath = (ImageView) firstElement;

            Object secondElement = textViews.get(7);
            Intrinsics.checkNotNullExpressionValue(secondElement, "textViews[7]");
            TextView drawPath2 = (TextView) secondElement;

            // With isShowPath set, the icon is shown and sized to 20 dp square, which is 40 px at
            // density 2.0 after the int cast drops any fraction. requestLayout makes the new size
            // take effect. Otherwise the text cell shows "--".
            if (item.isShowPath()) {
                AcDetailTable.this.showIcon(R.drawable.ic_draw_path, drawPath, drawPath2);

                drawPath.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AcDetailTable.getContext(AcDetailTable.this).getResources().getDisplayMetrics());
                drawPath.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        AcDetailTable.getContext(AcDetailTable.this).getResources().getDisplayMetrics());
                drawPath.requestLayout();
            } else {
                drawPath2.setText("--");
            }

            AcDetailTable acDetailTable = AcDetailTable.this;
            // The listener is attached in both branches and captures this row's item, so a tap
            // passes the item as it was when bound.
            drawPath.setOnClickListener(view -> AcDetailTable.onPathViewClick(acDetailTable, item, view));
        }
    }

    final class AcStatusBinder extends Lambda implements Function4 {
        AcStatusBinder() {
            super(4);
        }

        @Override
        public Object invoke(Object position, Object textView, Object imageView, Object view) {
            bindStatus(((Number) position).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
            return Unit.INSTANCE;
        }

        /**
         * Only position, textView and imageView are used, and the status is read through getItem
         * separately for each cell.
         */
        public final void bindStatus(int position, TextView textView, ImageView imageView, View view) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            Intrinsics.checkNotNullParameter(view, "view");

            AcDetailTable acDetailTable = AcDetailTable.this;
            // The "ac" group and the item's status select the icon resource, which showIcon then
            // applies to this cell's image and text views.
            int port = acDetailTable.helper.getPortIconRes("ac", acDetailTable.getItem(position).getStatus());
            acDetailTable.showIcon(port, imageView, textView);
        }
    }

    public interface AcDetailListener {
        void onPathClick(AcDetailItem item);
    }

    /**
     * These static accessors expose the private fields to the inner binder classes.
     */
    public static final MarkerIconHelper getHelper(AcDetailTable acDetailTable) {
        return acDetailTable.helper;
    }

    public static final AcDetailListener getListener(AcDetailTable acDetailTable) {
        return acDetailTable.listener;
    }

    public static final Context getContext(AcDetailTable acDetailTable) {
        return acDetailTable.context;
    }
}
