/*
 * Lists vehicle status names from the object_status string array as radio rows, each with a tinted
 * status dot and an optional vehicle count. One status is selected at a time, held as the name
 * string selectedStatus and compared ignoring case; the constructor selects the first name.
 * Checking a row, or tapping anywhere on it, stores the new name, redraws all rows and reports the
 * row position to the status listener if one is set. indexOfSelected and getSelectedItem map the
 * stored name back to a position or to a list entry.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.LiveTrackingItems;

import app.ui.binding.FilterRadioTrackingStatusBinding;

import app.util.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFilterAdapter2 extends BaseBindingAdapter<String, FilterRadioTrackingStatusBinding> {
    /**
     * Name of the selected status; it is "" only until the constructor picks the first item.
     */
    private String selectedStatus;
    private LiveTrackingItems trackingItems;
    private StatusFilterAdapter2.StatusSelectionListener statusListener;
    private final Context context;

    /**
     * Returns the position of the first entry equal to selectedStatus ignoring case, or 0 when
     * none matches. For example, "IDLE" against the entries All, Running, Idle gives 2.
     */
    public final int indexOfSelected() {
        int selectedIndex = 0;
        int index = 0;

        for(int size = this.getCopyAll().size(); index < size; ++index) {
            if (StringsKt.equals(this.selectedStatus, (String)this.getCopyAll().get(index), true)) {
                selectedIndex = index;
                break;
            }
        }

        return selectedIndex;
    }

    @Override
    public void bind(final FilterRadioTrackingStatusBinding binding, @NotNull final String item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.nameText.setText((CharSequence)item);
        // The old listener is cleared first, so setting the recycled button's checked state does
        // not fire a stale selection.
        binding.mainRadioButton.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)null);
        binding.mainRadioButton.setChecked(StringsKt.equals(this.selectedStatus, item, true));
        // Fires on both checking and unchecking. Either way this row's status becomes the
        // selection, and the redraw checks it again.
        binding.mainRadioButton.setOnCheckedChangeListener((button, isChecked) -> {
            this.selectedStatus = item;
            this.notifyDataSetChanged();
            StatusFilterAdapter2.StatusSelectionListener listener = this.statusListener;
            if (listener != null) {
                Intrinsics.checkNotNull(listener);
                listener.onStatusSelected(position);
            }
        });
        Drawable circle;
        // A mutated copy of the circle background is tinted with this status's colour. If the
        // drawable cannot be loaded, the background is left as it is.
        if ((circle = ContextCompat.getDrawable(this.context, R.drawable.bg_circle)) != null) {
            circle = circle.mutate();
            circle.setTint(ContextCompat.getColor(this.context, this.colorFor(item)));
            binding.statusIcon.setBackground(circle);
        }

        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap anywhere on the row flips the radio button, which runs the checked listener above.
        ViewUtils.setOnClickListener((View)root, (Function1)(new Function1() {
            public Object invoke(Object view) {
                this.invoke((View)view);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                RadioButton radioButton = binding.mainRadioButton;
                radioButton.setChecked(!radioButton.isChecked());
            }
        }));
        // Only the "all" row shows the divider. Other rows hide it, so a recycled view does not
        // keep it from an earlier bind.
        if (StringsKt.equals(item, this.context.getString(R.string.all), true)) {
            binding.viewAllDivider.setVisibility(StringsKt.equals(item, this.context.getString(R.string.all), true) ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.viewAllDivider.setVisibility(View.INVISIBLE);
        }

        // Counts are shown only once tracking items exist. The count array is read by row
        // position, so its order must match the object_status order.
        if (this.trackingItems != null) {
            TextView countText = binding.countText;
            LiveTrackingItems items = this.trackingItems;
            Intrinsics.checkNotNull(items);
            countText.setText(items.getVehicleCountByStatus()[position]);
        }

    }

    /**
     * Sets the selection by name. A name that is not in the list leaves every radio unchecked, and
     * indexOfSelected then returns 0.
     */
    public final void setSelectedStatus(@NotNull String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedStatus = sSelected;
        this.notifyDataSetChanged();
    }

    @ColorRes
    public final int colorFor(@NotNull String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        int colorRes;
        if (StringsKt.equals(status, this.context.getString(R.string.running), true)) {
            colorRes = R.color.running;
        } else if (StringsKt.equals(status, this.context.getString(R.string.stop), true)) {
            colorRes = R.color.stop;
        } else if (StringsKt.equals(status, this.context.getString(R.string.idle), true)) {
            colorRes = R.color.idle;
        } else if (StringsKt.equals(status, this.context.getString(R.string.inactive), true)) {
            colorRes = R.color.inactive;
        } else {
            colorRes = StringsKt.equals(status, this.context.getString(R.string.nodata), true) ? R.color.nodata : R.color.colorThemeFont;
        }

        return colorRes;
    }

    @NotNull
    public final String getSelectedItem() {
        String selected = (String)this.getCopyAll().get(0);
        String expression = "getCopyAll()[0]";
        int index = 0;

        for(int size = this.getCopyAll().size(); index < size; ++index) {
            if (StringsKt.equals(this.selectedStatus, (String)this.getCopyAll().get(index), true)) {
                selected = (String)this.getCopyAll().get(index);
                expression = "getCopyAll()[i]";
                break;
            }
        }

        Intrinsics.checkNotNullExpressionValue(selected, expression);
        return selected;
    }

    public StatusFilterAdapter2(@NotNull Context mContext) {
        super((Function3)StatusRowBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.selectedStatus = "";
        // The items are a new list copied from the string array. An empty array makes list.get(0)
        // throw, so the array needs at least one entry.
        String[] stringArray = mContext.getResources().getStringArray(R.array.object_status);
        Intrinsics.checkNotNullExpressionValue(stringArray, "mContext.resources.getSt…ay(R.array.object_status)");
        ArrayList list = new ArrayList();
        Collections.addAll((Collection)list, Arrays.copyOf(stringArray, stringArray.length));
        this.setItems((ArrayList)list);
        Object first = list.get(0);
        Intrinsics.checkNotNullExpressionValue(first, "arrayList[0]");
        this.selectedStatus = (String)first;
    }

    // Names VehicleFilterDialog2 calls.
    public final int getSelectedStatus() {
        return indexOfSelected();
    }

    public final void setSelectedItem(String sSelected) {
        setSelectedStatus(sSelected);
    }

    public interface StatusSelectionListener {
        /**
         * position is the adapter position of the row whose radio button changed.
         */
        void onStatusSelected(int position);
    }
}
