/*
 * Draws each row of a fixed-header report table from dashboard detail items. The constructor
 * builds two helpers from the table layout's context and installs a row binder, which the base
 * adapter calls with a row position and that row's text and image views. The binder works out
 * column positions from the title keys, fills the status icons and battery text for items that are
 * active, and makes the location cell open a map screen. The map settings helper is read for the
 * selected project on every bind and written when that map screen is opened.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.map.MarkerIconHelper;
import app.map.MapSettings;

import table.ReportTableAdapter;
import table.TitleItem;

import kotlin.jvm.functions.Function3;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.DashboardDetailItem;
import welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity;

public final class DashboardTableAdapter extends ReportTableAdapter<DashboardDetailItem> {
    private final Context context;
    /**
     * Read for the selected project id on every bind, and given an empty sub-action each time a
     * location cell opens the map.
     */
    private final MapSettings dashboardHelper;
    /**
     * Resolves drawable resource ids for port states and for vehicle status icons.
     */
    private final MarkerIconHelper statusResolver;

    public DashboardTableAdapter(@NonNull FixTableLayout tableLayout, @NonNull ArrayList<TitleItem> mTitle, @NonNull ArrayList<TitleItem> alBottomText, @NonNull String cornerText) {
        super(tableLayout, mTitle, alBottomText, cornerText);
        Context context = tableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tableLayout.context");
        statusResolver = new MarkerIconHelper(context);
        context = tableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tableLayout.context");
        this.context = context;
        dashboardHelper = new MapSettings(tableLayout.getContext());
        // If installing the row binder throws, the stack trace is printed and construction still
        // completes.
        try {
            setRowBinder(new DashboardRowRenderer(mTitle));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapts bindRow to a three-argument Kotlin function so the base adapter can call it. It keeps
     * the same title list reference the adapter was built with, so column positions follow that
     * list.
     */
    private final class DashboardRowRenderer extends Lambda implements Function3 {
        private final ArrayList<TitleItem> titles;

        DashboardRowRenderer(ArrayList<TitleItem> titles) {
            super(3);
            this.titles = titles;
        }


        /**
         * Runs when a location cell is tapped. If the location is not "--" (ignoring case), it
         * starts the map activity with the whole item as the "dataItem" extra and then sets the
         * sub-action to an empty string. A "--" location does nothing.
         */
        private static void openMapOnClick(DashboardDetailItem items, DashboardTableAdapter adapter, View view) {
            Intrinsics.checkNotNullParameter(items, "$item");
            Intrinsics.checkNotNullParameter(adapter, "this$0");

            if (!StringsKt.equals(items.getLocation(), "--", true)) {
                adapter.context.startActivity(new Intent(adapter.context, ObjectStatusMapActivity.class).putExtra("dataItem", items));
                adapter.dashboardHelper.setSubAction("");
            }
        }

        /**
         * Column indexes are rebuilt from the titles on every call. A key that no title carries
         * keeps index 0, so its views come from the first column, and if a key appears twice the
         * later index wins. Example: titles keyed [status, ignition_status, location] give
         * indexStatus 0, indexIGN 1 and indexLocation 2, while power, ac, gps and battery all stay
         * at 0.
         */
        public void bindRow(int position, @NonNull ArrayList<TextView> textViews, @NonNull ArrayList<ImageView> imageViews) {
            Intrinsics.checkNotNullParameter(textViews, "textViews");
            Intrinsics.checkNotNullParameter(imageViews, "imageViews");
            // the AC icon is not shown for project 48
            boolean hideAc = dashboardHelper.getSelectedProjectId() == 48;
            int indexIGN = 0;
            int indexPower = 0;
            int indexAC = 0;
            int indexGPS = 0;
            int indexStatus = 0;
            int indexBattery = 0;
            int indexLocation = 0;
            int index = 0;
            for (Iterator<TitleItem> iterator = titles.iterator(); iterator.hasNext(); index++) {
                TitleItem dashboardMainTitleModel = iterator.next();

                // The counter only goes negative if the int wraps past Integer.MAX_VALUE. In that
                // case this call throws rather than using the wrapped index.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "ignition_status")) {
                    indexIGN = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "power_status")) {
                    indexPower = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "gps_status")) {
                    indexGPS = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "ac")) {
                    indexAC = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "status")) {
                    indexStatus = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "battery_percentage")) {
                    indexBattery = index;
                }
                if (Intrinsics.areEqual(dashboardMainTitleModel.getKey(), "location")) {
                    indexLocation = index;
                }
            }


            DashboardDetailItem items = getItem(position);
            // Expired, suspended and private-mode items skip this whole block, so this call leaves
            // their icons, battery text, location color and click listener as they are.
            if (!items.isExpire() && !items.isVehicleSuspend() && !items.isPrivateMode()) {
                TextView txtIGN = textViews.get(indexIGN);
                Intrinsics.checkNotNullExpressionValue(txtIGN, "textViews[indexIGN]");
                TextView txtPower = textViews.get(indexPower);
                Intrinsics.checkNotNullExpressionValue(txtPower, "textViews[indexPower]");
                TextView txtAC = textViews.get(indexAC);
                Intrinsics.checkNotNullExpressionValue(txtAC, "textViews[indexAC]");
                TextView txtGps = textViews.get(indexGPS);
                Intrinsics.checkNotNullExpressionValue(txtGps, "textViews[indexGPS]");
                TextView txtStatus = textViews.get(indexStatus);
                Intrinsics.checkNotNullExpressionValue(txtStatus, "textViews[indexStatus]");
                TextView txtBattery = textViews.get(indexBattery);
                Intrinsics.checkNotNullExpressionValue(txtBattery, "textViews[indexBattery]");
                // The image list is indexed by the same column positions as the text list.
                ImageView imgIGN = imageViews.get(indexIGN);
                Intrinsics.checkNotNullExpressionValue(imgIGN, "imageViews[indexIGN]");
                ImageView imgPower = imageViews.get(indexPower);
                Intrinsics.checkNotNullExpressionValue(imgPower, "imageViews[indexPower]");
                ImageView imgAC = imageViews.get(indexAC);
                Intrinsics.checkNotNullExpressionValue(imgAC, "imageViews[indexAC]");
                ImageView imgGps = imageViews.get(indexGPS);
                Intrinsics.checkNotNullExpressionValue(imgGps, "imageViews[indexGPS]");
                ImageView imgStatus = imageViews.get(indexStatus);
                Intrinsics.checkNotNullExpressionValue(imgStatus, "imageViews[indexStatus]");

                MarkerIconHelper markerIconHelper = statusResolver;

                // getPortIconRes takes a port name and the item's raw value for that port.
                // showIcon then receives that resource together with the column's image and text
                // views.
                int iconRes = markerIconHelper.getPortIconRes("ignition", items.getIgnition());

                showIcon(iconRes, imgIGN, txtIGN);

                showIcon(statusResolver.getPortIconRes("power", items.getPower()), imgPower, txtPower);

                // When hideAc is true, this row's AC views are left untouched.
                if (!hideAc) {
                    int iconRes2 = statusResolver.getPortIconRes("ac", items.getAc());

                    showIcon(iconRes2, imgAC, txtAC);
                }

                showIcon(statusResolver.getPortIconRes("gps", items.getGps()), imgGps, txtGps);

                // The status column uses an icon chosen by vehicle type and vehicle status, not a
                // port icon.
                int iconRes3 = statusResolver.getVehicleMapIconRes(items.getVehicletype(), items.getVehiclestatus());

                showIcon(iconRes3, imgStatus, txtStatus);
                // The status image is set to 20dp square, converted to pixels with the display
                // density; at density 2.0, for example, both sides become 40 px. requestLayout
                // makes the new size take effect.
                imgStatus.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imgStatus.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imgStatus.requestLayout();
                // Battery text gets a " %" suffix unless it is exactly "--" or is "na" in any
                // case. So "80" becomes "80 %", and "NA" stays "NA".
                String iBatteryText = (Intrinsics.areEqual(items.getBattery(), "--") || StringsKt.equals(items.getBattery(), "na", true)) ? items.getBattery() : Intrinsics.stringPlus(items.getBattery(), " %");
                txtBattery.setText(iBatteryText);
                TextView txtLocation = textViews.get(indexLocation);
                Intrinsics.checkNotNullExpressionValue(txtLocation, "textViews[indexLocation]");
                // Location text uses the theme font color when it is "--" (any case) and the
                // highlight color otherwise. These are the same cases in which a tap does or does
                // not open the map.
                txtLocation.setTextColor(ContextCompat.getColor(context, StringsKt.equals(items.getLocation(), "--", true) ? R.color.colorThemeFont : R.color.color_highlight));
                // The lambda captures this row's item, so a tap opens the map for the item bound
                // here.
                txtLocation.setOnClickListener((v) -> {
                    openMapOnClick(items, DashboardTableAdapter.this, v);
                });
            }
        }

        /**
         * This is the Function3 entry point. It unboxes the position, casts the two view lists,
         * and returns Unit because binding yields no value.
         */
        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            bindRow(((Number) p1).intValue(), (ArrayList<TextView>) p2, (ArrayList<ImageView>) p3);
            return Unit.INSTANCE;
        }
    }
}
