/*
 * When the user submits, the activity validates the entered IMEI and checks that location is on.
 * It then runs the inventory call on the IO dispatcher and switches to the main thread for every
 * UI step. The loading indicator is shown before the call and hidden on every outcome: success,
 * server failure or exception.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import app.filter.BaseActivity
import app.ui.binding.SignUpBinding
import com.rmadeindia.rvms.bike.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-up from the login screen: the user enters the device's IMEI, the server checks it is in
 * the inventory ("checkInventoryIMEIAvailability") and answers with the sign-up data, which
 * RegistrationActivity receives as "signUpData" with the IMEI as "imeiNo".
 */
class SignUpActivity : BaseActivity<SignUpBinding>(SignUpBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.sign_up)
        binding.submit.setOnClickListener { checkImei() }
        binding.back.setOnClickListener { finish() }
    }

    private fun checkImei() {
        // Empty input, non-digits or a value beyond Long's range give null, for example "12ab".
        val imei = binding.imeiInput.text.toString().trim().toLongOrNull()
        if (imei == null) {
            showErrorToast(getString(R.string.sign_up_imei_validation))
            return
        }
        // Nothing resumes after location is turned on; the user has to tap submit again.
        if (!isLocationEnabled()) {
            enableLocation()
            return
        }
        showLoading()
        // The coroutine is tied to the activity's lifecycle, so it is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.checkInventoryIMEIAvailability(imei, "0")
                withContext(Dispatchers.Main) {
                    hideLoading()
                    val data = response.data
                    // The server must report success and also return data. A success with null
                    // data falls through to the message toast.
                    if (response.isSuccess && data != null) {
                        startActivity(
                            Intent(this@SignUpActivity, RegistrationActivity::class.java)
                                .putExtra("signUpData", data)
                                .putExtra("imeiNo", imei)
                        )
                    } else {
                        showErrorToast(response.message)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or from reading its response ends here, hides the
                // loader and shows the generic error.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideLoading()
                    showDefaultError()
                }
            }
        }
    }
}
