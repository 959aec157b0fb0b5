/*
 * Shows the status codes from the object_expiry_status string array as a single-choice radio list
 * and turns each code into a localized label. The selection is held as the code string and
 * compared without regard to case. Checking a row stores the code, rebinds every row and then
 * reports the row's position to an optional listener. findSelectedItem and findSelectedStatusCode
 * read the selection back from the adapter's item list.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;
import app.util.ViewUtils;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.text.StringsKt;

import app.ui.binding.FilterRadioTrackingStatusBinding;

public final class TrackingStatusAdapter extends BaseBindingAdapter<String, FilterRadioTrackingStatusBinding> {

    private OnStatusSelectedListener listener;
    private final Context context;
    private String selectedValue;

    public TrackingStatusAdapter(@NonNull Context mContext) {
        super(TrackingStatusInflater.INSTANCE);
        this.context = mContext;
        this.selectedValue = "";
        // Every entry must parse as an integer, since bindItem and findSelectedStatusCode call
        // Integer.parseInt on it; the array also needs at least one entry for get(0).
        String[] stringArray = mContext.getResources().getStringArray(R.array.object_expiry_status);
        ArrayList<String> arrayList = new ArrayList<>();
        Collections.addAll(arrayList, Arrays.copyOf(stringArray, stringArray.length));
        replaceItems(arrayList);
        this.selectedValue = arrayList.get(0);
    }

    private void replaceItems(ArrayList<String> items) {
        setItems(items);
    }

    private Context getContext() {
        return context;
    }

    @Override // app.filter.BaseBindingAdapter
    public void bindItem(@NonNull FilterRadioTrackingStatusBinding binding, @NonNull String item, int position) {
        // Items are status codes: 0 expired, 1 active, 2 low, anything else "all"
        binding.nameText.setText((CharSequence) (Integer.parseInt(item) != 0 ? Integer.parseInt(item) != 1 ? Integer.parseInt(item) != 2 ? getContext().getString(R.string.all) : getContext().getString(R.string.low) : getContext().getString(R.string.activate) : getContext().getString(R.string.expired)));
        // Cleared before setChecked so that binding a recycled row does not trigger a stale
        // selection change.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        binding.mainRadioButton.setChecked(StringsKt.equals(this.selectedValue, item, true));
        // The position is captured at bind time, and that value is what the listener receives.
        binding.mainRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(this, item, position, buttonView, isChecked));
        RelativeLayout root = binding.getRoot();
        // Tapping anywhere on the row toggles the radio button
        ViewUtils.onViewClick(root, new TrackingRadioToggle(binding));
        // Shows the divider only on the row whose code means "all", and resets it on every other row.
        int code = Integer.parseInt(item);
        binding.viewAllDivider.setVisibility(code != 0 && code != 1 && code != 2 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The selection is stored and the rows rebound before the listener runs, so a listener calling
     * findSelectedItem sees the new value; a null listener is skipped. Unchecking a checked row by
     * a tap also lands here and reselects it.
     */
    private static void onItemChecked(TrackingStatusAdapter adapter, String item, int position, CompoundButton buttonView, boolean isChecked) {
        adapter.selectedValue = item;
        adapter.notifyDataSetChanged();
        OnStatusSelectedListener onStatusSelectedListener = adapter.listener;
        if (onStatusSelectedListener != null) {
            onStatusSelectedListener.onStatusSelected(position);
        }
    }

    /**
     * Takes the code string, not the label text shown in the row.
     */
    public final void setSelectedValue(@NonNull String sSelected) {
        this.selectedValue = sSelected;
        notifyDataSetChanged();
    }

    // Falls back to the first entry when nothing matches the selection
    @NonNull
    public final String findSelectedItem() {
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getCopyAll().get(i), true)) {
                return getCopyAll().get(i);
            }
        }
        return getCopyAll().get(0);
    }

    /**
     * Returns the parsed code of the matching item, so "1" gives 1; with no match it returns 0.
     */
    public final int findSelectedStatusCode() {
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedValue, getCopyAll().get(i), true)) {
                return Integer.parseInt(getCopyAll().get(i));
            }
        }
        return 0;
    }

    /**
     * Receives the adapter position of the row that was checked.
     */
    public interface OnStatusSelectedListener {
        void onStatusSelected(int i);
    }
}
