/*
 * Runs a filter dialog whose four radio tabs share one list, swapping in a different adapter per
 * tab, and lets the user search the visible list and then apply or discard their picks. The search
 * box sends each query to the Filter of whichever adapter the checked tab shows, and each filter
 * pass toggles the empty view. Applying requires picks in three adapters and a network connection,
 * then stores the picks through inherited setters, calls the listener and closes. Discarding
 * writes the stored picks and the saved status item back before closing.
 */
package app.filter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.SystemLogStatusAdapter;
import app.filter.BaseBindingAdapter;
import app.filter4.IdFilterAdapter;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.SystemLogFilterBinding;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import kotlin.Unit;

/**
 * Registered both as the radio group's listener and as the group adapter's selection listener, so
 * tab switches and picks in the group list both arrive here.
 */
public final class VehicleFilterDialog3 extends FilterDialog implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {

    /**
     * May be null; applyFilters then stores nothing and leaves the dialog open.
     */
    private final OnFilterApplyListener listener;
    private final SystemLogFilterBinding binding;
    /**
     * Status item picked at construction or at the last successful apply; restoreSelection writes
     * it back into statusAdapter to undo unapplied picks.
     */
    private String lastSelection = "";
    private SystemLogStatusAdapter statusAdapter;

    /**
     * Called by applyFilters with the vehicle-filter text, the device-filter text, the
     * group-filter text and the status index, in that order.
     */
    public interface OnFilterApplyListener {
        void applyFilter(String str, String str2, String str3, int i);
    }

    /**
     * Makes each status string its own key, so statusAdapter tells items apart by their text.
     */
    public static final class IdentityMapper implements BaseBindingAdapter.ItemKeyExtractor<String> {
        @Override
        public String apply(String item) {
            return item;
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        public QueryListener() {
        }

        @Override
        public final boolean onQueryTextSubmit(String newText) {
            // Only hides the keyboard, because filtering already runs on every text change;
            // returning true marks the submit as handled.
            AppUtils.companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            Filter filter;
            // Uses the same tab-to-adapter mapping as onCheckedChanged, so the query narrows
            // exactly the list on screen.
            switch (binding.filterGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = getDeviceFilter().getFilter();
                    break;
                case R.id.rbCompany:
                    filter = getVehicleFilter().getFilter();
                    break;
                case R.id.rbStatus:
                    filter = statusAdapter.getFilter();
                    break;
                default:
                    filter = getGroupFilter().getFilter();
                    break;
            }
            // A new listener per query; the count it receives after filtering decides whether the
            // empty view shows.
            FilterCompleteListener filterListener = new FilterCompleteListener();
            filter.filter(newText, filterListener);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // A query that leaves zero rows shows the empty view, and any match hides it again.
            binding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSelectionChanged() {
        TextView textView = binding.vehicleRadio;
        // Keeps the count in this label in step with the group adapter while the user picks; three
        // picks give "( 3 )" after the label text.
        textView.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the query after closing so the next opening starts unfiltered; passing false sets
        // the text without submitting it.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
    }

    public final SystemLogFilterBinding getBinding() {
        return binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Routes back through restoreSelection so unapplied picks are dropped just as with the
        // toolbar navigation button.
        restoreSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseRecyclerView baseRecyclerView;
        BaseBindingAdapter baseBindingAdapter;
        // Resets the search on every tab change, since a query typed for the old adapter would
        // otherwise stay in the box while the new list shows unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyState.emptyView.setVisibility(View.INVISIBLE);
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                // The branch tab switches the device adapter to single selection before attaching
                // it.
                getDeviceFilter().setSingleSelect();
                baseRecyclerView = binding.filterList;
                baseBindingAdapter = getDeviceFilter();
                break;
            case R.id.rbCompany:
                getVehicleFilter().clearFilter();
                BaseRecyclerView baseRecyclerView2 = binding.filterList;
                baseRecyclerView2.setAdapter(getVehicleFilter());
                // Defers the scroll until after the list has taken the new adapter; the return
                // skips the shared setAdapter below, which already ran here.
                binding.filterList.post(() -> scrollToSelection(VehicleFilterDialog3.this));
                return;
            case R.id.rbStatus:
                baseRecyclerView = binding.filterList;
                baseBindingAdapter = statusAdapter;
                break;
            default:
                getGroupFilter().clearFilter();
                baseRecyclerView = binding.filterList;
                baseBindingAdapter = getGroupFilter();
                break;
        }
        baseRecyclerView.setAdapter(baseBindingAdapter);
    }

    public VehicleFilterDialog3(FragmentActivity context, OnFilterApplyListener onFilterApplyListener) {
        super(context, false, 0, 6, null);
        listener = onFilterApplyListener;
        SystemLogFilterBinding inflate = SystemLogFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = binding.searchView;
        padSearchText(searchView);
        binding.filterGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        binding.filterList.setLayoutManager(linearLayoutManager);
        binding.toolbar.toolbarView.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbar.toolbarView.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbar.toolbarView.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                if (it.getItemId() == R.id.menu_apply) {
                    applyFilters();
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        binding.toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                restoreSelection();
            }
        });
        statusAdapter = new SystemLogStatusAdapter(getHostActivity());
        // Saves the starting status pick so a discard before any apply restores it.
        lastSelection = statusAdapter.findSelectedItem();
        binding.searchView.setOnQueryTextListener(new QueryListener());
        getGroupFilter().setChangeListener(this);
        statusAdapter.setItemKeyExtractor(new IdentityMapper());
        reload();
        // Checking this button fires onCheckedChanged, which attaches statusAdapter, so it must
        // follow the adapter's creation and the listener registration above.
        binding.statusRadio.setChecked(true);
        // After an apply, the base class runs this to refresh the tab labels' counts.
        setApplyCallback(() -> {
            updateLabelTexts();
            return Unit.INSTANCE;
        });
    }

    private final void applyFilters() {
        // Reads all four picks up front so validation and storing use the same values.
        String findSelectedItem = statusAdapter.findSelectedItem();
        String selectedText = getVehicleFilter().getSelectedText();
        String selectedText2 = getGroupFilter().getSelectedText();
        String selectedText3 = getDeviceFilter().getSelectedText();
        // Checks run in a fixed order and stop at the first empty text, so with nothing picked
        // only the company toast appears.
        if ("".equals(selectedText)) {
            AppUtils.Companion companion = AppUtils.companion;
            Context context = getContext();
            String string = getContext().getString(R.string.please_select_company);
            companion.showToast(context, string);
        } else if ("".equals(selectedText2)) {
            AppUtils.Companion companion2 = AppUtils.companion;
            Context context2 = getContext();
            String string2 = getContext().getString(R.string.please_select_vehicle);
            companion2.showToast(context2, string2);
        } else if ("".equals(selectedText3)) {
            AppUtils.Companion companion3 = AppUtils.companion;
            Context context3 = getContext();
            String string3 = getContext().getString(R.string.please_select_branch);
            companion3.showToast(context3, string3);
        } else if (NetworkUtil.instance.isNetworkAvailable(getContext())) {
            OnFilterApplyListener listener = this.listener;
            if (listener != null) {
                // The first three setters hold the applied values that restoreSelection reads back
                // later; the next three receive the same strings as the working selection.
                setPendingLoad(false);
                setVehicleIds(selectedText);
                setGroupIds(selectedText3);
                setStatusIds(selectedText2);
                setVehicleFilterIds(selectedText);
                setTypeIds(selectedText3);
                setDeviceIds(selectedText2);
                // Updated only on a successful apply, so failed validation keeps the older restore
                // point.
                lastSelection = findSelectedItem;
                listener.applyFilter(selectedText, selectedText3, selectedText2, statusAdapter.indexOfSelectedItem());
                AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                reload();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    // Discards unapplied changes by restoring the last applied selection, then closes the dialog.
    private final void restoreSelection() {
        // Asks the view model to reload only when a load is still pending and the keyboard is
        // hidden; a successful apply clears the pending flag first.
        getViewModel().setReloadRequired(isPendingLoad() && !AppUtils.companion.isKeyboardShown());
        statusAdapter.setSelectedItem(lastSelection);
        // Copies the applied values back over the working ones, using the same pairs applyFilters
        // set together.
        setVehicleFilterIds(getVehicleIds());
        setDeviceIds(getStatusIds());
        setTypeIds(getGroupIds());
        reload();
        AppUtils.companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    // Brings the only selected company into view.
    private static final void scrollToSelection(VehicleFilterDialog3 vehicleFilterDialog) {
        // With zero or several picks the list keeps its position.
        if (vehicleFilterDialog.getVehicleFilter().getSelectedCount() == 1) {
            vehicleFilterDialog.binding.filterList.scrollToPosition(vehicleFilterDialog.getVehicleFilter().getFirstSelectedIndex());
        }
    }

    private final void updateLabelTexts() {
        TextView textView = binding.companyRadio;
        // Company label counts the vehicle adapter's picks and branch label counts the device
        // adapter's checked items.
        textView.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        TextView textView2 = binding.branchRadio;
        textView2.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getCheckedCount() + " )");
        TextView textView3 = binding.vehicleRadio;
        textView3.setText(getContext().getString(R.string.object) + " ( " + getGroupFilter().getSelectedCount() + " )");
    }
}
