/*
 * Lets the user create, edit or delete one geofence by drawing it on a map, using either the
 * Google Maps view or the osmdroid view depending on the app-wide map provider. onCreate runs
 * init, which reads the intent, builds the selection dialogs and wires the listeners. The map
 * callback onMapReady then builds one of three drawing helpers for each of the three shape types
 * and loads data, from the server in edit mode or from the view model otherwise. Taps, marker
 * drags, the radius bar and the helpers' callbacks all write into mViewModel.geofencePoints and
 * the isDrawn flag. Saving rebuilds a coordinate string from the active helper and posts it, and
 * the hasChanges flag decides whether leaving first asks about discarding edits.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import app.filter.SelectionDialog
import app.geofence.CircleGeofence
import app.geofence.RadiusCircle
import app.geofence.ShapeDrawer
import app.callbacks.ItemSelectListener
import app.map.AppUtils
import app.map2.BaseMapActivity
import app.map2.BaseObserver
import app.ui.binding.ActivityAddGeofenceBinding
import app.viewmodel.AddGeofenceViewModel
import app.dashboard2.MainViewModel
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Hashtable
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.network.ApiResponse

/**
 * Implements the drag, shape-point, seek bar, text and circle listener interfaces itself, so each
 * helper and widget reports back to the overrides defined below; geofenceType 1 goes to
 * circleHelper, 2 to squareHelper and 3 to polygonHelper throughout.
 */
class AddGeofenceActivity : BaseMapActivity<ActivityAddGeofenceBinding>(ActivityAddGeofenceBinding::inflate),
    GoogleMap.OnMarkerDragListener,
    ShapeDrawer.PointsListener,
    SeekBar.OnSeekBarChangeListener,
    TextWatcher,
    RadiusCircle.CircleChangeListener,
    CircleGeofence.PointsListener {
    /**
     * Used only to refresh the shared geofence list after a successful save, through
     * onSaveResponse.
     */
    private val sharedViewModel: MainViewModel by viewModels()
    /**
     * Assigned in init before any other member reads it; holds the form and shape state, so it
     * survives activity recreation while the views are rebuilt.
     */
    lateinit var mViewModel: AddGeofenceViewModel

    /**
     * Registered at construction time, as the activity result API requires registration before the
     * activity starts; every place-search result is routed to handlePlaceResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handlePlaceResult(it.resultCode, it.data)
    }

    /**
     * On RESULT_OK it drops or moves a single search marker at the chosen place and remembers the
     * place in mViewModel.searchLocation, so clearOverlays and populateFields can re-add the
     * marker later. When a shape is already drawn the camera keeps the current zoom so the shape
     * stays in view; otherwise it zooms to a fixed 13.6. A null intent skips every branch.
     */
    fun handlePlaceResult(resultCode: Int, data: Intent?) {

        AppUtils.hideKeyboard(this, binding.ivSearch)
        data?.let {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place: Place = Autocomplete.getPlaceFromIntent(data)
                    // When location is off, nothing is placed and enableLocation is asked to turn
                    // it on instead.
                    if (isLocationEnabled()) {
                        if (place.latLng != null) {
                            if (centerMarker == null) {
                                centerMarker =
                                    googleMap3?.addMarker(
                                        MarkerOptions()
                                            .position(place.latLng!!)
                                            .icon(BitmapDescriptorFactory.fromBitmap(AppUtils.getBitmapFromDrawable(this@AddGeofenceActivity, R.drawable.marker_point)))
                                    )
                            } else {
                                centerMarker!!.position = place.latLng!!
                            }
                            // Saved even when the marker already existed, so the latest search
                            // always wins.
                            place.latLng?.let { mViewModel.searchLocation = it }
                            if (mViewModel.isDrawn) {
                                googleMap3?.animateCamera(CameraUpdateFactory.newLatLngZoom(centerMarker!!.position, googleMap3!!.cameraPosition.zoom))
                            } else {
                                googleMap3?.animateCamera(CameraUpdateFactory.newLatLngZoom(centerMarker!!.position, 13.6f))
                            }
                        }
                    } else {
                        enableLocation()
                    }
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    // Shows the Places status text as a toast; no marker or camera change happens
                    // on error.
                    val status: String = Autocomplete.getStatusFromIntent(data).toString()
                    showToast(status)
                }
                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                    Log.i("Geofence Search", "resultCode")
                }
            }
        }
    }

    /**
     * Only an edited form in edit mode asks for confirmation; new geofences and untouched edits
     * close directly.
     */
    override fun onBackPressed() {
        if (hasChanges && isEditMode) {
            confirmDiscard()
        } else {
            AppUtils.hideKeyboard(this, binding.rdEtDescription)
            super.onBackPressed()
        }
    }

    /**
     * Discard clears hasChanges and calls onBackPressed again, which then falls through to the
     * normal back action. Save validates first and shows a snackbar instead of closing when the
     * form is incomplete, so the user stays on the screen.
     */
    private fun confirmDiscard() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this, getString(R.string.discard_changes), getString(R.string.discard_changes_label),
                getString(R.string.save), getString(R.string.discard), false,
                object : DialogHelper.DualButtonListener {
                    override fun onNegative() {
                        hasChanges = false
                        onBackPressed()
                    }

                    override fun onPositive() {
                        if (isFormValid()) {
                            submitGeofence()
                        } else {
                            Snackbar.make(binding.coordinatorLayout, getString(R.string.please_draw_geofence), Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Passed as the colour picker's live-selection listener; selection is applied only in
     * onColorSelected, when the positive button is pressed.
     */
    private fun onColorPreview(color: Int) {

    }


    /**
     * Passed as the colour picker's cancel handler, so cancelling leaves all colours unchanged.
     */
    private fun onColorDialogCancel(dialog: DialogInterface, which: Int) {

    }


    /**
     * Recomputes the stored points on every drag step so geofencePoints tracks the marker
     * continuously.
     */
    override fun onMarkerDrag(marker: Marker) {
        addDrawnPoint(marker)
    }

    /**
     * For type 4 the final position is not recorded. After a circle drag the fill is shown again
     * and the camera is fitted to the current radius; after a type 2 drag that shape is made
     * visible again.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        if (mViewModel.geofenceType != 4) {
            addDrawnPoint(marker)
        }
        when (mViewModel.geofenceType) {
            1 -> {
                circleHelper?.setFillVisible(true)
                circleHelper?.fitBounds(true, circleHelper?.getRadius()!!)
            }
            2 -> {
                squareHelper?.setVisible(true)
            }
        }
    }

    /**
     * Always starts from an empty list, so the stored points are replaced, never appended. A
     * circle stores exactly one point, its centre, taken from the dragged marker; type 2 copies
     * every corner the helper now reports. Other types clear the list and add nothing.
     */
    private fun addDrawnPoint(marker: Marker) {
        if (mViewModel.geofencePoints.size > 0) {
            mViewModel.geofencePoints.clear()
        }
        hasChanges = true
        when (mViewModel.geofenceType) {
            1 -> {
                circleHelper?.onMarkerMoved(marker)
                // GeofencePoint takes longitude first, then latitude, everywhere in this class.
                mViewModel.geofencePoints.add(GeofenceBean.GeofencePoint(marker.position.longitude, marker.position.latitude))
            }
            2 -> {
                squareHelper?.onMarkerDragged(marker)
                mViewModel.geofencePoints = toGeofencePoints(squareHelper?.getPoints())
            }
        }
    }

    /**
     * Keeps geofencePoints as a one-element list holding the new circle centre, matching what
     * addDrawnPoint stores for type 1.
     */
    override fun onCenterChanged(latLng: LatLng) {
        if (mViewModel.geofencePoints.size > 0) mViewModel.geofencePoints.clear()
        mViewModel.geofencePoints.add(GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude))
    }

    /**
     * Runs loadGeofences off the main thread on a fresh coroutine scope; it is called from
     * doOnSuccess, before the save result reaches the main thread.
     */
    private fun onSaveResponse() {
        CoroutineScope(Dispatchers.Default).launch {
            sharedViewModel.loadGeofences()
        }
    }

    /**
     * Fetches a help video URL with fixed numeric arguments and the app language. The help menu
     * item is shown only when the response holds a non-empty "video_url"; otherwise it keeps its
     * inflated visibility. menuHelpVideo must already be inflated when the success callback runs.
     */
    private fun loadHelpVideo() {
        if (isLocationEnabled()) {
            apiService.fetchHelpVideo(
                sessionManager.userId, 37, 1205,
                sessionManager.appLanguage
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun handleSuccess(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess) {
                            val data = response.data
                            data?.let {
                                if (data.has("video_url")) {
                                    videoUrl = data["video_url"].asString
                                    if (videoUrl != "") {
                                        menuHelpVideo.isVisible = true
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Sends the form and the coordinate string built by submitGeofence to the server. Name and
     * description are trimmed. For a circle, distance is the radius divided by 1000; for example,
     * radius 2500.0 gives "2.5". Other types send a null radius and distance.
     */
    private fun saveGeofence(geofenceCoordinates: String?) {
        val name = binding.rdEtGeofenceName.getValueText()?.trim()?.toString()
        val description = binding.rdEtDescription.getValueText()?.trim()?.toString()
        var distance: String? = null
        var radius: Double? = null
        if (mViewModel.geofenceType == 1) {
            radius = circleHelper?.getRadius()
            distance = (radius!! / 1000).toString()
        }

        Log.e("data", name.toString() + "\t" + description.toString() + "\t" +
            mViewModel.tolerance + "\t" + geofenceCoordinates!! + "\t" +
            mViewModel.geofenceType + "\t" + distance + "\t" + geofenceId + "\t" +
            mViewModel.companyId + "\t" + saveAction
        )
        // The request is attempted only with location enabled; otherwise enableLocation is called
        // and nothing is sent.
        if (isLocationEnabled()) {
            toggleProgress(true)
            // The same call both inserts and updates: saveAction picks "insert" or "update", the
            // later action label is derived from it, and a missing geofenceId is sent as "0" in
            // that slot. strokeColor here is the field set by the picker or the loaded record, not
            // the category colour kept in the view model.
            apiService.addNewGeofenceData(sessionManager.userId,
                name, description, mViewModel.tolerance, geofenceCoordinates,
                mViewModel.geofenceType.toString(), distance, geofenceId, mViewModel.companyId, saveAction,
                strokeColor, if (saveAction.equals("insert", true)) "Insert" else "Update",
                sessionManager.subAction, geofenceId ?: "0", "1205", "Detail", geofenceCategoryId = mViewModel.categoryId)
                .doOnSuccess { onSaveResponse() }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {}

                    // A null status is treated as a generic failure. A non-success status shows
                    // the server message, or a retry text when the message is null. Only success
                    // sets RESULT_OK for the caller and closes the screen, with a message that
                    // differs between edit and create mode.
                    override fun onSuccess(response: ApiResponse<Any>) {
                        toggleProgress(false)
                        try {
                            if (response.status != null) {
                                if (response.isSuccess) {
                                    setResult(Activity.RESULT_OK)
                                    val msg = if (isEditMode)
                                        getString(R.string.geofence_updated_successfully)
                                    else
                                        getString(R.string.geofence_added_successfully)
                                    showToast(msg)
                                    finish()
                                } else if (response.message == null) {
                                    showErrorToast(getString(R.string.try_again))
                                } else {
                                    showErrorToast(response.message)
                                }
                            } else {
                                showDefaultError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Transport or parsing errors hide progress and show the default error; the
                    // form stays as it was so the user can retry.
                    override fun onError(e: Throwable) {
                        toggleProgress(false)
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Circle drawer for type 1; it, squareHelper and polygonHelper stay null until onMapReady
     * builds them, so every use goes through a safe call.
     */
    private var circleHelper: RadiusCircle? = null
    private var polygonHelper: ShapeDrawer? = null
    /**
     * Drawer used for type 2, built with separate centre and edge icons.
     */
    private var squareHelper: CircleGeofence? = null
    private var toolTipBean: TooltipBean? = null
    /**
     * Only set under the Google provider; mapView is the osmdroid counterpart, and exactly one of
     * the two is non-null after onMapReady.
     */
    private var googleMap3: GoogleMap? = null
    private var mapView: MapView? = null
    private var geofenceId: String? = null
    /**
     * Marker for the last place search; it is removed and re-added by clearOverlays so it survives
     * shape resets.
     */
    private var centerMarker: Marker? = null
    /**
     * Filled by submitGeofence just before saveGeofence reads it.
     */
    private var geofenceCoordinates: String? = null
    /**
     * Either "insert" or "update"; it decides the server action, whether the delete menu item
     * appears, and whether populateFields re-attaches the text watchers.
     */
    private var saveAction = "insert"
    private var isEditMode: Boolean = false
    private var isFromTracking: Boolean = false
    private var videoUrl = ""
    private var companyDialog: SelectionDialog? = null
    private var typeDialog: SelectionDialog? = null
    private var toleranceDialog: SelectionDialog? = null
    private var categoryDialog: SelectionDialog? = null
    private lateinit var alCompany: ArrayList<SpinnerItem>
    private var categoryMap: Hashtable<Int, GeofenceCategoryModel> = Hashtable()
    /**
     * Set by any text, drag, tap, dialog or radius change made by the user; read only by
     * onBackPressed to decide whether to confirm discarding.
     */
    private var hasChanges = false

    private lateinit var menuHelpVideo: MenuItem
    private var helpSnackbar: Snackbar? = null
    /**
     * Message shown by the help snackbar; it stays empty until updateTapHint runs for types 1 to
     * 3.
     */
    private var tapHint : String = ""
    /**
     * Stroke colour sent on save; defaults to "#3388ff" and is replaced by the colour picker or
     * the loaded record.
     */
    private var strokeColor: String = "#3388ff"

    /**
     * Matches the hint text to the current shape type and hides the radius bar. The circle leaves
     * it INVISIBLE, so it keeps its layout space, while the other types use GONE. Type 4 or an
     * unknown type leaves both the hint and the bar as they were.
     */
    fun updateTapHint() {
        when (mViewModel.geofenceType) {
            1 -> {
                tapHint = getString(R.string.tap_circle)
                binding.seekBar.visibility = View.INVISIBLE
            }
            2 -> {
                tapHint = getString(R.string.tap_Square)
                binding.seekBar.visibility = View.GONE
            }
            3 -> {
                tapHint = getString(R.string.tap_polygon)
                binding.seekBar.visibility = View.GONE
            }
        }
    }

    /**
     * Must run before the map is ready, because onMapReady, handlePlaceResult and the listeners
     * all read mViewModel and the dialogs created here.
     */
    private fun init() {
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitle(getString(R.string.geofence_detail))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setHomeIconResource(R.drawable.ic_close_new)
        alCompany = ArrayList()

        // Obtained through ViewModelProvider, so a recreated activity gets back the same view
        // model with its drawn points and loaded flags.
        mViewModel = ViewModelProvider(this).get(AddGeofenceViewModel::class.java)
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        isFromTracking = intent.getBooleanExtra("isFromTracking", false)

        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE){
            binding.ivSearch.visibility = View.VISIBLE
        } else {
            binding.ivSearch.visibility = View.GONE
        }
        // Edit mode reads the summary item from the intent, switches saving to update and locks
        // the company field. A new geofence lets the company be picked, but only once the dialog
        // holds items, and shows the tap hint immediately.
        if (isEditMode) {
            val geofenceSummaryItem = intent.getSerializableExtra("geofenceItem") as GeofenceSummaryItem
            geofenceId = geofenceSummaryItem.geofenceId.toString()
            saveAction = "update"
            // The company picker is wired only for new geofences; it is read-only in edit mode.
            binding.rdTvCompany.setReadOnly(true)
        } else {
            binding.rdTvCompany.setOnValueTextViewClick {
                // The `!!` assumes companyDialog and its adapter item list exist; the dialog opens
                // only after loadCompanies has filled it.
                if (companyDialog?.adapter?.getItems()?.size!! > 0) {
                    companyDialog?.show()
                    mViewModel.isCompanyChanged = true
                }
            }
            updateTapHint()
        }
        if (isFromTracking) {
            // Only present when coming from tracking; onMapReady uses its vehicle position to
            // pre-draw a circle.
            toolTipBean = intent.getSerializableExtra("toolTipModel") as TooltipBean
        }

        // With setRadius(progress * 10) in onProgressChanged, the maximum of 10000 allows a radius
        // up to 100000.0.
        binding.seekBar.max = 10000
        // region holds a numeric string such as "10.0", so it is parsed as a Double before
        // truncating to the bar's Int progress.
        binding.seekBar.progress = mViewModel.region.toDouble().toInt()

        binding.seekBar.setOnSeekBarChangeListener(this)
        // The same activity watches both text fields; afterTextChanged tells them apart.
        binding.rdEtDescription.setTextWatcher(this)
        binding.rdEtGeofenceName.setTextWatcher(this)

        companyDialog = SelectionDialog(this@AddGeofenceActivity, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCompany.setValueText(checkName)
                    hasChanges = true
                    mViewModel.companyName = checkName
                    mViewModel.companyId = checkId
                    mViewModel.isCompanyChanged = true
                }
            })
            setTitle(getString(R.string.company))
        }
        // Changing the type wipes every drawn overlay and resets isDrawn, so the next map tap
        // starts a fresh shape of the new type. checkId is the 1-based type number set up in
        // loadCompanies.
        typeDialog = SelectionDialog(this@AddGeofenceActivity, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvType.setValueText(checkName)
                    clearOverlays()
                    mViewModel.geofenceType = checkId.toInt()
                    mViewModel.isDrawn = false
                    updateTapHint()
                    hasChanges = true
                }
            })
            setTitle(getString(R.string.type))
            hideSearch()
        }
        // The tolerance is stored by its display text, because loadCompanies gives each item the
        // same text as id and label.
        toleranceDialog = SelectionDialog(this@AddGeofenceActivity, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvTolerance.setValueText(checkName)
                    mViewModel.tolerance = checkName
                    hasChanges = true
                }
            })
            setTitle(getString(R.string.tolerence))
            hideSearch()
        }
        // The category's fill and stroke colours are pushed to all three helpers and stored in the
        // view model. This works only after loadCategories has filled categoryMap; an unknown id
        // changes the label but no colours.
        categoryDialog = SelectionDialog(this@AddGeofenceActivity, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    binding.rdTvCategory.setValueText(checkName)
                    mViewModel.categoryName = checkName
                    mViewModel.categoryId = checkId
                    hasChanges = true
                    // checkId.toInt() throws for a non-numeric id; the map is keyed by the
                    // category's Int value.
                    val categoryModel = categoryMap[checkId.toInt()]
                    if (categoryModel != null) {
                        circleHelper?.setColors(categoryModel.fillColor, categoryModel.strokeColor)
                        squareHelper?.setFillColor(categoryModel.fillColor)
                        polygonHelper?.setColors(categoryModel.fillColor, categoryModel.strokeColor)
                        squareHelper?.setStrokeColor(categoryModel.strokeColor)
                        mViewModel.fillColor = categoryModel.fillColor
                        mViewModel.strokeColor = categoryModel.strokeColor
                    }
                }
            })
            setTitle(getString(R.string.geofence_category))
            hideSearch()
        }
        binding.ivSearch.setOnClickListener { onViewClicked(it) }
        binding.ivHelp.setOnClickListener { onViewClicked(it) }
        binding.ivUndo.setOnClickListener { onViewClicked(it) }
        binding.ivColorPicker.setOnClickListener { onViewClicked(it) }
        binding.rdTvType.setOnValueTextViewClick { typeDialog?.show() }
        binding.rdTvTolerance.setOnValueTextViewClick { toleranceDialog?.show() }
        binding.rdTvCategory.setOnValueTextViewClick {
            // Opens the category dialog only once loadCategories has given it at least one item.
            if (categoryDialog?.adapter?.getItems()?.size!! > 0) {
                categoryDialog?.show()
            }
        }

    }

    /**
     * Shared click handler for the four toolbar icons, dispatched on the view id.
     */
    private fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivColorPicker ->  {
                ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .showLightnessSlider(false)
                    .showAlphaSlider(false)
                    .setOnColorSelectedListener(::onColorPreview)
                    .setPositiveButton("ok", ::onColorSelected)
                    .setNegativeButton("cancel", ::onColorDialogCancel)
                    .build()
                    .show()
            }
            // Reuses one snackbar and refreshes its text, so the hint always reflects the current
            // shape type.
            R.id.ivHelp -> {
                if (helpSnackbar == null) {
                    helpSnackbar =
                        Snackbar.make(binding.coordinatorLayout, tapHint, Snackbar.LENGTH_LONG)
                } else {
                    helpSnackbar!!.setText(tapHint)
                }
                helpSnackbar!!.show()
            }


            // Removes the last polygon vertex and replaces the stored points with the helper's
            // remaining list.
            R.id.ivUndo -> {
                hasChanges = true
                polygonHelper?.undoLastPoint()
                mViewModel.geofencePoints = toGeofencePoints(polygonHelper?.getPoints())
            }
            // Place search works only with the Google provider; the Autocomplete overlay asks for
            // id, address, coordinates and name, and its result comes back through resultLauncher.
            R.id.ivSearch -> {
                if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    try {
                        val fields = listOf(
                            Place.Field.ID,
                            Place.Field.ADDRESS,
                            Place.Field.LAT_LNG,
                            Place.Field.NAME
                        )
                        val intent = Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.OVERLAY,
                            fields
                        )
                            .build(this)
                        resultLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    showErrorToast(getString(R.string.google_error_message))
                }
            }
        }
    }

    /**
     * Turns the picked ARGB int into hex and drops the first two characters (the alpha byte), then
     * gives every existing helper a fill with "80" alpha and an opaque stroke. For example,
     * 0xFF3388FF becomes "ff3388ff", giving fill "#803388ff" and stroke "#3388ff". Only
     * strokeColor is kept for saving; the view model colours stay unchanged.
     */
    private fun onColorSelected(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>) {
        val color = Integer.toHexString(selectedColor)
        Log.e("Geofence Search", "onViewClicked: color #80${color.substring(2)} #${color.substring(2)} ${Integer.toHexString(selectedColor)}")
        if (circleHelper != null) {
            circleHelper?.setColors("#80${color.substring(2)}", "#${color.substring(2)}")
        }
        if (squareHelper != null) {
            squareHelper?.setColors("#80${color.substring(2)}", "#${color.substring(2)}")
        }
        if (polygonHelper != null) {
            polygonHelper?.setColors("#80${color.substring(2)}", "#${color.substring(2)}")
        }
        strokeColor = "#${color.substring(2)}"
    }

    /*
     * MapEvent Callback Methods
     * */
    override fun onMapReady() {
        // The circle-edge drawable tinted black with MULTIPLY becomes the polygon vertex icon; if
        // it cannot be loaded, polygonHelper is never created and polygon drawing is inert.
        val imageOverlay = ContextCompat.getDrawable(this, R.drawable.bg_circle_edge)
        imageOverlay?.let {
            it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@AddGeofenceActivity, R.color.black), PorterDuff.Mode.MULTIPLY)
        }
        // The Google branch passes BitmapDescriptors and, for the circle and square helpers, a
        // shared marker collection. The drag listener is set on that collection, so the
        // onMarkerDrag callbacks here fire for those markers. The osmdroid branch passes plain
        // Drawables and sets no drag listener here.
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap3 = getMapProviderView() as GoogleMap?
            googleMap3?.also { map ->
                circleHelper = RadiusCircle(
                    this, map, MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(this@AddGeofenceActivity, R.drawable.ic_arrow_center)!!.toBitmap()),
                    mViewModel.strokeColor, mViewModel.fillColor, getMarkerCollection()
                )
                squareHelper = CircleGeofence(
                    this, map, MapProvider.MAP_PROVIDER_GOOGLE,
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(this@AddGeofenceActivity, R.drawable.ic_arrow_center)!!.toBitmap()),
                    BitmapDescriptorFactory.fromBitmap(AppCompatResources.getDrawable(this@AddGeofenceActivity, R.drawable.ic_arrow_edge)!!.toBitmap()),
                    mViewModel.strokeColor, mViewModel.fillColor, getMarkerCollection()
                )
                imageOverlay?.let {
                    polygonHelper = ShapeDrawer(
                        this, map, MapProvider.MAP_PROVIDER_GOOGLE,
                        BitmapDescriptorFactory.fromBitmap(drawableToBitmap(it)),
                        mViewModel.strokeColor, mViewModel.fillColor
                    )
                }
            }
            getMarkerCollection().setOnMarkerDragListener(this)
        } else {
            mapView = getMapProviderView() as MapView?
            mapView?.let { view ->
                circleHelper = RadiusCircle(
                    this, view, MapProvider.MAP_PROVIDER_OSM,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_center, null)!!,
                    mViewModel.strokeColor, mViewModel.fillColor
                )
                squareHelper = CircleGeofence(
                    this, view, MapProvider.MAP_PROVIDER_OSM,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_center, null)!!,
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_edge, null)!!,
                    mViewModel.strokeColor, mViewModel.fillColor
                )
                polygonHelper = imageOverlay?.let {
                    ShapeDrawer(
                        this, view, MapProvider.MAP_PROVIDER_OSM,
                        it,
                        mViewModel.strokeColor, mViewModel.fillColor
                    )
                }
            }
        }
        // Listeners are attached only after the helpers exist; for any helper still null, its safe
        // call does nothing.
        polygonHelper?.setListener(this)
        circleHelper?.setCircleChangeListener(this)
        squareHelper?.setPointsListener(this)
        // The isDataLoaded flag lives in the view model, so the server record is fetched only once
        // per view model. Later calls, including ones after recreation, rebuild the overlays from
        // the stored state and reload the selection lists.
        if (isEditMode && !mViewModel.isDataLoaded) {
            loadGeofenceDetail()
        } else {
            populateFields()
            loadCompanies()
        }
        // Keeps the current zoom in the view model as the user zooms.
        setOnZoomListener {
            mViewModel.zoomLevel = it
        }

        if (sessionManager.isHelpVideo) {
            loadHelpVideo()
        }
        // Coming from tracking with a vehicle position, a circle of radius 10.0 is pre-drawn at
        // that position and counted as drawn. After a reset (isReset), it is not drawn again.
        if (toolTipBean != null) {
            val vehicleInfo = toolTipBean!!.vehicleInfo
            if (vehicleInfo != null) {
                if (isFromTracking) {
                    if (!mViewModel.isReset) {
                        mViewModel.isDrawn = true
                        circleHelper?.showCircle(vehicleInfo.lat, vehicleInfo.lng, 10.0, false)
                    }
                }
            }
        }

        // Every map tap goes to placeShape, which decides from the type and isDrawn whether to add
        // or ignore it.
        setOnMapClickListener {
            placeShape(it)
        }
    }

    /**
     * Tells the base activity which container holds the map.
     */
    override fun getLayoutId(): Int {
        return R.id.geoFenceMapContainer
    }

    /**
     * A tap places a whole circle or square only while nothing is drawn; later taps for those
     * types are ignored, and the user must drag markers or reset. Polygon taps always add one
     * vertex and re-copy all vertices. The first drawing tap clears leftover points, and any tap
     * marks the shape as drawn.
     */
    private fun placeShape(position: LatLng) {
        AppUtils.hideKeyboard(this, binding.rdEtDescription)
        hasChanges = true
        if (!mViewModel.isDrawn && mViewModel.geofencePoints.size > 0) mViewModel.geofencePoints.clear()
        when (mViewModel.geofenceType) {
            1 -> {
                if (!mViewModel.isDrawn) {
                    removeGeoShapes()
                    // New circles start with radius 10.0 and store their centre as the single
                    // point.
                    circleHelper?.showCircle(position.latitude, position.longitude, 10.0, false)
                    mViewModel.geofencePoints.add(GeofenceBean.GeofencePoint(position.longitude, position.latitude))
                }
            }
            2 -> {
                if (!mViewModel.isDrawn) {
                    removeGeoShapes()
                    // The square is drawn around the tapped position, with no preset corner list.
                    squareHelper?.draw(position, null, false)
                    mViewModel.geofencePoints = toGeofencePoints(squareHelper?.getPoints())
                }
            }
            3 -> {
                // Google maps take LatLng vertices while osmdroid takes GeoPoint.
                when (VTSApplication.getInstance().mapProvider) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> polygonHelper?.addPoint(
                        LatLng(position.latitude, position.longitude),
                        false
                    )
                    else -> polygonHelper?.addPoint(GeoPoint(position.latitude, position.longitude), false)
                }
                mViewModel.geofencePoints = toGeofencePoints(polygonHelper?.getPoints())
            }
        }
        if (!mViewModel.isDrawn) {
            mViewModel.isDrawn = true
        }
    }

    /**
     * Replaces the stored points with the reported LatLng list.
     */
    override fun onPointsChanged(points: ArrayList<LatLng>) {
        if (mViewModel.geofencePoints.size > 0) mViewModel.geofencePoints.clear()
        mViewModel.geofencePoints = toGeofencePoints(points)
    }

    /**
     * Shows undo only while the vertex list is non-empty. Under osmdroid, for any type except the
     * circle, isDrawn follows the list too, so undoing the last vertex makes the form invalid
     * again. A null list changes nothing.
     */
    override fun onPointsChanged(points: List<Any>?) {
        points?.let {
            if (it.isNotEmpty()) {
                binding.ivUndo.show()
            } else {
                binding.ivUndo.hide()
            }
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_OSM -> {
                    if (mViewModel.geofenceType != 1) {
                        mViewModel.isDrawn = it.isNotEmpty()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Clears every helper and, under Google, the whole map. The search marker is then re-added
     * from searchLocation so a reset never loses the searched place. The old centerMarker is
     * removed first so the field never points at a cleared marker.
     */
    fun clearOverlays() {
        polygonHelper?.clearPoints()
        squareHelper?.clear()
        circleHelper?.clear()
        googleMap3?.clear()
        if (centerMarker != null) {
            centerMarker!!.remove()
            centerMarker = null
        }
        if (mViewModel.searchLocation != null) {
            // Uses the base class helper, anchored at the icon centre (0.5, 0.5) with no rotation,
            // and cast back to a Google Marker.
            centerMarker = addMarkerWithIcon(mViewModel.searchLocation!!, AppUtils.getBitmapFromDrawable(this, R.drawable.marker_point), 0.5f, 0.5f, 0.0f) as Marker?
        }
    }

    /**
     * Copies the fetched record into the view model, marks it as loaded and drawn, syncs the
     * radius bar, and then draws it through populateFields and loadCompanies. The `!!` on
     * geofenceId relies on init having set it in edit mode.
     */
    private fun loadGeofenceDetail() {
        if (isLocationEnabled()) {
            apiService.getGeofenceRecord(sessionManager.userId, geofenceId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<GeofenceBean>>(this) {
                    override fun handleSuccess(response: ApiResponse<GeofenceBean>) {
                        try {
                            val geofenceDetail = response.data
                            geofenceDetail?.let {
                                mViewModel.companyId = it.companyId
                                mViewModel.description = it.description
                                mViewModel.geofenceName = it.geofenceName
                                mViewModel.geofenceType = it.geofenceType
                                mViewModel.categoryId = it.geofenceCategoryId.toString()
                                // Normalises the tolerance to a whole number string; for example,
                                // "12.6" becomes "13", so it can match the entries of the
                                // tolerance array.
                                mViewModel.tolerance = it.tolerance.toDouble().roundToInt().toString()
                                mViewModel.categoryId = it.geofenceCategoryId.toString()
                                mViewModel.geofencePoints = it.geofencePoint
                                // Region is re-stored as a Double string; for example, "2500"
                                // becomes "2500.0", which the seek bar line below truncates back
                                // to 2500.
                                mViewModel.region = it.region.toDouble().toString()
                                mViewModel.fillColor = it.fillColor
                                strokeColor = it.strokeColor
                                mViewModel.strokeColor = it.strokeColor
                                mViewModel.isDataLoaded = true
                                mViewModel.isDrawn = true
                                mViewModel.zoomLevel = 15.6
                                binding.seekBar.progress = mViewModel.region.toDouble().toInt()
                                populateFields()
                                loadCompanies()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Fills the company, type and tolerance lists. In onComplete it then starts loadCategories, so
     * categories are always requested after the company call finishes.
     */
    private fun loadCompanies() {
        showLoading()
        apiService.getCompanyRights(sessionManager.userId, "1205", "Open", "Detail",
            sessionManager.subAction, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                override fun onComplete() {
                    super.onComplete()
                    loadCategories()
                }

                override fun handleSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                    try {
                        // Clears the saved search query before the company list is shown.
                        sessionManager.setSearchQuery("")
                        response.data?.let {
                            if (it.size > 0) {
                                var companyName = ""
                                // component1 and component2 of each item give the id and display
                                // name; the name is remembered when its id matches the stored
                                // company, ignoring case.
                                for (data in it) {
                                    val userId = data.component1()
                                    val username = data.component2()
                                    alCompany.add(SpinnerItem(userId, username))
                                    if (mViewModel.companyId.equals(userId, true)) {
                                        companyName = username
                                    }
                                }
                                // With no company chosen yet, the first company becomes the
                                // default. Otherwise the matched name is shown, which stays empty
                                // if the stored id was not in the list.
                                if (mViewModel.companyId.equals("", true)) {
                                    if (alCompany.size > 0) {
                                        mViewModel.companyId = alCompany[0].spinnerId
                                        binding.rdTvCompany.setValueText(alCompany[0].spinnerText)
                                    } else {
                                        binding.rdTvCompany.setValueText(companyName)
                                    }
                                } else {
                                    binding.rdTvCompany.setValueText(companyName)
                                }

                                companyDialog?.setItems(alCompany, mViewModel.companyId)
                            } else {
                                binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                            }
                        } ?: run {
                            binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        }

                        /*Type*/
                        val typeList = ArrayList<SpinnerItem>()
                        var selected = ""
                        // Type ids are the 1-based positions in the array, so index 0 becomes "1".
                        // The label of the current type is remembered for display.
                        for (i in resources.getStringArray(R.array.array_geofence_type).indices) {
                            typeList.add(
                                SpinnerItem(
                                    (i + 1).toString(), resources.getStringArray(R.array.array_geofence_type)
                                    .get(i)
                                )
                            )
                            if (mViewModel.geofenceType == i + 1) {
                                selected =resources.getStringArray(R.array.array_geofence_type).get(i)

                            }
                        }

                        // For type 1 this re-selects the first entry, whose id is also "1", so the
                        // type stays the same and its label is shown.
                        if (mViewModel.geofenceType == 1 && typeList.size > 0) {
                            mViewModel.geofenceType = typeList[0].spinnerId.toInt()
                            binding.rdTvType.setValueText(typeList[0].spinnerText)
                        } else {
                            binding.rdTvType.setValueText(selected)
                        }
                        typeDialog?.setItems(typeList, mViewModel.geofenceType.toString())
                        /*Tolerance*/
                        val toleranceList = ArrayList<SpinnerItem>()
                        for (i in resources.getStringArray(R.array.array_tolerence).indices) {
                            toleranceList.add(
                                SpinnerItem(
                                    resources.getStringArray(R.array.array_tolerence).get(i),
                                    resources.getStringArray(R.array.array_tolerence).get(i)
                                )
                            )
                            // A case-insensitive match replaces the tolerance with the array's own
                            // spelling, so the dialog's preselection, which is matched by id,
                            // finds it.
                            if (mViewModel.tolerance.equals(
                                    resources.getStringArray(R.array.array_tolerence)
                                        .get(i), true
                                )
                            ) {
                                mViewModel.tolerance =
                                    resources.getStringArray(R.array.array_tolerence).get(i)
                            }
                        }

                        // An empty tolerance defaults to the first entry; id and text are the same
                        // string, so the second assignment gives the same value.
                        if (mViewModel.tolerance.equals("", true) && toleranceList.size > 0) {
                            mViewModel.tolerance = toleranceList[0].spinnerId
                            mViewModel.tolerance = toleranceList[0].spinnerText
                            binding.rdTvTolerance.setValueText(toleranceList[0].spinnerText)
                        } else {
                            binding.rdTvTolerance.setValueText(mViewModel.tolerance)
                        }
                        toleranceDialog?.setItems(toleranceList, mViewModel.tolerance)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Rebuilds the screen from the view model: text fields, search marker, colours and the stored
     * shape. Callers are the first map ready without a server load and the detail load, so it
     * works the same after recreation.
     */
    private fun populateFields() {
        clearOverlays()
        // hasChanges is saved and restored around the two text writes, so the watchers'
        // onTextChanged calls they trigger do not count as user edits.
        val edited = hasChanges
        binding.rdEtDescription.setValueText(mViewModel.description)
        binding.rdEtGeofenceName.setValueText(mViewModel.geofenceName)
        hasChanges = edited
        if (saveAction.equals("update", true)) {
            binding.rdEtDescription.setTextWatcher(this)
            binding.rdEtGeofenceName.setTextWatcher(this)
        }
        if (mViewModel.searchLocation != null) {
            centerMarker = addMarkerWithIcon(mViewModel.searchLocation!!, AppUtils.getBitmapFromDrawable(this, R.drawable.marker_point), 0.5f, 0.5f, 0.0f) as Marker?
            moveCamera(mViewModel.searchLocation!!)
        }
        updateTapHint()
        circleHelper?.setColors(mViewModel.fillColor, mViewModel.strokeColor)
        squareHelper?.setFillColor(mViewModel.fillColor)
        polygonHelper?.setColors(mViewModel.fillColor, mViewModel.strokeColor)
        squareHelper?.setStrokeColor(mViewModel.strokeColor)
        // Nothing is drawn when no points are stored, which leaves the map empty for a new
        // geofence.
        if (mViewModel.geofencePoints.size > 0) {
            when (mViewModel.geofenceType) {
                1 -> {
                    val radius = mViewModel.region.toDouble()
                    val circle = mViewModel.geofencePoints[0].points
                    // A circle uses the first point as its centre and region as its radius. The
                    // last flag is true only when an edited record was loaded from the server.
                    circleHelper?.showCircle(circle.latitude, circle.longitude, radius, isEditMode && mViewModel.isDataLoaded)
                }
                2 -> {
                    val points = ArrayList<LatLng>()
                    for (point: GeofenceBean.GeofencePoint? in mViewModel.geofencePoints) {
                        points.add(point!!.points)
                    }
                    // The square is drawn only with more than three stored corners, but the camera
                    // is fitted to the points either way, with 150 padding.
                    if (points.size > 3) {
                        squareHelper?.draw(null, points, isEditMode)
                    }
                    boundCamera(150, points, false)
                }
                3 -> {
                    val points = ArrayList<LatLng>()
                    for (point: GeofenceBean.GeofencePoint? in mViewModel.geofencePoints) {
                        // Polygon vertices are re-added one by one through drawPoint, which picks
                        // the right coordinate type for the provider.
                        drawPoint(point)
                        points.add(point!!.points)
                    }
                    boundCamera(150, points, false)
                }
            }
        }
        // A geofence opened from tracking counts as drawn even before the user taps.
        if (isFromTracking) {
            mViewModel.isDrawn = true
        }
    }

    /**
     * Converts the helper's point list into GeofencePoint objects in the same order. The elements
     * are treated as LatLng without a runtime check, and a null list throws on the `!!`.
     */
    @Suppress("UNCHECKED_CAST")
    private fun toGeofencePoints(points: List<Any>?): ArrayList<GeofenceBean.GeofencePoint> {
        val geofencePoints = ArrayList<GeofenceBean.GeofencePoint>()
        val latLngs = points!! as List<LatLng>
        for (i in latLngs.indices) {
            geofencePoints.add(GeofenceBean.GeofencePoint(latLngs[i].longitude, latLngs[i].latitude))
        }
        return geofencePoints
    }

    // Builds "(lat,lng)@(lat,lng)..." from the given centre, or from the point list when the centre is zero.
    private fun buildCoordinates(points: ArrayList<LatLng>?, latitude: Double, longitude: Double): String {
        val builder = StringBuilder()
        if (latitude != 0.0 && longitude != 0.0) {
            builder.append("(")
            builder.append(latitude)
            builder.append(",")
            builder.append(longitude)
            builder.append(")")
            builder.append("@")
        } else {
            for (latLng in points!!) {
                builder.append("(")
                builder.append(latLng.latitude)
                builder.append(",")
                builder.append(latLng.longitude)
                builder.append(")")
                builder.append("@")
            }
        }
        return builder.toString().substring(0, builder.length - 1)
    }

    /**
     * Builds the coordinate string from the active helper rather than from geofencePoints, then
     * saves. A missing circle centre, an empty point list or an unknown type silently skips the
     * save. Types 2 and 3 need a non-null point list, because of the `!!`.
     */
    fun submitGeofence() {
        var isValid = true
        when (mViewModel.geofenceType) {
            1 -> {
                if (circleHelper?.getCenter() == null) {
                    isValid = false
                } else if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    // The centre's runtime type depends on the provider, LatLng for Google and
                    // GeoPoint for osmdroid, and must be cast to match.
                    val center = circleHelper?.getCenter() as LatLng
                    geofenceCoordinates = buildCoordinates(null, center.latitude, center.longitude)
                } else {
                    val center = circleHelper?.getCenter() as GeoPoint
                    geofenceCoordinates = buildCoordinates(null, center.latitude, center.longitude)
                }
            }
            2 -> {
                val points = squareHelper?.getPoints()
                if (points?.size!! <= 0) {
                    isValid = false
                } else {
                    geofenceCoordinates = buildCoordinates(points, 0.0, 0.0)
                }
            }
            3 -> {
                val points = polygonHelper?.getPoints()
                if (points?.size!! <= 0) {
                    isValid = false
                } else {
                    geofenceCoordinates = buildCoordinates(points, 0.0, 0.0)
                }
            }
            else -> isValid = false
        }
        if (isValid) {
            saveGeofence(geofenceCoordinates)
        }
    }

    /**
     * Adds one stored vertex to the polygon drawer: the LatLng form under Google, the osmdroid
     * form otherwise. The true flag marks it as restored data, unlike the false used for user
     * taps.
     */
    private fun drawPoint(point: GeofenceBean.GeofencePoint?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                polygonHelper?.addPoint(point!!.points, true)
            }
            else -> {
                polygonHelper?.addPoint(point!!.pointsOsm, true)
            }
        }
    }

    /**
     * Rasterises a drawable at its intrinsic size, or at 1x1 when a size is unknown or zero, as
     * for drawables without a natural size. A BitmapDrawable that already holds a bitmap is
     * returned as that bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap
    {
        val targetBitmap: Bitmap
        targetBitmap = if (drawable.intrinsicWidth <=0 || drawable.intrinsicHeight <= 0)
        {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else
        {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        if (drawable is BitmapDrawable && (drawable as BitmapDrawable).bitmap != null)
            return (drawable as BitmapDrawable).bitmap
        val canvas = Canvas(targetBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return targetBitmap
    }

    /*
     * Creation callback methods
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        // init runs before Places is set up; the search click that needs Places can only happen
        // after onCreate returns.
        super.onCreate(savedInstanceState)
        init()
            if (!Places.isInitialized()) {
                Places.initialize(this, sessionManager.fetMapKey())
            }

    }

    /*
     * Option Menu Callback Methods
     * */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The delete item is shown only for existing geofences; menuHelpVideo is kept so
        // loadHelpVideo can reveal it later.
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        val deleteMenuItem = menu.findItem(R.id.menu_delete)
        menuHelpVideo = menu.findItem(R.id.menu_help)
        deleteMenuItem.isVisible = saveAction.equals("update", true)
        return true
    }

    override fun onDestroy() {
        // Releases the result callback registered at construction time.
        resultLauncher.unregister()
        super.onDestroy()
    }
    /**
     * Save validates before building coordinates. Reset wipes the overlays, points and drawn
     * state, and sets isReset so the tracking circle is not re-drawn when the map becomes ready
     * again. Help opens the video only for http or https URLs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> if (isFormValid()) submitGeofence()
            R.id.menu_reset -> {
                hasChanges = true
                mViewModel.isDrawn = false
                mViewModel.isReset = true
                clearOverlays()
                // Setting the bar to 0 right after this calls onProgressChanged, which bumps the
                // bar to 100; region then ends as "100", not "10.0", whenever the bar was not
                // already at 0.
                mViewModel.region = "10.0"
                binding.seekBar.progress = 0
                mViewModel.geofencePoints.clear()
            }
            R.id.menu_delete -> confirmDelete()
            R.id.menu_help -> if (URLUtil.isHttpsUrl(videoUrl) || URLUtil.isHttpUrl(videoUrl)) {
                openUrl(videoUrl)
            } else {
                showErrorToast(getString(R.string.invalid_url))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows a toast for each missing item, so several can appear at once, and returns false unless
     * a shape is drawn and the company, category and name are all set. An undrawn shape stops the
     * check before any other toast.
     */
    private fun isFormValid(): Boolean {
        var isValid = true
        if (!mViewModel.isDrawn) {
            showErrorToast(getString(R.string.please_draw_geofence))
            return false
        }
        if (mViewModel.companyId.length == 0) {
            showErrorToast(getString(R.string.please_select_company))
            isValid = false
        }


        if (mViewModel.categoryId.length == 0) {
            showErrorToast(getString(R.string.please_select_geofence))
            isValid = false
        }
        if (binding.rdEtGeofenceName.getValueText().isNullOrEmpty()) {
            showErrorToast(getString(R.string.error_geofence_name))
            isValid = false
        }
        if (!(isValid && mViewModel.isDrawn)) {
            isValid = false
        }
        return isValid
    }

    /**
     * Confirming starts deleteGeofence, or asks to enable location first; declining does nothing.
     */
    fun confirmDelete() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this@AddGeofenceActivity, getString(R.string.delete_geofence),
                getString(R.string.do_you_want_to_delete_this_record), getString(R.string.yes),
                getString(R.string.no), false,
                object : DialogHelper.DualButtonListener {
                    override fun onNegative() {}
                    override fun onPositive() {
                        if (isLocationEnabled()) {
                            deleteGeofence()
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
     * Reuses the save endpoint with the "delete" and "Delete" actions and empty form values. The
     * `!!` needs a geofenceId, which exists only in edit mode, the only mode that shows the delete
     * item.
     */
    fun deleteGeofence() {
        if (isLocationEnabled()) {
            toggleProgress(true)
            apiService.addNewGeofenceData(sessionManager.userId, "", "", "", "", "",
                "", geofenceId, "", "delete",
                "", "Delete", sessionManager.subAction, geofenceId!!,
                "1205", "Detail", mViewModel.categoryId)
                .doOnSuccess { response -> onDeleteResponse(response) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(response: ApiResponse<Any>) {
                        toggleProgress(false)
                        try {
                            if (response.status != null) {
                                if (response.isSuccess) {
                                    setResult(Activity.RESULT_OK)
                                    showToast(getString(R.string.geofence_deleted_successfully))
                                    finish()
                                } else {
                                    // On a non-success status the confirmation dialog is shown
                                    // again along with a retry toast.
                                    confirmDelete()
                                    showErrorToast(getString(R.string.try_again))
                                }

                            } else {
                                showDefaultError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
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
     * After a successful server delete, the matching local record is removed by its numeric id. A
     * null id skips this, and a non-numeric id throws inside the try and is only logged.
     */
    private fun onDeleteResponse(response: ApiResponse<Any>) {
        if (response.isSuccess) {
            if (geofenceId != null) {
                try {
                    database.getGeofenceDao().deleteById(geofenceId!!.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Only user moves count as edits. Progress p sets the circle radius to p * 10; for example,
     * 250 gives 2500.0. A progress of 0 is pushed back to 100, which calls this method again and
     * sets the radius to 1000.0. region stores the bar's progress, not the radius.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            hasChanges = true
        }
        if (progress > 0) {
            circleHelper?.setRadius((progress * 10).toDouble())
        } else {
            seekBar.progress = 100
        }
        if (mapView != null) {
            // Under osmdroid the current zoom is applied again, which leaves the zoom level
            // unchanged.
            mapView?.controller?.setZoom(mapView?.zoomLevelDouble!!)
        }
        mViewModel.region = seekBar.progress.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    /**
     * The hash codes of the two fields' texts are compared with the edited text to tell which
     * field changed, and only that field's text is copied into the view model.
     */
    override fun afterTextChanged(s: Editable) {
        if (binding.rdEtDescription.getValueEditText()?.text.hashCode() == s.hashCode()) {
            mViewModel.description = binding.rdEtDescription.getValueEditText()?.text.toString()
        } else if (binding.rdEtGeofenceName.getValueEditText()?.text.hashCode() == s.hashCode()) {
            mViewModel.geofenceName = binding.rdEtGeofenceName.getValueEditText()?.text.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Every text change marks the form as edited, including programmatic ones, which
     * populateFields undoes for its own writes.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        hasChanges = true
    }

    /**
     * Fills the category list and categoryMap, which the category dialog uses to apply colours.
     * With no category stored yet, the first one becomes the default; otherwise the name matching
     * the stored id is shown, or an empty label when none matches.
     */
    fun loadCategories() {
        if (isLocationEnabled()) {
            apiService
                .getGeofenceCategories(sessionManager.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<GeofenceCategoryModel>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<GeofenceCategoryModel>>) {
                        val categoryList = ArrayList<SpinnerItem>()
                        response.data?.let {
                            if (it.size > 0) {
                                var name = ""
                                for (category in it) {
                                    categoryList.add(SpinnerItem(category.value.toString(), category.name))

                                    if (mViewModel.categoryId.equals(category.value.toString(), true)) {
                                        name = category.name
                                    }
                                    // Keys are the Int category values, matching the
                                    // checkId.toInt() lookup in the category dialog.
                                    categoryMap.put(category.value, category)
                                }
                                if (mViewModel.categoryId.equals("", true) && categoryList.size > 0) {
                                    mViewModel.categoryId = categoryList[0].spinnerId
                                    binding.rdTvCategory.setValueText(categoryList[0].spinnerText)
                                } else {
                                    binding.rdTvCategory.setValueText(name)
                                }
                                categoryDialog?.setItems(categoryList, mViewModel.categoryId)
                            } else {
                                binding.rdTvCategory.setValueText(getString(R.string.no_record_found))
                            }
                        } ?: run {
                            binding.rdTvCategory.setValueText(getString(R.string.no_record_found))
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * The start of a drag already rewrites the stored points, before any movement.
     */
    override fun onMarkerDragStart(marker: Marker) {
        addDrawnPoint(marker)
    }

    companion object
}
