/*
 * Lists available vehicles in a fixed-header report table and sends them to an order-placing
 * screen. setupView builds the table adapter, wires the place-order button and sets a rule that
 * unchecks rows mixing companies. updateVehicles later replaces the rows and writes the row count
 * into the first tab of the hosting activity. The adapter field is shared by the button handler,
 * the check callback, the result callback and updateVehicles, and it stays null until setupView
 * runs. A successful return from the order screen empties the table.
 */
package vor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import app.filter.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

import com.google.android.material.tabs.TabLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.binding.FragmentVorAvailableVehicleBinding;
import app.ui.binding.VorVehicleBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity;
import welratec.trakzee.vor.activity.PlaceOrderActivity;
import welratec.trakzee.vor.activity.VorVehicleActivity;

public final class AvailableVehicleFragment extends BaseBindingFragment<FragmentVorAvailableVehicleBinding> {
    private ReportTableAdapter<VehicleDataEntity> adapter;
    /**
     * Registering in a field initializer happens during construction, which the Activity Result
     * API requires before the fragment is started; any result code other than RESULT_OK leaves the
     * rows untouched.
     */
    private final ActivityResultLauncher<Intent> placeOrderLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (adapter != null) adapter.clear();
                }
            });

    public AvailableVehicleFragment() {
        // The base fragment gets the binding inflater as a three-argument function object instead
        // of inflating the layout itself.
        super(Inflater.INSTANCE);
    }

    @Override protected String getReportKey() {
        return "vor_available_vehicle";
    }

    @Override protected void setupView(View rootView, Bundle savedInstanceState) {
        setupTable();
    }

    private void setupTable() {
        FixTableLayout fixTableLayout = getBinding().panelTableView.fixTableLayout;
        ArrayList titleItems = VehicleDataEntity.Companion.getTitleItems(requireActivity());
        // Rows start empty and are only filled later through updateVehicles.
        ArrayList rows = new ArrayList<>();
        adapter = new ReportTableAdapter<>(fixTableLayout, titleItems, rows, getString(R.string.master_vehicle));
        adapter.setAdapterListener(new ItemCallback());
        getBinding().placeOrderButton.setOnClickListener(view -> {
            if (isInternetAvailable()) {
                // An empty table shows a message and launches nothing; without a connection the
                // location dialog is shown instead.
                if (Objects.requireNonNull(adapter).getItems().size() > 0) {
                    ArrayList<String> vehicleItems = new ArrayList<>();
                    ArrayList<Integer> vehicleId = new ArrayList<>();
                    int companyId = 0;
                    // Every row from getItems contributes, in list order, while companyId keeps
                    // only the last row's value; rows with ids 4 and 9 give the extra "4,9" and
                    // the second row's company.
                    for (VehicleDataEntity item : Objects.requireNonNull(adapter.getItems())) {
                        vehicleItems.add(Objects.requireNonNull(item.getVehicleno()));
                        vehicleId.add(item.getVehicleid());
                        companyId = item.getCompanyid();
                    }
                    Intent intent = new Intent(requireActivity(), PlaceOrderActivity.class)
                            .putExtra("vehicle_id", TextUtils.join(",", vehicleId))
                            .putExtra("vehicle_number", TextUtils.join(",", vehicleItems))
                            .putExtra("companyId", companyId);
                    placeOrderLauncher.launch(intent);
                } else {
                    showMessage(requireActivity().getString(R.string.please_select_vehicle));
                }
            } else {
                showLocationDialog();
            }
        });

        if (adapter != null) {
            // Unchecks the clicked row when a selected vehicle belongs to another company
            adapter.setOnItemChecked((position, obj, isSelected) -> {
                int itemCount = adapter.getItems().size();
                if (itemCount > 0) {
                    for (VehicleDataEntity items : Objects.requireNonNull(adapter.getItems())) {
                        // The clicked row is unchecked as soon as any row has a different company,
                        // or when its own item is null; with companies 1, 1, 2, clicking row 0
                        // hits row 2 and sets position 0 to false, while no other position is ever
                        // written.
                        if (adapter.getItem(position) == null || items.getCompanyid() != adapter.getItem(position).getCompanyid()) {
                            Objects.requireNonNull(adapter.getSelectedMap()).put(position, false);
                        }
                    }
                }
                // Runs even when nothing changed, so the table always redraws from the selection
                // map.
                adapter.notifySelectionChanged();
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Wraps the binding's static inflate method in a Function3 that the base fragment can call;
     * one shared INSTANCE serves every fragment.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE;

        static {
            INSTANCE = new Inflater();
        }

        Inflater() {
            super(3, FragmentVorAvailableVehicleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentVorAvailableVehicleBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Casting the third argument to Boolean unboxes it, so a null value throws.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public final FragmentVorAvailableVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return FragmentVorAvailableVehicleBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Has an empty body, so it adds no behaviour of its own to the adapter listener.
     */
    public static final class ItemCallback implements ReportTableAdapter.AdapterListener<VehicleDataEntity> {
        ItemCallback() {
        }
    }

    /**
     * Returns null if called before setupView.
     */
    public final ReportTableAdapter<VehicleDataEntity> getAdapter() {
        return adapter;
    }

    public final void updateVehicles(ArrayList<VehicleDataEntity> alData) {
        // Clearing first makes this a replacement, not an append; when the adapter is still null
        // the rows are dropped but the tab count is still written.
        if (adapter != null) adapter.clear();
        if (adapter != null) adapter.addAll(alData);
        // requireActivity throws IllegalStateException if the fragment is not attached.
        if (requireActivity() instanceof VorVehicleActivity) {
            TabLayout.Tab tabAt = ((VorVehicleBinding) ((VorVehicleActivity) requireActivity()).getBinding())
                    .tabLayout.getTabAt(0);
            if (tabAt != null) {
                // With 5 vehicles the first tab reads the available label followed by " [5]".
                tabAt.setText(getString(R.string.available) + " [" + alData.size() + "]");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the result callback when the fragment is destroyed.
        placeOrderLauncher.unregister();
        super.onDestroy();
    }
}
