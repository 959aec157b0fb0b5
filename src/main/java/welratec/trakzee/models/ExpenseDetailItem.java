/*
 * Holds one grouped result of expense records together with the vehicle, branch and company names
 * they belong to, read from JSON under the names shown. Each getter returns its field, or throws
 * UninitializedPropertyAccessException when the field is null, as when the JSON lacks that key.
 * Each setter rejects null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseDetailItem implements Serializable {
    @SerializedName("vehicle_info")
    public String vehicleInfo;
    @SerializedName("expense_data")
    public ArrayList<ExpenseDetail> expenseDetail;
    @SerializedName("branch_name")
    public String branchName;
    @SerializedName("company_name")
    public String companyName;

    public final String getBranchName() {
        String branchName = this.branchName;
        if (branchName != null) {
            return branchName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("branchName");
        return null;
    }

    public final String getCompanyName() {
        String companyName = this.companyName;
        if (companyName != null) {
            return companyName;
        }
        Intrinsics.throwUninitializedPropertyAccessException("companyName");
        return null;
    }

    /**
     * Throws rather than returning an empty list when expense_data was absent, so iterating it
     * needs the key present or a prior setExpenseDetail call.
     */
    public final ArrayList<ExpenseDetail> getExpenseDetail() {
        ArrayList<ExpenseDetail> expenseDetail = this.expenseDetail;
        if (expenseDetail != null) {
            return expenseDetail;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseDetail");
        return null;
    }

    public final String getVehicleInfo() {
        String vehicleInfo = this.vehicleInfo;
        if (vehicleInfo != null) {
            return vehicleInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vehicleInfo");
        return null;
    }

    public final void setBranchName(String branchName) {
        Intrinsics.checkNotNullParameter(branchName, "<set-?>");
        this.branchName = branchName;
    }

    public final void setCompanyName(String companyName) {
        Intrinsics.checkNotNullParameter(companyName, "<set-?>");
        this.companyName = companyName;
    }

    public final void setExpenseDetail(ArrayList<ExpenseDetail> expenseDetail) {
        Intrinsics.checkNotNullParameter(expenseDetail, "<set-?>");
        this.expenseDetail = expenseDetail;
    }

    public final void setVehicleInfo(String vehicleInfo) {
        Intrinsics.checkNotNullParameter(vehicleInfo, "<set-?>");
        this.vehicleInfo = vehicleInfo;
    }
}
