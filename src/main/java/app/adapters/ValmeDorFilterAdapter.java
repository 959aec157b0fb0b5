/*
 * Shows summary filters as radio-like rows where one filter value is selected at a time. The
 * selection is a string in selectedFilter, starting at "All". Binding checks a row's box when its
 * filter value matches that string, ignoring case. Any check change on a row stores that row's
 * value and rebinds every row, so only matching rows stay checked. Callers supply rows through
 * setItems and can read or set the selection directly.
 */
package app.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.FilterRadioBinding;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.ValmeDorSummaryItem;

import app.util.ViewUtils;

public final class ValmeDorFilterAdapter extends
        BaseBindingAdapter<ValmeDorSummaryItem.ValmeDorSummary, FilterRadioBinding> {
    private final Context context;
    private String selectedFilter = "All";
    private FilterChangeListener changeListener;

    public interface FilterChangeListener {
    }

    public ValmeDorFilterAdapter(Context mContext) {
        super(FilterRadioBinding::inflate);
        this.context = mContext;
        selectedFilter = "All";
    }

    @Override
    public void bindItem(@NonNull FilterRadioBinding b,
                         @NonNull ValmeDorSummaryItem.ValmeDorSummary item,
                         int position) {

        b.name.setText(item.getFilterTitle());

        // Row 0 is drawn in black and every later row in the rating colour.
        b.name.setTextColor(ContextCompat.getColor(context,
                position > 0
                        ? R.color.colorValmeDorRating :
                        R.color.colorBlack
        ));

        // The listener is cleared before setChecked. Otherwise setting the box while binding would
        // fire a listener left from an earlier row and change the selection.
        b.checkbox.setOnCheckedChangeListener(null);
        b.checkbox.setChecked(StringsKt.equals(selectedFilter, item.getFilterValue(), true));

        // Any change, checked or unchecked, makes this row's value the selection. The full redraw
        // then checks it again, so tapping an already selected row leaves it selected.
        b.checkbox.setOnCheckedChangeListener((btn, checked) -> {
            selectedFilter = item.getFilterValue();
            notifyDataSetChanged();
        });

        // A tap anywhere on the row toggles the box, which then runs the listener above.
        ViewUtils.setOnClick(b.getRoot(), v -> {
            b.checkbox.setChecked(!b.checkbox.isChecked());
            return Unit.INSTANCE;
        });
    }

    public void clearFilter() {
        getFilter().filter("");
    }

    public void setChangeListener(FilterChangeListener onChildCheckChange) {
        this.changeListener = onChildCheckChange;
    }

    private void submitList(ArrayList<ValmeDorSummaryItem.ValmeDorSummary> items) {
        setData(items);
    }

    /**
     * Sets the selection from outside and redraws every row. Each row's filter value is compared
     * with it, ignoring case.
     */
    public void setSelectedFilter(String sSelected) {
        this.selectedFilter = sSelected;
        notifyDataSetChanged();
    }

    /**
     * Hands the list to the base adapter through submitList and then redraws every row.
     */
    public void setItems(ArrayList<ValmeDorSummaryItem.ValmeDorSummary> belroTecItems) {
        submitList(belroTecItems);
        notifyDataSetChanged();
    }

    public String getSelectedFilter() {
        return selectedFilter;
    }
}
