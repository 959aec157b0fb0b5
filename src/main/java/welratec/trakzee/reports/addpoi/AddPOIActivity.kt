/*
 * Lets the user create, edit or delete a point of interest on a map. The point comes from a tap, a
 * long press or a place search, and the form also holds a company, a type, a name and a
 * description. Intent extras choose the mode. Update mode fetches the saved record and then loads
 * companies, which in turn load the types; other modes go straight to the company list. Form
 * values live in AddPoiViewModel, while the marker and selectedLatLng hold the point that savePoi
 * sends. Map taps, dialog picks and watched text edits set hasChanges, which in update mode makes
 * leaving ask whether to save or discard.
 */
package welratec.trakzee.reports.addpoi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.network.ApiResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.rmadeindia.rvms.bike.R
import app.filter.SelectionDialog
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.binding.ActivityAddPoiBinding
import app.map.AppUtils
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import com.google.android.gms.maps.model.Marker
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TooltipBean
import dialog.DialogHelper
import viewmodel.AddPoiViewModel
import com.google.gson.JsonObject

class AddPOIActivity : BaseMapActivity<ActivityAddPoiBinding>(ActivityAddPoiBinding::inflate), TextWatcher {

    /**
     * Record returned by loadPoiDetail; it is null until that request succeeds and is read only
     * inside its callback.
     */
    private var poiBean: POIDataBean? = null
    /**
     * Set by map taps, place picks, dialog selections, marker reset and watched text edits.
     * canExitScreen reads it in update mode to decide whether leaving needs the discard dialog,
     * and the dialog's discard button clears it.
     */
    private var hasChanges = false
    /**
     * Typed Any because it holds whatever addMarkerWithIcon returns; it is cast to a Google Marker
     * only while the Google provider is active. Null means no point is placed, which validateForm
     * rejects.
     */
    private var marker: Any? = null
    private var companyDialog: SelectionDialog? = null
    private var poiTypeDialog: SelectionDialog? = null
    /**
     * Point that savePoi sends. updateMarker sets it on every call, but the reset menu item
     * removes the marker without clearing this value.
     */
    private var selectedLatLng: LatLng? = null
    lateinit var viewModel: AddPoiViewModel
    /**
     * When true, init reads the tooltip extra and onMapReady moves the marker and camera to that
     * vehicle.
     */
    private var fromTracking = false
    /**
     * Initialised only when fromTracking is true, and read only under the same condition in
     * onMapReady.
     */
    private lateinit var tooltipBean: TooltipBean
    /**
     * Replaced in init by the poiDataIU extra. A missing extra leaves it empty, which matches
     * neither "insert" nor "update", so neither the insert-only wiring nor the update-only paths
     * apply.
     */
    private var mode = "insert"
    /**
     * Empty until loadHelpVideo finds a video_url; the help item opens it only when it is an http
     * or https URL.
     */
    private var videoUrl = ""
    /**
     * Assigned in onCreateOptionsMenu; loadHelpVideo makes it visible once a non-empty video URL
     * arrives.
     */
    private lateinit var helpMenuItem: MenuItem
    private val logTag = "POI Search"

    /**
     * Reads the intent extras into the ViewModel and fields, then wires the toolbar, both
     * selection dialogs and the place search button. onMapReady later reads mode, fromTracking and
     * tooltipBean, which are set here.
     */
    private fun init() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setActionBarTitle("")
        setupToolbar()
        enableHomeAsUp()
        binding.toolbar2?.toolbar?.setNavigationIcon(R.drawable.ic_close_new)

        // Obtained through ViewModelProvider, so the form values outlive a configuration change
        // while the activity is recreated.
        viewModel = ViewModelProvider(this)[AddPoiViewModel::class.java]
        val bundle = intent
        // A non-null poiNumber marks an existing record: it locks the company field below and
        // makes savePoi send "Update" with this id.
        viewModel.poiId = bundle.getStringExtra("poiNumber")
        mode = bundle.getStringExtra("poiDataIU") ?: ""
        fromTracking = bundle.getBooleanExtra("isFromTracking", false)

        if (viewModel.poiId != null) {
            binding.rdTvCompany.setReadOnly(true)
        } else {
            binding.rdTvCompany.setReadOnly(false)
        }
        // Only insert mode attaches the text watchers and the company click here. Update mode
        // attaches the watchers in fillFromBean after the record loads, and never makes the
        // company field clickable.
        if (mode.equals("insert", ignoreCase = true)) {
            binding.etPlaceName.setTextWatcher(this)
            binding.etPoiDescription.setTextWatcher(this)
            // The lambda reads companyDialog only when tapped, so the dialog created a few lines
            // below is already there. It opens only after loadCompanies has given it items.
            binding.rdTvCompany.setOnValueTextViewClick {
                if (companyDialog?.adapter?.getItems()?.size!! > 0) {
                    companyDialog?.show()
                }
            }
        }
        binding.toolbar2?.toolbar?.setNavigationOnClickListener { v: View? -> onBackPressed() }
        setActionBarTitle(getString(R.string.poi_detail))

        // Picking a company stores its id for savePoi and validateForm and shows its name in the
        // field.
        companyDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener {checkId, checkName ->
                binding.rdTvCompany.setValueText(checkName)
                viewModel.companyId = checkId
                hasChanges = true
            }
            setTitle(getString(R.string.company))
        }

        // Picking a type stores its id, replacing the "0" that validateForm treats as no type
        // chosen.
        poiTypeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener {checkId, checkName ->
                binding.tvPoiType.setValueText(checkName)
                viewModel.poiTypeId = checkId
                hasChanges = true
            }
            setTitle(getString(R.string.poi_type))

        }
        // Opens only after loadPoiTypes has filled the dialog with at least one item.
        binding.tvPoiType.setOnValueTextViewClick {
            if (poiTypeDialog?.adapter?.getItems()?.size!! > 0) {
                poiTypeDialog?.show()
            }
        }
        binding.btnMoveToUser.setOnClickListener {
            // Place search is only available with the Google map provider
            if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                // Builds an overlay autocomplete that requests id, address, coordinates and name.
                // The result returns through placeResultLauncher to onPlaceResult, and any failure
                // building or launching it is only printed.
                try {
                    val fields = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME)
                    val searchIntent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(this)
                    placeResultLauncher.launch(searchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showErrorToast(getString(R.string.google_error_message))
            }
        }
        if (fromTracking) {
            tooltipBean = bundle.getSerializableExtra("toolTipModel") as TooltipBean
        }
    }


    /**
     * On success, and only while location is enabled, the place's coordinates become the marker,
     * the camera target and the ViewModel latitude and longitude. With location off it asks to
     * enable it and drops the pick. An error shows the returned status, and a cancel only logs.
     */
    private fun onPlaceResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val intent = result.data
                if (intent != null) {
                    val place = Autocomplete.getPlaceFromIntent(intent)
                    if (isLocationEnabled()) {
                        // A place without coordinates is ignored with no message.
                        if (place.latLng != null) {
                            hasChanges = true
                            updateMarker(place.latLng!!)
                            moveCamera(place.latLng!!)
                            viewModel.latitude = place.latLng!!.latitude.toString()
                            viewModel.longitude = place.latLng!!.longitude.toString()
                        }
                    } else {
                        enableLocation()
                    }
                }
            }

            AutocompleteActivity.RESULT_ERROR -> {
                val intent = result.data
                if (intent != null) {
                    val status = Autocomplete.getStatusFromIntent(intent)
                    showToast(status.toString())
                }
            }

            RESULT_CANCELED -> {
                // The user canceled the operation.
                Log.i(logTag, "resultCode")
            }
        }
    }

    override fun getLayoutId(): Int = R.id.mapContainer

    /**
     * init runs first. Places is initialised with the session's map key only if it is not already
     * set up, since the search button depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        if (!Places.isInitialized()) {
            Places.initialize(this, sessionManager.fetMapKey())
        }
    }

    /**
     * Unregisters the place search launcher before the base class tears down.
     */
    override fun onDestroy() {
        placeResultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Keeps a single POI marker. The first call creates it with the point icon and selects it, and
     * later calls move it. A null point is ignored, and every non-null call updates
     * selectedLatLng.
     */
    fun updateMarker(lng: LatLng?) {
        if (lng != null) {
            selectedLatLng = LatLng(lng.latitude, lng.longitude)
            if (marker == null) {
                marker = addMarkerWithIcon(
                    lng,
                    AppUtils.getBitmapFromDrawable(this, R.drawable.marker_point),
                    0.5f, 1.0f, 0f
                )
                // The Z-index is set only for Google, the one case in which the marker is a Google
                // Marker.
                if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    (marker as Marker).setZIndex(2f)
                }
                setMarkerSelected(marker!!, true)
            } else {
                changeMarkerPosition(marker!!, lng, AppUtils.getBitmapFromDrawable(this, R.drawable.marker_point), 0f)
            }
        }
    }

    ///menu delete
    fun deletePoi() {
        // Sends a delete request for viewModel.poiId, which is passed twice along with fixed
        // arguments, and only while location is enabled. The progress indicator stays until either
        // callback ends. A SUCCESS status returns RESULT_OK and finishes. Any other status reopens
        // the confirmation and shows a retry message, so the user can try again.
        if (isLocationEnabled()) {
            toggleProgress(true)
            apiService.addPOIData("delete", viewModel.poiId, viewModel.poiId, null, "1199", null, null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    }

                    override fun onSuccess(apiResponse: ApiResponse<Any>) {
                        toggleProgress(false)
                        try {
                            if (apiResponse.status.equals("SUCCESS", ignoreCase = true)) {
                                // RESULT_OK tells the caller to refresh.
                                setResult(Activity.RESULT_OK)
                                showErrorToast(getString(R.string.poi_deleted_successfully))
                                finish()
                            } else {
                                confirmDelete()
                                showErrorToast(getString(R.string.try_again))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showErrorToast("error")
                        }
                    }

                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Only the yes button acts: it re-checks location and then calls deletePoi. The no button just
     * closes the dialog.
     */
    fun confirmDelete() {
        try {
            DialogHelper.showCancelableConfirmDialog(this,
                getString(R.string.delete_poi),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false, object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                    }

                    override fun onPositive() {
                        if (isLocationEnabled()) {
                            deletePoi()
                        } else {
                            enableLocation()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tap hides the keyboard, stores the point in the ViewModel, moves the marker and centres
     * the camera. A long press does the same without touching the keyboard or the camera. The zoom
     * level is kept in the ViewModel so that populateFields can restore it.
     */
    override fun onMapReady() {
        setOnMapClickListener { latLng: LatLng ->
            AppUtils.hideKeyboard(this, binding.etPoiDescription)
            hasChanges = true
            viewModel.latitude  = latLng.latitude.toString()
            viewModel.longitude = latLng.longitude.toString()
            updateMarker(LatLng(latLng.latitude, latLng.longitude))
            moveCamera(latLng)
        }
        setOnLongClickListener { latLng ->
            hasChanges = true
            viewModel.latitude = latLng.latitude.toString()
            viewModel.longitude = latLng.longitude.toString()
            updateMarker(LatLng(latLng.latitude, latLng.longitude))
        }
        this.setOnZoomListener { zoom: Double ->
            viewModel.zoom = zoom
        }
        // Update mode fetches the saved record, whose callback later loads companies and types.
        // Other modes first redraw any values kept in the ViewModel and then load companies, which
        // load the types.
        if (isLocationEnabled()) {
            if (mode.equals("update", ignoreCase = true)) {
                loadPoiDetail()
            } else {
                populateFields()
                loadCompanies()
            }
            if (sessionManager.isHelpVideo()) {
                loadHelpVideo()
            }
        } else {
            enableLocation()
        }
        // Runs whether or not location is enabled. It moves the camera and marker to the tracked
        // vehicle, and does nothing when the tooltip has no vehicle info.
        if (fromTracking) {
            tooltipBean.vehicleInfo?.let {
                moveCamera(it.position)
                updateMarker(it.position)
            }
        }
    }

    /**
     * Turns the user's POI types into dialog items keyed by type id. The name whose id matches
     * viewModel.poiTypeId becomes the field text unless that id is "0". For example, with
     * poiTypeId "3" and types 2 and 3, the field shows type 3's name and the dialog preselects it.
     * An id with no match leaves the text empty, an empty list shows the no-record text, and a
     * null list changes nothing.
     */
    fun loadPoiTypes() {
        AppUtils.hideKeyboard(this, binding.etPoiDescription)
        apiService.getPoiSummaryFilterData("1199", null, null, null, sessionManager.getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<POITypeBean>>>(this) {
            override fun handleSuccess(data: ApiResponse<ArrayList<POITypeBean>>) {
                try {
                    val response = data.data
                    if (response != null) {
                        if (response.size > 0) {
                            val poiType = ArrayList<SpinnerItem>()
                            var defVal = ""
                            for (bean in response) {
                                poiType.add(SpinnerItem("" + bean.poiTypeId, bean.poiType))
                                if (viewModel.poiTypeId.equals(bean.poiTypeId.toString(), ignoreCase = true)) {
                                    defVal=bean.poiType
                                }
                            }
                            if (!viewModel.poiTypeId.equals("0")) {
                                binding.tvPoiType.setValueText(defVal)
                            }
                            poiTypeDialog?.setItems(poiType,viewModel.poiTypeId)
                        } else {
                            binding.tvPoiType.setValueText(getString(R.string.no_record_found))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Delete is shown only in update mode. The help item is kept so that loadHelpVideo can reveal
     * it later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        helpMenuItem = menu.findItem(R.id.menu_help)
        menuDelete.isVisible = mode.equals("update", ignoreCase = true)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> confirmDelete()
            // Reset removes the marker, so validateForm blocks saving until a new point is picked;
            // with no marker it does nothing.
            R.id.menu_reset -> {
                if (marker != null) {
                    hasChanges = true
                    removeMarker(marker!!)
                    marker = null
                    resetZoomLevel()
                }
            }
            R.id.menu_save -> if (validateForm()) {
                savePoi()
            }
            // Only http and https URLs are opened; anything else, including an empty URL, shows
            // the invalid URL message.
            R.id.menu_help -> if (!(URLUtil.isHttpsUrl(videoUrl) || URLUtil.isHttpUrl(videoUrl))) {
                showErrorToast(getString(R.string.invalid_url))
            } else {
                openUrl(videoUrl)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the form: ids from the ViewModel, the trimmed name and description, selectedLatLng as
     * text, and the mode. When poiId is null the action is "Insert" with an empty id; otherwise it
     * is "Update" with that id. It needs location enabled. A SUCCESS status sets RESULT_OK and
     * finishes with an added or updated message. Any other status shows the server message, or a
     * retry text when there is none.
     */
    fun savePoi() {
        if (isLocationEnabled()) {
            toggleProgress(true)
            apiService.addPOIData(viewModel.companyId, viewModel.poiTypeId, binding.etPlaceName.valueText?.trim(),
                binding.etPoiDescription.valueText?.trim(), "" + selectedLatLng?.latitude, "" + selectedLatLng?.longitude, "20", mode,
                viewModel.poiId, if (viewModel.poiId == null) "Insert" else "Update", if (viewModel.poiId == null) "" else viewModel.poiId, "1199", null, null).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.SingleObserver<ApiResponse<Any>> {

                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }

                override fun onSuccess(apiResponse: ApiResponse<Any>) {
                    toggleProgress(false)
                    try {
                        if (apiResponse.status.equals("SUCCESS", ignoreCase = true)) {
                            setResult(Activity.RESULT_OK)
                            showErrorToast(if (viewModel.poiId != null) getString(R.string.poi_updated_successfully) else getString(R.string.poi_added_successfully))
                            finish()
                        } else {
                            if (apiResponse.message == null) {
                                showErrorToast(getString(R.string.try_again))
                            } else {
                                showErrorToast(apiResponse.message)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showErrorToast("error")
                    }
                }

                override fun onError(e: Throwable) {
                    toggleProgress(false)
                    showDefaultError()
                }
            })
        } else {
            enableLocation()
        }
    }

    fun populateFields() {
        binding.etPlaceName.setValueText(viewModel.placeName)
        binding.etPoiDescription.setValueText(viewModel.description)
        if (viewModel.latitude != "" && viewModel.longitude != "") {
            updateMarker(LatLng(viewModel.latitude.toDouble(), viewModel.longitude.toDouble()))
            zoomToLocation(viewModel.zoom, LatLng(viewModel.latitude.toDouble(), viewModel.longitude.toDouble()))
        } else {
            if (mode.equals("update", ignoreCase = true)) {
                showToast(getString(R.string.no_data_available))
            }
        }
    }

    /**
     * Builds the company list with an "All" entry of id "0" first, followed by the user's
     * companies. An empty companyId takes that first entry, so a new POI defaults to "0", which
     * validateForm accepts because it rejects only an empty id. Otherwise the matching entry's
     * name is shown, or an empty label if nothing matches. A null list changes nothing, and an
     * empty list shows the no-record text.
     */
    private fun loadCompanies() {
        apiService.getCompanyRights(sessionManager.getUserId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
            override fun handleSuccess(data: ApiResponse<ArrayList<CompanyDataItem>>) {
                try {
                    val response = data.data
                    if (response != null) {
                        if (response.size > 0) {
                            val companies = ArrayList<SpinnerItem>()
                            companies.add(SpinnerItem("0", getString(R.string.all)))
                            for (item in response) {
                                companies.add(SpinnerItem(item.companyId, item.companyName))
                            }
                            var defVal = ""
                            for (item in companies) {
                                if (viewModel.companyId.equals(item.spinnerId, ignoreCase = true)) {
                                    defVal = item.spinnerText
                                }
                            }
                            // Without a preselected company the first entry is taken
                            if (viewModel.companyId.equals("", ignoreCase = true) && companies.size > 0) {
                                viewModel.companyId = companies[0].spinnerId
                                binding.rdTvCompany.setValueText(companies[0].spinnerText)
                            } else {
                                binding.rdTvCompany.setValueText(defVal)
                            }
                            companyDialog?.setItems(companies, viewModel.companyId)
                        } else {
                            binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        }
                    }
                    // Runs after every handled response, even a null or empty list, so types
                    // always load after companies and never in parallel with them.
                    loadPoiTypes()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the record for viewModel.poiId. On a SUCCESS status, onNext copies it in through
     * fillFromBean, places and centres the marker, and then loads companies; any other status
     * shows the default error. onComplete calls populateFields once more after the stream ends.
     */
    private fun loadPoiDetail() {
        toggleProgress(true)
        apiService.getPOIData(viewModel.poiId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : io.reactivex.Observer<ApiResponse<POIDataBean>> {

            override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
            }

            override fun onNext(response: ApiResponse<POIDataBean>) {
                toggleProgress(false)
                try {

                    if (response.status.equals("SUCCESS", ignoreCase = true)) {
                        poiBean = response.data
                        if (poiBean != null) {
                            fillFromBean(poiBean)
                            // An empty latitude skips the marker. Otherwise both coordinates are
                            // parsed, and a parse failure falls into the catch and shows an error
                            // toast.
                            if  (!poiBean!!.latitude.equals("", ignoreCase = true)) {
                                val latLng = LatLng(poiBean!!.latitude!!.toDouble(), poiBean!!.longitude!!.toDouble())
                                updateMarker(latLng)
                                centerMapOn(latLng)
                            }
                        }
                        loadCompanies()
                    } else {
                        showDefaultError()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorToast("error")
                }
            }

            override fun onComplete() {
                populateFields()
            }

            override fun onError(e: Throwable) {
                toggleProgress(false)
                showDefaultError()
            }
        })
    }

    /**
     * Copies each non-null field into the ViewModel, so null fields keep their earlier values, and
     * sets zoom to 15.6 for the first view of a saved point. Update mode then attaches the text
     * watchers, which insert mode attached in init, before the form is redrawn.
     */
    fun fillFromBean(bean: POIDataBean?) {
        bean?.poiTypeId?.let { viewModel.poiTypeId = it }
        bean?.companyId?.let { viewModel.companyId = it }
        bean?.placeName?.let { viewModel.placeName = it }
        bean?.description?.let { viewModel.description  = it }
        bean?.latitude?.let { viewModel.latitude = it }
        bean?.longitude?.let { viewModel.longitude = it }
        viewModel.zoom = 15.6
        if (mode.equals("update", ignoreCase = true)) {
            binding.etPlaceName.setTextWatcher(this)
            binding.etPoiDescription.setTextWatcher(this)
        }
        populateFields()
    }

    /**
     * Any keystroke in a watched field marks the form as changed.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        hasChanges = true
    }

    /**
     * The description field is tested first, and an Editable matching neither field is ignored.
     * The text goes into the ViewModel so that populateFields can restore it.
     */
    override fun afterTextChanged(s: Editable) {
        // The edited field is recognised by comparing its Editable with the changed one
        if (binding.etPoiDescription.valueEditText?.text.hashCode() == s.hashCode()) {
            viewModel.description = binding.etPoiDescription.valueEditText?.text.toString()
        } else if (binding.etPlaceName.valueEditText?.text.hashCode() == s.hashCode()) {
            viewModel.placeName = binding.etPlaceName.valueEditText?.text.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Requests this screen's help video with fixed numeric arguments and the app language. Only a
     * successful response that has a video_url field sets videoUrl, and a non-empty value reveals
     * the help menu item.
     */
    private fun loadHelpVideo() {
        apiService.fetchHelpVideo(sessionManager.getUserId(), 37, 1199, sessionManager.getAppLanguage()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun handleSuccess(data: ApiResponse<JsonObject>) {
                    if (data.isSuccess) {
                        if (data.data != null) {
                            val response = data.data
                            if (response!!.has("video_url")) {
                                videoUrl = response.get("video_url").asString
                                if (videoUrl != "") {
                                    helpMenuItem.isVisible = true
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Leaves only when canExitScreen allows it, and hides the keyboard first.
     */
    override fun onBackPressed() {
        if (canExitScreen()) {
            AppUtils.hideKeyboard(this, binding.etPoiDescription.valueEditText)
            super.onBackPressed()
        }
    }

    /**
     * Holds back only update mode with changes, by showing the discard dialog; every other case
     * leaves without asking.
     */
    private fun canExitScreen(): Boolean {
        if (hasChanges && mode.equals("update", ignoreCase = true)) {
            showDiscardDialog()
            return false
        }
        return true
    }

    /**
     * Save validates and saves, and savePoi finishes on success; invalid input keeps the screen
     * open with the validation message. Discard clears hasChanges first, so the repeated
     * onBackPressed passes canExitScreen and leaves.
     */
    private fun showDiscardDialog() {
        try {
            DialogHelper.showCancelableConfirmDialog(this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false, object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                        hasChanges = false
                        onBackPressed()
                    }

                    override fun onPositive() {
                        if (validateForm()) {
                            savePoi()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks in order for a marker, a non-empty company id, a non-blank place name and a type
     * other than "0". The first failure shows its message and returns false. For example, a
     * marker, company "0" and a name made of spaces stop at the name check. The type check shows
     * its own toast, while the other checks share the toast after the chain.
     */
    private fun validateForm(): Boolean {
        val show: Int

        if (marker == null) {
            show = R.string.add_poi_points
        } else if (viewModel.companyId.isEmpty()) {
            show = R.string.please_select_company
        } else if (binding.etPlaceName.valueText?.trim().isNullOrEmpty()) {
            show = R.string.error_place_name
        } else if (viewModel.poiTypeId.equals("0", ignoreCase = true)) {
            showErrorToast(getString(R.string.please_select_poi_type))
            return false
        } else {
            return true
        }
        showErrorToast(getString(show))
        return false
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed. The Activity Result API requires this to happen before the activity starts.
     */
    private val placeResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult())
    { result -> onPlaceResult(result) }
    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it; the help item calls this only with
     * an http or https URL.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
