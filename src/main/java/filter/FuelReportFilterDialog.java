package filter;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.FilterDialog;
import kotlin.Unit;

/**
 * Filter of the fuel consumption report (3455): the framework's filter dialog whose apply hands
 * the selected company (group), branch (type) and vehicle ids to the report.
 */
public final class FuelReportFilterDialog extends FilterDialog {

    public interface OnFilterApplyListener {
        void onFiltersApplied(String companyIds, String branchIds, String vehicleIds);
    }

    public FuelReportFilterDialog(FragmentActivity activity, OnFilterApplyListener listener) {
        super(activity, false, 0);
        setApplyCallback(() -> {
            listener.onFiltersApplied(getGroupIds(), getTypeIds(), getVehicleIds());
            return Unit.INSTANCE;
        });
    }
}
