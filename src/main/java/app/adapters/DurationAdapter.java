/*
 * Shows a two-row radio list of durations, weekly then monthly, with ids and labels read from
 * string resources, and tracks one selected id. The constructor passes the row inflater to
 * BaseBindingAdapter, loads both rows and preselects monthly. bindItem checks the row whose id
 * equals selectedId ignoring case. Checking a radio or calling setSelectedId stores the new id and
 * rebinds every row, so at most one row shows as checked. findSelectedId reports the match using
 * the row's own casing.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;
import app.ui.binding.FilterRadioBinding;
import app.util.ViewUtils;
import kotlin.text.StringsKt;
import welratec.trakzee.models.DurationItem;

import java.util.ArrayList;

public final class DurationAdapter extends BaseBindingAdapter<DurationItem, FilterRadioBinding> {

    private String selectedName;
    private String selectedId = "";

    public DurationAdapter(Context mContext) {
        super(FilterRadioInflater.INSTANCE);

        ArrayList<DurationItem> typeList = new ArrayList<>();
        String sWeeklyId = mContext.getString(R.string.weekly_id);
        String sWeekly = mContext.getString(R.string.weekly);
        typeList.add(new DurationItem(sWeeklyId, sWeekly));
        String sMonthlyId = mContext.getString(R.string.monthly_id);
        String sMonthly = mContext.getString(R.string.monthly);
        typeList.add(new DurationItem(sMonthlyId, sMonthly));

        replaceItems(typeList);
        // Index 1 is the monthly row, added second, so monthly is the default selection.
        selectedId = typeList.get(1).getId();
    }

    private void replaceItems(ArrayList<DurationItem> items) {
        setItems(items);
    }

    private ArrayList<DurationItem> getDisplayItems() {
        return getItems();
    }

    public final void setSelectedId(String sSelected) {
        selectedId = sSelected;
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the item matching the selection, or the first item's id when none matches.
     */
    public final String findSelectedId() {
        for (DurationItem row : getDisplayItems()) {
            if (StringsKt.equals(selectedId, row.getId(), true)) {
                return row.getId();
            }
        }
        // Falls back to the weekly row at index 0 when no id matches, for example after
        // setSelectedId with an unknown value.
        return getDisplayItems().get(0).getId();
    }

    @Override
    public void bindItem(FilterRadioBinding binding, DurationItem item, int position) {
        binding.nameText.setText(item.getName());
        // Clearing the listener before setChecked keeps a recycled view from firing the handler of
        // the row it showed before.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        binding.mainRadioButton.setChecked(StringsKt.equals(selectedId, item.getId(), true));
        binding.mainRadioButton.setOnCheckedChangeListener((button, isChecked) -> onItemChecked(this, item, button, isChecked));
        ViewUtils.setOnClickListener(binding.getRoot(), new RowClickListener(binding));
    }

    /**
     * The isChecked flag is not read, so any check change selects this item.
     */
    private static final void onItemChecked(DurationAdapter adapter, DurationItem item, CompoundButton button, boolean isChecked) {
        adapter.selectedName = "";
        adapter.selectedId = item.getId();
        adapter.notifyDataSetChanged();
    }
}
