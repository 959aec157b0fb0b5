/*
 * Shows a list of filter choices as radio rows and keeps the chosen filter value as a string. Each
 * bind checks every row whose value matches that string, ignoring case. Checking a row stores its
 * value and redraws the whole list, so the row checked before is unchecked when it rebinds. Rows
 * are inflated through a function object that the base adapter receives in the constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.filter.BaseBindingAdapter;

import app.ui.binding.FilterRadioBinding;

import app.extensions.ClickExtensionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.BelroTecItem;

/**
 * @Description This class is common use for the filtering
 *
 **/
public final class FilterRadioAdapter3 extends BaseBindingAdapter<BelroTecItem, FilterRadioBinding> {
    /**
     * Starts as "All", so before any choice the only rows checked are those whose value equals
     * "all", ignoring case.
     */
    private String selectedFilter = "All";
    private OnChildCheckChangeListener listener;

    public FilterRadioAdapter3(){
        super(FilterRadioInflater.INSTANCE);
        selectedFilter = "All";
    }

    public void setOnChildCheckChangeListener(@NotNull OnChildCheckChangeListener onChildCheckChange){
        this.listener = onChildCheckChange;
    }

    @Override
    public void bind(FilterRadioBinding binding, BelroTecItem item, int position) {
        binding.nameText.setText(item.getFilterTitle());
        // The listener is removed before setChecked so that setting the state of a recycled row
        // does not fire the listener of the row it last showed and overwrite selectedFilter.
        binding.mainRadioButton.setOnCheckedChangeListener(null);
        binding.mainRadioButton.setChecked(StringsKt.equals(selectedFilter, item.getFilterValue(), true));
        // Fires on both check and uncheck, and either way this row's value becomes the selection;
        // the full redraw then works out every row's checked state again from that value.
        binding.mainRadioButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            selectedFilter = item.getFilterValue();
            notifyDataSetChanged();
        });

        // user clicked on whole layout
        ClickExtensionsKt.onClick(binding.getRoot(),  view -> {
            // Toggling the radio from the root runs the listener above, so a tap anywhere on the
            // row selects it.
            binding.mainRadioButton.setChecked(!binding.mainRadioButton.isChecked());
            return Unit.INSTANCE;
        });
    }

    /**
     * set selectedFilter for filtering.
     */
    public final void setSelectedFilter(@NotNull String sSelected) {
        // A value that matches no row leaves every row unchecked after the redraw.
        selectedFilter = sSelected;
        notifyDataSetChanged();
    }

    public final void updateItems(@NotNull ArrayList<BelroTecItem> belroTecItems){
        setItems(belroTecItems);
        notifyDataSetChanged();
    }


    public final String getSelectedFilter() {
        return selectedFilter;
    }

    public final void clearFilter() {
        // Runs the base class filter with an empty query.
        getFilter().filter("");
    }


    public interface OnChildCheckChangeListener {

    }

    /**
     * Wraps FilterRadioBinding.inflate as a three-argument Kotlin function so the base adapter can
     * inflate rows without knowing the binding class; invoke unboxes the arguments and passes them
     * on.
     */
    private static final class FilterRadioInflater extends FunctionReferenceImpl implements Function3 {
        public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

        FilterRadioInflater() {
            super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
        }

        public final FilterRadioBinding inflateBinding( LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return FilterRadioBinding.inflate(layoutInflater, viewGroup, z);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            return inflateBinding((LayoutInflater) o, (ViewGroup) o1, ((Boolean) o2).booleanValue());
        }
    }
}
