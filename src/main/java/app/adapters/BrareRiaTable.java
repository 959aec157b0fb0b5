/*
 * A report table adapter for temperature-detail summary rows that adds AC and ignition status
 * icons. The constructor builds a marker-icon helper from the table layout's context and registers
 * a row binder. The base adapter later calls that binder with a row index and the row's text and
 * image views. The binder looks up the row's item, maps each status to an icon resource through
 * the helper, and shows that icon in the matching column.
 */
package app.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.MarkerIconHelper;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.MasterTemperatureDetailSummaryItem;

public final class BrareRiaTable extends ReportTableAdapter<MasterTemperatureDetailSummaryItem> {
    /**
     * Created once per table from the layout's context and shared by every row binding; it
     * resolves port status values to drawable resources.
     */
    private final MarkerIconHelper helper;

    // Sets the AC and ignition status icons of a row.
    final class StatusIconUpdater extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
        /**
         * Passes the arity, 3, to the Kotlin Lambda base so it matches Function3.
         */
        StatusIconUpdater() {
            super(3);
        }

        @Override
        public Unit invoke(Integer row, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            update(row.intValue(), textViews, imageViews);
            return Unit.INSTANCE;
        }

        public final void update(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");

            // The row index is resolved against this adapter's items at bind time, so it must be a
            // valid item position.
            MasterTemperatureDetailSummaryItem item = BrareRiaTable.this.getItem(position);
            // Columns 2 and 3 hold the AC and ignition status, so both lists need at least four
            // entries or get() throws.
            TextView textViewAcStatus = textViews.get(2);
            Intrinsics.checkNotNullExpressionValue(textViewAcStatus, "textViews[2]");
            TextView textViewIgnitionStatus = textViews.get(3);
            Intrinsics.checkNotNullExpressionValue(textViewIgnitionStatus, "textViews[3]");
            ImageView imageViewAcStatus = imageViews.get(2);
            Intrinsics.checkNotNullExpressionValue(imageViewAcStatus, "imageViews[2]");
            ImageView imageViewIgnitionStatus = imageViews.get(3);
            Intrinsics.checkNotNullExpressionValue(imageViewIgnitionStatus, "imageViews[3]");

            BrareRiaTable brareRiaTable = BrareRiaTable.this;
            // The "ac" and "ignition" keys pick which port's icon set the helper uses for each
            // status value.
            brareRiaTable.showIcon(brareRiaTable.helper.getPortIconRes("ac", item.getAcStatus()), imageViewAcStatus, textViewAcStatus);
            BrareRiaTable brareRiaTable2 = BrareRiaTable.this;
            brareRiaTable2.showIcon(brareRiaTable2.helper.getPortIconRes("ignition", item.getIgnitionStatus()), imageViewIgnitionStatus, textViewIgnitionStatus);

        }
    }

    public BrareRiaTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.helper = new MarkerIconHelper(context);
        // Registered after the helper is assigned, because the binder dereferences the helper on
        // every row.
        setRowBinder(new StatusIconUpdater());

    }
}
