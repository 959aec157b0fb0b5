/*
 * Loads dashboard data through API calls and the local database, then publishes it in one of two
 * ways. Some results are posted to LiveData holders that screens observe. Other results are
 * written into shared maps and setters on the VTSApplication singleton. Each public load method
 * starts its own coroutine in viewModelScope, so callers get no return value and cannot await
 * completion. Because viewModelScope runs on the main dispatcher, every LiveData write uses value
 * rather than postValue. Network errors are caught in each coroutine and either printed or posted
 * as ViewResult.Failure.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.map2.ApiViewModel
import app.map2.ParkingRequestFactory
import app.map2.ViewResult
import app.map2.toViewResult
import app.talmerio.data.TalmeRioItem
import kotlinx.coroutines.launch
import app.entity.Geofence
import app.entity.GeofencePoint
import app.model.FilterItem
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TireBrandFilterItem

/**
 * apiService, preferences, database and buildParams are used without being declared in this class.
 * Each private holder below has a public getter near the end of the class, and that getter returns
 * this same instance.
 */
class MainViewModel : ApiViewModel() {
    private val shareLocation = MutableLiveData<ViewResult<ShareLocationItem>>()
    private var expiredObjects = MutableLiveData<ViewResult<ArrayList<TalmeRioItem>>>()
    /**
     * Starts as null, so an observer attached before loadAboutUs finishes first receives null
     * rather than a ViewResult.
     */
    private val aboutUs = MutableLiveData<ViewResult<AboutUsItem>?>(null)
    private var spinnerItems = MutableLiveData<ViewResult<ArrayList<SpinnerItem>>>()
    private var loadingState = MutableLiveData<Boolean>()
    private var geofenceSummaries = MutableLiveData<ViewResult<ArrayList<GeofenceSummaryItem>>>()
    private var poiItems = MutableLiveData<ViewResult<ArrayList<POIItem>>>()
    private var poiTypes = MutableLiveData<ViewResult<ArrayList<POITypeBean>>>()

    /**
     * Sends a multi-vehicle location share. The outcome is posted to shareLocations only for a
     * non-null success payload, a failure response or an exception.
     */
    fun shareMultipleVehicleLocation(
        vehicleId: String,
        mobileNumber: String,
        email: String,
        validityLength: Int,
        validityType: Int,
        senderName: String,
        receiverName: String,
        validity: String,
        locationAccess: Int
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so a response arriving after
        // that is never posted.
        viewModelScope.launch {
            try{
                val response = apiService.sendLocationOfMultipleVehicle(buildParams(
                    "vehicle_id" to vehicleId,
                    "mobile_number" to mobileNumber,
                    "email" to email,
                    "minutes" to validityLength,
                    "validity_type" to validityType,
                    "sender_name" to senderName,
                    "receiver_name" to receiverName,
                    "validity" to validity,
                    "point_id" to locationAccess
                ))
                if(response.isSuccess) {
                    // A null payload returns from the coroutine without posting, so observers get
                    // no emission for that call. Exceptions are caught and posted as a Failure.
                    shareLocation.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    shareLocation.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                shareLocation.value = ViewResult.Failure(e)
            }
        }
    }

    fun loadTireBrandFilters()
    {
        viewModelScope.launch {
            try {
                // Nothing is stored when the response is unsuccessful, so any previously stored
                // tire brand filters stay in place.
                val response = apiService.getTireBrandData(preferences.getUserId())
                if(response.isSuccess) {
                    val tempList = ArrayList<TireBrandFilterItem>()
                    // Every brand is marked checked before it is stored. A successful response
                    // with null data still stores an empty list, which replaces any earlier
                    // filters.
                    response.data?.let { alTireBrand ->
                        alTireBrand.forEach { it.setChecked(true) }
                        tempList.addAll(alTireBrand)
                    }
                    VTSApplication.getInstance().setTireBrandFilters(tempList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadUserTooltipLabel() {
        viewModelScope.launch {
            try {
                // The labels are requested for screen "2032", and the type is sent in lowercase
                // with the English locale, so the result does not depend on the device locale.
                val response = apiService.getReportCustomization2(ParkingRequestFactory.toFormBody(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.getSelectedProjectId(),
                    "screen_id" to "2032",
                    "language_code" to preferences.getAppLanguage(),
                    "type" to "Overview".lowercase(Locale.ENGLISH),
                ))
                if(response.isSuccess) {
                    // Hashtable rejects null keys and values. A header with a null name or caption
                    // therefore throws a NullPointerException, which the catch below only prints.
                    val map = Hashtable<String, String>()
                    response.data?.let { labelReportCustomizeBean ->
                        labelReportCustomizeBean.header?.let { headerList ->
                            headerList.forEach { header ->
                                map[header.name] = header.caption
                                // The same map is stored under "2032" again on each iteration. If
                                // the header list is null or empty, nothing is written and any
                                // earlier labels for that screen remain.
                                VTSApplication.getInstance().getScreenLabels()["2032"] = map
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both ids default to "0", which is the value loadInitialData sends.
     */
    fun loadVehicleData(branchId: String = "0", companyId: String = "0") {
        viewModelScope.launch {
            try {
                val response = apiService.getUserVehicle(buildParams(
                    "user_id" to preferences.getUserId(),
                    "company_id" to companyId,
                    "project_id" to preferences.getSelectedProjectId(),
                    "branch_id" to branchId
                ))
                if(response.isSuccess) {
                    response.data?.let { alVehicleItem ->
                        val alFilterItem = ArrayList<FilterItem>()
                        // Each vehicle is reduced to a FilterItem with its number, id, company id,
                        // branch id and status. The list is then stored under key 3 of the shared
                        // data map. Companies use key 1 and branches use key 2.
                        alVehicleItem.forEach { vehicleItem ->
                            alFilterItem.add(
                                FilterItem(
                                    vehicleItem.getVehicleNo(),
                                    vehicleItem.getVehicleId(),
                                    vehicleItem.getCompanyId(),
                                    vehicleItem.getBranchId(),
                                    vehicleItem.getVehicleStatus()))
                        }
                        VTSApplication.getInstance().getDataMap()[3] = alFilterItem
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun insertExpiredObjects(alTalmeRio: ArrayList<TalmeRioItem>) {
        viewModelScope.launch {
            try {
                // Expired objects are written through replaceAll. Any database error is printed
                // and not reported to observers.
                database.getTalmeRioDao().replaceAll(alTalmeRio)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadInitialData() {
        // Each of these three calls launches its own coroutine. The requests are not run one after
        // another, and they may finish in any order. Branch and vehicle data are requested with
        // the default "0" ids.
        loadCompanyData()
        loadBranchData()
        loadVehicleData()
    }
    fun loadAboutUs() {
        viewModelScope.launch {
            try{
                val response = apiService.getAboutUsInfo(ParkingRequestFactory.toFormBody(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.getSelectedProjectId(),
                    "user_structure_level" to preferences.getUserLevel()
                ))
                if(response.isSuccess) {
                    // A null payload on success leaves aboutUs unchanged, so it may still hold its
                    // initial null.
                    aboutUs.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    aboutUs.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                aboutUs.value = ViewResult.Failure(e)
            }
        }
    }
    fun loadBranchData(companyId: String = "0") {
        viewModelScope.launch {
            try {
                val response = apiService.getUserBranch(buildParams(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.getSelectedProjectId(),
                    "company_id" to companyId
                ))
                if(response.isSuccess) {
                    // A successful response with null data leaves the previous branch list in key
                    // 2.
                    response.data?.let { alBranchItem ->
                        VTSApplication.getInstance().getDataMap()[2] = alBranchItem
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadCompanyData() {
        viewModelScope.launch {
            try {
                val response = apiService.getUserCompanies(buildParams(
                    "user_id" to preferences.getUserId(),
                    "project_id" to preferences.getSelectedProjectId()
                ))
                if(response.isSuccess) {
                    // The company list goes into key 1 only when the response is successful and
                    // its data is not null.
                    response.data?.let { alCompanyItem ->
                        VTSApplication.getInstance().getDataMap()[1] = alCompanyItem
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadExpiredObjects() {
        viewModelScope.launch {
            try {
                val response = apiService.getExpireVehicleData(
                    ParkingRequestFactory.toFormBody(
                        "user_id" to preferences.getUserId(),
                        "project_id" to preferences.getSelectedProjectId(),
                        "type" to "",
                    )
                )
                // The whole response is converted by toViewResult, so the Success or Failure
                // decision happens there rather than in this method.
                expiredObjects.value = response.toViewResult()
            } catch (e: Exception) {
                e.printStackTrace()
                expiredObjects.value = ViewResult.Failure(e)
            }
        }
    }

    fun loadFilterData() {
        viewModelScope.launch {
            try {
                val response = apiService.fetchFilterData(preferences.getUserId())
                if(response.isSuccess) {
                    // Filter data reaches VTSApplication only when the response is successful and
                    // non-null. Otherwise the previous filter data is kept.
                    response.data?.let {
                        VTSApplication.getInstance().setFilterData(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadGeofences() {
        viewModelScope.launch {
            try {
                val response = apiService.getGeofenceData(preferences.getUserId())
                if(response.isSuccess) {
                    response.data?.let {
                        // This is called inside the try, so any database exception from
                        // saveGeofenceData is caught and printed here.
                        saveGeofenceData(it)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The existing geofences are read before any insert, so the existing flag reflects the table
     * as it was before this sync. For example, with stored ids 5 and 7 and response ids 7 and 9,
     * geofence 7 is marked existing and geofence 9 is not. All stored points are deleted,
     * including points of geofences missing from the response. Geofence rows themselves are never
     * deleted here.
     */
    private suspend fun saveGeofenceData(geofences: ArrayList<GeofenceDataBean>) {
        // Clear old points
        database.getGeofencePointDao().deleteAll()
        // If a later step throws, the points deleted above and any rows already inserted stay as
        // they are.
        val existing = database.getGeofenceDao().getAll()

        geofences.forEach { bean ->
            // Insert points
            val oldPoints = ArrayList<GeofencePoint>()
            // Each point is linked to its parent geofence through geofenceId. The points of one
            // geofence are inserted in a single insertAll call.
            bean.getGeopoint().forEach { g ->
                val p = GeofencePoint()
                p.geofenceId = bean.getGeofenceId()
                p.lat = g.getLat()
                p.lon = g.getLon()
                oldPoints.add(p)
            }
            database.getGeofencePointDao().insertAll(oldPoints)

            // Insert geofence
            val g = Geofence()
            // The loop goes through the whole existing list for each bean. Work therefore grows
            // with the number of stored geofences times the number received.
            existing.forEach { item ->
                if (item.geofenceId == bean.getGeofenceId()) {
                    g.existing = true
                }
            }
            g.geofenceId = bean.getGeofenceId()
            g.geoname = bean.getGeoname()
            g.geotype = bean.getGeotype()
            g.region = bean.getRegion()
            g.fillColor = bean.getFillColor()
            g.strokeColor = bean.getStrokeColor()
            database.getGeofenceDao().insert(g)
        }
    }

    fun loadScreenLabelsFromDatabase() {
        viewModelScope.launch {
            try {
                val labels = Hashtable<String, String>()
                // The database is queried with the integer 3015, but the labels are stored under
                // the string key "3015".
                val labelData = database.screenLabelDao().getItemsByScreen("3015".toInt())
                labelData.forEach { screenLabel ->
                    labels[screenLabel.label] = screenLabel.value
                }
                // Labels come only from the local database. If no rows match, an empty map
                // replaces any earlier labels for "3015".
                VTSApplication.getInstance().getScreenLabels()["3015"] = labels
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * These getters expose the MutableLiveData instances themselves, so observers can also write
     * to them.
     */
    val shareLocations: MutableLiveData<ViewResult<ShareLocationItem>> get() = shareLocation
    val expiredData: MutableLiveData<ViewResult<ArrayList<TalmeRioItem>>> get() = expiredObjects
    val aboutUsLiveData: MutableLiveData<ViewResult<AboutUsItem>?> get() = aboutUs
    val spinnerData: MutableLiveData<ViewResult<ArrayList<SpinnerItem>>> get() = spinnerItems
    val loading: MutableLiveData<Boolean> get() = loadingState
    val geofenceSummaryData: MutableLiveData<ViewResult<ArrayList<GeofenceSummaryItem>>> get() = geofenceSummaries
    val poiItemsData: MutableLiveData<ViewResult<ArrayList<POIItem>>> get() = poiItems
    val poiTypeData: MutableLiveData<ViewResult<ArrayList<POITypeBean>>> get() = poiTypes

    fun loadMaintenanceTypes() {
        viewModelScope.launch {
            try {
                val response = apiService.getMaintenanceType(preferences.getUserId())
                if(response.isSuccess) {
                    // A successful response with null data posts a Failure built from the response
                    // message. It still stores an empty list as the maintenance types.
                    val tempList = ArrayList<SpinnerItem>()
                    response.data?.let { alSpinnerItem ->
                        alSpinnerItem.forEach { it.setChecked(true) }
                        tempList.addAll(alSpinnerItem)
                        spinnerItems.value = ViewResult.Success(tempList)
                    } ?: run {
                        spinnerItems.value = ViewResult.Failure(IllegalStateException(response.message))
                    }
                    // This runs only when the response is successful. An unsuccessful response
                    // posts nothing and stores nothing.
                    VTSApplication.getInstance().setMaintenanceTypes(tempList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is wrapped in an IllegalStateException, so observers see it as the
                // cause rather than as the failure itself.
                spinnerItems.value = ViewResult.Failure(IllegalStateException(e))
            }
        }
    }

    fun loadPoiFilterData() {
        viewModelScope.launch {
            try{
                val response = apiService.getPoiSummaryFilterData(preferences.getUserId())
                if(response.isSuccess) {
                    // A null payload returns without posting. Exceptions are posted here without
                    // being printed.
                    poiTypes.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    poiTypes.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                poiTypes.value = ViewResult.Failure(e)
            }
        }
    }

    fun loadGeofenceSummary(branchId: String, companyId: String, filter1: String?, filter2: String?, filter3: String?, filter4: String?, filter5: String?) {
        viewModelScope.launch {
            try{
                // The nullable filters are passed through unchanged, together with the stored user
                // id.
                val response = apiService.fetchGeofenceSummary(preferences.getUserId(), companyId, branchId, filter1, filter2, filter3, filter4, filter5)
                if(response.isSuccess) {
                    // As in the other summary loads, a successful null payload leaves
                    // geofenceSummaries unchanged.
                    geofenceSummaries.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    geofenceSummaries.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                geofenceSummaries.value = ViewResult.Failure(e)
            }
        }
    }

    fun loadPoiSummary(branchId: String, companyId: String, poiTypeId: String, filter1: String?, filter2: String?, filter3: String?, filter4: String?, filter5: String?) {
        viewModelScope.launch {
            try{
                // The POI type id is sent along with the same five optional filters that
                // loadGeofenceSummary uses.
                val response = apiService.getPOISummary(preferences.getUserId(), companyId, branchId, poiTypeId, filter1, filter2, filter3, filter4, filter5)
                if(response.isSuccess) {
                    // A successful null payload produces no emission. Failures and exceptions
                    // replace the last value of poiItems.
                    poiItems.value = ViewResult.Success(response.data ?: return@launch)
                } else {
                    poiItems.value = ViewResult.Failure(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                poiItems.value = ViewResult.Failure(e)
            }
        }
    }
}
