/*
 * Shows the entries of the rent_status string array as a single-choice radio list, keeping the
 * choice as a string that is compared with each item without regard to case. Checking any row
 * stores that row's value and rebinds every row, so only the rows equal to it stay checked.
 * Tapping a row toggles its button, which goes through the same check listener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;
import app.util.ViewUtils;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.text.StringsKt;

import app.ui.binding.FilterRadioBinding;

public final class FilterRadioAdapter4 extends BaseBindingAdapter<String, FilterRadioBinding> {

    /**
     * Cleared whenever a row is checked; not otherwise read in this class.
     */
    private String checkedValue;
    private final Context context;
    private String selectedValue;

    public FilterRadioAdapter4(@NonNull Context mContext) {
        super(FilterRadioInflater.INSTANCE);
        this.context = mContext;
        this.selectedValue = "";
        // The array must have at least one entry, because the first one is preselected through
        // get(0).
        String[] stringArray = mContext.getResources().getStringArray(R.array.rent_status);
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, Arrays.copyOf(stringArray, stringArray.length));
        replaceItems(arrayList);
        this.selectedValue = arrayList.get(0);
    }

    @Override // app.filter.BaseBindingAdapter
    public void bindItem(@NonNull FilterRadioBinding binding, @NonNull String item, int position) {
        binding.nameText.setText(item);
        // Removed before setChecked so that rebinding a recycled row does not fire the previous
        // listener and change the selection.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        RadioButton radioButton = binding.mainRadioButton;
        String selected = this.selectedValue;
        radioButton.setChecked(StringsKt.equals(selected, item, true));
        // Fires for both checking and unchecking; either way the row's item becomes the selection.
        binding.mainRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(this, item, buttonView, isChecked));
        // viewAll is VISIBLE on the row matching the "all" string and INVISIBLE on every other row.
        if (StringsKt.equals(item, this.context.getString(R.string.all), true)) {
            binding.viewAll.setVisibility(StringsKt.equals(item, this.context.getString(R.string.all), true) ? View.VISIBLE : View.INVISIBLE);
        } else {
            binding.viewAll.setVisibility(View.INVISIBLE);
        }
        RelativeLayout root = binding.getRoot();
        // Tapping anywhere on the row toggles the radio button
        ViewUtils.onViewClick(root, new FilterRadioToggle(binding));
    }

    /**
     * Tapping an already checked row unchecks it, yet this still stores the item and the rebind
     * checks it again, so a tap never clears the selection.
     */
    private static void onItemChecked(FilterRadioAdapter4 adapter, String item, CompoundButton buttonView, boolean isChecked) {
        adapter.checkedValue = "";
        adapter.selectedValue = item;
        adapter.notifyDataSetChanged();
    }

    private void replaceItems(ArrayList<String> items) {
        setItems(items);
    }

    public final void setSelectedValue(@NonNull String sSelected) {
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    // Falls back to the first entry when nothing matches the selection
    @NonNull
    public final String findSelectedItem() {
        // Example: with selected value "all" and an item "All", the loop returns "All", the list's
        // own spelling; an empty list makes the fallback get(0) throw.
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getCopyAll().get(i), true)) {
                return getCopyAll().get(i);
            }
        }
        return getCopyAll().get(0);
    }

    /**
     * Returns 0 both for a match at the first item and for no match at all.
     */
    public final int findSelectedIndex() {
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getCopyAll().get(i), true)) {
                return i;
            }
        }
        return 0;
    }
}
