/*
 * Binds one alert detail row into a card: alert text, location, alert time and object number. Tick
 * or cross icons show the item's email and SMS flags. The constructor sets a shared inflater and
 * keys rows by alert time. It checks the context for null but does not store it.
 */
package adapters.summary;

import android.content.Context;

import app.filter.BaseBindingAdapter;
import app.ui.binding.DormeRaDetailCardBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DormeRaDetailModel;

public final class DormeRaAdapter2 extends BaseBindingAdapter<DormeRaDetailModel, DormeRaDetailCardBinding> {

    public DormeRaAdapter2(Context mContext) {
        super(DormeRaDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Rows are keyed by their alert time text.
        this.setItemKeyExtractor(new DormeRaTimeSelector());
    }

    @Override
    public void bind(DormeRaDetailCardBinding binding, DormeRaDetailModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.alertInfoText.setText(item.getAlertInfo());
        binding.locationText.setText(item.getLocation());
        binding.alertTimeText.setText(item.getAlertTime());
        binding.objectNumberText.setText(item.getObjectNumber());
        // Each flag sets a background in both branches, so the icon always follows this item's
        // flag even on a binding filled before.
        if(item.getEmail()){
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        }else{
            binding.emailIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
        if(item.getSms()){
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_tick);
        }else{
            binding.smsIcon.setBackgroundResource(R.drawable.ic_driver_alert_cross);
        }
    }
}
