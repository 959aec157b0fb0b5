package welratec.trakzee.models

import a8.a_2
import a8.c_2

import java.io.Serializable

/**
 * isInventory has no default, so every construction must supply it. The two ids default to empty
 * strings.
 */
data class AdminItem(
    @a_2
    @c_2("admin_id")
    val adminId: String = "",
    @a_2
    @c_2("admin_name")
    val adminName: String = "",
    @a_2
    @c_2("is_inventory")
    val isInventory: Boolean
) : Serializable
