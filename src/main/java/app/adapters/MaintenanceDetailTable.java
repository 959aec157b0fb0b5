/*
 * Sets up a maintenance detail report table in which every cell gets the theme font colour and
 * each row's fourth column is rewritten as a maintenance status label.
 */
package app.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.TitleItem;

import welratec.trakzee.models.MaintenanceDetailItem;

import table.ReportTableAdapter;

public final class MaintenanceDetailTable extends ReportTableAdapter<MaintenanceDetailItem> {

    private final Context context;

    public MaintenanceDetailTable(FixTableLayout tableLayout, ArrayList<TitleItem> mTitle, ArrayList<TitleItem> alBottomText, String cornerText) {
        super(tableLayout, mTitle, alBottomText, cornerText);
        this.context = tableLayout.getContext();

        // This runs per cell, so all columns share one text colour.
        setCellBinder((position, textView, imageView, view) -> {
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            return Unit.INSTANCE;
        });

        setRowBinder((position, textViews, imageViews) -> {
            MaintenanceDetailItem item = getItem(position);
            // Index 3 is the fourth column, so the table needs at least four text columns; true
            // shows "Vehicle In Maintenance" and false shows "Vehicle Out of Maintenance".
            TextView tvStatus = textViews.get(3);
            tvStatus.setText(item.isVehicleInMaintenance() ? "Vehicle In Maintenance" : "Vehicle Out of Maintenance");
            return Unit.INSTANCE;
        });
    }
}
