/*
 * Builds the form for adding a new tracked object or editing an existing one, then submits it as
 * one JSON payload. The vehicle_id extra becomes viewModel.selectedIndex: 0 means add mode, and
 * any other value is the id of the object to load. In add mode the admin response starts a chain
 * in which each handler picks the first admin, reseller, sub reseller, company and branch and then
 * requests the next level. In edit mode handleSaveObjectResponse replaces viewModel.editObject,
 * and populateFields fills and locks those fields. Every single-choice field shares one
 * SelectionDialog, and dialogTarget routes each pick. On a successful save, handleAddEditResponse
 * stores new documents in the Room database and starts ObjectDocumentSyncService; documents are
 * shared with ObjectDocumentActivity through ApplicationPrefs.documents.
 */
package welratec.trakzee.reports.addobject

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.filter.BaseActivity
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityAddObjectDetailBinding
import app.report.NavActions
import app.map.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks.ItemSelectListener
import org.json.JSONArray
import org.json.JSONObject
import app.map2.ViewResult
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.PortSpecification
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.service.ObjectDocumentSyncService
import util.showError2
import dialog.DialogHelper
import app.dashboard2.AddObjectViewModel
import java.util.Hashtable

/**
 * Holds UI state only; the object being built lives in viewModel.editObject, and most private set
 * helpers below write that object and the matching view together so the two stay in step.
 */
class AddObjectDetailActivity :
    BaseActivity<ActivityAddObjectDetailBinding>(ActivityAddObjectDetailBinding::inflate),
    View.OnClickListener, SelectionDialog.SingleChoiceListener {

    /**
     * One dialog instance serves admin, reseller, sub reseller, company, branch, device type,
     * inventory IMEI, timezone, distance counter, unit of distance and speed detection; it is
     * created in init, so any use before init throws.
     */
    private lateinit var singleChoiceDialog: SelectionDialog
    /**
     * Keyed by admin id as a string and filled from every admin response; when an admin is picked
     * by hand, its isInventory flag is read from here, so an id missing from this table leaves
     * inventoryAdmin unchanged.
     */
    private lateinit var adminItems: Hashtable<String, AdminItem>
    /**
     * Starts empty in init and is replaced by each inventory response; selectImei searches it for
     * the device model and port number of the chosen IMEI.
     */
    private lateinit var inventoryData: InventoryIMEIData
    /**
     * Multi-select dialog for sub accounts; its items are reloaded on each sub account response,
     * and its pick is stored through setSubAccountId2.
     */
    private lateinit var subAccountDialog: MultiSelectDialog
    /**
     * True when the current admin is an inventory admin. It decides whether a reseller pick
     * fetches sub resellers or companies, which IMEI widgets updateFieldVisibility shows, and
     * whether submitForm runs its extra sub reseller and IMEI checks.
     */
    private var inventoryAdmin: Boolean = false
    /**
     * Read by handleScanResult: true sends the scanned number to selectImei, false sends it to the
     * inventory availability check.
     */
    private var scanning: Boolean = false
    /**
     * Set true only by a successful sign-up response and cleared when the IMEI field gains focus
     * or sign-up fails; submitForm blocks an add by a level 4 inventory admin while it is false.
     */
    private var imeiFetched: Boolean = false
    /**
     * Values 0 to 10 name the field the shared dialog was opened for; each click handler in init
     * sets it just before showing the dialog, and the dialog listener reads it on every pick.
     */
    private var dialogTarget: Int = 0
    /**
     * Comes from the status-of-GPS response; while true, the SIM text watcher and that response
     * both toggle the device activation group based on the SIM length.
     */
    private var commandAvailable: Boolean = false
    private lateinit var appBarConfig: AppBarConfiguration
    /**
     * Null until onCreateOptionsMenu runs; if the help video response arrives before the menu
     * exists, the safe call skips the visibility change and the item keeps its XML visibility.
     */
    private var helpMenuItem: MenuItem? = null
    /**
     * Stays empty until a help video response carries video_url; the help menu item opens it only
     * when it is an http or https URL, so the empty default shows the invalid URL toast.
     */
    private var videoUrl: String = ""
    /**
     * "0" means no inventory IMEI is chosen yet; it is reset to "0" whenever a sub reseller is
     * applied, and it preselects the row when the IMEI dialog reopens.
     */
    private var selectedImeiId = "0"
    /**
     * Id string last returned by the sub account dialog, handed back to it on reopen so the
     * earlier choice shows as selected.
     */
    private var selectedSubAccountId = ""

    /**
     * Activity-scoped view model, so editObject, selectedIndex and the cached lookup lists survive
     * configuration changes while the activity is recreated.
     */
    private val viewModel: AddObjectViewModel by viewModels()
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; on return from the document screen the count is rebuilt
     * from ApplicationPrefs.documents, not from the returned result.
     */
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { updateDocumentsCount(it) }

    /**
     * Carries the ZXing scan intent started in scanBarcode; its result goes to handleScanResult.
     */
    private val barcodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleScanResult(it) }

    /**
     * Wires click targets and input filters, sets selectedIndex, then calls init; the scan and
     * IMEI focus listeners are attached after init because they use state that init creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.viewProfile.setOnClickListener(this)
        binding.viewSensors.setOnClickListener(this)
        binding.viewDeviceActivation.setOnClickListener(this)
        binding.viewDocument.setOnClickListener(this)
        // Limits typing to digits and dots, so text such as "1.2.3" is still possible;
        // validateAndSave drops any odometer text that does not parse as a Double.
        binding.content.odometer.valueEditText?.setKeyListener(DigitsKeyListener.getInstance("0123456789."))

        // A missing or non-numeric extra leaves 0, which selects add mode: "42" loads object 42,
        // while "abc" throws inside toInt, the exception is swallowed, and the form opens empty.
        var vehicleId = 0
        try {
            vehicleId = intent.getStringExtra("vehicle_id")?.toInt() ?: 0
        } catch (_: Exception) {}

        // Must be set before init, which reads selectedIndex to choose between fetching admins and
        // fetching the object detail.
        viewModel.selectedIndex = vehicleId
        init()

        // scanBarcode sets scanning to true and the next line sets it back to false before the
        // result can arrive, so a scan started here reaches handleScanResult with scanning false
        // and goes to the availability check.
        binding.content.scanButton.setOnClickListener {
            scanBarcode()
            scanning = false
        }

        // Gaining focus clears imeiFetched so an edited IMEI must pass the check again; losing
        // focus with non-empty text, for an inventory admin, checks that IMEI against the current
        // sub reseller id.
        binding.content.imeiNumber.valueEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                imeiFetched = false
            } else if (inventoryAdmin && binding.content.imeiNumber.valueText != null && binding.content.imeiNumber.valueText!!.isNotEmpty()) {
                viewModel.checkInventoryImeiAvailability(binding.content.imeiNumber.valueText ?: "", viewModel.editObject.subResellerId.toString())
                hideLoading()
            }
        }
    }

    /**
     * Add and apply items are hidden on this screen; save is shown only when getScreenRights for
     * "2253" returns true in its first value.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_object, menu)
        menu?.findItem(R.id.menu_add)?.isVisible = false
        menu?.findItem(R.id.menu_apply)?.isVisible = false
        helpMenuItem = menu?.findItem(R.id.menu_help)
        menu?.findItem(R.id.menu_save)?.isVisible = getScreenRights("2253").first
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * ApplicationPrefs.documents is shared with the document screen, so it is cleared here to keep
     * documents from this object out of the next form that opens.
     */
    override fun onDestroy() {
        ApplicationPrefs.documents.clear()
        documentLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Returns false for every item, including handled ones, so the framework keeps processing the
     * event after this method.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // URLs that are neither https nor http are refused, which also covers the empty
                // default before the help video response arrives.
                if (!URLUtil.isHttpsUrl(videoUrl) && !URLUtil.isHttpUrl(videoUrl)) {
                    showErrorToast(getString(R.string.invalid_url))
                } else {
                    openUrl(videoUrl)
                }
            }
            R.id.menu_save -> {
                // Save acts only on the home fragment; pressed on the profile or sensors
                // destinations, nothing happens.
                val destination = Navigation.findNavController(this, R.id.navHostFragment).currentDestination
                if (destination != null && destination.id == R.id.addObjectHomeFragment) {
                    // RESULT_OK is set before validation runs, so the caller receives OK once save
                    // is pressed here, even if validation then shows an error and the user leaves.
                    setResult(RESULT_OK)
                    AppUtils.hideKeyboard(this, binding.root)
                    validateAndSave()
                }
            }
        }
        return false
    }

    /**
     * Runs on a freshly loaded object and flags each port's existing calibration as proper, using
     * the same allocation-id mapping as buildCalibrationJson: 3 fuel, 5 temperature, 107 rpm, 187
     * and 206 analog port config. Ports with other ids or null calibration data are left as they
     * are.
     */
    private fun markCalibrationsProper() {
        for (port in viewModel.editObject.alPortSpecification) {
            when (port.portAllocationId) {
                3 -> port.analogCalibrationData?.fuelCalibration?.isProperCalibrate = true
                5 -> port.analogCalibrationData?.temperatureCalibration?.properCalibrate = true
                107 -> port.analogCalibrationData?.rpmCalibration?.properCalibrate = true
                187, 206 -> port.analogCalibrationData?.analogPortConfig?.isProperCalibrate = true
            }
        }
    }

    /**
     * id must be numeric, because toInt throws on any other text; the same holds for every id
     * passed to the other set helpers that call toInt.
     */
    private fun setReseller(id: String, name: String) {
        viewModel.editObject.resellerId = id.toInt()
        viewModel.editObject.resellerName = name
        binding.content.reseller.setValueText(name)
    }

    private fun setSpeedDetection(value: String, name: String) {
        viewModel.editObject.speedDetectionValue = value
        viewModel.editObject.speedDetectionName = name
        binding.content.speedDetection.setValueText(name)
    }

    private fun setSubResellerFields(id: String, name: String) {
        viewModel.editObject.subResellerId = id.toInt()
        viewModel.editObject.subResellerName = name
        binding.content.subReseller.setValueText(name)
    }

    /**
     * Looks the IMEI up case-insensitively in both the spinner list and inventoryData; a spinner
     * match applies the IMEI, and no match shows a toast and leaves the form unchanged.
     */
    private fun selectImei(imei: String) {
        val spinnerItem = viewModel.inventoryImeiSpinnerItems().firstOrNull {
            it.spinnerText.equals(imei, true)
        }
        val inventoryImeiNumber = inventoryData.imeiNumber.firstOrNull {
            it.imeiNumber.equals(imei, true)
        }

        if (spinnerItem != null) {
            // Remembered so the IMEI dialog preselects this row when it is opened again.
            selectedImeiId = spinnerItem.spinnerId
            binding.content.imeiNumber.setValueText(spinnerItem.spinnerText)
            binding.content.inventoryImei.setValueText(spinnerItem.spinnerText)
            // The SIM field is filled with the spinner item's id, not its text.
            binding.content.sim.setValueText(spinnerItem.spinnerId)

            // Compares against the inventory entry's model, or 0 when no entry matches; for
            // example, a current model of 12 with an entry model of 214 switches to 214, fetches a
            // generated IMEI and locks the IMEI field.
            if (viewModel.editObject.deviceModelId != (inventoryImeiNumber?.deviceModelId ?: 0)) {
                setDeviceModel2(
                    inventoryImeiNumber?.deviceModelId.toString(),
                    inventoryImeiNumber?.deviceModelName.toString()
                )
                if (viewModel.editObject.deviceModelId == 214) {
                    viewModel.fetchMobiGpsImeiNumber()
                    binding.content.imeiNumber.setIsEditable(false)
                    hideLoading()
                } else {
                    // Any other model gets its port specification fetched, which the sensors
                    // button needs before it will navigate.
                    viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                }
                // Runs for every model change, so commandAvailable and the activation group follow
                // the new model.
                viewModel.fetchStatusOfGpsModel(viewModel.editObject.deviceModelId.toString())
            }

            binding.content.deviceType.setValueText(inventoryImeiNumber?.deviceModelName!!)
            binding.content.portSpecification.setValueText(
                sessionManager.portLabel + " : " + inventoryImeiNumber.portNumber
            )
            // Closes the shared dialog here because selection happens only after the IMEI lookup,
            // whether it came from a dialog pick or a scan.
            singleChoiceDialog.dismiss()
        } else {
            showErrorToast(getString(R.string.no_imei_number_found))
        }
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A null result from parseActivityResult means the result was not a ZXing scan, and the method
     * returns without any message.
     */
    private fun handleScanResult(result: ActivityResult) {
        val scanResult = IntentIntegrator.parseActivityResult(result.resultCode, result.data) ?: return
        val contents = scanResult.contents
        val message = if (contents != null) {
            try {
                // Parsing to Long rejects anything but a whole number; leading zeros are lost, so
                // a scan of "0123" is handled as "123", and a number beyond the Long range shows
                // the invalid IMEI toast.
                val barcodeImei = contents.toString().toLong()
                if (scanning) {
                    selectImei(barcodeImei.toString())
                } else {
                    viewModel.checkInventoryImeiAvailability(barcodeImei.toString(), viewModel.editObject.subResellerId.toString())
                    hideLoading()
                }
                // Returning from inside the try skips the toast on the success path; only a parse
                // failure or a cancelled scan reaches showErrorToast.
                return
            } catch (_: Exception) {
                getString(R.string.invalid_imei_number)
            }
        } else {
            "Scan Cancelled"
        }
        showErrorToast(message)
    }

    /**
     * Copies the form into viewModel.editObject, then tests one rule at a time and shows only the
     * first failure: admin, reseller, company, branch, name, IMEI, LBS radius above 5000, then
     * equal SIMs. For example, a radius of 6000 with equal SIMs reports only the radius.
     * submitForm runs only when every check passes.
     */
    private fun validateAndSave() {
        // A null field keeps the earlier name, so a loaded name survives when the view returns
        // null.
        binding.content.objectName.valueText?.let { viewModel.editObject.name = it }

        val imeiText = binding.content.imeiNumber.valueText
        // An empty field keeps the earlier value, which in add mode may still be 0 and then fails
        // the IMEI check below.
        if (!imeiText.isNullOrEmpty()) viewModel.editObject.imeiNumber = imeiText.toLong()

        binding.content.sim.valueText?.let { viewModel.editObject.simNumber = it }
        binding.content.secondarySim.valueText?.let { viewModel.editObject.secondarySimNumber = it }

        // Where the odometer text goes depends on the mode. In add mode (selectedIndex 0) it is
        // written to both gpsOdometer and relativeOdometer, because valid stays true; "120.5" sets
        // both to 120.5. In edit mode a distance counter labelled "GPS" (any case) writes only
        // gpsOdometer; any other label writes only relativeOdometer. An empty or non-numeric
        // field leaves both untouched.
        val odometerText = binding.content.odometer.valueText?.takeIf { it.toDoubleOrNull() != null }
        if (!odometerText.isNullOrEmpty()) {
            var valid = true
            if (viewModel.selectedIndex == 0) {
                viewModel.editObject.gpsOdometer = odometerText.toDouble()
            } else {
                val unit = binding.content.distanceCounter.valueText!!
                if (unit.equals("GPS", true)) {
                    viewModel.editObject.gpsOdometer = odometerText.toDouble()
                    valid = false
                }
            }
            if (valid) viewModel.editObject.relativeOdometer = odometerText.toDouble()
        }

        // An empty field keeps the loaded or earlier radius rather than resetting it to 0.
        val lbsText = binding.content.lbsRadius.valueText
        if (!lbsText.isNullOrEmpty()) viewModel.editObject.lbsDetectionRadius = lbsText.toInt()

        val errorResId = when {
            viewModel.editObject.adminId == 0 -> R.string.add_object_admin_validation
            viewModel.editObject.resellerId == 0 -> R.string.add_object_reseller_validation
            viewModel.editObject.companyId == 0 -> R.string.add_object_company_validation
            viewModel.editObject.branchId == 0 -> R.string.add_object_branch_validation
            viewModel.editObject.name.isEmpty() -> R.string.add_object_name_validation
            viewModel.editObject.imeiNumber == 0L -> R.string.add_object_imei_validation
            viewModel.editObject.lbsDetectionRadius > 5000 -> R.string.add_object_lbs_radius_validation
            else -> {
                val sim1 = viewModel.editObject.simNumber
                val sim2 = viewModel.editObject.secondarySimNumber
                // Equality ignores case, and the check runs only when both SIMs are filled, so a
                // single SIM, or two empty ones, passes.
                if (sim1.isNotEmpty() && sim2.isNotEmpty() && sim1.equals(sim2, true)) {
                    R.string.sim_number_and_secondary_sim_number_validation
                } else {
                    submitForm()
                    return
                }
            }
        }
        showErrorToast(getString(errorResId))
    }

    /**
     * Exactly one block is written for the known allocation ids; any other id yields an empty
     * object, which buildObjectJson still sends as analog_calibration_data.
     */
    private fun buildCalibrationJson(spec: PortSpecification): JSONObject {
        val json = JSONObject()
        when (spec.portAllocationId) {
            187, 206 -> json.put("analog_port_config", buildAnalogPortJson(spec))
            3 -> json.put("fuel_calibration", buildFuelJson(spec))
            5 -> json.put("temperature_calibration", buildTemperatureJson(spec))
            107 -> json.put("rpm_calibration", buildRpmJson(spec))
        }
        return json
    }

    /**
     * Writes nothing when the port has no analog port config, giving an empty object; the fuel,
     * rpm and temperature builders below follow the same rule.
     */
    private fun buildAnalogPortJson(spec: PortSpecification): JSONObject {
        val json = JSONObject()
        spec.analogCalibrationData?.analogPortConfig?.let { config ->
            json.put("port_status", config.portStatus)
            json.put("milivolt_greater_than", config.milivoltGreaterThan)
        }
        return json
    }

    /**
     * Maps every fuel calibration setting to its snake_case key, then adds the manual calibration
     * rows as an array of litre and voltage pairs.
     */
    private fun buildFuelJson(spec: PortSpecification): JSONObject {
        val json = JSONObject()
        spec.analogCalibrationData?.fuelCalibration?.let { fuel ->
            json.put("fuel_calibration_id", fuel.fuelCalibrationId)
            json.put("sensor_output_unit_id", fuel.sensorOutputUnitId)
            json.put("sensor_output_unit_name", fuel.sensorOutputName)
            json.put("conversion_factor", fuel.conversionFactor)
            json.put("tank_capacity", fuel.tankCapacity)
            json.put("consider_blind_area", fuel.considerBlindArea)
            json.put("blind_area_top", fuel.blindAreaTop)
            json.put("blind_area_bottom", fuel.blindAreaBottom)
            json.put("is_fuel_calculation_formula", fuel.isFuelCalculationFormula)
            json.put("formula", fuel.formula)
            json.put("fill_difference", fuel.fillDifference)
            json.put("drain_difference", fuel.drainDifference)
            json.put("consider_stop_data", fuel.considerStopData)
            json.put("detect_drain_in_motion", fuel.detectDrainInMotion)
            json.put("consider_out_of_range_value", fuel.considerOutOfRangeValue)
            json.put("calibration_type", fuel.calibrationType)
            json.put("fuel_manual_calibration_deleted_ids", fuel.fuelManualCalibrationDeletedIds)
            json.put("empty_tank_reading", fuel.emptyTankReading)
            json.put("half_tank_reading", fuel.halfTankReading)
            json.put("full_tank_reading", fuel.fullTankReading)
            json.put("range", fuel.range)
            json.put("fuel_calculation_algorithm", fuel.fuelCalculationAlgorithm)
            json.put("data_bunch", fuel.dataBunch)
            json.put("consecutive_fill_time", fuel.consecutiveFillTime)
            json.put("consecutive_drain_time", fuel.consecutiveDrainTime)
            json.put("ignore_initial_movement_data", fuel.ignoreInitialMovementData)
            json.put("minimum_stoppage_duration_to_detect_drain", fuel.minimumStoppageDurationToDetectDrain)
            json.put("sensor_brand_id", fuel.sensorBrandId)
            json.put("sensor_brand_name", fuel.sensorBrandName)
            json.put("sensor_model_id", fuel.sensorModelId)
            json.put("sensor_model_name", fuel.sensorModelName)
            json.put("sensor_type_id", fuel.sensorTypeId)
            json.put("sensor_type_name", fuel.sensorTypeName)
            json.put("sensor_serial_number", fuel.sensorSerialNumber)
            json.put("sensor_pin", fuel.sensorPin)
            json.put("sensor_date_of_installation", fuel.sensorDateOfInstallation)

            val manualCalibArray = JSONArray()
            // Row order follows fuelManualCalibrationData; an empty list gives an empty array, not
            // a missing key.
            fuel.fuelManualCalibrationData.forEach { item ->
                val obj = JSONObject()
                obj.put("fuel_manual_calibration_iframe_id", item.fuelManualCalibrationIframeId)
                obj.put("fuel_liter", item.fuelLiter)
                obj.put("voltage", item.voltage)
                manualCalibArray.put(obj)
            }
            json.put("fuel_manual_calibration_data", manualCalibArray)
        }
        return json
    }

    private fun buildRpmJson(spec: PortSpecification): JSONObject {
        val json = JSONObject()
        spec.analogCalibrationData?.rpmCalibration?.let { rpm ->
            json.put("rpm_calibration_id", rpm.rpmCalibrationId)
            json.put("rpm_factor", rpm.rpmFactor)
            json.put("rpm_from", rpm.rpmFrom)
            json.put("rpm_to", rpm.rpmTo)
        }
        return json
    }

    /**
     * Writes the temperature settings plus one array entry per voltage band with its from and to
     * voltages and temperature.
     */
    private fun buildTemperatureJson(spec: PortSpecification): JSONObject {
        val json = JSONObject()
        spec.analogCalibrationData?.temperatureCalibration?.let { temp ->
            json.put("temperature_calibration_id", temp.temperatureCalibrationId)
            json.put("temperature_iframe_deleted_ids", temp.temperatureIframeDeletedIds)
            json.put("multiplication_factor", temp.multiplicationFactor)
            json.put("is_temperature_unit", temp.isTemperatureUnit)

            val tempArray = JSONArray()
            temp.temperature.forEach { t ->
                val obj = JSONObject()
                obj.put("temperature_iframe_id", t.temperatureIframeId)
                obj.put("voltage_from", t.voltageFrom)
                obj.put("voltage_to", t.voltageTo)
                obj.put("temperature", t.temperature)
                tempArray.put(obj)
            }
            json.put("temperature", tempArray)
        }
        return json
    }

    /**
     * Resets the title whenever navigation returns to the home fragment, using the same add or
     * edit choice as init.
     */
    private fun onDestinationChanged(destination: NavDestination) {
        if (destination.id == R.id.addObjectHomeFragment) {
            val title = if (viewModel.selectedIndex == 0) R.string.add_object else R.string.edit_object
            setActionBarTitle(getString(title))
        }
    }

    /**
     * Counts only documents not marked pending; for example, three documents with one pending show
     * "Documents (2)", while handleSaveObjectResponse shows the full list size.
     */
    private fun updateDocumentsCount(result: ActivityResult) {
        val count = ApplicationPrefs.documents.count { !it.isPending }
        binding.documentCount.setText(getString(R.string.documents) + " ($count)")
    }

    /**
     * Serializes editObject for the add or edit call; vehicle_id is selectedIndex, so an add sends
     * 0. Documents travel as two derived fields, and each port specification carries its
     * calibration block.
     */
    private fun buildObjectJson(item: AddEditObjectItem): String {
        val json = JSONObject()
        json.put("vehicle_id", viewModel.selectedIndex)
        json.put("admin_id", item.adminId)
        json.put("admin_name", item.adminName)
        json.put("reseller_id", item.resellerId)
        json.put("reseller_name", item.resellerName)
        json.put("company_id", item.companyId)
        json.put("company_name", item.companyName)
        json.put("branch_id", item.branchId)
        json.put("branch_name", item.branchName)
        json.put("name", item.name)
        json.put("device_model_id", item.deviceModelId)
        json.put("device_model", item.deviceModel)
        json.put("imei_no", item.imeiNumber)
        json.put("sim_number", item.simNumber)
        json.put("secondary_sim_number", item.secondarySimNumber)
        json.put("device_sim_card_id", item.deviceSimCardId)
        json.put("device_secondary_sim_card_id", item.deviceSecondarySimCardId)
        json.put("timezone_name", item.timezoneName)
        json.put("timezone_value", item.timezoneValue)
        json.put("distance_counter_name", item.distanceCounterName)
        json.put("distance_counter_value", item.distanceCounterValue)
        json.put("unit_of_distance_name", item.unitOfDistanceName)
        json.put("unit_of_distance_value", item.unitOfDistanceValue)
        json.put("speed_detection_name", item.speedDetectionName)
        json.put("speed_detection_value", item.speedDetectionValue)
        json.put("gps_odometer", item.gpsOdometer)
        json.put("relative_odometer", item.relativeOdometer)
        json.put("lbs_detection_radius", item.lbsDetectionRadius)
        json.put("plate_number", item.plateNumber)
        json.put("vehicle_model_id", item.vehicleModelId)
        json.put("object_type", item.objectType)
        json.put("image_url", item.imageUrl)
        json.put("manufacture_date", item.manufactureDate)
        json.put("purchase_date", item.purchaseDate)
        json.put("installation_date", item.installationDate)
        json.put("mileage_based_on_distance", item.mileageBasedOnDistance)
        json.put("mileage_based_on_duration", item.mileageBasedOnDuration)
        json.put("registration_number", item.registrationNumber)
        json.put("vin_no", item.vinNo)
        json.put("engine_no", item.engineNo)

        // Sub users are sent only when adding; an edit leaves them out of the payload.
        if (viewModel.selectedIndex == 0) {
            json.put("sub_user", item.subAccountId)
        }

        // Documents flagged both pending and synced are sent by attachment id as one comma-joined
        // string; ids 7 and 9 give "7,9", and no such documents give an empty string.
        val deletedDocIds = item.documents.filter { it.isPending && it.isSync }.map { it.attachmentId }
        json.put("deleted_document_ids", TextUtils.join(",", deletedDocIds))

        val updateDateArray = JSONArray()
        // Only synced documents marked dirty have their dates sent, and an empty issue date goes
        // out as "--".
        item.documents.filter { it.isSync && it.isDirty }.forEach { doc ->
            val docJson = JSONObject()
            docJson.put("id", doc.attachmentId)
            docJson.put("issue_date", if (doc.issueDate == "") "--" else doc.issueDate)
            docJson.put("expiry_date", doc.expiryDate)
            docJson.put("document_name", doc.documentName)
            updateDateArray.put(docJson)
        }
        json.put("update_document_date", updateDateArray)

        val portSpecArray = JSONArray()
        item.alPortSpecification.forEach { spec ->
            val specJson = JSONObject()
            specJson.put("device_port_specification_id", spec.devicePortSpecificationId)
            specJson.put("property_name", spec.propertyName)
            specJson.put("property_category", spec.propertyCategory)
            specJson.put("model_port_specification_id", spec.modelPortSpecificationId)
            specJson.put("port_allocation_id", spec.portAllocationId)
            specJson.put("port_name", spec.portName)
            specJson.put("is_checked", spec.isChecked)
            specJson.put("analog_calibration_data", buildCalibrationJson(spec))
            portSpecArray.put(specJson)
        }
        json.put("port_specification", portSpecArray)
        return json.toString()
    }

    /**
     * Called once from init after the first fetches have started; LiveData hands each observer its
     * latest value when it becomes active, so responses that arrive first are still delivered, and
     * observers stop with the activity's lifecycle.
     */
    private fun observeViewModel() {
        viewModel.helpVideo.observe(this) { handleVideoUrlResponse(it) }
        viewModel.deviceTimezone.observe(this) { handleTimezoneResponse(it) }
        viewModel.unit.observe(this) { handleUnitResponse(it) }
        viewModel.admin.observe(this) { handleAdminResponse(it) }
        viewModel.reseller.observe(this) { handleResellerResponse(it) }
        viewModel.subReseller.observe(this) { handleSubResellerResponse(it) }
        viewModel.inventoryImei.observe(this) { handleInventoryResponse(it) }
        viewModel.company.observe(this) { handleCompanyResponse(it) }
        viewModel.branch.observe(this) { handleBranchResponse(it) }
        viewModel.subAccount.observe(this) { handleSubAccountResponse(it) }
        viewModel.deviceType.observe(this) { handleDeviceTypeResponse(it) }
        viewModel.mobiGpsImei.observe(this) { handleImeiResponse(it) }
        viewModel.portSpecification.observe(this) { handlePortSpecificationResponse(it) }
        viewModel.documentType.observe(this) { handleDocumentTypeResponse(it) }
        viewModel.signUp.observe(this) { handleSignUpResponse(it) }
        viewModel.statusOfGps.observe(this) { handleStatusOfGpsModelResponse(it) }
        viewModel.objectDetail.observe(this) { handleSaveObjectResponse(it) }
        viewModel.addEditObject.observe(this) { handleAddEditResponse(it) }
    }

    /**
     * A response without video_url leaves the URL and the help item unchanged; a present but empty
     * URL hides the item.
     */
    private fun handleVideoUrlResponse(result: ViewResult<JsonObject>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.has("video_url")) {
                    videoUrl = result.data.get("video_url").asString
                    helpMenuItem?.isVisible = videoUrl.isNotEmpty()
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Any non-empty list triggers setTimezone, but the value does not come from the list: add mode
     * uses "0" and "UTC+00:00", and edit mode keeps the object's saved timezone.
     */
    private fun handleTimezoneResponse(result: ViewResult<out ArrayList<*>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.isNotEmpty()) {
                    setTimezone(
                        if (viewModel.selectedIndex == 0) "0" else viewModel.editObject.timezoneValue,
                        if (viewModel.selectedIndex == 0) "UTC+00:00" else viewModel.editObject.timezoneName
                    )
                } else {
                    binding.content.deviceTimezone.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * For each of the three lists, add mode takes the first entry and edit mode keeps the saved
     * value; an empty list shows the no-record text and leaves the model untouched.
     */
    private fun handleUnitResponse(result: ViewResult<UnitItem>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                val unitData = result.data
                if (unitData.distanceCounterEntity.isNotEmpty()) {
                    // setDistanceCounter also swaps the odometer field, so in add mode an empty
                    // field stores 0.0 into the odometer being left.
                    setDistanceCounter(
                        if (viewModel.selectedIndex == 0) unitData.distanceCounterEntity[0].value else viewModel.editObject.distanceCounterValue,
                        if (viewModel.selectedIndex == 0) unitData.distanceCounterEntity[0].name else viewModel.editObject.distanceCounterName
                    )
                } else {
                    binding.content.distanceCounter.setValueText(getString(R.string.no_record_found))
                }

                if (unitData.unitOfDistanceEntity.isNotEmpty()) {
                    setUnitOfDistance(
                        if (viewModel.selectedIndex == 0) unitData.unitOfDistanceEntity[0].value else viewModel.editObject.unitOfDistanceValue,
                        if (viewModel.selectedIndex == 0) unitData.unitOfDistanceEntity[0].name else viewModel.editObject.unitOfDistanceName
                    )
                } else {
                    binding.content.unitOfDistance.setValueText(getString(R.string.no_record_found))
                }

                if (unitData.speedDetectionEntity.isNotEmpty()) {
                    setSpeedDetection(
                        if (viewModel.selectedIndex == 0) unitData.speedDetectionEntity[0].value else viewModel.editObject.speedDetectionValue,
                        if (viewModel.selectedIndex == 0) unitData.speedDetectionEntity[0].name else viewModel.editObject.speedDetectionName
                    )
                } else {
                    binding.content.speedDetection.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Caches every admin for later lookups, then auto-selects the first admin and asks for its
     * resellers. Lower ids are reset to 0 so ids from an earlier admin are not saved. An empty
     * list pushes empty results into the lower levels, whose handlers then run their own empty
     * branches.
     */
    private fun handleAdminResponse(result: ViewResult<ArrayList<AdminItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                result.data.forEach { adminItems[it.adminId] = it }
                if (result.data.isNotEmpty()) {
                    // inventoryAdmin follows the first admin, matching the admin that setAdmin
                    // selects on the next line.
                    inventoryAdmin = result.data[0].isInventory
                    setAdmin(result.data[0].adminId, result.data[0].adminName)
                    viewModel.fetchResellerData(viewModel.editObject.adminId.toString())
                    viewModel.editObject.subResellerId = 0
                    viewModel.editObject.companyId = 0
                    viewModel.editObject.branchId = 0
                    hideLoading()
                } else {
                    viewModel.reseller.value = ViewResult.Success(ArrayList())
                    viewModel.subReseller.value = ViewResult.Success(ArrayList())
                    viewModel.company.value = ViewResult.Success(ArrayList())
                    viewModel.branch.value = ViewResult.Success(ArrayList())
                    binding.content.admin.setValueText(getString(R.string.no_record_found))
                    binding.content.reseller.setValueText(getString(R.string.no_record_found))
                    binding.content.subReseller.setValueText(getString(R.string.no_record_found))
                    binding.content.company.setValueText(getString(R.string.no_record_found))
                    binding.content.branch.setValueText(getString(R.string.no_record_found))
                }
                // Runs for both branches so the IMEI and sub reseller widgets match the new
                // inventoryAdmin value.
                updateFieldVisibility()
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Auto-selects the first reseller. An inventory admin continues to sub resellers, and company
     * and branch ids are cleared until the sub reseller response sets them; other admins skip
     * straight to companies and device models.
     */
    private fun handleResellerResponse(result: ViewResult<ArrayList<ResellerItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.isNotEmpty()) {
                    setReseller(result.data[0].resellerId, result.data[0].resellerName)
                    if (inventoryAdmin) {
                        viewModel.fetchSubResellerData(viewModel.editObject.adminId.toString(), viewModel.editObject.resellerId.toString())
                        viewModel.editObject.companyId = 0
                        viewModel.editObject.branchId = 0
                    } else {
                        // subResellerId is still the 0 set by the admin step in this path, so
                        // companies and models are fetched without a sub reseller.
                        viewModel.fetchCompanyData(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                        hideLoading()
                        viewModel.fetchGpsDeviceModel(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                    }
                    hideLoading()
                } else {
                    viewModel.subReseller.value = ViewResult.Success(ArrayList())
                    viewModel.company.value = ViewResult.Success(ArrayList())
                    viewModel.branch.value = ViewResult.Success(ArrayList())
                    binding.content.reseller.setValueText(getString(R.string.no_record_found))
                    binding.content.subReseller.setValueText(getString(R.string.no_record_found))
                    binding.content.company.setValueText(getString(R.string.no_record_found))
                    binding.content.branch.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Auto-selects the first sub reseller, then refreshes the inventory IMEI list, companies and
     * device models for it; level 4 users skip the IMEI list fetch.
     */
    private fun handleSubResellerResponse(result: ViewResult<ArrayList<SubResellerItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.isNotEmpty()) {
                    setSubResellerFields(result.data[0].subResellerId, result.data[0].subResellerName)
                    if (sessionManager.userLevel != 4) {
                        viewModel.fetchSubResellerImeiDeviceData(viewModel.editObject.subResellerId.toString())
                        selectedImeiId = "0"
                        hideLoading()
                    }
                    viewModel.fetchCompanyData(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                    hideLoading()
                    viewModel.fetchGpsDeviceModel(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                    hideLoading()
                } else {
                    // An empty inventory result clears the IMEI list through
                    // handleInventoryResponse, and the IMEI widget returns to its placeholder.
                    viewModel.inventoryImei.value = ViewResult.Success(InventoryIMEIData())
                    viewModel.company.value = ViewResult.Success(ArrayList())
                    viewModel.branch.value = ViewResult.Success(ArrayList())
                    binding.content.inventoryImei.setValueText(getString(R.string.imei_no))
                    binding.content.subReseller.setValueText(getString(R.string.no_record_found))
                    binding.content.company.setValueText(getString(R.string.no_record_found))
                    binding.content.branch.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * A new inventory list invalidates the shown IMEI and both SIMs, so they are cleared and the
     * IMEI widget returns to its placeholder.
     */
    private fun handleInventoryResponse(result: ViewResult<InventoryIMEIData>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                inventoryData = result.data
                binding.content.inventoryImei.setValueText(getString(R.string.imei_no))
                binding.content.imeiNumber.setValueText("")
                binding.content.sim.setValueText("")
                binding.content.secondarySim.setValueText("")
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Auto-selects the first company and fetches its branches; an empty list also empties the
     * branch level.
     */
    private fun handleCompanyResponse(result: ViewResult<ArrayList<CompanyDataItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.isNotEmpty()) {
                    setCompany(result.data[0].companyId, result.data[0].companyName)
                    viewModel.fetchBranchData(viewModel.editObject.companyId.toString())
                    hideLoading()
                } else {
                    viewModel.branch.value = ViewResult.Success(ArrayList())
                    binding.content.company.setValueText(getString(R.string.no_record_found))
                    binding.content.branch.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Auto-selects the first branch, fetches its sub users and clears any earlier sub account
     * choice, since those sub users belong to the old branch.
     */
    private fun handleBranchResponse(result: ViewResult<ArrayList<BranchItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.isNotEmpty()) {
                    setBranch(result.data[0].branchId, result.data[0].branchName)
                    viewModel.fetchSubUserData(viewModel.editObject.companyId.toString(), viewModel.editObject.branchId.toString())
                    viewModel.editObject.subAccountId = ""
                    hideLoading()
                } else {
                    binding.content.branch.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Reloads the dialog's items with the current subAccountId as preselection; with items present
     * the field is left blank so a choice has to be made, and with none it shows the no-record
     * text.
     */
    private fun handleSubAccountResponse(result: ViewResult<out ArrayList<*>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                subAccountDialog.setItems(viewModel.subAccountSpinnerItems(), viewModel.editObject.subAccountId.toString())
                if (result.data.isEmpty()) {
                    binding.content.subAccount.setValueText(getString(R.string.no_record_found))
                } else {
                    binding.content.subAccount.setValueText("")
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Caches the model list for the port label lookups. In add mode model id 0 with the name
     * "General" wins when any entry has id 0, otherwise the first entry is used, and both port
     * specification and GPS status are fetched. Edit mode keeps the saved model and fetches only
     * its port specification.
     */
    private fun handleDeviceTypeResponse(result: ViewResult<ArrayList<DeviceTypeItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                viewModel.deviceTypeItems = result.data
                var hasGeneral = false
                result.data.forEach {
                    if (it.deviceModelId.toString().equals("0", true)) {
                        hasGeneral = true
                    }
                }

                if (result.data.isNotEmpty()) {
                    if (viewModel.selectedIndex == 0) {
                        if (hasGeneral) setDeviceModel2("0", "General")
                        else setDeviceModel2(result.data[0].deviceModelId.toString(), result.data[0].deviceModel)
                        viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                        viewModel.fetchStatusOfGpsModel(viewModel.editObject.deviceModelId.toString())
                    } else {
                        setDeviceModel2(viewModel.editObject.deviceModelId.toString(), viewModel.editObject.deviceModel)
                        viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                    }
                    // The port label takes the port number of the entry whose id matches the
                    // current model, looked up in the cached list.
                    binding.content.portSpecification.setValueText(sessionManager.portLabel + " : " + viewModel.deviceTypeItems.firstOrNull { it.deviceModelId == viewModel.editObject.deviceModelId }?.portNumber)
                } else {
                    binding.content.deviceType.setValueText(getString(R.string.no_record_found))
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Fills both the field and the model with the number sent back as imei_no; a response without
     * that key changes nothing.
     */
    private fun handleImeiResponse(result: ViewResult<JsonObject>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                if (result.data.has("imei_no")) {
                    val imeiNo = result.data.get("imei_no").asLong
                    binding.content.imeiNumber.setValueText(imeiNo.toString())
                    viewModel.editObject.imeiNumber = imeiNo
                }
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Stores the items that the sensors button needs; until a successful response arrives, that
     * button shows the no-port toast.
     */
    private fun handlePortSpecificationResponse(result: ViewResult<ArrayList<PortSpecificationItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> viewModel.portSpecificationItems = result.data
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * Each document click refetches the types, so the document screen opens only from here, after
     * sessionManager.documentTypes has been updated, and it receives the current editObject.
     */
    private fun handleDocumentTypeResponse(result: ViewResult<ArrayList<DefaultItem>>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                sessionManager.documentTypes = result.data
                documentLauncher.launch(
                    Intent(this, ObjectDocumentActivity::class.java).putExtra("objectItem", viewModel.editObject)
                )
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * On success, sets imeiFetched so submitForm lets the add go through, fills IMEI and SIM, and
     * switches the device model when it differs, by the same steps as selectImei.
     */
    private fun handleSignUpResponse(result: ViewResult<SignUpItem>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                imeiFetched = true
                val signUp = result.data
                binding.content.imeiNumber.setValueText(signUp.imeiNumber.toString())
                binding.content.sim.setValueText(signUp.simCard.toString())
                if (viewModel.editObject.deviceModelId != signUp.gpsDeviceModelId) {
                    setDeviceModel2(signUp.gpsDeviceModelId.toString(), signUp.deviceType)
                    if (viewModel.editObject.deviceModelId == 214) {
                        viewModel.fetchMobiGpsImeiNumber()
                        binding.content.imeiNumber.setIsEditable(false)
                        hideLoading()
                    } else {
                        viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                    }
                    viewModel.fetchStatusOfGpsModel(viewModel.editObject.deviceModelId.toString())
                }
                binding.content.deviceType.setValueText(signUp.deviceType)
            }
            is ViewResult.Failure -> {
                // A failed check clears the flag, so saving stays blocked for level 4 inventory
                // admins in add mode.
                imeiFetched = false
                showError2(result, this)
            }
        }
    }

    /**
     * commandAvailable gates the activation group; when it is true and a SIM is present, the group
     * shows for SIM lengths 10 to 19, so 10 digits show it and 20 hide it.
     */
    private fun handleStatusOfGpsModelResponse(result: ViewResult<StatusOfGPSModel>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                commandAvailable = result.data.isCommandAvailable
                val sim = binding.content.sim.valueText
                if (commandAvailable && sim != null) {
                    val length = sim.length
                    binding.deviceActivationGroup.visibility = if (length in 10..19) View.VISIBLE else View.GONE
                }
            }
            is ViewResult.Failure -> commandAvailable = false
        }
    }

    /**
     * Replaces editObject wholesale with the loaded object, then marks its calibrations proper and
     * its documents as synced before they are shared with the document screen.
     */
    private fun handleSaveObjectResponse(result: ViewResult<AddEditObjectItem>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                viewModel.editObject = result.data
                markCalibrationsProper()
                for (doc in viewModel.editObject.documents) {
                    doc.isSync = true
                }
                // Model 214 skips the port specification fetch, so the sensors button stays
                // unavailable for such objects until other code fills portSpecificationItems.
                if (viewModel.editObject.deviceModelId != 214) {
                    viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                }
                ApplicationPrefs.documents = viewModel.editObject.documents
                binding.documentCount.setText(getString(R.string.documents) + " (${ApplicationPrefs.documents.size})")
                // A null port number is shown as "0".
                binding.content.portSpecification.setValueText(sessionManager.portLabel + " : " + (result.data.portNumber ?: "0"))
                populateFields()
            }
            is ViewResult.Failure -> showError2(result, this)
        }
    }

    /**
     * On success, new documents are stored locally and the sync service is started before the
     * screen closes. The Failure branch maps server message codes to messages: "1" and unknown
     * codes give the default error, "2" duplicate IMEI, "3" duplicate SIM, "5" duplicate secondary
     * SIM, "4" object not found and closes the screen, "6" duplicate name, "7" duplicate plate
     * number.
     */
    private fun handleAddEditResponse(result: ViewResult<JsonObject>) {
        hideLoading()
        when (result) {
            is ViewResult.Success -> {
                val data = result.data
                val msgResId = if (viewModel.selectedIndex == 0) {
                    // In add mode the new vehicle id from the response is written into every
                    // document so the sync service can attach it; a response without the key gives
                    // 0.
                    val vehicleId = if (data.has("vehicle_id")) data.get("vehicle_id").asInt else 0
                    // Documents edited in the document screen live in ApplicationPrefs.documents,
                    // which replaces the object's list whenever it is non-empty.
                    if (ApplicationPrefs.documents.isNotEmpty()) {
                        viewModel.editObject.documents = ApplicationPrefs.documents
                    }
                    for (doc in viewModel.editObject.documents) {
                        doc.vehicleId = vehicleId
                    }
                    R.string.object_added_successfully
                } else {
                    R.string.object_updated_successfully
                }
                showErrorToast(getString(msgResId))
                if (ApplicationPrefs.documents.isNotEmpty()) {
                    viewModel.editObject.documents = ApplicationPrefs.documents
                }
                // Only documents neither synced nor pending are new uploads; they are copied into
                // a fresh list before the background coroutine reads it.
                val newDocuments = ArrayList(viewModel.editObject.documents.filter { !it.isSync && !it.isPending })
                // The Room insert runs on the IO dispatcher, and the service start, result and
                // finish come back to Main only after the insert completes, so the service finds
                // the new rows.
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabase.getInstance(this@AddObjectDetailActivity).attachmentDao().insertAll(
                        newDocuments
                    )
                    withContext(Dispatchers.Main) {
                        // From Android O on, a service started from the app needs
                        // startForegroundService; older versions use startService.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(Intent(this@AddObjectDetailActivity, ObjectDocumentSyncService::class.java))
                        } else {
                            startService(Intent(this@AddObjectDetailActivity, ObjectDocumentSyncService::class.java))
                        }
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
            is ViewResult.Failure -> {
                if (result.message == "1") {
                    showDefaultError()
                } else if (result.message == "2") {
                    // For model 214 a duplicate IMEI offers to fetch a new generated IMEI and lock
                    // the field; the user then saves again. For other models it only shows a
                    // toast.
                    if (viewModel.editObject.deviceModelId == 214) {
                        if (result.message.equals("2", true)) {
                            DialogHelper.showCancelableConfirmDialog(
                                this, getString(R.string.add_object_duplicate_imei),
                                getString(R.string.generate_new_imei_number_message),
                                getString(R.string.yes), getString(R.string.no), false,
                                object : DialogHelper.DualButtonListener {
                                    override fun onNegative() {}
                                    override fun onPositive() {
                                        viewModel.fetchMobiGpsImeiNumber()
                                        binding.content.imeiNumber.setIsEditable(false)
                                        hideLoading()
                                    }
                                }
                            )
                        }
                    } else {
                        showErrorToast(getString(R.string.add_object_duplicate_imei))
                    }
                } else if (result.message == "3") {
                    showErrorToast(getString(R.string.add_object_duplicate_sim))
                } else if (result.message == "5") {
                    showErrorToast(getString(R.string.add_object_duplicate_secondary_sim))
                } else if (result.message == "4") {
                    showErrorToast(getString(R.string.object_not_found_in_stystem))
                    finish()
                } else if (result.message == "6") {
                    showErrorToast(getString(R.string.duplicate_name))
                } else if (result.message == "7") {
                    showErrorToast(getString(R.string.duplicate_plat_number))
                } else {
                    showDefaultError()
                }
            }
        }
    }

    /**
     * Sets up navigation and the shared dialog, hides fields by user level, starts the lookup
     * fetches, then loads either the admin chain or the object detail depending on selectedIndex.
     */
    private fun init() {
        val appBarDestinations = setOf<Int>()
        appBarConfig = AppBarConfiguration(appBarDestinations)

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController, appBarConfig)
        // Each destination change goes through onDestinationChanged, which restores the title on
        // the home fragment.
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination) }
        binding.content.lbsRadius.valueEditText?.imeOptions = EditorInfo.IME_ACTION_DONE

        singleChoiceDialog = SelectionDialog(this, R.style.FullScreenDialogFilter, this)
        adminItems = Hashtable()
        inventoryData = InventoryIMEIData()

        // Level 2 hides admin; level 3 also hides reseller; level 5 also hides sub reseller; level
        // 4 also hides company. Other levels keep every field visible.
        when (sessionManager.userLevel) {
            2 -> binding.content.admin.visibility = View.GONE
            3 -> {
                binding.content.admin.visibility = View.GONE
                binding.content.reseller.visibility = View.GONE
            }
            4 -> {
                binding.content.admin.visibility = View.GONE
                binding.content.reseller.visibility = View.GONE
                binding.content.subReseller.visibility = View.GONE
                binding.content.company.visibility = View.GONE
            }
            5 -> {
                binding.content.admin.visibility = View.GONE
                binding.content.reseller.visibility = View.GONE
                binding.content.subReseller.visibility = View.GONE
            }
        }

        // Timezone, unit and fuel sensor lookups are fetched in both modes; their handlers choose
        // between defaults and saved values.
        viewModel.fetchDeviceTimezone()
        hideLoading()
        viewModel.fetchUnitData()
        hideLoading()
        viewModel.fetchFuelSensorDropDown()

        // Add mode shows the sub account field, starts the document count at 0 and fetches admins,
        // with lower ids cleared so the admin chain starts from nothing.
        if (viewModel.selectedIndex == 0) {
            setActionBarTitle(getString(R.string.add_object))
            binding.content.subAccount.visibility = View.VISIBLE
            binding.documentCount.setText(getString(R.string.documents) + " (0)")
            viewModel.fetchAdminData()
            viewModel.editObject.resellerId = 0
            viewModel.editObject.subResellerId = 0
            viewModel.editObject.companyId = 0
            viewModel.editObject.branchId = 0
        } else {
            setActionBarTitle(getString(R.string.edit_object))
            // Edit mode loads the object, and handleSaveObjectResponse then fills the form.
            viewModel.fetchObjectDetail(viewModel.selectedIndex)
        }

        hideLoading()
        // Observers are attached after the fetches start; a LiveData value set earlier is
        // delivered when the observer becomes active.
        observeViewModel()
        // Each click handler sets dialogTarget before showing the shared dialog, so the listener
        // below knows which field the pick belongs to.
        binding.content.admin.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 0
            showSingleChoice(viewModel.adminSpinnerItems(), viewModel.editObject.adminId.toString(), getString(R.string.admin))
        }
        binding.content.reseller.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 1
            showSingleChoice(viewModel.resellerSpinnerItems(), viewModel.editObject.resellerId.toString(), getString(R.string.reseller))
        }
        binding.content.subReseller.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 2
            showSingleChoice(viewModel.subResellerSpinnerItems(), viewModel.editObject.subResellerId.toString(), getString(R.string.sub_reseller))
        }
        binding.content.inventoryImei.setOnValueTextViewClick {
            // Only the IMEI list turns on search; every other list opens without it.
            singleChoiceDialog.setSearchEnabled(true)
            dialogTarget = 6
            showSingleChoice(viewModel.inventoryImeiSpinnerItems(), selectedImeiId, getString(R.string.imei_no))
        }
        binding.content.company.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 3
            showSingleChoice(viewModel.companySpinnerItems(), viewModel.editObject.companyId.toString(), getString(R.string.company))
        }
        binding.content.branch.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 4
            showSingleChoice(viewModel.branchSpinnerItems(), viewModel.editObject.branchId.toString(), getString(R.string.branch))
        }
        binding.content.deviceType.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 5
            showSingleChoice(viewModel.deviceTypeSpinnerItems(), viewModel.editObject.deviceModelId.toString(), getString(R.string.device_type))
        }
        binding.content.deviceTimezone.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 7
            showSingleChoice(viewModel.deviceTimezoneSpinnerItems(), viewModel.editObject.timezoneValue, getString(R.string.device_time_zone))
        }
        binding.content.distanceCounter.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 8
            showSingleChoice(viewModel.distanceCounterSpinnerItems(), viewModel.editObject.distanceCounterValue, getString(R.string.distance_counter))
        }
        binding.content.unitOfDistance.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 9
            showSingleChoice(viewModel.unitOfDistanceSpinnerItems(), viewModel.editObject.unitOfDistanceValue, getString(R.string.unit_of_distance))
        }
        binding.content.speedDetection.setOnValueTextViewClick {
            singleChoiceDialog.setSearchEnabled(false)
            dialogTarget = 10
            showSingleChoice(viewModel.speedDetectionSpinnerItems(), viewModel.editObject.speedDetectionValue, getString(R.string.speed_detection))
        }

        subAccountDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter)
        subAccountDialog.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                selectedSubAccountId = checkId
                binding.content.subAccount.setValueText(checkName)
                setSubAccountId2(checkId)
            }
        })
        subAccountDialog.setTitle(getString(R.string.sub_account))
        binding.content.subAccount.setOnValueTextViewClick {
            // The sub account dialog opens only when it holds items, and it reopens with the last
            // chosen ids selected.
            if (subAccountDialog.adapter.getAllItems().size > 0) {
                subAccountDialog.adapter?.setSelectedIdsWithAll(selectedSubAccountId)
                subAccountDialog.show()
            }
        }

        // dialogTarget tells which field the shared single choice dialog was opened for
        singleChoiceDialog.setOnItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                when (dialogTarget) {
                    0 -> {
                        // Re-picking the current admin does nothing. A new admin updates
                        // inventoryAdmin from the cached admin, but only when that id is in the
                        // cache, then refreshes the widgets, fetches its resellers and clears the
                        // lower ids.
                        if (!viewModel.editObject.adminId.toString().equals(checkId, true)) {
                            setAdmin(checkId, checkName)
                            if (adminItems.containsKey(checkId)) inventoryAdmin = adminItems[checkId]?.isInventory == true
                            updateFieldVisibility()
                            viewModel.fetchResellerData(viewModel.editObject.adminId.toString())
                            viewModel.editObject.subResellerId = 0
                            viewModel.editObject.companyId = 0
                            viewModel.editObject.branchId = 0
                            hideLoading()
                        }
                    }
                    1 -> {
                        // An inventory admin goes on to sub resellers and returns; for other
                        // admins, the code after the if fetches companies and device models.
                        // Re-picking the same reseller returns at once.
                        if (!viewModel.editObject.resellerId.toString().equals(checkId, true)) {
                            setReseller(checkId, checkName)
                            if (inventoryAdmin) {
                                viewModel.fetchSubResellerData(viewModel.editObject.adminId.toString(), viewModel.editObject.resellerId.toString())
                                viewModel.editObject.companyId = 0
                                viewModel.editObject.branchId = 0
                                hideLoading()
                                return
                            }
                        } else return
                        viewModel.fetchCompanyData(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                        hideLoading()
                        viewModel.fetchGpsDeviceModel(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                        hideLoading()
                    }
                    2 -> {
                        // A new sub reseller refreshes the IMEI list (skipped for level 4),
                        // companies and device models; re-picking the same one returns at once.
                        if (!viewModel.editObject.subResellerId.toString().equals(checkId, true)) {
                            setSubResellerFields(checkId, checkName)
                            if (sessionManager.userLevel != 4) {
                                viewModel.fetchSubResellerImeiDeviceData(viewModel.editObject.subResellerId.toString())
                                selectedImeiId = "0"
                                hideLoading()
                            }
                        } else return
                        viewModel.fetchCompanyData(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                        hideLoading()
                        viewModel.fetchGpsDeviceModel(viewModel.editObject.resellerId.toString(), viewModel.editObject.subResellerId.toString())
                        hideLoading()
                    }
                    3 -> {
                        // Only a different company fetches branches; re-picking the same one
                        // changes nothing.
                        if (!viewModel.editObject.companyId.toString().equals(checkId, true)) {
                            setCompany(checkId, checkName)
                            viewModel.fetchBranchData(viewModel.editObject.companyId.toString())
                            hideLoading()
                        }
                    }
                    4 -> {
                        // Runs even when the same branch is picked, which refetches sub users and
                        // clears the sub account choice.
                        setBranch(checkId, checkName)
                        viewModel.fetchSubUserData(viewModel.editObject.companyId.toString(), viewModel.editObject.branchId.toString())
                        viewModel.editObject.subAccountId = ""
                        hideLoading()
                    }
                    5 -> {
                        // A different model switches IMEI handling: 214 fetches a generated IMEI
                        // and locks the field, and any other model unlocks it and fetches port
                        // specifications. GPS status is fetched in both cases.
                        if (!viewModel.editObject.deviceModelId.toString().equals(checkId, true)) {
                            setDeviceModel2(checkId, checkName)
                            if (viewModel.editObject.deviceModelId == 214) {
                                viewModel.fetchMobiGpsImeiNumber()
                                binding.content.imeiNumber.setIsEditable(false)
                                hideLoading()
                            } else {
                                binding.content.imeiNumber.setIsEditable(true)
                                viewModel.fetchPortSpecification(viewModel.editObject.deviceModelId.toString())
                            }
                            viewModel.fetchStatusOfGpsModel(viewModel.editObject.deviceModelId.toString())
                        }
                        // The port label and device type text are set on every pick, including a
                        // re-pick of the same model.
                        binding.content.portSpecification.setValueText(sessionManager.portLabel + " : " + viewModel.deviceTypeItems.firstOrNull { it.deviceModelId == viewModel.editObject.deviceModelId }?.portNumber)
                        binding.content.deviceType.setValueText(checkName)
                    }
                    6 -> {
                        // selectImei also sets selectedImeiId, to the spinner id of the matched
                        // row.
                        selectedImeiId = checkId
                        selectImei(checkName)
                    }
                    7 -> setTimezone(checkId, checkName)
                    8 -> setDistanceCounter(checkId, checkName)
                    9 -> setUnitOfDistance(checkId, checkName)
                    10 -> setSpeedDetection(checkId, checkName)
                }
            }
        })

        // While the model supports commands, the activation group follows the SIM length as it is
        // typed, with the same 10 to 19 range used in handleStatusOfGpsModelResponse.
        binding.content.sim.valueEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (commandAvailable) {
                    val length = s?.length!!
                    binding.deviceActivationGroup.visibility = if (length > 9 && length < 20) View.VISIBLE else View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * A null selectedId shows no dialog, though the title is still updated.
     */
    private fun showSingleChoice(list: ArrayList<SpinnerItem>, selectedId: String?, title: String) {
        singleChoiceDialog.setTitle(title)
        if (selectedId != null) {
            singleChoiceDialog.setItems(list, selectedId)
            singleChoiceDialog.show()
        }
    }

    /**
     * For an inventory admin, level 4 types or scans the IMEI without a sub reseller, level 5
     * picks from the inventory list without a sub reseller, and other levels pick from the list
     * and see the sub reseller field. Device type is locked, because the model comes from the
     * chosen IMEI. Otherwise the IMEI is typed without scanning and no sub reseller is shown.
     */
    private fun updateFieldVisibility() {
        if (inventoryAdmin) {
            when (sessionManager.userLevel) {
                4 -> {
                    binding.content.inventoryImei.visibility = View.GONE
                    binding.content.imeiNumber.visibility = View.VISIBLE
                    binding.content.scanButton.visibility = View.VISIBLE
                    binding.content.subReseller.visibility = View.GONE
                }
                5 -> {
                    binding.content.inventoryImei.visibility = View.VISIBLE
                    binding.content.imeiNumber.visibility = View.GONE
                    binding.content.scanButton.visibility = View.GONE
                    binding.content.subReseller.visibility = View.GONE
                }
                else -> {
                    binding.content.inventoryImei.visibility = View.VISIBLE
                    binding.content.imeiNumber.visibility = View.GONE
                    binding.content.scanButton.visibility = View.GONE
                    binding.content.subReseller.visibility = View.VISIBLE
                }
            }
            binding.content.deviceType.setLocked(true, true)
            binding.content.subReseller.setValueText(getString(R.string.no_record_found))
        } else {
            binding.content.subReseller.visibility = View.GONE
            binding.content.inventoryImei.visibility = View.GONE
            binding.content.imeiNumber.visibility = View.VISIBLE
            binding.content.subReseller.setValueText(getString(R.string.no_record_found))
            binding.content.scanButton.visibility = View.GONE
        }
    }

    /**
     * Inventory admins must have a sub reseller before anything is sent. In add mode a level 4
     * inventory admin also needs a passed IMEI check; without it the save stops here and is not
     * retried, so save must be pressed again after the sign-up response.
     */
    private fun submitForm() {
        if (inventoryAdmin) {
            if (viewModel.editObject.subResellerId == 0) {
                showErrorToast(getString(R.string.add_object_sub_reseller_validation))
                return
            }
            if (viewModel.selectedIndex == 0 && sessionManager.userLevel == 4 && !imeiFetched) {
                // moving focus in and out of the IMEI field triggers the availability check
                binding.content.imeiNumber.valueEditText?.requestFocus()
                binding.content.imeiNumber.valueEditText?.clearFocus()
                return
            }
        }

        // The view model receives the JSON string, and its answer arrives in
        // handleAddEditResponse.
        viewModel.addEditObjectData(buildObjectJson(viewModel.editObject))
        hideLoading()
    }

    private fun setAdmin(id: String, name: String) {
        viewModel.editObject.adminId = id.toInt()
        viewModel.editObject.adminName = name
        binding.content.admin.setValueText(name)
    }

    private fun setBranch(id: String, name: String) {
        viewModel.editObject.branchId = id.toInt()
        viewModel.editObject.branchName = name
        binding.content.branch.setValueText(name)
    }

    private fun setCompany(id: String, name: String) {
        viewModel.editObject.companyId = id.toInt()
        viewModel.editObject.companyName = name
        binding.content.company.setValueText(name)
    }

    /**
     * Fills every field from the loaded object and decides IMEI and sub reseller widgets by the
     * object's own isInventory flag, not by the current admin. The odometer shows the GPS value
     * for latlng and the relative value for odometer; other counters leave the field unchanged.
     * Ownership fields, device type and IMEI are then locked.
     */
    private fun populateFields() {
        binding.content.admin.setValueText(viewModel.editObject.adminName)
        binding.content.reseller.setValueText(viewModel.editObject.resellerName)

        if (viewModel.editObject.isInventory) {
            // Sub reseller stays visible only for levels other than 4 and 5, matching the levels
            // that init hides it for.
            if (sessionManager.userLevel != 4 && sessionManager.userLevel != 5) {
                binding.content.subReseller.visibility = View.VISIBLE
            } else {
                binding.content.subReseller.visibility = View.GONE
            }
            binding.content.inventoryImei.visibility = View.VISIBLE
            binding.content.inventoryImei.setLocked(true, true)
            binding.content.imeiNumber.visibility = View.GONE
        } else {
            binding.content.subReseller.visibility = View.GONE
            binding.content.inventoryImei.visibility = View.GONE
            binding.content.imeiNumber.visibility = View.VISIBLE
        }

        binding.content.subReseller.setValueText(viewModel.editObject.subResellerName)
        binding.content.scanButton.visibility = View.GONE
        binding.content.company.setValueText(viewModel.editObject.companyName)
        binding.content.branch.setValueText(viewModel.editObject.branchName)
        binding.content.objectName.setValueText(viewModel.editObject.name)
        binding.content.deviceType.setValueText(viewModel.editObject.deviceModel)
        binding.content.imeiNumber.setValueText(viewModel.editObject.imeiNumber.toString())
        binding.content.inventoryImei.setValueText(viewModel.editObject.imeiNumber.toString())
        binding.content.sim.setValueText(viewModel.editObject.simNumber)
        binding.content.secondarySim.setValueText(viewModel.editObject.secondarySimNumber)
        binding.content.deviceTimezone.setValueText(viewModel.editObject.timezoneName)
        binding.content.distanceCounter.setValueText(viewModel.editObject.distanceCounterName)
        binding.content.unitOfDistance.setValueText(viewModel.editObject.unitOfDistanceName)
        binding.content.speedDetection.setValueText(viewModel.editObject.speedDetectionName)
        binding.content.lbsRadius.setValueText(viewModel.editObject.lbsDetectionRadius.toString())

        if (viewModel.editObject.distanceCounterValue.equals("latlng", true)) {
            binding.content.odometer.setValueText(viewModel.editObject.gpsOdometer.toString())
        } else if (viewModel.editObject.distanceCounterValue.equals("odometer", true)) {
            binding.content.odometer.setValueText(viewModel.editObject.relativeOdometer.toString())
        }

        binding.content.admin.setLocked(true, true)
        binding.content.reseller.setLocked(true, true)
        binding.content.subReseller.setLocked(true, true)
        binding.content.company.setLocked(true, true)
        binding.content.branch.setLocked(true, true)
        binding.content.deviceType.setLocked(true, true)
        binding.content.imeiNumber.setIsEditable(false)
        // The status fetch sets commandAvailable and the activation group for the loaded model and
        // SIM.
        viewModel.fetchStatusOfGpsModel(viewModel.editObject.deviceModelId.toString())
    }

    private fun setTimezone(value: String, name: String) {
        viewModel.editObject.timezoneValue = value
        viewModel.editObject.timezoneName = name
        binding.content.deviceTimezone.setValueText(name)
    }

    /**
     * Changes only the model id, name and label; callers decide whether to fetch port
     * specifications, GPS status or a generated IMEI afterwards.
     */
    private fun setDeviceModel2(id: String, name: String) {
        viewModel.editObject.deviceModelId = id.toInt()
        viewModel.editObject.deviceModel = name
        binding.content.deviceType.setValueText(name)
    }

    /**
     * Switching the counter swaps what the odometer field shows. The typed value is stored under
     * the counter being left, and the field then shows the stored value of the counter chosen. For
     * example, with the field at "500" and gpsOdometer 120.0, choosing latlng sets
     * relativeOdometer to 500.0 and the field shows "120.0". A null, empty or non-numeric field counts as 0.0. Other
     * counter values change neither odometer.
     */
    private fun setDistanceCounter(value: String, name: String) {
        viewModel.editObject.distanceCounterValue = value
        viewModel.editObject.distanceCounterName = name
        binding.content.distanceCounter.setValueText(name)

        if (value.equals("latlng", true)) {
            viewModel.editObject.relativeOdometer = binding.content.odometer.valueText?.toDoubleOrNull() ?: 0.0
            binding.content.odometer.setValueText(viewModel.editObject.gpsOdometer.toString())
        } else if (value.equals("odometer", true)) {
            viewModel.editObject.gpsOdometer = binding.content.odometer.valueText?.toDoubleOrNull() ?: 0.0
            binding.content.odometer.setValueText(viewModel.editObject.relativeOdometer.toString())
        }
    }

    private fun setUnitOfDistance(value: String, name: String) {
        viewModel.editObject.unitOfDistanceValue = value
        viewModel.editObject.unitOfDistanceName = name
        binding.content.unitOfDistance.setValueText(name)
    }

    /**
     * Stored as received from the sub account dialog and sent as sub_user only in add mode.
     */
    private fun setSubAccountId2(id: String) {
        viewModel.editObject.subAccountId = id
    }

    /**
     * Sets scanning before launching so handleScanResult treats the result as a pick from the
     * inventory list, unless a caller resets the flag afterwards, as the scan button does.
     */
    override fun scanBarcode() {
        scanning = true
        val zXingScan = IntentIntegrator(this).apply {
            setPrompt("Scan a barcode")
            setOrientationLocked(true)
            setBeepEnabled(true)
            setBarcodeImageEnabled(true)
        }
        barcodeLauncher.launch(zXingScan.createScanIntent())
    }

    /**
     * Handles the four tiles set up in onCreate; any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewProfile -> {
                Navigation.findNavController(this, R.id.navHostFragment)
                    .navigate(NavActions.profileAction())
            }
            R.id.viewSensors -> {
                // Sensors open only after handlePortSpecificationResponse has stored at least one
                // item.
                if (viewModel.portSpecificationItems.size > 0) {
                    Navigation.findNavController(this, R.id.navHostFragment)
                        .navigate(NavActions.sensorsAction())
                } else {
                    showErrorToast(getString(R.string.no_port_found))
                }
            }
            R.id.viewDeviceActivation -> {
                // Passes the SIM text and the current ownership and model ids, all as strings.
                val intent = Intent(this, DeviceActivationActivity::class.java).apply {
                    putExtra("simNumber", binding.content.sim.valueText)
                    putExtra("adminId", viewModel.editObject.adminId.toString())
                    putExtra("resellerId", viewModel.editObject.resellerId.toString())
                    putExtra("companyId", viewModel.editObject.companyId.toString())
                    putExtra("gpsDeviceModelTypeId ", viewModel.editObject.deviceModelId.toString())
                }
                startActivity(intent)
            }
            R.id.viewDocument -> {
                // Only fetches document types here; handleDocumentTypeResponse opens the document
                // screen once they arrive.
                viewModel.fetchObjectDocumentType()
                hideLoading()
            }
        }
    }
}
