/*
 * Gson model for one admin entry, Serializable so it can travel whole between components.
 */
package welratec.trakzee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdminItem(
    @Expose
    @SerializedName("admin_id")
    val adminId: String = "",
    @Expose
    @SerializedName("admin_name")
    val adminName: String = "",
    @Expose
    @SerializedName("is_inventory")
    val isInventory: Boolean
) : Serializable
