/*
 * Binds rows of an SMS and email detail report table. It sets an icon in the third and fifth
 * columns: a check when SMS or email is set for the item, an uncheck when it is not. The base
 * adapter passes each row's text and image views, indexed by column, to the binder.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import table.ReportTableAdapter;

import table.TitleItem;

import welratec.trakzee.models.SMSEmailDetailModel;

public final class SmsEmailAdapter extends ReportTableAdapter<SMSEmailDetailModel> {
    private final Context context ;
    public SmsEmailAdapter(
            @NotNull FixTableLayout tableLayout,
            @NotNull ArrayList<TitleItem> mTitle,
            @NotNull ArrayList<TitleItem> alBottomText,
            @NotNull String cornerText
    ){
        super(tableLayout,mTitle, alBottomText, cornerText);
        this.context = tableLayout.getContext();

        setRowBinder((position, textViews, imageViews) -> {

            SMSEmailDetailModel item = getItem(position);

            TextView txtSmsStatus = ((TextView) textViews.get(2));
            TextView txtEmailStatus = ((TextView) textViews.get(4));

            ImageView ivSms = ((ImageView) imageViews.get(2));
            ImageView ivEmail = ((ImageView) imageViews.get(4));

            // One LayoutParams object is set to 14 dp wide and given to both icons, so both get
            // the same width; at a display density of 2 that is 28 pixels.
            ViewGroup.LayoutParams layoutParams = ivSms.getLayoutParams();
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());

            ivSms.setLayoutParams(layoutParams);
            ivEmail.setLayoutParams(layoutParams);

            showIcon(item.getSms() ? R.drawable.ic_alert_check : R.drawable.ic_alert_uncheck, ivSms, txtSmsStatus);
            // The same mapping as the SMS line, written inverted: true gives the check icon, false
            // the uncheck icon.
            showIcon(!item.getEmail() ? R.drawable.ic_alert_uncheck : R.drawable.ic_alert_check, ivEmail, txtEmailStatus);

            return Unit.INSTANCE;
        });
    }



}
