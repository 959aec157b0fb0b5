/*
 * Collects the details for a new device object and its user account, checks them when the register
 * button is tapped, and sends them to the server together with the sign-up data from the intent.
 * onCreate must run first, because it sets item and projects, which submitSignUp reads. It also
 * fills the project radio group, whose checked button's tag is used as an index into projects. The
 * chosen project id is stored in sessionManager before the request and set back to 37 once a
 * response is handled. On success the screen closes and opens either KYC verification or login,
 * depending on item.isKycEnable; on failure the server's message code chooses the error toast.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.filter.BaseActivity
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityRegistrationBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.network.ProgressHelper
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SignUpItem
import app.map.AppUtils

/**
 * RegistrationActivity handles the user registration process.
 * It collects user information, validates the input, and submits the registration to the server.
 * If successful, it navigates to the KYC verification screen or the login screen,
 * depending on whether KYC is enabled.
 */
class RegistrationActivity : BaseActivity<ActivityRegistrationBinding>(ActivityRegistrationBinding::inflate), View.OnClickListener {

    /**
     * Options for the project radio group, in the same order as its items, so the checked button's
     * tag is read as an index into this list.
     */
    var projects: ArrayList<ProjectsItem> = ArrayList()
    lateinit var item: SignUpItem

    /**
     * Called when the activity is first created.
     * Initializes the UI, sets up the toolbar, and retrieves user data from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar();
        setActionBarTitleText(getString(R.string.registration))


        // The unchecked cast throws if the "signUpData" extra is missing or is not a SignUpItem.
        item = intent.getSerializableExtra("signUpData") as SignUpItem
        val data = item.projects
        // When the sign-up data has no project list, one default entry with id 37 is added, so the
        // radio group still has an option to check.
        if (data == null) {
            projects.add(ProjectsItem(37, "Fleet Suite"))
        } else {
            projects = data
        }
        // Must run after projects is set, because the radio items are built from it.
        populateProjects()
        binding.btnRegisterUser.setOnClickListener(this)
    }

    /**
     * Submits the registration of the user in the background.
     * Collects user input, sends a registration request to the server,
     * and handles the response to navigate to the appropriate screen.
     */
    private fun submitSignUp() {
        hideLoading()
        try {
            // If no button is checked, the tag is not an Int, or the index is out of range, the
            // catch stores project id 37 instead.
            sessionManager.setSelectedProjectId(projects[binding.rdRbProjects.checkedRadioButton.tag as Int].projectId)
        } catch (e: Exception) {
            e.printStackTrace()
            sessionManager.setSelectedProjectId(37)
        }
        ProgressHelper.showLoading()
        // The IMEI is 0 when the intent has no "imeiNo" extra.
        val imei = intent.getLongExtra("imeiNo", 0)
        // The request runs on the IO dispatcher, and every UI update after it switches back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The four !! fields rely on onClick having rejected null or empty values.
                // Country, state and simCard are parsed from strings, so a non-numeric value
                // throws and ends in the outer catch with the default error.
                val response = apiService.addInventoryCompanyObject(
                    item.userId,
                    imei,
                    item.adminEntityId,
                    item.resellerEntityId,
                    binding.oName.valueText!!,
                    binding.fName.valueText!!,
                    binding.email.valueText!!,
                    binding.password.valueText!!,
                    binding.phoneno.valueText ?: "",
                    item.country.toInt(), item.state.toInt(), item.zoneName, item.simCard.toLong(), item.gpsDeviceModelId
                )
                withContext(Dispatchers.Main) {
                    hideLoading()
                    if (response.isSuccess) {
                        showErrorToast(getString(R.string.registration_success))
                        finish()
                        if (item.isKycEnable) {
                            val intent = Intent(this@RegistrationActivity, KYCVerificationActivity::class.java)
                            intent.putExtra("vehicle_id", response.data?.vehicleId)
                            intent.putExtra("userId", response.data?.userId)
                            intent.putExtra("kycSkip", true)
                            // CLEAR_TASK with NEW_TASK clears the current task, so back navigation
                            // cannot return to registration.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } else {
                            openNewActivity(LoginActivity::class.java, true)
                        }
                    } else {
                        try {
                            // The failure message holds a numeric code as text: for example "2"
                            // shows the duplicate-IMEI toast and "3" the duplicate-SIM toast, and
                            // any text not listed is shown as it is. Only "4" also closes the
                            // screen.
                            when (response.message) {
                                "1" -> showDefaultError()
                                "2" -> showErrorToast(getString(R.string.add_object_duplicate_imei))
                                "3" -> showErrorToast(getString(R.string.add_object_duplicate_sim))
                                "4" -> {
                                    showErrorToast(getString(R.string.object_not_found_in_stystem))
                                    finish()
                                }

                                "6" -> showErrorToast(getString(R.string.duplicate_name))
                                "7" -> showErrorToast(getString(R.string.duplicate_plat_number))
                                else -> showErrorToast(response.message)
                            }
                        } catch (e: Exception) {
                            showDefaultError()
                        }
                    }
                    // Runs after every handled response, success or failure, so the project chosen
                    // before the request lasts only for that request.
                    sessionManager.setSelectedProjectId(37)
                    hideLoading()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideLoading()
                    showDefaultError()
                }
            }
        }
    }

    /**
     * Fills the projects radio group with the available project names and checks the first one.
     */
    private fun populateProjects() {
        binding.rdRbProjects.setItemList(projects.map { it.name })
        // Checking the first item means a selection exists before submitSignUp reads one.
        binding.rdRbProjects.setCheckedAt(0, true)
    }

    /**
     * Handles click events for the registration button.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.btnRegisterUser) {
            if (binding.oName.valueText.isNullOrEmpty()) {
                showErrorToast(getString(R.string.object_name_validation_message))
                return
            }
            if (binding.fName.valueText.isNullOrEmpty()) {
                showErrorToast(getString(R.string.name_validation_message))
                return
            }
            if (binding.email.valueText.isNullOrEmpty()) {
                showErrorToast(getString(R.string.user_name_email_validation_message))
                return
            }
            // Runs only after the empty check above, so the !! cannot fail here.
            if (!AppUtils.isValidEmail(binding.email.valueText!!)) {
                showErrorToast(getString(R.string.please_enter_valid_user_name_email_validation_message))
                return
            }
            if (binding.password.valueText.isNullOrEmpty()) {
                showErrorToast(getString(R.string.password_validation_message))
                return
            }
            if (binding.retypePassword.valueText.isNullOrEmpty()) {
                showErrorToast(getString(R.string.retype_password_validation_message))
                return
            }
            if (binding.password.valueText.toString() != binding.retypePassword.valueText.toString()) {
                showErrorToast(getString(R.string.password_retype_password_validation_message))
                return
            }
            // Submission needs location turned on; otherwise enableLocation is called and nothing
            // is sent on this click.
            if (isLocationEnabled()) {
                submitSignUp()
            } else {
                enableLocation()
            }
        }
    }
}
