package app.adapters;

import android.view.View;

import com.rmadeindia.rvms.bike.R;

import cd.l_2;
import cd.p_2;
import cd.q_2;

import app.filter.BaseBindingAdapter;
import app.ui.binding.PortSpecificationBinding;

import ld.h_2;

import rc.v_2;

import welratec.trakzee.models.PortSpecificationItem;

/**
 * Rows of properties. Each has a checkbox that turns port selection on or off for that item.
 */
public final class PortSpecificationAdapter extends BaseBindingAdapter<PortSpecificationItem, PortSpecificationBinding> {

    private p_2<? super PortSpecificationItem, ? super Integer, v_2> onPortSettingClick;
    private q_2<? super PortSpecificationItem, ? super Integer, ? super Boolean, v_2> onClickableChanged;
    private l_2<? super PortSpecificationItem, v_2> onPortButtonClick;

    public PortSpecificationAdapter() {
        super(PortSpecificationInflater.INSTANCE);
    }

    @Override
    public void bind(PortSpecificationBinding binding, PortSpecificationItem item, int position) {

        binding.cbProperty.setText(item.getPropertyName());

        // Properties in the "Digital" category have no port setting button.
        binding.btnPortSetting.setVisibility(
                h_2.o(item.getPropertyCategory(), "Digital", true)
                        ? View.GONE : View.VISIBLE);

        // Shows "select" when no port is chosen or the chosen port name is empty.
        binding.tvPortName.setText(
                item.getSelectedPortAllocationDataEntity() != null
                        && !item.getSelectedPortAllocationDataEntity().getPortName().isEmpty()
                        ? item.getSelectedPortAllocationDataEntity().getPortName()
                        : getContext().getString(R.string.select)
        );

        // The listener is replaced before setChecked below, so a recycled checkbox cannot write
        // into the previous row's item. setChecked fires it when the recycled state differs, so
        // onClickableChanged can also run during binding.
        binding.cbProperty.setOnCheckedChangeListener((compoundButton, b) -> {

            item.setClickable(b);
            setButtonsEnabled(binding, item.isClickable());

            // Unchecking clears the chosen port. The refresh is posted because notifyItemChanged
            // cannot run while RecyclerView is binding or laying out.
            if (!b) {
                item.setSelectedPortAllocationDataEntity(null);
                binding.getRoot().post(() -> refreshItem(this, position));
            }

            if (onClickableChanged != null) {
                onClickableChanged.h(item, position, b);
            }
        });

        binding.cbProperty.setChecked(item.isClickable());

        binding.tvPortName.setOnClickListener(view -> handlePortSettingClick(this,item, position, view));
        binding.btnPortSetting.setOnClickListener(v-> handlePortButtonClick(this,item,v));
    }

    private void setButtonsEnabled(PortSpecificationBinding binding, boolean enabled) {
        binding.btnPortSetting.setEnabled(enabled);
        binding.tvPortName.setEnabled(enabled);
    }

    private static void refreshItem(PortSpecificationAdapter this$0, int position) {
        this$0.notifyItemChanged(position);
    }

    private static void handlePortSettingClick(PortSpecificationAdapter this$0, PortSpecificationItem item, int position, View view) {
        if (this$0.onPortSettingClick != null) {
            this$0.onPortSettingClick.o(item, position);
        }
    }

    private static void handlePortButtonClick(PortSpecificationAdapter this$0, PortSpecificationItem item, View view) {
        if (this$0.onPortButtonClick != null) {
            this$0.onPortButtonClick.i(item);
        }
    }

    public final void setOnPortButtonClickListener(l_2<? super PortSpecificationItem, v_2> listener) {
        this.onPortButtonClick = listener;
    }

    public final void setOnClickableChangedListener(q_2<? super PortSpecificationItem, ? super Integer, ? super Boolean, v_2> listener) {
        this.onClickableChanged = listener;
    }

    public final void setOnPortSettingClickListener(p_2<? super PortSpecificationItem, ? super Integer, v_2> listener) {
        this.onPortSettingClick = listener;
    }
}
