/*
 * Loads the pick-lists for an expense form (companies, branches, vehicles and expense types) and
 * submits an expense with an optional file attachment. Each fetch method starts a coroutine in
 * viewModelScope, calls apiService, sorts the result by name ignoring case, turns it into
 * DefaultItem entries and posts a ViewResult to its own LiveData. Branch lookups take a company
 * id, and vehicle lookups take both a company and a branch id. insertUpdateExpense turns
 * AddExpenseItem into multipart text parts and compresses an image on the IO dispatcher before
 * uploading. It then reports back through statusLiveData, messageLiveData and, for type 3,
 * expenseOverViewLiveData.
 */
package app.expense

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map.DateFormatter
import app.map2.ApiViewModel
import app.map2.ViewResult
import id.zelory.compressor.Compressor
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.models.AddExpenseItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.VehicleItem

class ExpenseDetailViewModel : ApiViewModel() {

    /**
     * Sorted companies from getCompanyData, or the failure that stopped the load.
     */
    val companyLiveData = MutableLiveData<ViewResult<ArrayList<DefaultItem>>>()
    /**
     * Branches from getBranchData, with branchId turned into an Int id.
     */
    val branchLiveData = MutableLiveData<ViewResult<ArrayList<DefaultItem>>>()
    /**
     * Vehicles from getVehicleData, keyed by vehicleId and labelled with vehicleNo.
     */
    val vehicleLiveData = MutableLiveData<ViewResult<ArrayList<DefaultItem>>>()
    /**
     * Server message after a save; a null success message is posted as an empty string.
     */
    val messageLiveData = MutableLiveData<ViewResult<String>>()
    /**
     * Receives the type passed to insertUpdateExpense, and only when the save succeeds, so
     * observers can tell which operation finished.
     */
    val statusLiveData = MutableLiveData<Int>()
    /**
     * Only set for type 3 saves, plus every exception thrown during a save.
     */
    val expenseOverViewLiveData = MutableLiveData<ViewResult<ExpenseOverViewItem>>()
    val expenseTypeLiveData = MutableLiveData<ViewResult<ArrayList<ExpenseCategoryTypeItem>>>()

    fun getBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so the setValue calls after this
                // suspend call stay on the main thread, where setValue must be called.
                val response = apiService.fetchBranchList(preferences.userId, companyId)
                if (response.isSuccess && response.data != null) {
                    val list: ArrayList<BranchItem>? = response.data
                    // Sorting is skipped for empty or one-item lists, where order cannot change.
                    if (list!!.size > 1) {

                        // Compares trimmed, lower-cased names, so " beta" and "Alpha" become
                        // "beta" and "alpha" and Alpha comes first.
                        list.sortWith(Comparator { first, second ->
                            first.branchName.trim().lowercase(Locale.ENGLISH)
                                .compareTo(
                                    second.branchName.trim().lowercase(Locale.ENGLISH)
                                )
                        })
                    }
                    val result = ArrayList<DefaultItem>()
                    list.forEach {
                        // A branchId that is not a number makes toInt throw; the catch below turns
                        // that into a Failure for the whole list.
                        result.add(DefaultItem(it.branchId.toInt(), it.branchName))
                    }
                    branchLiveData.setValue(ViewResult.Success(result))
                } else {
                    // A failed call or missing data both end here, and the server message becomes
                    // the exception text.
                    branchLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                branchLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getCompanyData() {
        viewModelScope.launch {
            try {
                val response = apiService.getUserCompany(
                    buildParams(
                        "user_id" to preferences.userId,
                        "project_id" to preferences.selectedProjectId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    val list: ArrayList<DefaultItem>? = response.data

                    if (list!!.size > 1)
                        list.sortWith(Comparator { first, second ->
                            first.name.trim().lowercase(Locale.ENGLISH)
                                .compareTo(second.name.trim().lowercase(Locale.ENGLISH))
                        })
                    // Companies are already DefaultItem, so the sorted list itself is posted with
                    // no mapping.
                    companyLiveData.setValue(ViewResult.Success(list))
                } else {
                    companyLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                companyLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getExpenseType(companyId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchExpenseTypes(
                    buildParams(
                        "company_id" to companyId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    // Expense types are posted in server order, without sorting.
                    expenseTypeLiveData.setValue(ViewResult.Success(response.data!!))
                } else {
                    expenseTypeLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                expenseTypeLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun getVehicleData(companyId: String, branchId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchUserVehicles(
                    buildParams(
                        "user_id" to preferences.userId,
                        "project_id" to preferences.selectedProjectId,
                        "company_id" to companyId,
                        "is_map_data" to false,
                        "branch_id" to branchId
                    )
                )
                if (response.isSuccess && response.data != null) {
                    val list: ArrayList<VehicleItem>? = response.data
                    if (list!!.size > 1) {
                        list.sortWith(Comparator { first, second ->
                            first.vehicleNo.trim().lowercase(Locale.ENGLISH)
                                .compareTo(
                                    second.vehicleNo.trim().lowercase(Locale.ENGLISH)
                                )
                        })
                    }
                    val result = ArrayList<DefaultItem>()
                    list.forEach {
                        // vehicleId goes in as it is, unlike branchId, which is converted with
                        // toInt.
                        result.add(DefaultItem(it.vehicleId, it.vehicleNo))
                    }
                    vehicleLiveData.setValue(ViewResult.Success(result))
                } else {
                    vehicleLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                vehicleLiveData.setValue(ViewResult.Failure(e))
            }
        }
    }

    fun insertUpdateExpense(context: Context, type: Int, data: AddExpenseItem) {
        viewModelScope.launch {
            try {
                var part: MultipartBody.Part? = null
                var fileName: RequestBody? = null
                var fileDate: RequestBody? = null

                // An empty path means no attachment, so part, fileName and fileDate stay null and
                // are sent that way.
                if (!data.fileAbsolutePath.equals("", ignoreCase = true)) {

                    val file = File(data.fileAbsolutePath)

                    // Builds a server path of the from-date as yyyy-MM-dd, then a slash, then the
                    // file name, e.g. "yyyy-MM-dd/receipt.jpg".
                    val path = DateFormatter.formatDate(java.util.Date(data.fromDate), "yyyy-MM-dd") + "/" + data.fileName

                    // Files that are not images are uploaded as they are under the "data" form
                    // field.
                    if (!data.isImage) {
                        val requestFile =
                            file.asRequestBody((if (data.isImage) "image/*" else "*/*").toMediaTypeOrNull())

                        part = MultipartBody.Part.createFormData(
                            "data",
                            file.name, requestFile
                        )
                    } else {
                        // Images are processed off the main thread before being attached
                        var compressedFile: File? = null
                        withContext(Dispatchers.IO) {
                            // Compression does file I/O, so it is kept off the main thread and the
                            // code resumes on main afterwards.
                            compressedFile = Compressor.compress(context, file)
                        }
                        // If compression gives nothing, no file part is sent, but the name and
                        // path fields below are still set.
                        if (compressedFile != null) {
                            // The part keeps the original file's name while the body holds the
                            // compressed bytes.
                            part = MultipartBody.Part.createFormData(
                                "data",
                                file.name,
                                compressedFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                            )
                        }

                    }

                    // The date-prefixed path built above goes into fileName, and the bare file
                    // name goes into fileDate.
                    fileName =
                        path.toRequestBody("text/plain".toMediaTypeOrNull())

                    fileDate =
                        data.fileName.toRequestBody("text/plain".toMediaTypeOrNull())
                }
                val description =
                    data.description.toRequestBody("text/plain".toMediaTypeOrNull())
                val objectId =
                    data.objectId.toRequestBody("text/plain".toMediaTypeOrNull())
                val branchId = data.branchId.toRequestBody("text/plain".toMediaTypeOrNull())
                val companyId =
                    data.companyId.toRequestBody("text/plain".toMediaTypeOrNull())
                val referenceNumber =
                    data.referenceNumber.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )

                val subTypeName =
                    data.subTypeName.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                // The argument order must match the saveExpense declaration exactly; numeric
                // fields are passed as they are, while text fields go as text/plain bodies.
                val response = apiService.saveExpense(
                    data.userId,
                    data.projectId,
                    type,
                    companyId,
                    branchId,
                    objectId,
                    data.categoryId,
                    data.typeId,
                    data.subTypeId,
                    subTypeName,
                    data.amount,
                    description,
                    data.fromDate,
                    data.toDate,
                    data.workHour,
                    data.odometer,
                    data.filledLiter,
                    data.expenseId,
                    referenceNumber,
                    fileDate,
                    fileName,
                    part
                )
                // Success is judged only by isSuccess; response.data may still be null.
                if (response.isSuccess) {
                    statusLiveData.setValue(type)
                    messageLiveData.setValue(ViewResult.Success(response.message ?: ""))
                    // Only type 3 returns an overview object to publish; a null data leaves the
                    // overview LiveData unchanged.
                    if (type == 3) {
                        response.data?.let {
                            expenseOverViewLiveData.setValue(ViewResult.Success(it))
                        }
                    }
                } else {
                    // Every failed save is reported through the message; the overview LiveData
                    // gets the failure only for type 3.
                    messageLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                    if (type == 3) {
                        expenseOverViewLiveData.setValue(ViewResult.Failure(IllegalStateException(response.message)))
                    }
                }
            } catch (e: Exception) {
                // An exception, such as a network error or a compression error, is posted to both
                // message and overview observers whatever the type.
                e.printStackTrace()
                messageLiveData.setValue(ViewResult.Failure(e))
                expenseOverViewLiveData.setValue(ViewResult.Failure(e))
            }
        }

    }
}
