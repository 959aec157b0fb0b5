/*
 * Builds the rows of a navigation drawer in which each item gets a group number from its screen
 * id, is sorted by that group, and is shown either as a plain row or as a row that also carries a
 * section heading. setItems must run before the list asks for a count or a row, because it stores
 * the list and sets each item's group and heading. getItemViewType marks the first row of each
 * group as type 1 and later rows as type 0, and onCreateViewHolder builds the matching holder.
 * Both holders read the shared drawerItems list by position to fill title, icon, separators and
 * heading, and pass taps to the listener given at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.map.MarkerIconHelper;
import app.ui.binding.DrawerItemBinding;
import app.ui.binding.DrawerSectionBinding;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import welratec.trakzee.models.DrawerItem;
import welratec.trakzee.widget.TooltipLabelTextView;

public final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;

    /**
     * The caller's own list, edited and sorted in place by setItems and kept by reference. It
     * stays null until setItems runs, so counting and binding depend on that call coming first.
     */
    private ArrayList<DrawerItem> drawerItems;
    /**
     * Created once from the constructor's context; binding asks it for each row's icon resource by
     * screen id.
     */
    private final MarkerIconHelper iconResolver;

    public DrawerAdapter(Context mContext, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.context = mContext;
        this.listener = onItemClickListener;
        this.iconResolver = new MarkerIconHelper(mContext);
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }

    /**
     * Type 1 is a row that opens a group and shows its heading, and type 0 a row that continues
     * the group above it. setItems has sorted by group id, so comparing with the previous row is
     * enough: group ids [0, 0, 1, 1, 4] give types [1, 0, 1, 0, 1].
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return drawerItems.get(position).getGroupId() == drawerItems.get(position - 1).getGroupId() ? 0 : 1;
    }

    /**
     * Gives each item its group id and, for listed screen ids, its heading, then sorts by group id
     * so each group forms one run. Kotlin's sortWith is stable, so items keep their given order
     * inside a group, and group 0 items come first.
     */
    public final void setItems(ArrayList<DrawerItem> alDrawerData) {
        Intrinsics.checkNotNullParameter(alDrawerData, "alDrawerData");
        // Each item is handled alone, so walking back to front has no effect on the result; set
        // puts the same object back at its index.
        for (int i = alDrawerData.size() - 1; -1 < i; i--) {
            DrawerItem drawerItem = alDrawerData.get(i);
            Intrinsics.checkNotNullExpressionValue(drawerItem, "alDrawerData[i]");
            DrawerItem drawerModel = drawerItem;
            drawerModel.setGroupId(assignGroupId(drawerModel));
            alDrawerData.set(i, drawerModel);
        }
        CollectionsKt.sortWith(alDrawerData, (o1, o2) -> Integer.compare(o1.getGroupId(), o2.getGroupId()));
        drawerItems = alDrawerData;
        // A full refresh, since order, group ids and so every row's view type may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's view type was fixed when onCreateViewHolder made it, so the cast matches
        // the holder class created for that type.
        if (holder.getItemViewType() == 0) {
            ((DrawerItemViewHolder) holder).bind(position);
        } else {
            ((DrawerSectionViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // getItemViewType only ever returns 0 or 1, so the else branch handles type 1, the row
        // with a section heading.
        if (viewType == 0) {
            DrawerItemBinding binding = DrawerItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new DrawerItemViewHolder(binding);
        } else {
            DrawerSectionBinding binding = DrawerSectionBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new DrawerSectionViewHolder(binding);
        }
        return holder;
    }

    /**
     * Returns a group number from 1 to 17 that orders the drawer sections, and as a side effect
     * writes that group's localized heading into the item. A null or unlisted id returns 0 and
     * leaves the item's section title unchanged. For example "1611" gives 3 and "3031" gives 7,
     * each with its own heading.
     */
    private final int assignGroupId(DrawerItem drawerModel) {
        final String screenId = drawerModel.getScreenId();
        if (screenId == null) {
            return 0;
        }

        switch (screenId) {
            // Activity
            case "1217":
            case "1228":
            case "1246":
            case "1259":
            case "1328":
            case "1374":
            case "2205":
            case "2347":
            case "2737":
            case "2738":
            case "2741":
            case "2891":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_activity));
                return 1;

            // Alert
            case "1244":
            case "2326":
            case "2329":
            case "2670":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_alert));
                return 2;

            case "1611":  // Temperature
                drawerModel.setSectionTitle(context.getString(R.string.drawer_temperature));
                return 3;

            // Sensor
            case "1285":
            case "1361":
            case "1397":
            case "1427":
            case "1429":
            case "1785":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_sensor));
                return 4;

            // POI / Geofence
            case "2316":
            case "2317":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_geofence_poi));
                return 5;

            case "3026":  // Reminder
                drawerModel.setSectionTitle(context.getString(R.string.drawer_reminder));
                return 6;

            case "3030":
            case "3031":
            case "3213":  // Expense
                drawerModel.setSectionTitle(context.getString(R.string.expense));
                return 7;

            // Fuel
            case "1443":
            case "1447":
            case "1970":
            case "2576":
            case "2903":
            case "3036":
            case "3287":
            case "3455":
            case "3459":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_fuel));
                return 8;

            // RPM
            case "1865":
            case "1864":
                drawerModel.setSectionTitle(context.getString(R.string.rpm));
                return 9;

            // Billing
            case "2818":
            case "0000":
            case "2450":
            case "2459":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_billing));
                return 10;

            // Tire
            case "2927":
            case "1760":
            case "2671":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_tire));
                return 11;

            // Driver Behaviour
            case "2831":
            case "2811":
            case "3366":
            case "3363":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_driver_behavior));
                return 12;

            // OBD
            case "2678":
            case "2680":
                drawerModel.setSectionTitle(context.getString(R.string.obd));
                return 13;

            case "1288":  // Logs
                drawerModel.setSectionTitle(context.getString(R.string.drawer_logs));
                return 14;

            case "3229":
            case "3230":
            case "3232":
                drawerModel.setSectionTitle(context.getString(R.string.drawer_elock));
                return 15;

            case "3465":
                drawerModel.setSectionTitle(context.getString(R.string.toll_information));
                return 16;

            // The highest group number, so these rows sort last.
            case "3513":
                drawerModel.setSectionTitle(context.getString(R.string.chart));
                return 17;

            default: {
                return 0;
            }
        }
    }

    /**
     * Several screen ids are first folded onto one key, and a string resource named drawer_ plus
     * that key is then looked up by name. getIdentifier returns 0 when no such resource exists,
     * and the bare key is returned instead. So "1694" shows the text of drawer_1258 when that
     * resource exists, and the plain text 1258 when it does not.
     */
    private final String getLocalizedTitle(String screenId) {
        String key;
        String localizedTitle;
        String title = screenId;
        // These screens share the title of screen 1258
        switch (title) {
            case "1258":
            case "1694":
            case "1697":
            case "1749":
                key = "1258";
                break;
            default:
                key = screenId;
                break;

        }
        localizedTitle = key;

        String resName = Intrinsics.stringPlus("drawer_", localizedTitle);
        int resId = context.getResources().getIdentifier(resName, "string", "com.rmadeindia.rvms.bike");
        if (resId != 0) {
            String localizedText = context.getString(resId);
            Intrinsics.checkNotNullExpressionValue(localizedText, "mContext.getString(resId)");
            localizedTitle = localizedText;
        }

        return localizedTitle;
    }

    /**
     * Receives the tapped item and its adapter position at tap time, from either row type.
     */
    public interface OnItemClickListener {
        void onItemClick(DrawerItem drawerModel, int position);
    }

    public final class DrawerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private ImageView iconView;
        private View itemRoot;
        private View dividerLine;

        public DrawerItemViewHolder(DrawerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TooltipLabelTextView tvTitle = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            this.titleView = tvTitle;
            AppCompatImageView ivDrawerImg = binding.ivDrawerImg;
            Intrinsics.checkNotNullExpressionValue(ivDrawerImg, "binding.ivDrawerImg");
            this.iconView = ivDrawerImg;
            View rootView = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.rootView");
            this.itemRoot = rootView;
            View dividerLine = binding.dividerLine;
            Intrinsics.checkNotNullExpressionValue(dividerLine, "binding.dividerLine");
            this.dividerLine = dividerLine;
            // The holder handles its own clicks and looks up the item only when tapped, so this
            // single listener stays correct after the holder is rebound to another position.
            itemRoot.setOnClickListener(this);
        }

        public final void bind(int position) {
            DrawerItem drawerModel = drawerItems.get(position);
            Intrinsics.checkNotNullExpressionValue(drawerModel, "alDrawerData[position]");
            DrawerItem item = drawerModel;
            String screenId = item.getScreenId();
            // Throws if the item has no screen id, so every bound item must carry one, including
            // items that got group 0 from a null id.
            Intrinsics.checkNotNull(screenId);
            titleView.setText(getLocalizedTitle(screenId));
            iconView.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    iconResolver.getDrawerIconRes(item.getScreenId())
            ));

            // The divider shows only between two rows of the same group. The last row, with no next
            // row to compare with, hides it.
            if (position + 1 != drawerItems.size()) {
                View view = dividerLine;
                int groupId = item.getGroupId();
                DrawerItem drawerModel2 = drawerItems.get(position + 1);
                // For group ids [1, 1, 4], the first row shows its divider and the second hides
                // it, because the next row starts group 4.
                view.setVisibility(groupId == drawerModel2.getGroupId() ? View.VISIBLE : View.INVISIBLE);
            } else {
                dividerLine.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The position is read at tap time. NO_POSITION means the holder no longer maps to an
            // item, for example after its item was removed, and the tap is dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DrawerItem drawerModel = drawerItems.get(position);
            Intrinsics.checkNotNullExpressionValue(drawerModel, "alDrawerData[bindingAdapterPosition]");
            listener.onItemClick(drawerModel, position);
        }
    }

    /**
     * Holds the first row of a group; besides the title, icon and divider it shows the group
     * heading and a line above it.
     */
    public final class DrawerSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private ImageView iconView;
        private View itemRoot;
        private View dividerLine;
        private AppCompatTextView sectionView;
        private View line1;

        public DrawerSectionViewHolder(DrawerSectionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            CustomTextView tvTitle = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            this.titleView = tvTitle;
            AppCompatImageView ivDrawerImg = binding.ivDrawerImg;
            Intrinsics.checkNotNullExpressionValue(ivDrawerImg, "binding.ivDrawerImg");
            this.iconView = ivDrawerImg;
            View rootView = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.rootView");
            this.itemRoot = rootView;
            View dividerLine = binding.dividerLine;
            Intrinsics.checkNotNullExpressionValue(dividerLine, "binding.dividerLine");
            this.dividerLine = dividerLine;
            CustomTextView tvSection = binding.tvSection;
            Intrinsics.checkNotNullExpressionValue(tvSection, "binding.tvSection");
            this.sectionView = tvSection;
            View line1 = binding.line1;
            Intrinsics.checkNotNullExpressionValue(line1, "binding.line1");
            this.line1 = line1;
            itemRoot.setOnClickListener(this);
        }

        public final void bind(int position) {
            DrawerItem drawerModel = drawerItems.get(position);
            Intrinsics.checkNotNullExpressionValue(drawerModel, "alDrawerData[position]");
            DrawerItem item = drawerModel;
            String screenId = item.getScreenId();
            Intrinsics.checkNotNull(screenId);
            titleView.setText(getLocalizedTitle(screenId));
            iconView.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    iconResolver.getDrawerIconRes(item.getScreenId())
            ));
            // The top line is hidden only on the very first row, so the list does not open with a
            // separator.
            line1.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // The heading written by assignGroupId; for a group 0 item it is whatever the item
            // already held.
            sectionView.setText(item.getSectionTitle());
            // The same end-of-list and same-group test as the plain row. A heading row hides its
            // divider only when its group has a single item.
            if (position != drawerItems.size() - 1) {
                View view = dividerLine;
                int groupId = item.getGroupId();
                DrawerItem drawerModel2 = drawerItems.get(position + 1);
                view.setVisibility(groupId == drawerModel2.getGroupId() ? View.VISIBLE : View.INVISIBLE);
            } else {
                dividerLine.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DrawerItem drawerModel = drawerItems.get(position);
            Intrinsics.checkNotNullExpressionValue(drawerModel, "alDrawerData[bindingAdapterPosition]");
            listener.onItemClick(drawerModel, position);
        }
    }
}
