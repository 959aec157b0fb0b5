/*
 * Shows option menu items in a drawer list; each row gets a name, an icon and a click handler. The
 * base adapter inflates rows through DrawerItemInflater and calls bind for each position. bind
 * resolves the icon through MarkerIconHelper and sends clicks to whatever item click listener the
 * base adapter holds at click time.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.map.MarkerIconHelper;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.OptionMenuItem;

import app.ui.binding.LayDrawerItemBinding;

public final class DrawerMenuAdapter extends BaseBindingAdapter<OptionMenuItem, LayDrawerItemBinding> {
    /**
     * Maps an item's image key to a drawable resource id; it is built once, from the constructor's
     * context.
     */
    private final MarkerIconHelper iconResolver;
    private final Context context;

    public DrawerMenuAdapter(Context mContext) {
        super(DrawerItemInflater.INSTANCE);
        this.context = mContext;
        this.iconResolver = new MarkerIconHelper(mContext);
    }

    @Override
    public void bind(@NonNull LayDrawerItemBinding binding,
                     @NonNull OptionMenuItem item,
                     int position) {

        binding.tvMenuName.setText(item.getName());

        Drawable icon = ContextCompat.getDrawable(
                context,
                iconResolver.getOptionIconRes(item.getImage())
        );
        binding.ivMenuIcon.setImageDrawable(icon);

        // The lambda captures the position at bind time, so a click reports the position the row
        // had when it was last bound.
        binding.menuItemLayout.setOnClickListener(v ->
                onItemClick(this, position, item, v));
    }

    private static void onItemClick(DrawerMenuAdapter drawerMenuAdapter,
                                    int position,
                                    OptionMenuItem item,
                                    View v) {
        kotlin.jvm.functions.Function2<Integer, OptionMenuItem, kotlin.Unit> itemClickListener = drawerMenuAdapter.getItemClickListener();
        // With no listener set, the click is ignored.
        if (itemClickListener != null) {
            itemClickListener.invoke(position, item);
        }
    }
}
