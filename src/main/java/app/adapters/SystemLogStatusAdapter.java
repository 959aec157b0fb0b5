/*
 * Lists system log status names from a string array resource as single-choice radio rows. The
 * selection is kept as a string in selectedItem and compared ignoring case. bindItem checks the
 * matching row, and a check change on any row makes that row the selection and rebinds the list.
 * findSelectedItem and indexOfSelectedItem turn that string back into a list entry or a position.
 */
package app.adapters;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.filter.BaseBindingAdapter;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import kotlin.text.StringsKt;

import app.ui.binding.FilterRadioBinding;

import app.util.ViewUtils;

public final class SystemLogStatusAdapter extends BaseBindingAdapter<String, FilterRadioBinding> {

    private String selectedItem;
    /**
     * Only ever written here as "", when a row's check state changes.
     */
    private String searchText;

    public SystemLogStatusAdapter(Context context) {
        super(FilterRadioInflater.INSTANCE);
        selectedItem = "";
        String[] lStatuses = context.getResources().getStringArray(R.array.system_log_status_code);
        ArrayList list = new ArrayList();
        Collections.addAll(list, Arrays.copyOf(lStatuses, lStatuses.length));
        addItems(list);
        // The first status is selected at start; an empty resource array makes this get(0) throw.
        Object obj = list.get(0);
        selectedItem = (String) obj;
    }

    /**
     * The new check state is not used, so unchecking a row through a row click still makes it the
     * selection, and the rebind checks it again.
     */
    private static final void onItemChecked(SystemLogStatusAdapter adapter, String item, CompoundButton view, boolean isChecked) {
        adapter.searchText = "";
        adapter.selectedItem = item;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindItem(FilterRadioBinding filterRadioBinding, String obj, int position) {
        TextView textView = filterRadioBinding.nameText;
        textView.setText(obj);
        RadioButton radioButton = filterRadioBinding.mainRadioButton;
        // The listener is removed before setChecked so that setting the state while binding does
        // not run onItemChecked and rebind from inside a bind.
        radioButton.setOnCheckedChangeListener(null);
        filterRadioBinding.mainRadioButton.setChecked(StringsKt.equals(selectedItem, obj, true));
        filterRadioBinding.mainRadioButton.setOnCheckedChangeListener((view, state) -> onItemChecked(SystemLogStatusAdapter.this, obj, view, state));
        RelativeLayout relativeLayout = filterRadioBinding.getRoot();
        // A click on the row toggles the radio button, which runs the listener attached just
        // above.
        ViewUtils.setOnClick(relativeLayout, new RadioRowClickHandler(filterRadioBinding));
    }

    /**
     * Rebinds so that the checked row follows the new value; the value only has to match an entry
     * ignoring case.
     */
    public final void setSelectedItem(String str) {
        selectedItem = str;
        notifyDataSetChanged();
    }

    /**
     * Returns the list's own spelling of the selected entry. With no match it falls back to the
     * first item, which throws on an empty list.
     */
    public final String findSelectedItem() {
        int n = getCopyAll().size();
        for (int i = 0; i < n; i = ++i) {
            if (StringsKt.equals(selectedItem, (String) getCopyAll().get(i), true)) {
                return (String) getCopyAll().get(i);
            }
        }
        return (String) getCopyAll().get(0);
    }

    /**
     * Returns 0 when nothing matches, the same position findSelectedItem falls back to.
     */
    public final int indexOfSelectedItem() {
        int n = getCopyAll().size();
        for (int i = 0; i < n; i = ++i) {
            if (StringsKt.equals(selectedItem, (String) getCopyAll().get(i), true)) {
                return i;
            }
        }
        return 0;
    }

}
