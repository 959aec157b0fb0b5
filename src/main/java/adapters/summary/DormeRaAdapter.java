/*
 * Binds each DormeRaSummaryModel to a summary card: a driver icon chosen from the item's image
 * value, the driver and alert type as given, and the alert count and alert duration, each followed
 * by a localized unit word. DormeRaInflater builds the card binding and DormeRaKeySelector keys
 * each item by driver name; the constructor hands both to BaseBindingAdapter.
 */
package adapters.summary;

import android.content.Context;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.map.MarkerIconHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LayDormeRaSummaryCardItemBinding;
import welratec.trakzee.models.DormeRaSummaryModel;

public final class DormeRaAdapter extends BaseBindingAdapter<DormeRaSummaryModel, LayDormeRaSummaryCardItemBinding> {

    private final Context context;

    public DormeRaAdapter(Context mContext) {
        super(DormeRaInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new DormeRaKeySelector());
    }

    public final Context getMContext() {
        return this.context;
    }

    @Override
    public void bindItem(LayDormeRaSummaryCardItemBinding binding, DormeRaSummaryModel item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        String driverImgUrl = item.getImage();
        // A new MarkerIconHelper is made on every bind; it maps the image string to a drawable
        // resource id, which setImageResource then shows.
        binding.driverImageView.setImageResource(new MarkerIconHelper(getMContext()).getDriverReportIconRes(driverImgUrl));
        binding.driverView.setText(item.getDriver());
        binding.alertTypeView.setText(item.getAlertType());
        // Example: a count of 4 shows as "4", a space, then the localized alerts string.
        binding.alertCountView.setText(item.getNoOfAlerts() + " " + this.context.getString(R.string.alerts));
        binding.alertDurationView.setText(item.getAlertDuration() + " " + this.context.getString(R.string.hrs));
    }
}
