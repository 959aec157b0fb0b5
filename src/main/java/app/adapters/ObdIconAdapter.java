/*
 * Shows parameter icons in a RecyclerView, one for each entry in the list given to setIcons. Each
 * holder finds its entry by its current adapter position, takes a drawable from the icon helper by
 * the entry's icon name, and tints it with a color chosen from the entry's value. The list starts
 * empty, so nothing shows until setIcons is called.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.MarkerIconHelper;

import app.ui.binding.ObdIconBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.ObdParametersIcon;

public final class ObdIconAdapter extends RecyclerView.Adapter<ObdIconAdapter.ObdIconViewHolder> {
    private final Context context;
    /**
     * setIcons replaces this whole, and the adapter keeps the caller's list itself rather than a
     * copy.
     */
    private ArrayList<ObdParametersIcon> icons;
    private final MarkerIconHelper iconResolver;

    public ObdIconAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.icons = new ArrayList<>();
        this.iconResolver = new MarkerIconHelper(context);
    }

    // "on" is shown as good, "off" and any other state as critical
    private int super_resolveColor(String state) {
        if (Intrinsics.areEqual(state, "off")) {
            return ContextCompat.getColor(context, R.color.colorHealthCritical);
        }
        if (Intrinsics.areEqual(state, "on")) {
            return ContextCompat.getColor(context, R.color.colorHealthGood);
        }
        return ContextCompat.getColor(context, R.color.colorHealthCritical);
    }


    /**
     * Swaps in the new list and redraws every row, because no per-item diff is done.
     */
    public void setIcons(ArrayList<ObdParametersIcon> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        icons = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ObdIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ObdIconBinding binding = ObdIconBinding.inflate(LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
        return new ObdIconViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ObdIconViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder reads its own position, so position is not passed in.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public class ObdIconViewHolder extends RecyclerView.ViewHolder {
        private final ObdIconBinding binding;

        public ObdIconViewHolder(ObdIconBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            Intrinsics.checkNotNullExpressionValue(binding.ivObd, "binding.ivObd");
        }

        public void bind() {
            // getBindingAdapterPosition gives this holder's position within this adapter at bind
            // time.
            ObdParametersIcon obdParametersIcon = icons.get(getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(obdParametersIcon, "list[bindingAdapterPosition]");
            ObdParametersIcon obd = obdParametersIcon;
            binding.ivObd.setImageResource(iconResolver.getObdIconRes(obd.getIcon()));
            // A null value becomes "", which takes the critical color. SRC_IN keeps the icon's
            // shape and replaces its colors with the tint.
            binding.ivObd.setColorFilter(super_resolveColor(obd.getValue() == null ? "" : obd.getValue()), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }
}
