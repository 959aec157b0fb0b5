/*
 * Shows drawer entries in a RecyclerView, grouped and sorted by a group number derived from each
 * entry's screen id. setDrawerItems stamps every entry with its group, sorts the list by group,
 * stores it and redraws. getItemViewType then chooses a group-end row or a plain row by comparing
 * neighbouring group numbers, and onCreateViewHolder and onBindViewHolder use that type to build
 * and fill the matching holder. Both holders take their title from a string resource keyed by the
 * screen id and their icon from MarkerIconHelper, and report clicks to the listener with the row's
 * current position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import welratec.trakzee.models.DrawerItem;

import app.ui.binding.DrawerGroupBinding;
import app.ui.binding.DrawerItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.map.MarkerIconHelper;
import kotlin.collections.CollectionsKt;

public final class DrawerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setDrawerItems runs; after that it is the caller's own list, stamped with group
     * numbers and sorted in place.
     */
    private ArrayList<DrawerItem> alDrawerData;
    private final Context mContext;
    private final OnDrawerItemClickListener onItemClickListener;

    private final MarkerIconHelper iconResolver;

    public DrawerAdapter2(
            Context mContext,
            OnDrawerItemClickListener onItemClickListener
    ) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;

        // One icon resolver is built per adapter and shared by both holder types.
        this.iconResolver = new MarkerIconHelper(mContext);
    }

    // Listed screens form group 1, trip replay group 2, everything else group 0
    private int computeGroupId(@NonNull DrawerItem item) {
        // e.g. "2436" gives 1, "008800" gives 2, and a null or unlisted id gives 0.
        String sid = item.getScreenId();
        if (sid == null) return 0;
        switch (sid) {
            case "1200":
            case "1206":
            case "2253":
            case "2258":
            case "2436":
            case "2745":
            case "2910":
            case "3021":
            case "3023":
            case "001110":
                return 1;
            case "008800":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Orders by group number only, ascending, so entries in the same group compare as equal.
     */
    private static int compareByGroup(DrawerItem a, DrawerItem b) {
        return Intrinsics.compare(a.getGroupId(), b.getGroupId());
    }

    public final class DrawerGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final DrawerGroupBinding binding;

        public DrawerGroupHolder(DrawerGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position) {
            DrawerItem bean = alDrawerData.get(position);
            binding.tvTitle.setText(getDrawerTitle(bean.getScreenId()));

             // Resolves the drawable resource for the screen id and loads it with this adapter's
             // context.
             binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, DrawerAdapter2.this.iconResolver.getDrawerIconRes(bean.getScreenId())));

            // Only the final row of the whole list hides its divider; group-end rows elsewhere
            // keep it.
            if (position == alDrawerData.size() - 1) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }

            binding.layoutItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read again at click time rather than captured in bind, so a row
            // moved after binding reports its new position and a row no longer in the adapter is
            // ignored.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            onItemClickListener.onItemClick(alDrawerData.get(getBindingAdapterPosition()), getBindingAdapterPosition());
        }
    }

    public final class DrawerItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final DrawerItemBinding binding;

        public DrawerItemHolder(DrawerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position) {
            DrawerItem bean = alDrawerData.get(position);
            binding.tvTitle.setText(getDrawerTitle(bean.getScreenId()));

            binding.ivDrawerImg.setImageDrawable(ContextCompat.getDrawable(mContext, DrawerAdapter2.this.iconResolver.getDrawerIconRes(bean.getScreenId())));
            binding.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            onItemClickListener.onItemClick(alDrawerData.get(getBindingAdapterPosition()), getBindingAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return alDrawerData.size();
    }

    // 1 marks the last item of a group, 0 any other item
    @Override
    public int getItemViewType(int position) {
        // Example after sorting, groups [0,0,1,2]: position 0 gives 0, position 1 gives 1 (next is
        // group 1), position 2 gives 1 (next is group 2), and the last gives 1 because its group
        // differs from the one before; with groups [0,0] the last gives 0.
        if (position == alDrawerData.size() - 1) {
            // A lone row has no row before it and ends its own group.
            if (position == 0) return 1;
            if (alDrawerData.get(position).getGroupId() != alDrawerData.get(position - 1).getGroupId()) {
                return 1;
            } else {
                return 0;
            }
        }
        if (alDrawerData.get(position).getGroupId() != alDrawerData.get(position + 1).getGroupId()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a DrawerItemHolder only for type 0 and
        // a DrawerGroupHolder for every other type.
        if (holder.getItemViewType() == 0) {
            ((DrawerItemHolder) holder).bind(position);
        } else {
            ((DrawerGroupHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // attachToParent is false because RecyclerView adds the row view itself.
            return new DrawerItemHolder(DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new DrawerGroupHolder(DrawerGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public final void setDrawerItems(@NonNull ArrayList<DrawerItem> alDrawerData) {

        // Group numbers must be set before sorting, since the comparator reads them.
        for (int i = alDrawerData.size() - 1; i >= 0; i--) {
            DrawerItem bean = alDrawerData.get(i);
            bean.setGroupId(computeGroupId(bean));
            alDrawerData.set(i, bean);
        }

        // Kotlin's sortWith is stable, so entries keep their incoming order within a group; e.g.
        // groups [1,0,2,0] become [0,0,1,2].
        CollectionsKt.sortWith(alDrawerData, (a, b) ->
                compareByGroup(a, b));

        // The list is kept by reference, so later changes the caller makes to it change what the
        // adapter shows.
        this.alDrawerData = alDrawerData;
        notifyDataSetChanged();
    }

    private String getDrawerTitle(String screenId) {
        // A null screen id throws NullPointerException here instead of looking up a "drawer_null"
        // resource.
        Objects.requireNonNull(screenId);
        String key = "drawer_" + screenId; // e.g., 2436 -> "drawer_2436"
        // getIdentifier returns 0 when no string of that name exists in the named package, and the
        // raw screen id is then shown as the title.
        int resId = mContext.getResources().getIdentifier(
                key, "string", "com.rmadeindia.rvms.bike");
        return resId != 0 ? mContext.getString(resId) : screenId;
    }

    /**
     * Receives the clicked entry and its adapter position as read at click time.
     */
    public interface OnDrawerItemClickListener {
        void onItemClick(@NonNull DrawerItem item, int pos);
    }
}
