package app.model

import com.google.gson.annotations.SerializedName

/** One entry of a company, branch, vehicle or type filter list. */
data class FilterItem @JvmOverloads constructor(
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("company_id") var companyId: Int = 0,
    @SerializedName("branch_id") var branchId: Int = 0,
    @SerializedName("type") var type: String? = null,
    @SerializedName("is_checked") var isChecked: Boolean = false,
) {
    var isSelected: Boolean = false

    /** The value a label-and-value row shows (the RAG score detail passes it in the fifth field). */
    val value: String? get() = type
}
