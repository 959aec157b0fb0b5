/*
 * Runs a three-tab filter dialog (company, branch, object) in which one RecyclerView shows the
 * base class's vehicle, device or group filter adapter, depending on the checked radio button. The
 * binding is built and set as content in the constructor, so views are usable as soon as the
 * dialog exists. Changes on the object tab come in through onSelectionChanged, which updates the
 * object label and device ids and marks the selection as changed. Applying requires non-empty
 * selected text for all three tabs, stores it under six id setters, notifies the listener, reloads
 * and dismisses. Back and navigation copy stored selections back, set the reload-required flag
 * only when something changed, and dismiss.
 */
package app.filter3;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.AppUtils;

import app.filter4.IdFilterAdapter;

import app.ui.base.FilterDialog;

import app.ui.binding.VehicleFilterBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VehicleFilterDialog6 extends FilterDialog
    implements RadioGroup.OnCheckedChangeListener, IdFilterAdapter.SelectionListener {

    /**
     * Created in the constructor and never replaced, so every method may use it without waiting
     * for onCreate.
     */
    private final VehicleFilterBinding binding;
    /**
     * Set by onSelectionChanged and read and reset by commitSelection, so each batch of object
     * changes affects the reload-required flag at most once.
     */
    private boolean changed;

    public interface OnFilterApplyListener {
        void onFiltersApplied(
                String selectedCompany,
                String selectedBranch,
                String selectedObject);
    }

    private final OnFilterApplyListener listener;

    public VehicleFilterDialog6(
            FragmentActivity context,
            OnFilterApplyListener listener) {
        super(context, false, 0, 6, null);
        this.listener = listener;

        VehicleFilterBinding vehicleBinding =
                VehicleFilterBinding.inflate(
                        LayoutInflater.from(context));

        this.binding = vehicleBinding;

        // The content is set here, before any view setup, so the views below are attached to the
        // dialog.
        setContentView(binding.getRoot());

        /* ---------- Search view ---------- */
        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        padSearchText(searchView);

        /* ---------- Toolbar ---------- */
        binding.panelToolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.panelToolbar.toolbar.setOnMenuItemClickListener(
                item -> onMenuItemClick(this, item));

        binding.panelToolbar.toolbar.setNavigationOnClickListener(
                view -> onNavigationClick(this, view));

        /* ---------- RadioGroup & RecyclerView ---------- */
        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getHostActivity());

        binding.recyclerFilter.setLayoutManager(layoutManager);

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        // Makes object-tab selections call onSelectionChanged; the company and branch adapters get
        // no such listener here.
        getGroupFilter().setChangeListener(this);

        reload();

        // Checking the company tab fires onCheckedChanged when the state changes, which attaches
        // the vehicle filter adapter as the first list.
        binding.rbCompany.setChecked(true);

        /* ---------- Apply callback ---------- */
        final class LabelUpdater extends Lambda<Unit> implements Function0<Unit> {

            LabelUpdater() {
                super(0);
            }

            @Override
            public Unit invoke() {
                updateLabel();
                return Unit.INSTANCE;
            }

            /**
             * Builds the same "<object label> ( n )" text as onSelectionChanged, for example "( 2
             * )" with two objects selected.
             */
            public final void updateLabel() {
                binding.rbVehicle.setText(
                        getHostActivity().getString(R.string.object)
                                + " ( "
                                + getGroupFilter().getSelectedCount()
                                + " )");
            }
        }

        setApplyCallback(new LabelUpdater());
    }


    /* ---------------- Menu ---------------- */

    private static final boolean onMenuItemClick(
            VehicleFilterDialog6 dialog,
            MenuItem item) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");

        // Only the apply item acts; the method returns false in every case.
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }

        return false;
    }

    private static final void onNavigationClick(
            VehicleFilterDialog6 dialog,
            View view) {

        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The navigation icon follows the same path as back, through commitSelection.
        dialog.commitSelection();
    }


    /* ---------------- Apply ---------------- */

    private final void applyFilter() {

        // These checks use the selected display text rather than ids, and an empty string means
        // nothing is chosen on that tab.
        String company =
                getVehicleFilter().getSelectedText();

        String branch =
                getDeviceFilter().getSelectedText();

        String vehicle =
                getGroupFilter().getSelectedText();

        // Checked in order company, branch, object; the first empty one gets its toast and the
        // rest are not checked.
        if (Intrinsics.areEqual(company, "")) {

            showToast(
                    getContext().getString(
                            R.string.please_select_company));

        } else if (Intrinsics.areEqual(branch, "")) {

            showToast(
                    getContext().getString(
                            R.string.please_select_branch));

        } else if (Intrinsics.areEqual(vehicle, "")) {

            showToast(
                    getContext().getString(
                            R.string.please_select_vehicle));

        } else {

            // With a null listener nothing is stored and the dialog stays open, even when all
            // three selections are present.
            if (listener != null) {

                setPendingLoad(false);

                // The company text is stored as vehicle and driver ids, the branch text as group
                // and type ids, and the object text as status and device ids.
                setVehicleIds(company);
                setGroupIds(branch);
                setStatusIds(vehicle);
                setDriverIds(company);
                setTypeIds(branch);
                setDeviceIds(vehicle);

                listener.onFiltersApplied(
                        company,
                        branch,
                        vehicle);

                // Reloads before dismissing; the dismiss override then clears the search box as
                // well.
                reload();

                AppUtils.companion.hideKeyboard(
                        getContext(),
                        binding.searchView);

                if (isShowing())
                    dismiss();
            }
        }
    }


    /* ---------------- Commit selection ---------------- */

    private final void commitSelection() {

        // Only a change made since the last commit can set the flag: with changed true, pending
        // load true and offline, it is set to false; with changed false the view model is left
        // alone.
        if (changed) {

            getViewModel().setReloadRequired(
                    isPendingLoad()
                            && !AppUtils.companion.isOffline());
            changed = false;
        }

        AppUtils.companion.hideKeyboard(
                getContext(),
                binding.searchView);

        // Copies the stored selections back into driver, device and type ids, which overwrites the
        // device ids set in onSelectionChanged.
        setDriverIds(getTypeIdsSelection());
        setDeviceIds(getStatusSelection());
        setTypeIds(getGroupSelection());

        reload();

        if (isShowing())
            dismiss();
    }


    /* ---------------- Selection listener ---------------- */

    @Override
    public void onSelectionChanged() {

        // Device ids follow the object selection at once, but commitSelection later replaces them
        // with getStatusSelection().
        changed = true;
        setDeviceIds(
                getGroupFilter().getSelectedText());

        binding.rbVehicle.setText(
                getHostActivity().getString(R.string.object)
                        + " ( "
                        + getGroupFilter().getSelectedCount()
                        + " )");
    }


    /* ---------------- Dismiss ---------------- */

    @Override
    public void dismiss() {

        // The search box is cleared after super.dismiss() on every dismissal, both from apply and
        // from commit, so the next opening starts with no query.
        super.dismiss();

        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        AppUtils.companion.hideKeyboard(
                getContext(),
                binding.searchView);
    }


    /* ---------------- Binding ---------------- */

    public final VehicleFilterBinding getBinding() {
        // Gives outside code access to the views created in the constructor.
        return binding;
    }


    /* ---------------- Back press ---------------- */

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Calls commitSelection after super; the isShowing guard there skips dismiss if the dialog
        // is already closed.
        commitSelection();
    }


    /* ---------------- RadioGroup ---------------- */

    @Override
    public void onCheckedChanged(
            RadioGroup radioGroup,
            int i) {

        // A null group throws here, before the search box is touched.
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");

        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        AppUtils.companion.hideKeyboard(
                getContext(),
                binding.searchView);

        // Hides a no-data view left over from the previous tab's search.
        binding.panelNoData.noDataView.setVisibility(View.INVISIBLE);

        // Each tab clears its adapter's filter, attaches it and scrolls at once, not posted, but
        // only when exactly one row is selected; a checked id not listed here leaves the current
        // adapter in place.
        if (radioGroup.getCheckedRadioButtonId()
                == R.id.rbCompany) {

            getVehicleFilter().clearFilter();

            binding.recyclerFilter
                    .setAdapter(getVehicleFilter());

            if (getVehicleFilter().getSelectedCount() != 1)
                return;

            binding.recyclerFilter.scrollToPosition(
                    getVehicleFilter()
                            .getFirstSelectedIndex());

        } else if (radioGroup.getCheckedRadioButtonId()
                == R.id.rbBranch) {

            getDeviceFilter().clearFilter();

            binding.recyclerFilter
                    .setAdapter(getDeviceFilter());

            if (getDeviceFilter().getSelectedCount() != 1)
                return;

            // The branch tab uses getSelectedIndex, while the other two tabs use
            // getFirstSelectedIndex.
            binding.recyclerFilter.scrollToPosition(
                    getDeviceFilter()
                            .getSelectedIndex());

        } else if (radioGroup.getCheckedRadioButtonId()
                == R.id.rbVehicle) {

            getGroupFilter().clearFilter();

            binding.recyclerFilter
                    .setAdapter(getGroupFilter());

            if (getGroupFilter().getSelectedCount() != 1)
                return;

            binding.recyclerFilter.scrollToPosition(
                    getGroupFilter()
                            .getFirstSelectedIndex());
        }
    }


    /* ---------------- Search ---------------- */

    private final class SearchQueryListener
            implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {

            Intrinsics.checkNotNullParameter(query, "query");

            // Only the three known tab ids get the query; with any other checked id the text is
            // ignored and the list is not filtered.
            int checkedRadioButtonId =
                    binding.rgGrpFilter
                            .getCheckedRadioButtonId();

            if (checkedRadioButtonId == R.id.rbBranch) {

                getDeviceFilter()
                        .getFilter()
                        .filter(
                                query,
                                new FilterCompleteListener());

            } else if (checkedRadioButtonId == R.id.rbCompany) {

                getVehicleFilter()
                        .getFilter()
                        .filter(
                                query,
                                new FilterCompleteListener());

            } else if (checkedRadioButtonId == R.id.rbVehicle) {

                getGroupFilter()
                        .getFilter()
                        .filter(
                                query,
                                new FilterCompleteListener());
            }

            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {

            Intrinsics.checkNotNullParameter(query, "query");

            // Filtering already happens on each change, so submitting only hides the keyboard.
            AppUtils.companion.hideKeyboard(
                    getContext(),
                    binding.searchView);

            return true;
        }
    }


    /* ---------------- Filter complete ---------------- */

    private final class FilterCompleteListener
            implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {

            // The no-data view appears only when the filter matched nothing.
            binding.panelNoData.noDataView
                    .setVisibility(
                            count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
