/*
 * Loads expense sub-type data for the dashboard and exposes each result as a ViewResult in its own
 * LiveData. Each load call starts a coroutine in viewModelScope, builds request parameters from
 * its arguments, calls one endpoint and writes Success or Failure to its matching field. Calls are
 * independent, so overlapping calls to the same method leave whichever finishes last as the value.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.ExpenseDetailItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem

class ExpenseViewModel : ApiViewModel() {
    val expenseDetail = MutableLiveData<ViewResult<ExpenseDetailItem>>()
    val subTypeSummaries =
        MutableLiveData<ViewResult<ArrayList<ExpenseSubtypeSummaryItem>>>()
    val subTypeSummaryDetails =
        MutableLiveData<ViewResult<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>>()

    /**
     * Unlike the summary request, this one also narrows by company and location. The date range is
     * sent as the raw Long values given.
     */
    fun loadExpenseSubTypeDetailSummary(
        companyId: Int, locationId: Int, expenseTypeId: Int,
        subTypeId: Int, expenseCategoryId: Int, vehicleId: String, fromDate: Long, toDate: Long
    ) {
        viewModelScope.launch {
            try {
                val data = buildParams(
                    "company_id" to companyId,
                    "location_id" to locationId,
                    "expense_type_id" to expenseTypeId,
                    "sub_type_id" to subTypeId,
                    "expense_category_id" to expenseCategoryId,
                    "vehicle_id" to vehicleId,
                    "from_date_time" to fromDate,
                    "to_date_time" to toDate,
                )
                val response = apiService.getExpenseSubTypeDetail(data)
                if (response.isSuccessful) {
                    // A successful response without data leaves the result untouched
                    val list = response.data ?: return@launch
                    subTypeSummaryDetails.value = ViewResult.Success(list)
                    return@launch
                }
                // A non-successful response becomes a Failure wrapping the server message.
                // Exceptions thrown while building or sending the request go to the catch below
                // instead.
                subTypeSummaryDetails.value = ViewResult.Failure(IllegalStateException(response.message))
            } catch (e: Exception) {
                // Exceptions are stored without being printed, so the observer is where they
                // surface.
                subTypeSummaryDetails.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Requests per-sub-type totals for the given vehicles, category, type and date range.
     * vehicleIds is sent as one string under vehicle_id.
     */
    fun loadExpenseSubTypeSummary(
        vehicleIds: String,
        expenseCategoryId: Int,
        expenseTypeId: Int,
        subTypeId: Int,
        fromDate: Long,
        toDate: Long,
    ) {
        viewModelScope.launch {
            try {
                val data = buildParams(
                    "vehicle_id" to vehicleIds,
                    "expense_category_id" to expenseCategoryId,
                    "expense_type_id" to expenseTypeId,
                    "sub_type_id" to subTypeId,
                    "from_date_time" to fromDate,
                    "to_date_time" to toDate,
                )
                val response = apiService.getExpenseSubTypeSummary(data)
                if (response.isSuccessful) {
                    // A successful response without data leaves the result untouched
                    val list = response.data ?: return@launch
                    subTypeSummaries.value = ViewResult.Success(list)
                    return@launch
                }
                // A message-only Failure here differs from an unchanged value, which a successful
                // response without data would leave.
                subTypeSummaries.value = ViewResult.Failure(IllegalStateException(response.message))
            } catch (e: Exception) {
                subTypeSummaries.value = ViewResult.Failure(e)
            }
        }
    }

}
