/*
 * Binds port-specification rows, each with a checkbox for the property, the selected port's name
 * and a port-setting button. Checking a row's box marks its item clickable and enables the name
 * and the button; unchecking also clears the chosen port and rebinds the row. Clicks and checkbox
 * changes go to three optional Kotlin callbacks, each set through its own setter and skipped while
 * null.
 */
package app.adapters;

import android.view.View;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.filter.BaseBindingAdapter;
import app.ui.binding.PortSpecificationBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.PortSpecificationItem;

public final class PortSpecificationAdapter extends BaseBindingAdapter<PortSpecificationItem, PortSpecificationBinding> {

    private Function2<? super PortSpecificationItem, ? super Integer, Unit> onPortSettingClick;
    private Function3<? super PortSpecificationItem, ? super Integer, ? super Boolean, Unit> onClickableChanged;
    private Function1<? super PortSpecificationItem, Unit> onPortButtonClick;

    public PortSpecificationAdapter() {
        super(PortSpecificationInflater.INSTANCE);
    }

    @Override
    public void bind(PortSpecificationBinding binding, PortSpecificationItem item, int position) {

        binding.cbProperty.setText(item.getPropertyName());

        // The button is hidden for the "Digital" category in any letter case and shown for every
        // other category, including null.
        binding.btnPortSetting.setVisibility(
                StringsKt.equals(item.getPropertyCategory(), "Digital", true)
                        ? View.GONE : View.VISIBLE);

        // Shows the chosen port's name, or the "select" text when no port is chosen or its name is
        // empty.
        binding.tvPortName.setText(
                item.getSelectedPortAllocationDataEntity() != null
                        && !item.getSelectedPortAllocationDataEntity().getPortName().isEmpty()
                        ? item.getSelectedPortAllocationDataEntity().getPortName()
                        : binding.getRoot().getContext().getString(R.string.select)
        );

        // The listener is attached before setChecked below, so it also runs when that call changes
        // the state of a recycled checkbox.
        binding.cbProperty.setOnCheckedChangeListener((compoundButton, b) -> {

            item.setClickable(b);
            setButtonsEnabled(binding, item.isClickable());

            if (!b) {
                item.setSelectedPortAllocationDataEntity(null);
                // Posted rather than called directly because RecyclerView rejects change
                // notifications while it is computing a layout, as during a bind.
                binding.getRoot().post(() -> refreshItem(this, position));
            }

            if (onClickableChanged != null) {
                onClickableChanged.invoke(item, position, b);
            }
        });

        // Restores the item's own state on a checkbox that may have been recycled from another
        // row.
        binding.cbProperty.setChecked(item.isClickable());
        setButtonsEnabled(binding, item.isClickable());

        // The port name forwards the item and its bind-time position; the button below forwards
        // only the item.
        binding.tvPortName.setOnClickListener(view -> handlePortSettingClick(this,item, position, view));
        binding.btnPortSetting.setOnClickListener(v-> handlePortButtonClick(this,item,v));
    }

    private void setButtonsEnabled(PortSpecificationBinding binding, boolean enabled) {
        binding.btnPortSetting.setEnabled(enabled);
        binding.tvPortName.setEnabled(enabled);
    }

    private static void refreshItem(PortSpecificationAdapter adapter, int position) {
        adapter.notifyItemChanged(position);
    }

    private static void handlePortSettingClick(PortSpecificationAdapter adapter, PortSpecificationItem item, int position, View view) {
        if (adapter.onPortSettingClick != null) {
            adapter.onPortSettingClick.invoke(item, position);
        }
    }

    private static void handlePortButtonClick(PortSpecificationAdapter adapter, PortSpecificationItem item, View view) {
        if (adapter.onPortButtonClick != null) {
            adapter.onPortButtonClick.invoke(item);
        }
    }

    public final void setOnPortButtonClickListener(Function1<? super PortSpecificationItem, Unit> listener) {
        this.onPortButtonClick = listener;
    }

    public final void setOnClickableChangedListener(Function3<? super PortSpecificationItem, ? super Integer, ? super Boolean, Unit> listener) {
        this.onClickableChanged = listener;
    }

    public final void setOnPortSettingClickListener(Function2<? super PortSpecificationItem, ? super Integer, Unit> listener) {
        this.onPortSettingClick = listener;
    }
}
