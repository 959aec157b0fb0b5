/*
 * The activity collects a receiver, a validity and one or more vehicles, checks them, and sends
 * them through the view model. The `vehicleId` extra decides where the vehicles come from. When it
 * is present, it is the only vehicle and the checkbox list stays empty. When it is absent, one
 * checkbox is built per vehicle. The mobile and email fields do two jobs: onCreate hides a field
 * when its channel is disabled, and shareLocation reads a field only while it is visible. The
 * `shareLocations` observer closes the screen once a share succeeds.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import app.dashboard2.MainViewModel
import app.filter.BaseActivity
import app.map.NetworkUtil
import app.map2.ViewResult
import app.model.FilterItem
import app.ui.binding.ShareLocationBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication

/**
 * Shares the live location of vehicles for a while: the receiver's mobile number and/or email, the
 * validity (minutes, hours or days) and the vehicles (the one passed by the single-vehicle screen,
 * or those picked from the user's vehicles when opened from the live map without extras). The
 * request is MainViewModel.shareMultipleVehicleLocation (sendLocationOfMultipleVehicle).
 */
class ShareLocationActivity : BaseActivity<ShareLocationBinding>(ShareLocationBinding::inflate) {

    /**
     * Assigned in onCreate before the observer and the click listener are set up, so both can rely
     * on it.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * This is non-null only when the caller passed "vehicleId". shareLocation then uses it as the
     * whole vehicle list and ignores the checkboxes.
     */
    private var vehicleId: String? = null
    /**
     * Each pair links a vehicle to its checkbox, so that checked boxes can be turned back into
     * vehicle ids.
     */
    private val vehicleChecks = ArrayList<Pair<FilterItem, CheckBox>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        title = getString(R.string.livemap2_share_location)
        binding.toolbar.setNavigationOnClickListener { finish() }
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        vehicleId = intent.getStringExtra("vehicleId")
        if (vehicleId != null) {
            // From the single-vehicle screen: its vehicle, and the channels its configuration allows.
            binding.tvVehicle.text = intent.getStringExtra("vehicle_number") ?: ""
            binding.llVehicles.visibility = View.GONE
            // Both flags default to true, so a caller that passes neither flag gets both fields.
            binding.edMobileNumber.visibility = if (intent.getBooleanExtra("isSMS", true)) View.VISIBLE else View.GONE
            binding.edEmail.visibility = if (intent.getBooleanExtra("isEmail", true)) View.VISIBLE else View.GONE
        } else {
            binding.tvVehicle.text = getString(R.string.livemap2_select_vehicles)
            @Suppress("UNCHECKED_CAST")
            val vehicles = VTSApplication.getInstance().getFilterData()[3] as? ArrayList<FilterItem> ?: ArrayList()
            for (vehicle in vehicles) {
                val check = CheckBox(this)
                check.text = vehicle.name
                binding.llVehicles.addView(check)
                vehicleChecks.add(vehicle to check)
            }
        }

        // On Success the screen stores the shared flag and finishes. On Failure it only shows the
        // message, so the entered values stay for another try.
        mainViewModel.shareLocations.observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    ApplicationPrefs.locationShared = true
                    showToast(getString(R.string.livemap2_location_shared))
                    finish()
                }
                is ViewResult.Failure -> showToast(result.message)
            }
        }
        binding.btnShareLocation.setOnClickListener { shareLocation() }
    }

    private fun shareLocation() {
        // For example, checked vehicles with ids 12 and 40 give "12,40". With no box checked the
        // result is "", which the first check below rejects.
        val vehicleIds = vehicleId ?: vehicleChecks.filter { it.second.isChecked }.joinToString(",") { it.first.id.toString() }
        // A hidden field counts as empty even if it holds text.
        val mobileNumber = if (binding.edMobileNumber.visibility == View.VISIBLE) binding.edMobileNumber.text.toString().trim() else ""
        val email = if (binding.edEmail.visibility == View.VISIBLE) binding.edEmail.text.toString().trim() else ""
        // Empty or non-numeric input becomes 0, which the `validity <= 0` check rejects.
        val validity = binding.edValidity.text.toString().trim().toIntOrNull() ?: 0
        // The checks run in order and only the first failing one shows its message. The network is
        // checked last, so input errors are reported even when offline.
        when {
            vehicleIds.isEmpty() -> showToast(getString(R.string.please_select_vehicle))
            mobileNumber.isEmpty() && email.isEmpty() -> showToast(getString(R.string.livemap2_enter_receiver))
            validity <= 0 -> showToast(getString(R.string.livemap2_enter_validity))
            !NetworkUtil.isNetworkAvailable(this) -> showToast(getString(R.string.no_internet))
            else -> {
                // validity_type: 1 minutes, 2 hours, 3 days.
                val validityType = when (binding.rgValidityType.checkedRadioButtonId) {
                    R.id.rbHours -> 2
                    R.id.rbDays -> 3
                    else -> 1
                }
                // When no button is checked, the checked id matches no view and the unit is "",
                // while validityType falls back to 1.
                val unit = findViewById<android.widget.RadioButton>(binding.rgValidityType.checkedRadioButtonId)?.text ?: ""
                // The second-to-last argument is display text, for example validity 3 with a
                // button labelled "Hours" gives "3 Hours". A null userName is sent as "".
                mainViewModel.shareMultipleVehicleLocation(
                    vehicleIds,
                    mobileNumber,
                    email,
                    validity,
                    validityType,
                    sessionManager.userName ?: "",
                    binding.edReceiverName.text.toString().trim(),
                    "$validity $unit",
                    0
                )
            }
        }
    }
}
