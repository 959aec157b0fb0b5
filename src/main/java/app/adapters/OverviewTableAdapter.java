/*
 * Binds rows of a report table of object overviews. When the map settings enable KYC, it also
 * shows a colored KYC status in the tenth text column. The base table adapter calls the row binder
 * for each position with that row's text and image views. The binder looks up the item, sets the
 * status label and, for any status other than 2, sends clicks on the label to the supplied
 * listener.
 */
package app.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.AddObjectOverview;

import app.map.MapSettings;

public final class OverviewTableAdapter extends ReportTableAdapter<AddObjectOverview> {
    private final MapSettings helper;
    private final OnOverviewClickListener listener;
    private final Context appContext;


    public interface OnOverviewClickListener {
        void onOverviewClick(AddObjectOverview item);
    }

    public OverviewTableAdapter(FixTableLayout fixTableLayout,
                                ArrayList<TitleItem> titles,
                                ArrayList<TitleItem> bottomText,
                                String cornerText,
                                OnOverviewClickListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        // isKycEnable is asked on every row bind rather than stored here.
        this.helper = MapSettings.getInstance(fixTableLayout.getContext());
        this.appContext = fixTableLayout.getContext();

        ((ReportTableAdapter<AddObjectOverview>) this).setRowBinder(
                (position, textViews, imageViews) -> {
                    if (helper.isKycEnable()) {
                        AddObjectOverview item = getItem(position);

                        // Index 9 is the tenth text view of the row, so the table needs at least
                        // ten text columns when KYC is enabled.
                        TextView txtStatus = (TextView) textViews.get(9);
                        // Codes 0, 1 and 3 set the text and the highlight color; code 2 sets only
                        // the text; any other code leaves the cell unchanged.
                        switch(item.getKycStatus()){
                            case 0:
                                txtStatus.setText(appContext.getString(R.string.pending));
                                txtStatus.setTextColor(ContextCompat.getColor(appContext,R.color.color_highlight));
                                break;
                            case 1:
                                txtStatus.setText(appContext.getString(R.string.inprocess));
                                txtStatus.setTextColor(ContextCompat.getColor(appContext,R.color.color_highlight));
                                break;
                            case 2:
                                txtStatus.setText(appContext.getString(R.string.verified));
                                break;
                            case 3:
                                txtStatus.setText(appContext.getString(R.string.rejected));
                                txtStatus.setTextColor(ContextCompat.getColor(appContext,R.color.color_highlight));
                                break;
                        }
                        // Only rows not in status 2 get a click handler; the else branch clears
                        // the handler so a reused cell does not keep one from an earlier row.
                        if (item.getKycStatus() != 2) {
                            txtStatus.setOnClickListener(v -> {
                                // The constructor accepts the listener without a null check, so
                                // taps do nothing when it is null.
                                if (listener != null) {
                                    listener.onOverviewClick(item);
                                }
                            });
                        }else
                            txtStatus.setOnClickListener(null);
                    }
                    return Unit.INSTANCE;
                }
        );
    }
}
