package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class CompanyDataItem implements Serializable {
    @SerializedName("company_id")
    private String companyId;
    @SerializedName("company_name")
    private String companyName;

    public final String getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
