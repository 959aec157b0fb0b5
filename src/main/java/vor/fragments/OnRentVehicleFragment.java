/*
 * Lists vehicles that are on rent in a fixed-header report table and sends them to an invoice
 * screen. setupView builds the adapter, wires the button and sets a rule that keeps checked rows
 * within one company and invoice. updateVehicles later replaces the rows and writes the count into
 * the second tab of the hosting activity. The adapter field is shared by the button handler, the
 * check callback, the result callback and updateVehicles, and it is null until setupView runs. A
 * successful return from the invoice screen empties the table.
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

import app.ui.binding.FragmentVorOnRentVehicleBinding;
import app.ui.binding.VorVehicleBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;

import table.ReportTableAdapter;

import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntityOnRent;
import welratec.trakzee.vor.activity.InvoiceActivity;
import welratec.trakzee.vor.activity.VorVehicleActivity;

public final class OnRentVehicleFragment extends BaseBindingFragment<FragmentVorOnRentVehicleBinding> {
    private ReportTableAdapter<VehicleDataEntityOnRent> adapter;
    /**
     * A field initializer registers the launcher during construction, as the Activity Result API
     * requires; results other than RESULT_OK keep the current rows.
     */
    private final ActivityResultLauncher<Intent> invoiceLauncher =
            registerForActivityResult(new StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (adapter != null) adapter.clear();
                }
            });

    public OnRentVehicleFragment() {
        // Passes the binding inflater to the base fragment as a function object.
        super(Inflater.INSTANCE);
    }

    @Override protected String getReportKey() {
        return "vor_on_rent_vehicle";
    }

    @Override protected void setupView(View rootView, Bundle savedInstanceState) {
        setupTable();
    }

    private void setupTable() {
        FixTableLayout fixTableLayout = getBinding().panelTableView.fixTableLayout;
        ArrayList titleItems = VehicleDataEntityOnRent.Companion.getTitleItems(requireActivity());
        // Rows start empty until updateVehicles fills them.
        ArrayList rows = new ArrayList<>();
        adapter = new ReportTableAdapter<>(fixTableLayout, titleItems, rows, getString(R.string.master_vehicle));
        adapter.setAdapterListener(new ItemCallback());

        getBinding().placeOrderButton.setOnClickListener(view -> {
            if (isInternetAvailable()) {
                // An empty table shows a message instead of launching; without a connection the
                // location dialog appears.
                if (Objects.requireNonNull(adapter).getItems().size() > 0) {
                    ArrayList<String> vehicleItems = new ArrayList<>();
                    ArrayList<Integer> vehicleId = new ArrayList<>();
                    int invoiceNo = 0;
                    // Ids and numbers join every row in list order, but invoiceNo keeps only the
                    // last row's value; ids 3 and 8 with invoices 10 and 11 send "3,8" and invoice
                    // 11.
                    for (VehicleDataEntityOnRent item : Objects.requireNonNull(adapter.getItems())) {
                        vehicleItems.add(Objects.requireNonNull(item.getVehicleno()));
                        vehicleId.add(item.getVehicleid());
                        invoiceNo = item.getInvoiceNo();
                    }

                    Intent intent = new Intent(requireActivity(), InvoiceActivity.class)
                            .putExtra("vehicle_id", TextUtils.join(",", vehicleId))
                            .putExtra("invoice", invoiceNo)
                            .putExtra("vehicle_number", TextUtils.join(",", vehicleItems));
                    invoiceLauncher.launch(intent);
                } else {
                    showMessage(requireActivity().getString(R.string.please_select_vehicle));
                }
            } else {
                showLocationDialog();
            }
        });

        if (adapter != null) {
            // Only rows with the same company and invoice as the clicked row keep its checked state
            adapter.setOnItemChecked((position, obj, isSelected) -> {
                int itemCount = adapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // Every position is rewritten; with (company, invoice) rows (1,10), (1,10),
                    // (1,11), checking row 0 sets rows 0 and 1 to checked and row 2 to false, and
                    // unchecking it clears all three.
                    if ((adapter.getItem(i) != null && adapter.getItem(i).getCompanyid() == obj.getCompanyid()) && (adapter.getItem(i) != null && adapter.getItem(i).getInvoiceNo() == obj.getInvoiceNo())) {
                        Objects.requireNonNull(adapter.getSelectedMap()).put(i, isSelected);
                    } else {
                        Objects.requireNonNull(adapter.getSelectedMap()).put(i, false);
                    }
                }
                // Redraws from the map even when no value changed.
                adapter.notifySelectionChanged();
                // The Kotlin callback type needs a Unit return.
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Exposes the binding's static inflate as a Function3 for the base fragment, shared through
     * one INSTANCE.
     */
    static final class Inflater extends FunctionReferenceImpl implements Function3 {
        public static final Inflater INSTANCE;

        static {
            INSTANCE = new Inflater();
        }

        Inflater() {
            super(3, FragmentVorOnRentVehicleBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentVorOnRentVehicleBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // A null third argument throws when the Boolean is unboxed.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public final FragmentVorOnRentVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            return FragmentVorOnRentVehicleBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Has an empty body, so it contributes no listener behaviour.
     */
    public static final class ItemCallback implements ReportTableAdapter.AdapterListener<VehicleDataEntityOnRent> {
        ItemCallback() {
        }
    }

    /**
     * Null before setupView has run.
     */
    public final ReportTableAdapter<VehicleDataEntityOnRent> getAdapter() {
        return adapter;
    }

    public final void updateVehicles(ArrayList<VehicleDataEntityOnRent> alData) {
        // Replaces rather than appends rows; a null adapter drops them but the tab count is still
        // updated.
        if (adapter != null) adapter.clear();
        if (adapter != null) adapter.addAll(alData);
        // requireActivity throws IllegalStateException if the fragment is detached.
        if (requireActivity() instanceof VorVehicleActivity) {
            TabLayout.Tab tabAt = ((VorVehicleBinding) ((VorVehicleActivity) requireActivity()).getBinding())
                    .tabLayout.getTabAt(1);
            if (tabAt != null) {
                // Tab index 1 gets the on-rent label plus the count, e.g. " [2]" for two vehicles.
                tabAt.setText(getString(R.string.on_rent) + " [" + alData.size() + "]");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the result callback before the fragment is destroyed.
        invoiceLauncher.unregister();
        super.onDestroy();
    }
}
