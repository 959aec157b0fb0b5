/*
 * Drives the payment screens: each load or request method starts a coroutine in viewModelScope,
 * sends IDs together with values read from preferences to apiService, and posts the outcome as a
 * Result to a LiveData that the fragments observe. The admin, reseller and company lists feed one
 * another, since loadResellers takes an admin ID and loadCompanies takes a reseller ID. The chosen
 * IDs then go into loadPaymentInfo, loadPaymentVehicles and loadBillingAmount. The plain
 * MutableLiveData fields carry the user's selections between fragments, and nothing here writes
 * them. Several nullable results are set back to null right after they are posted, so a later
 * observer does not receive them again.
 */
package app.payment2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.Result
import app.map2.toResult
import com.google.gson.JsonObject as RequestParams
import kotlinx.coroutines.launch
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentOverviewItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PaymentVehicleSelect
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SpinnerItem

/**
 * Holds no state besides the LiveData fields below, so every selection and result lives only as
 * long as this ViewModel.
 */
class PaymentViewModel : ApiViewModel() {
    /**
     * These two are never cleared, so they keep the last outcome, including the "Loading" Value
     * posted before each call, and an observer that attaches later receives it again.
     */
    val paymentInfo = MutableLiveData<Result<PaymentInfo>>()
    val paymentVehicle = MutableLiveData<Result<PaymentVehicleItem>>()
    /**
     * Selections set from outside; none of the request methods here read them, so callers must
     * pass the chosen values in as arguments.
     */
    val selectedDuration = MutableLiveData<Int>()
    val selectedPaymentType = MutableLiveData<Int>()
    val selectedVehicleId = MutableLiveData<String>()
    val paymentGatewayId = MutableLiveData<String>()
    val paymentMode = MutableLiveData<String>()
    val paymentTypeName = MutableLiveData<String>()
    val paymentVehicleSelect = MutableLiveData<PaymentVehicleSelect>()
    /**
     * Nullable so they can be cleared after delivery; billingAmount is also exposed under a second
     * name below.
     */
    val billingAmount = MutableLiveData<Result<RequestParams>?>()
    val paymentRequest = MutableLiveData<Result<RequestParams>?>()
    val webPageRequest = MutableLiveData<Result<RequestParams>?>()
    val adminName = MutableLiveData<String>()
    val resellerName = MutableLiveData<String>()
    val companyName = MutableLiveData<String>()
    /**
     * Each goes through Loading, then Success or Failure, then null, all within one coroutine.
     */
    val adminList = MutableLiveData<Result<ArrayList<AdminItem>>?>()
    val resellerList = MutableLiveData<Result<ArrayList<ResellerItem>>?>()
    val companyList = MutableLiveData<Result<ArrayList<CompanyDataItem>>?>()
    /**
     * Spinner selections for the admin, reseller and company pickers, written only from outside
     * this class.
     */
    val adminSpinner = MutableLiveData<SpinnerItem>()
    val resellerSpinner = MutableLiveData<SpinnerItem>()
    val companySpinner = MutableLiveData<SpinnerItem>()
    /** The payer's name, e-mail and mobile kept while the form goes to the gateway and back. */
    val name = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val mobileNo = MutableLiveData<String>()
    /** The billing result by the name the payment fragments reset it under. */
    val paymentResult: MutableLiveData<Result<RequestParams>?> get() = billingAmount

    /** The vehicles that can be paid for under the selected admin, reseller and company. */
    fun loadPaymentDetails(adminId: String, resellerId: String, companyId: String) =
        loadPaymentVehicles(adminId, resellerId, companyId)

    /**
     * The empty defaults are sent unchanged as the three IDs, alongside five values read from
     * preferences when the coroutine runs.
     */
    fun loadPaymentInfo(
        adminId: String = "",
        resellerId: String = "",
        companyId: String = ""
    ) {
        // Set synchronously before launch, so observers see the loading state even if the call
        // fails at once.
        paymentInfo.value = Result.Value("Loading")
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "payment_type" to preferences.paymentType,
                    "payment_mode" to preferences.paymentMode,
                    "tariff_plan_id" to preferences.tariffPlanId,
                    "currency_unit" to preferences.currencyUnit,
                    "gateway_category_id" to preferences.gatewayCategoryId,
                    "admin_id" to adminId,
                    "reseller_id" to resellerId,
                    "company_id" to companyId,
                )

                // toResult turns the response into a Result; unlike the lists, this field is not
                // cleared afterwards.
                paymentInfo.value = apiService.getPaymentInfo(params).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from buildParams or the call is posted as Failure instead of
                // escaping the coroutine.
                paymentInfo.value = Result.Failure(e)
            }
        }
    }

    /**
     * Same shape as loadPaymentInfo but with only payment_type taken from preferences;
     * loadPaymentDetails forwards here.
     */
    fun loadPaymentVehicles(
        adminId: String,
        resellerId: String,
        companyId: String
    ) {
        paymentVehicle.value = Result.Value("Loading")
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "payment_type" to preferences.paymentType,
                    "admin_id" to adminId,
                    "reseller_id" to resellerId,
                    "company_id" to companyId,
                )

                paymentVehicle.value = apiService.getPaymentVehicles(params).toResult()
            } catch (e: Exception) {
                e.printStackTrace()
                paymentVehicle.value = Result.Failure(e)
            }
        }
    }

    /**
     * adminId may be null and is passed to fetchResellers as is.
     */
    fun loadResellers(adminId: String?) {
        resellerList.value = Result.Value("Loading")
        viewModelScope.launch {
            try {
                val response =
                    apiService.fetchResellers(preferences.userId, adminId)
                // A successful response with null data still becomes Failure carrying
                // response.message: isSuccess true and data null gives
                // Failure(IllegalStateException(message)).
                if (response.isSuccess) {
                    resellerList.value =
                        response.data?.let {
                            // The cast checks only that data is an ArrayList, not its element
                            // type; if data is some other type, the ClassCastException is caught
                            // below and posted as Failure.
                            Result.Success(response.data as ArrayList<ResellerItem>)
                        } ?: Result.Failure(IllegalStateException(response.message))
                } else {
                    resellerList.value = Result.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                resellerList.value = Result.Failure(e)
            }
            // Runs after both branches. setValue on the main dispatcher delivers synchronously to
            // active observers, so they see the result first and the null second, and an observer
            // attached later gets nothing stale.
            resellerList.value = null
        }
    }

    /**
     * No Loading value is posted first, so observers see only the gateway's reply and then null.
     */
    fun requestWebPage(requestData: PaymentOverviewItem) {
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "admin_entity_id" to requestData.adminId,
                    "reseller_entity_id" to requestData.resellerId,
                    "company_id" to requestData.companyId,
                    "recharge_for" to preferences.rechargeFor,
                    "bill_amount" to requestData.billAmount,
                    "name" to requestData.name,
                    "email" to requestData.email,
                    "mobile_no" to requestData.mobileNo,
                    "duration_id" to requestData.durationId.toInt(),
                    "vehicle_ids" to requestData.vehicleId,
                    "currency_unit" to preferences.currencyUnit,
                    "payment_method" to requestData.paymentId.toInt(),
                    "payment_gateway" to requestData.paymentGatewayName,
                    "payment_mode" to preferences.paymentMode,
                    "billing_history_id" to requestData.billingHistoryId,
                    "payment_type" to preferences.paymentType,
                )

                webPageRequest.value = (apiService.redirectToOnlinePayment(params).toResult())
            } catch (e: Exception) {
                e.printStackTrace()
                webPageRequest.value = (Result.Failure(e))
            }
            // Cleared after either outcome, as with the lists.
            webPageRequest.value = (null)
        }
    }

    /**
     * Sends only preferences.userId, with no admin, reseller or company filter.
     */
    fun loadAdmins() {
        adminList.value = Result.Value("Loading")
        viewModelScope.launch {
            try {
                val response =
                    apiService.getAdmin(preferences.userId)
                if (response.isSuccess) {
                    adminList.value =
                        response.data?.let {
                            Result.Success(response.data as ArrayList<AdminItem>)
                        } ?: Result.Failure(IllegalStateException(response.message))
                } else {
                    adminList.value = Result.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                adminList.value = Result.Failure(e)
            }
            // Same as the reseller list: reset to null after delivery, not before the call returns.
            adminList.value = null
        }
    }

    @JvmOverloads
    fun loadBillingAmount(
        durationId: Int,
        vehicleId: String,
        paymentId: String,
        adminId: String = "0",
        resellerId: String = "0",
        companyId: String = "0"
    ) {
        // No Loading value is posted before this call.
        viewModelScope.launch {
            try {
                val params = buildParams(
                    "duration_id" to durationId,
                    "vehicle_id" to vehicleId,
                    "payment_type" to preferences.paymentType,
                    "currency_unit" to preferences.currencyUnit,
                    "gateway_category_id" to paymentId,
                    "admin_id" to adminId,
                    "reseller_id" to resellerId,
                    "company_id" to companyId,
                )

                billingAmount.value = apiService.getBillingAmount(params).toResult()
                // The result and then null are posted back to back, so active observers get the
                // result once and later observers find null.
                billingAmount.value = (null)
            } catch (e: Exception) {
                e.printStackTrace()
                billingAmount.value = Result.Failure(e)
            }
        }
    }

    /**
     * reseller_id may be null; it is passed as is, with a fixed "0" as the third argument to
     * getCompany.
     */
    fun loadCompanies(reseller_id: String?) {
        companyList.value = Result.Value("Loading")
        viewModelScope.launch {
            try {
                val response =
                    apiService.getCompany(
                        preferences.userId,
                        reseller_id, "0"
                    )
                if (response.isSuccess) {
                    companyList.value =
                        response.data?.let {
                            Result.Success(response.data as ArrayList<CompanyDataItem>)
                        } ?: Result.Failure(IllegalStateException(response.message))
                } else {
                    companyList.value = Result.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyList.value = Result.Failure(e)
            }

            // Cleared after either outcome, like the admin and reseller lists.
            companyList.value = null
        }
    }
}
