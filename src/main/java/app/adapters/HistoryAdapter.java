/*
 * Fills one command-history row with the time, the user, a result text, a lock or unlock icon for
 * the command and an icon for where the command came from. The row layout comes from
 * HistoryItemInflater, handed to BaseBindingAdapter in the constructor, and bind maps the bean's
 * string fields to texts and images.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.ui.binding.HistoryBinding;

import androidx.core.content.res.ResourcesCompat;

import kotlin.text.StringsKt;

import welratec.trakzee.models.HistoryBean;

public final class HistoryAdapter extends BaseBindingAdapter<HistoryBean, HistoryBinding> {

    private final Context mContext;

    public HistoryAdapter(Context mContext) {
        // The inflater singleton is what creates the HistoryBinding for each row of this adapter.
        super(HistoryItemInflater.INSTANCE);
        this.mContext = mContext;
    }

    @Override
    public void bind(HistoryBinding binding, HistoryBean item, int position) {
        binding.tvTime.setText(item.getTime());
        binding.tvUserName.setText(mContext.getResources().getString(R.string.by) + " : " + item.getUserName());
        // Status defaults to the "send" text; only SUCCESS or FAIL, in any letter case, replace
        // it.
        String status = mContext.getResources().getString(R.string.send);
        if (StringsKt.equals(item.getStatus(), "SUCCESS", true))
            status = mContext.getResources().getString(R.string.success);
        else if (StringsKt.equals(item.getStatus(), "FAIL", true))
            status = mContext.getResources().getString(R.string.fail);

        binding.tvResult.setText(mContext.getResources().getString(R.string.result) + " : " + status);
        // Case-insensitive; any other command, including null, shows the unlock icon.
        if (StringsKt.equals(item.getCommand(), "on", true)) {
            binding.ivCommand.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_lock, null));
        } else {
            binding.ivCommand.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_unlock, null));
        }

        // Reset to visible first because a recycled row may have been made invisible by an earlier
        // bind.
        binding.ivSource.setVisibility(View.VISIBLE);
        if (StringsKt.equals(item.getRemark(), "M", true) || StringsKt.equals(item.getRemark(), "From Mobile App", true)) {
            binding.ivSource.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mobile_phone, null));
        } else if (StringsKt.equals(item.getRemark(), "W", true)) {
            binding.ivSource.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.web, null));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
            binding.ivSource.setVisibility(View.INVISIBLE);
        }
    }

}
