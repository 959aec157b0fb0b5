/*
 * Hosts the payment screens in a navigation host and handles leaving them. onCreate asks the
 * PaymentViewModel to load payment info or admins based on the session's payment type. It then
 * inflates the payment graph with a start destination chosen by the same type. Back and the
 * toolbar home button both go through onBackPressed, which may open a dialog offering logout or
 * exit. A successful logout clears preferences, the Firebase installation, notifications, parking
 * and geofence data, sessions and database tables, then opens the login or server-connect screen.
 */
package welratec.trakzee.main.payment

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.filter.BaseActivity
import com.google.firebase.installations.FirebaseInstallations
import com.rmadeindia.rvms.bike.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.network.LogoutResult
import welratec.trakzee.network.SessionManager
import app.notification.NotificationUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import database.UserDatabase
import app.ui.binding.PaymentBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import dialog.DialogHelper
import app.payment2.PaymentViewModel

class PaymentActivity : BaseActivity<PaymentBinding>(PaymentBinding::inflate) {
    /**
     * Assigned in onCreate before any other use.
     */
    private lateinit var mPaymentViewModel: PaymentViewModel

    /**
     * Enabled callbacks, such as those from the navigation fragments, take precedence. Only when
     * none are enabled does the session decide between a logout dialog and a plain finish. Passing
     * true makes the dialog's logout return to LoginActivity with the server kept.
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            if (sessionManager.shouldConfirmLogout()) {
                showLogoutDialog(
                    getString(R.string.alert),
                    "You want to exit or logout ?",
                    true
                )
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        mPaymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // Type 1 loads payment info, and every other value loads admins, including values that
        // make the activity close below.
        when (sessionManager.getPaymentType()) {
            1 -> mPaymentViewModel.loadPaymentInfo()
            else -> mPaymentViewModel.loadAdmins()
        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.payment_navigation) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        // The graph is inflated by hand so its start destination can be set before it is attached
        // to the controller.
        val navHost = navInflater.inflate(R.navigation.payment_navigation)

        // Start destination depends on the payment mode of the account
        val isPrepaid = when (sessionManager.getPaymentType()) {
            1 -> R.id.addPaymentPostPaidFragment
            2 -> R.id.addPaymentPrepaidFragment
            else -> null
        }

        if (isPrepaid != null) {
            navHost.setStartDestination(isPrepaid)
        } else {
            showErrorToast(getString(R.string.oops_something_wrong))
            finish()
        }
        // finish() does not return, so the graph is also attached on the error path, keeping the
        // inflated default start destination.
        navHostFragment.navController.graph = navHost
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routing home through onBackPressed makes the toolbar arrow and system back
                // behave the same way.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * gotoLogin chooses the destination: login with server settings preserved, or server connect
     * after clearing local user data and the session. If location is off, it only asks to enable
     * location and sends no request.
     */
    private fun callLogout(gotoLogin: Boolean) {
        if (isLocationEnabled()) {
            // The progress indicator stays visible until one of the two callbacks hides it.
            toggleProgress(true)
            apiService.logout(
                sessionManager.getDeviceId(),
                sessionManager.getFcmToken(),
                "VTS",
                "Logout",
                "0",
                "Overview",
                sessionManager.getSubAction(),
                0,
            ).enqueue(object : Callback<LogoutResult> {
                override fun onResponse(call: Call<LogoutResult>, response: Response<LogoutResult>) {
                    toggleProgress(false)
                    Log.e("Logout", "${response.body()}")
                    try {
                        val logoutResult = response.body()
                        logoutResult?.let {
                            // Only the "SUCCESS" status triggers cleanup. Any other status shows a
                            // try-again toast, and a null body shows the default error.
                            if (logoutResult.status == "SUCCESS") {
                                VTSApplication.getInstance().preferences.clear()
                                // Runs off the main thread with its result ignored.
                                // deleteFirebaseInstallation catches its own exceptions and
                                // returns true, so the Single emits a value.
                                Single.fromCallable { deleteFirebaseInstallation() }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                                val currentLanguage = Resources.getSystem().configuration.locale.language
                                val notificationUtils = NotificationUtils(this@PaymentActivity)
                                notificationUtils.cancelAllNotifications()
                                // Launched on IO and not awaited, so it may still run after the
                                // next screen opens.
                                clearParkingAndGeoFenceData()
                                SessionManager.clearUserSession()
                                SessionManager.clearServerSession()
                                if (gotoLogin) {
                                    sessionManager.resetPreservingServer()
                                    openNewActivity(LoginActivity::class.java, true)
                                } else {
                                    UserDatabase(this@PaymentActivity).clearUserData()
                                    sessionManager.clearSession()
                                    openNewActivity(ServerConnectActivity::class.java, true)
                                }

                                // Not awaited: table clearing can finish after this activity has
                                // closed.
                                CoroutineScope(Dispatchers.IO).launch {
                                    database.clearAllTables()
                                }
                                finish()
                            } else {
                                showErrorToast(getString(R.string.try_again))
                            }
                        } ?: showDefaultError()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after every server response, whether logout succeeded, failed or threw.
                    // It does not run on network failure.
                    setFeature("settings_profile", "settings_logout")
                }

                // On a network failure nothing is cleared and the user stays signed in.
                override fun onFailure(call: Call<LogoutResult>, t: Throwable) {
                    toggleProgress(false)
                    showDefaultError()
                }
            })
        } else {
            enableLocation()
        }
    }

    /**
     * Resets the saved parking ids to an empty list and deletes all geofence points on the IO
     * dispatcher, without waiting for completion.
     */
    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            sessionManager.setParkingObjectIds(ArrayList())
            database.getGeofencePointDao().deleteAll()
        }
    }

    /**
     * Only exceptions thrown by the call itself are caught, not failures reported later through
     * the returned Task. It always returns true, so callers cannot detect failure.
     */
    private fun deleteFirebaseInstallation(): Boolean {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }

    /**
     * The positive button logs out through callLogout with the given flag. The negative "exit"
     * button calls finishAffinity, closing this task's activities without logging out. Errors
     * while showing the dialog are only printed.
     */
    private fun showLogoutDialog(title: String, message: String, logout: Boolean) {
        try {
            DialogHelper.showConfirmDialog(
                this,
                title,
                message,
                getString(R.string.log_out),
                getString(R.string.exit),
                object : DialogHelper.DualButtonListener {
                    override fun onNegative() { finishAffinity() }
                    override fun onPositive() { callLogout(logout) }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
