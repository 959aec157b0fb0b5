/*
 * Runs a filter dialog where the user picks POI types, companies and branches. Each list shows in
 * one shared RecyclerView chosen by a radio group, and one search box filters whichever list is
 * active. The constructor inflates the binding and wires every listener, so binding is usable from
 * construction on. setPoiTypes loads the types and snapshots their checked states into poiTypes.
 * applySelection validates, saves the ids, reports to the listener and refreshes that snapshot,
 * while cancelSelection rebuilds the list from the snapshot to undo unapplied checks.
 */
package app.filter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.PoiFilterAdapter;
import app.filter.BaseBindingAdapter;
import app.map.KeyboardHelper;
import app.map.AppUtils;
import app.map.NetworkUtil;
import app.ui.base.FilterDialog;
import app.ui.binding.FilterPoiFragmentBinding;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import welratec.trakzee.models.POITypeBean;

import java.util.ArrayList;

public final class PoiTypeFilterDialog extends FilterDialog implements RadioGroup.OnCheckedChangeListener, PoiFilterAdapter.ChildCheckListener {



    /**
     * Receives the applied selection. When it is null, applySelection saves no ids but still
     * closes the dialog, reloads and refreshes the snapshot.
     */
    private final PoiSelectionListener listener;

    private final FilterPoiFragmentBinding binding;

    /**
     * The list last passed to setPoiTypes: the same list instance handed to
     * poiTypeAdapter.setItems. applySelection copies from it to refresh the snapshot.
     */
    private ArrayList<POITypeBean> selectedPoiTypes;
    /**
     * Snapshot of the POI types at the last apply, held as new POITypeBean copies so later changes
     * to the beans in selectedPoiTypes do not alter it.
     */
    private ArrayList<POITypeBean> poiTypes;

    private PoiFilterAdapter poiTypeAdapter;

    public PoiTypeFilterDialog(FragmentActivity host, PoiSelectionListener listener) {
        super(host, false, 0, 6, null);
        this.listener = listener;
        this.selectedPoiTypes = new ArrayList<>();
        this.poiTypes = new ArrayList<>();
        FilterPoiFragmentBinding inflate = FilterPoiFragmentBinding.inflate(LayoutInflater.from(host));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;

        setContentView(binding.getRoot());
        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        padSearchText(searchView);


        selectedPoiTypes = new ArrayList<>();
        poiTypes = new ArrayList<>();

        // Registered before rbCompany is checked at the end of the constructor, so that check can
        // install the company list.
        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        binding.recyclerFilter.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        poiTypeAdapter = new PoiFilterAdapter(getHostActivity());

        binding.searchView.setOnQueryTextListener(new PoiSearchListener());

        binding.panelToolbar.toolbar.setTitle(getHostActivity().getString(R.string.filter));

        binding.panelToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        PoiTypeFilterDialog dialog = this;
        binding.panelToolbar.toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            onMenuItemSelected(dialog, item);
            return false;
        });
        binding.panelToolbar.toolbar.setNavigationOnClickListener((View v) -> {
            onNavigationClicked(dialog, v);
        });
        // Gives the adapter each POI type's name as its key.
        poiTypeAdapter.setKeyExtractor(new BaseBindingAdapter.ItemKeyExtractor<POITypeBean>() {
            @Override
            public String apply(POITypeBean item) {
                Intrinsics.checkNotNullParameter(item, "item");
                return item.getPoiType();
            }
        });
        // Lets the adapter call onChildCheckChanged as boxes change, which keeps the POI type
        // count in its label current.
        poiTypeAdapter.setOnChildCheckChangeListener(this);
        reload();
        binding.rbCompany.setChecked(true);
        setApplyCallback(new PoiRefreshAction());
    }

    /**
     * Only the apply item does anything; false is returned for every item.
     */
    private static final boolean onMenuItemSelected(PoiTypeFilterDialog dialog, MenuItem item) {
         Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applySelection();
        }
        return false;
    }

    /**
     * The navigation icon discards unapplied picks, just like back.
     */
    private static final void onNavigationClicked(PoiTypeFilterDialog dialog, View it) {
         Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.cancelSelection();
    }

    /**
     * Shows the given list and makes it the new snapshot. poiTypes is cleared first and then
     * refilled with copies of each bean, so passing poiTypes itself would empty it before the
     * loop; cancelSelection therefore passes a separate copy.
     */
    public final void setPoiTypes(ArrayList<POITypeBean> alAlertType) {
        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");
        selectedPoiTypes = alAlertType;
        poiTypes.clear();
        poiTypeAdapter.clearFilter();
        poiTypeAdapter.setItems(alAlertType);
        for (POITypeBean poiTypeBean : alAlertType) {
            poiTypes.add(new POITypeBean(poiTypeBean.getPoiTypeId(), poiTypeBean.getPoiType(), poiTypeBean.isCheck()));
        }
    }

    private final void applySelection() {
        String vehicleIds = getVehicleFilter().getSelectedIds();
        String groupIds = getDeviceFilter().getSelectedIds();
        // Checks run POI type, then company, then branch, then network. The first empty id string
        // shows its toast and returns, leaving the dialog open and nothing saved.
        String poiTypeIds = poiTypeAdapter.getSelectedIds();

        if (Intrinsics.areEqual(poiTypeIds, "")) {
            AppUtils.Companion companion = AppUtils.Companion;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String string = getContext().getString(R.string.please_select_poi_type);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.please_select_poi_type)");
            showToast(string);
            return;
        }
        if (Intrinsics.areEqual(vehicleIds, "")) {
            AppUtils.Companion companion2 = AppUtils.Companion;
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            String string2 = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.please_select_company)");
            showToast(string2);
            return;
        }
        if (Intrinsics.areEqual(groupIds, "")) {

            AppUtils.Companion companion3 = AppUtils.Companion;
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String string3 = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.string.please_select_branch)");
            showToast(string3);
            return;
        }
        NetworkUtil instance = NetworkUtil.instance;
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        if (instance.isNetworkAvailable(context4)) {
            // Applied and working ids get the same values here (setVehicleIds/setGroupIds and
            // setDriverIds/setTypeIds), so a later cancelSelection copies them back unchanged.
            if (listener != null) {

                setVehicleIds(vehicleIds);
                setGroupIds(groupIds);
                setDriverIds(vehicleIds);
                setTypeIds(groupIds);
                // The listener gets three id strings: vehicle filter, device filter and POI types.
                listener.onSelectionConfirmed(vehicleIds, groupIds, poiTypeIds);
            }
            // The closing steps and the snapshot refresh below run even when listener is null.
            KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) dismiss();
            reload();

            // Sync committed baseline
            poiTypes.clear();
            // Copies the checked states now in selectedPoiTypes, so a later cancel returns to this
            // apply rather than an older one.
            for (POITypeBean poiTypeBean2 : selectedPoiTypes) {
                poiTypes.add(new POITypeBean(poiTypeBean2.getPoiTypeId(), poiTypeBean2.getPoiType(), poiTypeBean2.isCheck()));
            }

        } else {
            // With no network, nothing is saved and the dialog stays open.
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private final void cancelSelection() {
        // Copies the ids saved by the last applySelection back into the working selection before
        // reload.
        setDriverIds(getVehicleIds());
        setTypeIds(getGroupIds());
        reload();

        // Restore committed baseline
        ArrayList<POITypeBean> poiTypes2 = new ArrayList<>();
        // Worked case: the snapshot holds A checked and B unchecked, then the user checks B and
        // cancels. Copies of A checked and B unchecked go to setPoiTypes, which shows them and
        // rebuilds the snapshot from them.
        for (POITypeBean poiTypeBean : poiTypes) {
            poiTypes2.add(new POITypeBean(poiTypeBean.getPoiTypeId(), poiTypeBean.getPoiType(), poiTypeBean.isCheck()));
        }
        setPoiTypes(poiTypes2);

        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    private static final void scrollToCompany(PoiTypeFilterDialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        // Scrolls only when exactly one company is selected. onCheckedChanged posts this so it
        // runs after the adapter swap.
        if (dialog.getVehicleFilter().getSelectedCount() == 1) {

            dialog.binding.recyclerFilter.scrollToPosition(dialog.getVehicleFilter().getFirstSelectedIndex());

        }
    }

    private static final void scrollToPoiType(PoiTypeFilterDialog dialog) {
         Intrinsics.checkNotNullParameter(dialog, "dialog");

        // Same rule for POI types: with exactly one checked, it scrolls to the first checked row.
        if (dialog.poiTypeAdapter.countSelected() == 1) {

            dialog.binding.recyclerFilter.scrollToPosition(dialog.poiTypeAdapter.indexOfFirstChecked());

        }
    }

    private final void updateLabels() {
        // Each label is its string resource followed by the list's selected count, e.g. " ( 2 )".
        binding.rbPoiType.setText(getContext().getString(R.string.poi_type) + " ( " + poiTypeAdapter.countSelected() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getVehicleFilter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getDeviceFilter().getSelectedCount() + " )");
    }

    @Override
    public void onChildCheckChanged() {
        // Updates only the POI type label; the company and branch counts wait for updateLabels.
        binding.rbPoiType.setText(getContext().getString(R.string.poi_type) + " ( " + poiTypeAdapter.countSelected() + " )");
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first. The query is then emptied without submitting and the keyboard
        // hidden, so the next opening starts clean.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first, then unapplied picks are rolled back as with the
        // navigation icon.
        cancelSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A null group throws here, before any state changes.
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        KeyboardHelper.hideKeyboard(getContext(), binding.searchView);

        // Hides the no-data panel left by the previous list's search. INVISIBLE keeps its space in
        // the layout.
        binding.panelNoData.container.setVisibility(View.INVISIBLE);

        // Each branch clears the chosen adapter's filter before putting it in the shared
        // RecyclerView. The branch list gets no scroll.
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

        if (checkedRadioButtonId == R.id.rbCompany) {
            getVehicleFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getVehicleFilter());
            PoiTypeFilterDialog dialog = this;
            binding.recyclerFilter.post(() -> scrollToCompany(dialog));
            return;
        }
        if (checkedRadioButtonId == R.id.rbBranch) {
            getDeviceFilter().clearFilter();
            binding.recyclerFilter.setAdapter(getDeviceFilter());
            return;
        }

        if (checkedRadioButtonId == R.id.rbPoiType) {

            poiTypeAdapter.clearFilter();

            binding.recyclerFilter.setAdapter(poiTypeAdapter);

            PoiTypeFilterDialog dialog = this;

            binding.recyclerFilter.post(() -> scrollToPoiType(dialog));

        }
    }

    private final class PoiFilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // The panel shows only when the search matched nothing.
            binding.panelNoData.container.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class PoiSearchListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            Intrinsics.checkNotNullParameter(newText, "newText");
            // Sends the text to the checked list's filter; if none of the three buttons is
            // checked, nothing is filtered.
            int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();
            if (checkedId == R.id.rbCompany) {
                getVehicleFilter().getFilter().filter(newText, new PoiFilterResultListener());
            } else if (checkedId == R.id.rbBranch) {
                getDeviceFilter().getFilter().filter(newText, new PoiFilterResultListener());
            } else if (checkedId == R.id.rbPoiType) {
                poiTypeAdapter.getFilter().filter(newText, new PoiFilterResultListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");
            // Only hides the keyboard, because filtering already ran as the text changed.
            // Returning true stops the default submit handling.
            AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }
    }

    public interface PoiSelectionListener {
        /**
         * applySelection passes, in this order, the vehicle filter ids, the device filter ids and
         * the POI type ids.
         */
        void onSelectionConfirmed(String vehicleIds, String deviceIds, String alertTypeIds);
    }

    public static final PoiFilterAdapter getPoiTypeAdapter(PoiTypeFilterDialog poiTypeFilterDialog) {
        return poiTypeFilterDialog.poiTypeAdapter;
    }

    /**
     * binding is final and set in the constructor, so this never returns null once the dialog
     * exists.
     */
    public static final FilterPoiFragmentBinding getBinding(PoiTypeFilterDialog poiTypeFilterDialog) {
        return poiTypeFilterDialog.binding;
    }

    /**
     * Static bridge that lets PoiRefreshAction call the private updateLabels.
     */
    public static final void refreshLabels(final PoiTypeFilterDialog dialog) {
        dialog.updateLabels();
    }

    /**
     * Zero-argument Kotlin function object for setApplyCallback; invoke refreshes all three labels
     * and returns Unit.
     */
    private final class PoiRefreshAction extends Lambda implements Function0 {
        PoiRefreshAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            PoiTypeFilterDialog.refreshLabels(PoiTypeFilterDialog.this);
        }
    }
}
