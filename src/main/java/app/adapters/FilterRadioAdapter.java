/*
 * A single-choice list of string filter options drawn as radio rows. The selected value is kept as
 * a string and compared without case on each bind, so checking any row stores that row's text and
 * redraws the whole list. The row's own click toggles its radio button, which runs the same path.
 * The two lookup methods map the stored value back to a list entry or index, falling back to the
 * first.
 */
package app.adapters;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.filter.BaseBindingAdapter;
import app.ui.binding.FilterRadioBinding;
import app.extensions.ClickExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterRadioAdapter extends BaseBindingAdapter<String, FilterRadioBinding> {
    /**
     * Empty means no row matches, so no radio is checked until a selection is set.
     */
    private String selectedItem = "";

    public FilterRadioAdapter() {
        super(FilterRadioInflater.INSTANCE);
    }

    /**
     * isChecked is ignored: any change, even unchecking, makes this item the selection, and the
     * full redraw re-checks it.
     */
    private static void onRadioChecked(FilterRadioAdapter adapter, String item, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectedItem = item;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindItem(FilterRadioBinding binding, String item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.nameText.setText(item);
        // Detached before setChecked, so restoring state on a recycled row does not fire the
        // listener left from its previous item.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        // Compared without case, so "Car" matches a selection stored as "car".
        binding.mainRadioButton.setChecked(StringsKt.equals(this.selectedItem, item, true));
        binding.mainRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            onRadioChecked(this, item, compoundButton, isChecked);
        });
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // A tap anywhere on the row toggles the radio, which then fires the listener set just
        // above.
        ClickExtensionsKt.onClick(root, new RadioRowClickListener(binding));
    }

    /**
     * Accepts values not in the list; those leave every row unchecked until the user picks one.
     */
    public final void setSelectedItem(String sSelected) {
        Intrinsics.checkNotNullParameter(sSelected, "sSelected");
        this.selectedItem = sSelected;
        notifyDataSetChanged();
    }

    // Returns the selected entry, or the first entry when nothing matches.
    public final String findSelectedItem() {
        // The fallback get(0) needs at least one entry in the list.
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedItem, (String) getCopyAll().get(i), true)) {
                Object obj = getCopyAll().get(i);
                Intrinsics.checkNotNullExpressionValue(obj, "getCopyAll()[i]");
                return (String) obj;
            }
        }
        Object objE = getCopyAll().get(0);
        Intrinsics.checkNotNullExpressionValue(objE, "getCopyAll()[0]");
        return (String) objE;
    }

    // Returns the index of the selected entry, or 0 when nothing matches.
    public final int findSelectedIndex() {
        // Uses the same case-insensitive match as bindItem, so the index agrees with the row shown
        // as checked.
        int size = getCopyAll().size();
        for (int i = 0; i < size; i++) {
            if (StringsKt.equals(this.selectedItem, (String) getCopyAll().get(i), true)) {
                return i;
            }
        }
        return 0;
    }
}
