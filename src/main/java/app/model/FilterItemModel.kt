package app.model

import com.google.gson.annotations.SerializedName

/** One row of a checkable filter list (CheckFilterAdapter, IdFilterAdapter); id 0 is "All". */
data class FilterItemModel(
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: Int = 0,
    @SerializedName("check") var check: Boolean = false,
)
