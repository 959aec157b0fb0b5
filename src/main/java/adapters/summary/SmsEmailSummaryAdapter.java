/*
 * Binds SMS and email summary cards for each object. Each card shows the object number and the
 * counts of sent SMS and emails with localized labels. Tapping the object number builds a one-row
 * info list holding the object model. That list goes, with the object number, to a new
 * VehicleInfoBottomSheet. Items are keyed by object number.
 */
package adapters.summary;

import android.content.Context;
import android.view.View;

import app.map.VehicleInfoBottomSheet;
import app.filter.BaseBindingAdapter;
import app.ui.binding.SmsEmailSummaryCardItemBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.models.VehicleInfoItem;

import kotlin.jvm.internal.Intrinsics;

public final class SmsEmailSummaryAdapter extends BaseBindingAdapter<SMSEmailSummayModel, SmsEmailSummaryCardItemBinding> {
    private final Context context;

    public SmsEmailSummaryAdapter(Context mContext) {
        super(SmsEmailSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");

        this.context = mContext;
        setItemKeyExtractor(new SmsEmailSummaryNumberProvider());
    }

    /**
     * Click target for the object number. It is static and takes the adapter as a parameter, so it
     * reads the adapter's context for the localized label.
     */
    private static final void showObjectInfo(SmsEmailSummaryAdapter adapter, SMSEmailSummayModel item, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        ArrayList<VehicleInfoItem> data = new ArrayList<>();
        String string = adapter.context.getString(R.string.object_model);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.object_model)");
        data.add(new VehicleInfoItem(string, item.getObjectModel(), R.drawable.ic_device_info));
        Context context = adapter.context;
        String objectNumber = item.getObjectNumber();
        // The sheet is only constructed; the reference is not kept.
        new VehicleInfoBottomSheet(context, objectNumber, data);
    }

    @Override
    public void bindItem(SmsEmailSummaryCardItemBinding binding, SMSEmailSummayModel item, int i) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvObjectNumber.setText(item.getObjectNumber());
        // Each count and its localized label are joined with a single space.
        binding.tvSentSms.setText(item.getSentSms()+" " + this.context.getString(R.string.sms));
        binding.tvSentEmail.setText(item.getSentEmail()+" " + this.context.getString(R.string.emails));
        // The listener sits on the number text itself and is replaced on each bind, so it uses the
        // item most recently bound.
        binding.tvObjectNumber.setOnClickListener(view -> showObjectInfo(this, item, view));
    }
}
