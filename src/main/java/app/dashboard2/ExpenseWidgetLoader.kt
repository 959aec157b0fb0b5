/*
 * Fetches one expense widget and writes the result into the DashboardViewModel LiveData that
 * matches its type. The type chooses both the widget_type string and the target field. The request
 * combines this loader's dates and filter with the dashboard's current company, branch and vehicle
 * selection. load suspends, so it must run inside a coroutine.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import app.map2.ViewResult
import java.util.Calendar
import welratec.trakzee.models.ObjectModeBean

class ExpenseWidgetLoader(
    private val type: Int,
    private val dashboard: DashboardViewModel,
    private val fromDate: Calendar,
    private val toDate: Calendar,
    private val filterType: Int,
) {
    suspend fun load() {
        // For a type other than 0, 1 or 2, no branch replaces this fresh LiveData, so the result
        // is written only here and no dashboard field changes.
        var liveData = MutableLiveData<ViewResult<ObjectModeBean>>()
        try {
            var str = ""
            when (type) {
                0 -> {
                    str = "variable_expense"
                    liveData = dashboard.variableExpenseData
                }

                1 -> {
                    str = "fix_expense"
                    liveData = dashboard.fixedExpenseData
                }

                2 -> {
                    str = "fleet_expense"
                    liveData = dashboard.costDistributionData
                }
            }
            // The Calendars are read at load time, not at construction, so their current times are
            // sent as epoch milliseconds.
            val data = dashboard.buildParams(
                "user_id" to dashboard.preferences.userId,
                "from_date" to fromDate.timeInMillis,
                "to_date" to toDate.timeInMillis,
                "filter_type" to filterType,
                "widget_type" to str,
                "company_id" to dashboard.selectedCompanyId,
                "branch_id" to dashboard.selectedBranchId,
                "vehicle_id" to dashboard.selectedVehicleId,
            )
            val response = dashboard.apiService.getDashboardExpense(data)
            if (response.isSuccessful) {
                val bean = response.data
                if (bean != null) {
                    liveData.value = ViewResult.Success(bean)
                    return
                }
            }
            liveData.value = ViewResult.Failure(IllegalStateException(response.message), response.message ?: "") as ViewResult<ObjectModeBean>
        } catch (e: Exception) {
            e.printStackTrace()
            liveData.value = ViewResult.Failure(e, e.message ?: "") as ViewResult<ObjectModeBean>
        }

    }

}
