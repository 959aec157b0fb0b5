package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One company of the company lists. A data class, because callers destructure it into id and name
 * (component1, component2).
 */
data class CompanyDataItem(
    @SerializedName("company_id")
    var companyId: String = "",
    @SerializedName("company_name")
    var companyName: String = ""
) : Serializable
