/*
 * Shows vehicle status strings as filter rows, comparing each one with the toString values of
 * ObjectStatus. Each row gets a localized label, a circle tinted with that status's color, and a
 * count read from the latest LiveTrackingItems. A tap passes the row's position and status to
 * onItemClick. updateCounts swaps in new count data and redraws every row.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;

import app.ui.binding.ObjectStatusFilterItem;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.extra.ObjectStatus;
import welratec.trakzee.models.LiveTrackingItems;

public final class StatusFilterAdapter extends BaseBindingAdapter<String, ObjectStatusFilterItem> {

    /**
     * Null until updateCounts is called; rows then show "0".
     */
    private LiveTrackingItems liveTrackingItems;
    private kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onItemClick;
    private final Context context;

    public StatusFilterAdapter(Context context) {
        super(StatusBindingInflater.INSTANCE);
        this.context = context;
    }

    /**
     * Calls equals on status, so a null status throws NullPointerException; ALL and any unmatched
     * string both map to the total label.
     */
    public final String getStatusText(String status) {
        if (status.equals(ObjectStatus.RUNNING.toString())) {
            return context.getString(R.string.running);
        } else if (status.equals(ObjectStatus.STOP.toString())) {
            return context.getString(R.string.stop);
        } else if (status.equals(ObjectStatus.IDLE.toString())) {
            return context.getString(R.string.idle);
        } else if (status.equals(ObjectStatus.INACTIVE.toString())) {
            return context.getString(R.string.inactive);
        } else if (status.equals(ObjectStatus.NODATA.toString())) {
            return context.getString(R.string.no_data);
        } else if (status.equals(ObjectStatus.ALL.toString())) {
            return context.getString(R.string.total);
        } else {
            return context.getString(R.string.total);
        }
    }

    @Override
    public void bindItem(ObjectStatusFilterItem binding, String item, int position) {
        binding.tvName.setText(getStatusText(item));
        // A new drawable is fetched for each bind.
        Drawable statusDrawable = ContextCompat.getDrawable(context, R.drawable.bg_circle);
        if (statusDrawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            statusDrawable = statusDrawable.mutate();
            // getStatusColor returns a color resource id, which ContextCompat.getColor turns into
            // the actual color value.
            statusDrawable.setTint(ContextCompat.getColor(getContext(), getStatusColor(item)));
            binding.ivStatus.setBackground(statusDrawable);
        }
        // The lambda captures the position passed to this bind and reports that position when
        // tapped.
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.invoke(position, item);
        });
        if (liveTrackingItems != null) {
            binding.tvCount.setText(liveTrackingItems.getVehicleCountByStatus(item));
        } else {
            binding.tvCount.setText("0");
        }
    }

    public final void updateCounts(LiveTrackingItems countData) {
        liveTrackingItems = countData;
        notifyDataSetChanged();
    }

    /**
     * Returns a resource id, not a color value; like getStatusText, it throws on null, and ALL and
     * unmatched strings fall back to colorThemeFont.
     */
    public final int getStatusColor(String status) {
        if (status.equals(ObjectStatus.RUNNING.toString())) {
            return R.color.running;
        } else if (status.equals(ObjectStatus.STOP.toString())) {
            return R.color.stop;
        } else if (status.equals(ObjectStatus.IDLE.toString())) {
            return R.color.idle;
        } else if (status.equals(ObjectStatus.INACTIVE.toString())) {
            return R.color.inactive;
        } else if (status.equals(ObjectStatus.NODATA.toString())) {
            return R.color.nodata;
        } else if (status.equals(ObjectStatus.ALL.toString())) {
            return R.color.colorThemeFont;
        } else {
            return R.color.colorThemeFont;
        }
    }

    /** Called with the position and status of the row the user taps. */
    public final void setOnItemClick(kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final Context getContext() {
        return context;
    }
}
