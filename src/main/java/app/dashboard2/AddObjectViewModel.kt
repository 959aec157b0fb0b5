/*
 * Backs an add-or-edit object screen by loading lookup data from the API and turning it into
 * spinner choices. Each fetch method launches a coroutine in viewModelScope, calls apiService, and
 * stores the outcome in its own MutableLiveData as a ViewResult; any exception becomes a Failure
 * in that same slot. The matching SpinnerItems methods read the current LiveData value
 * synchronously and return an empty list until a Success is present, so a caller must fetch first
 * and read only after the value arrives. Several fetches take ids chosen from earlier lists, such
 * as admin, then reseller, then sub-reseller, then company, then branch.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ViewResult
import app.map2.toViewResult
import kotlinx.coroutines.launch
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.FuelCalibration
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.UnitItem
import com.google.gson.JsonObject

/**
 * One LiveData per request keeps results independent, so a failed call replaces only its own slot
 * and leaves the other lists usable.
 */
class AddObjectViewModel : ApiViewModel() {

    /**
     * Each of these holds the latest result of one request and is null until that request first
     * finishes; the spinner helpers treat null the same as a Failure.
     */
    val helpVideo = MutableLiveData<ViewResult<JsonObject>>()
    val deviceTimezone = MutableLiveData<ViewResult<ArrayList<DeviceTimezoneItem>>>()
    val unit = MutableLiveData<ViewResult<UnitItem>>()
    val admin = MutableLiveData<ViewResult<ArrayList<AdminItem>>>()
    val reseller = MutableLiveData<ViewResult<ArrayList<ResellerItem>>>()
    val subReseller = MutableLiveData<ViewResult<ArrayList<SubResellerItem>>>()
    val inventoryImei = MutableLiveData<ViewResult<InventoryIMEIData>>()
    val company = MutableLiveData<ViewResult<ArrayList<CompanyDataItem>>>()
    val branch = MutableLiveData<ViewResult<ArrayList<BranchItem>>>()
    val subAccount = MutableLiveData<ViewResult<ArrayList<SubAccountModel>>>()
    val deviceType = MutableLiveData<ViewResult<ArrayList<DeviceTypeItem>>>()
    val mobiGpsImei = MutableLiveData<ViewResult<JsonObject>>()
    val portSpecification = MutableLiveData<ViewResult<ArrayList<PortSpecificationItem>>>()
    val documentType = MutableLiveData<ViewResult<ArrayList<DefaultItem>>>()
    val signUp = MutableLiveData<ViewResult<SignUpItem>>()
    val statusOfGps = MutableLiveData<ViewResult<StatusOfGPSModel>>()
    val objectDetail = MutableLiveData<ViewResult<AddEditObjectItem>>()
    val addEditObject = MutableLiveData<ViewResult<JsonObject>>()
    /**
     * No method here reads or writes this; because it lives in the ViewModel, it survives
     * configuration changes along with the other form state.
     */
    var selectedIndex = 0
    val fuelSensorDropDown = MutableLiveData<ViewResult<FuelSensorDropDownItem>>()
    /**
     * The type is nullable so validateFuelFormula can clear the value after posting each outcome.
     */
    val fuelFormula = MutableLiveData<ViewResult<JsonObject>?>()
    var fuelCalibration: FuelCalibration? = null

    /**
     * Form state for the object being edited, kept across configuration changes; no method in this
     * class updates these four fields, so the screen must keep them current.
     */
    var editObject = AddEditObjectItem()
    var portSpecificationItems = arrayListOf<PortSpecificationItem>()
    var deviceTypeItems = arrayListOf<DeviceTypeItem>()
    var portSpec = PortSpecification()

    /**
     * The help video is loaded at construction only when the preference flag is set; otherwise
     * helpVideo stays null unless fetchHelpVideo is called directly.
     */
    init {
        if (preferences.isHelpVideo) {
            fetchHelpVideo()
        }
    }

    fun fetchGpsDeviceModel(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                // The reseller and sub-reseller ids are passed through as given, together with the
                // stored user id.
                val response = apiService.loadGpsDeviceModel(preferences.getUserId(), resellerId, subResellerId)
                deviceType.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deviceType.value = ViewResult.Failure(e)
            }
        }
    }
    /**
     * The numeric deviceModelId is turned into text because SpinnerItem takes a string in its
     * first slot; for example, id 12 becomes "12" paired with its deviceModel.
     */
    fun deviceTypeSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = deviceType.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.deviceModelId.toString(), it.deviceModel) }
            )
            else -> arrayListOf()
        }
    }
    fun fetchFuelSensorDropDown() {
        viewModelScope.launch {
            try {
                // buildParams is called with no extra pairs, so the request carries only whatever
                // that helper adds by default.
                val response = apiService.getSensorDetailData(buildParams())

                fuelSensorDropDown.value = response.toViewResult() }
            catch (e: Exception) {
                e.printStackTrace()
                fuelSensorDropDown.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * distanceCounter, unitOfDistance and speedDetection choices all come from the single UnitItem
     * loaded by fetchUnitData, so one fetch fills all three spinners.
     */
    fun distanceCounterSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = unit.value) {
            is ViewResult.Success -> ArrayList(
                r.data.distanceCounterEntity.map { SpinnerItem(it.value, it.name) }
            )
            else -> arrayListOf()
        }
    }

    fun unitOfDistanceSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = unit.value) {
            is ViewResult.Success -> ArrayList(
                r.data.unitOfDistanceEntity.map { SpinnerItem(it.value, it.name) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Timezone ids are already strings, so they go into SpinnerItem without conversion.
     */
    fun deviceTimezoneSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = deviceTimezone.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.deviceTimezoneId, it.deviceTimezoneName) }
            )
            else -> arrayListOf()
        }
    }

    fun fetchDeviceTimezone() {
        viewModelScope.launch {
            try {
                val response = apiService.getTimeZoneData(preferences.getUserId())
                deviceTimezone.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                deviceTimezone.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Brands, types and output units all come from the one FuelSensorDropDownItem loaded by
     * fetchFuelSensorDropDown.
     */
    fun sensorBrandSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = fuelSensorDropDown.value) {
            is ViewResult.Success -> ArrayList(
                r.data.sensorBrand.map { SpinnerItem(it.id.toString(), it.name) }
            )
            else -> arrayListOf()
        }
    }

    // Models of the sensor brand with the given id; empty when the brand is not found
    fun sensorModelSpinnerItems(brandId: Int): ArrayList<SpinnerItem> {
        return when (val r = fuelSensorDropDown.value) {
            is ViewResult.Success -> {
                // The elvis covers both a brand id with no match and a matched brand whose
                // sensorModel is null. For example, with brands 1 and 2 loaded, brandId 2 yields
                // brand 2's models, while brandId 5 yields an empty list; if ids repeat, the first
                // match wins.
                val models = r.data.sensorBrand
                    .firstOrNull { it.id == brandId }
                    ?.sensorModel
                    ?: arrayListOf()
                ArrayList(models.map { SpinnerItem(it.id.toString(), it.name) })
            }
            else -> arrayListOf()
        }
    }
    /**
     * This follows the same pattern as the brand list: the numeric id becomes text and the name is
     * paired with it.
     */
    fun sensorTypeSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = fuelSensorDropDown.value) {
            is ViewResult.Success -> ArrayList(
                r.data.sensorType.map { SpinnerItem(it.id.toString(), it.name) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Returns an empty list while the sensor dropdown is still loading or has failed.
     */
    fun sensorOutputUnitSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = fuelSensorDropDown.value) {
            is ViewResult.Success -> ArrayList(
                r.data.sensorOutputUnit.map { SpinnerItem(it.id.toString(), it.name) }
            )
            else -> arrayListOf()
        }
    }
    /**
     * Observers receive two values per call, the outcome and then null, so an observer must skip
     * null; an observer that is inactive while this runs sees only the final null.
     */
    fun validateFuelFormula(formula: String) {
        viewModelScope.launch {
            try {
                val response = apiService.validateExpression(buildParams("formula" to formula))
                // A response counts as a Success only when isSuccess is true and data is non-null;
                // otherwise the server message is wrapped in an IllegalStateException.
                if (response.isSuccess && response.data != null) {
                    fuelFormula.value = ViewResult.Success( response.data!!)
                } else {
                    fuelFormula.value = ViewResult.Failure( IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fuelFormula.value = ViewResult.Failure(e)
            }
            // Reset so the result is delivered only once
            fuelFormula.value = null
        }
    }



    /**
     * The result feeds three spinner helpers: distance counter, unit of distance and speed
     * detection.
     */
    fun fetchUnitData() {
        viewModelScope.launch {
            try {
                val response = apiService.getUnitData(preferences.getUserId())
                unit.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                unit.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Entity values are already strings, so they are used as ids without conversion.
     */
    fun speedDetectionSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = unit.value) {
            is ViewResult.Success -> ArrayList(
                r.data.speedDetectionEntity.map { SpinnerItem(it.value,it.name) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Companies are filtered by the reseller and sub-reseller chosen earlier, together with the
     * stored user id.
     */
    fun fetchCompanyData(resellerId: String, subResellerId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getCompany(
                    preferences.getUserId(),
                    resellerId,
                    subResellerId
                )
                company.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                company.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * companyId is used as the spinner id directly and is later passed to fetchBranchData and
     * fetchSubUserData.
     */
    fun companySpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = company.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.companyId, it.companyName) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Unlike most calls here, this request sends no user id, only the company and location ids.
     */
    fun fetchSubUserData(companyId: String, locationId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getSubUser(companyId, locationId)
                subAccount.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                subAccount.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * The value is converted with toString so it fits the string id slot of SpinnerItem.
     */
    fun subAccountSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = subAccount.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.value.toString(), it.name) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Branches depend only on the chosen company and the stored user id.
     */
    fun fetchBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getBranch2(
                    preferences.getUserId(),
                    companyId
                )
                branch.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                branch.value = ViewResult.Failure(e)
            }
        }
    }

    fun branchSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = branch.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.branchId, it.branchName) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Loads the IMEI inventory for one sub-reseller; the result is read by
     * inventoryImeiSpinnerItems.
     */
    fun fetchSubResellerImeiDeviceData(subResellerId: String) {
        viewModelScope.launch {
            try {
                val response =
                    apiService.getSubResellerImeiDevice(subResellerId)
                inventoryImei.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                inventoryImei.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * simNumber fills the first slot of each SpinnerItem and imeiNumber fills the second.
     */
    fun inventoryImeiSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = inventoryImei.value) {
            is ViewResult.Success -> ArrayList(
                r.data.imeiNumber.map { SpinnerItem(it.simNumber, it.imeiNumber) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Needs both the admin id and the reseller id chosen in the two earlier spinners.
     */
    fun fetchSubResellerData(adminId: String, resellerId: String) {
        viewModelScope.launch {
            try {
                val response =
                    apiService.getSubResellers(preferences.getUserId(), adminId, resellerId)
                subReseller.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                subReseller.value = ViewResult.Failure(e)
            }
        }
    }

    fun subResellerSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = subReseller.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.subResellerId, it.subResellerName) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Resellers are scoped to the chosen admin id.
     */
    fun fetchResellerData(adminId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.getResellers(
                    preferences.getUserId(),
                    adminId
                )
                reseller.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                reseller.value = ViewResult.Failure(e)
            }
        }
    }

    fun resellerSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = reseller.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.resellerId, it.resellerName) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * The admin list is the root of the selection chain and needs only the stored user id.
     */
    fun fetchAdminData() {
        viewModelScope.launch {
            try {
                val response = apiService.getAdmin(preferences.getUserId())
                admin.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                admin.value = ViewResult.Failure(e)
            }
        }
    }

    fun adminSpinnerItems(): ArrayList<SpinnerItem> {
        return when (val r = admin.value) {
            is ViewResult.Success -> ArrayList(
                r.data.map { SpinnerItem(it.adminId, it.adminName) }
            )
            else -> arrayListOf()
        }
    }

    /**
     * Sends the user id, two fixed integers parsed from string literals, and the app language from
     * preferences.
     */
    fun fetchHelpVideo() {
        viewModelScope.launch {
            try {
                val menuId = "37".toInt()
                val response =
                    apiService.getHelpVideo(
                        preferences.getUserId(),
                        menuId,
                        "2249".toInt(),
                        preferences.getAppLanguage(),
                    )
                helpVideo.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                helpVideo.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * A non-numeric imeiNumber makes toLong throw NumberFormatException, which the catch turns
     * into a Failure. The result is posted to signUp, not to inventoryImei.
     */
    fun checkInventoryImeiAvailability(
        imeiNumber: String,
        subResellerId: String,
    ) {
        viewModelScope.launch {
            try {
                val response =
                    apiService.checkInventoryIMEIAvailability(imeiNumber.toLong(), subResellerId)
                // Runs before the success check and overwrites the server's value with the parsed
                // input, so a Success carries the number as typed. For example, "00123" becomes
                // 123, dropping the leading zeros.
                response.data?.imeiNumber = imeiNumber.toLong()
                if (response.isSuccess && response.data != null) {
                    signUp.value = ViewResult.Success(response.data!!)
                } else signUp.value = ViewResult.Failure(IllegalStateException(response.message))
            } catch (e: Exception) {
                e.printStackTrace()
                signUp.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * The model id is passed as a string and the result lands in statusOfGps.
     */
    fun fetchStatusOfGpsModel(gpsDeviceModeId: String) {
        viewModelScope.launch {
            try {
                val response = apiService.fetchGpsModelStatus(gpsDeviceModeId)
                statusOfGps.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                statusOfGps.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * objectData must already be serialized by the caller; it is sent unchanged with the user id,
     * and the reply goes to addEditObject.
     */
    fun addEditObjectData(objectData: String) {
        viewModelScope.launch {
            try {
                val response = apiService.saveObjectDetail(
                    preferences.getUserId(),
                    objectData
                )
                addEditObject.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                addEditObject.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Loads an existing object for editing; the result goes to objectDetail and does not update
     * editObject.
     */
    fun fetchObjectDetail(objectId: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.getObjectDetail(preferences.getUserId(), objectId)
                objectDetail.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                objectDetail.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Uses only the default parameters from buildParams, like the fuel sensor dropdown request.
     */
    fun fetchObjectDocumentType() {
        viewModelScope.launch {
            try {
                val params = buildParams()
                val response = apiService.getDocumentTypes(params)
                documentType.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                documentType.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Port specifications depend on the chosen device type id, so this should follow a device type
     * selection.
     */
    fun fetchPortSpecification(deviceTypeId: String) {
        viewModelScope.launch {
            try {
                val response =
                    apiService.getPortSpecification(preferences.getUserId(), deviceTypeId)
                portSpecification.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                portSpecification.value = ViewResult.Failure(e)
            }
        }
    }

    /**
     * Requests an IMEI using only the stored user id; the raw JsonObject is posted without any
     * mapping.
     */
    fun fetchMobiGpsImeiNumber() {
        viewModelScope.launch {
            try {
                val response =
                    apiService.getMobiGpsImeiNo(preferences.getUserId())
                mobiGpsImei.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                mobiGpsImei.value = ViewResult.Failure(e)
            }
        }
    }
}
