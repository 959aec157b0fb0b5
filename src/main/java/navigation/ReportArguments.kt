package navigation

import android.os.Bundle

/**
 * The arguments of the object status destination (nav_main.xml, action_dashboardFragment_to_objectStatus):
 * vehicleStatus is the status tab to open, isFromDashboard hides the filter menu, vehicleId ("0" for all)
 * the vehicle to show.
 */
data class ReportArguments(
    val tabPosition: Int = 0,
    val isHideMenu: Boolean = false,
    val vehicleIds: String = "0",
) {
    companion object {
        @JvmStatic
        fun parse(bundle: Bundle): ReportArguments = ReportArguments(
            tabPosition = bundle.getInt("vehicleStatus", 0),
            isHideMenu = bundle.getBoolean("isFromDashboard", false),
            vehicleIds = bundle.getString("vehicleId") ?: "0",
        )
    }
}
