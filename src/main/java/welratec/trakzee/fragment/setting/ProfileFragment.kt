/*
 * Builds the profile and settings screen from values kept in the session. It reads the username,
 * the stored project list JSON, the app language, dark mode and the user level, and uses them to
 * set labels and show or hide rows. Every row's click goes through onOptionClick, which navigates,
 * opens a dialog or starts an action. A language change runs from the selection dialog to the view
 * model's setLanguage, and the languageResult observer saves the choice. Logout and disconnect run
 * from a confirm dialog into callLogout, which clears local data after the server accepts the
 * request, opens the next activity and finishes this one.
 */
package welratec.trakzee.fragment.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.filter.BaseBindingFragment
import app.filter.SelectionDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.network.LogoutResult
import welratec.trakzee.network.SessionManager
import dialog.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.callbacks.ItemSelectListener
import app.notification.NotificationUtils
import app.map2.ViewResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import database.UserDatabase
import app.ui.binding.FragmentProfileBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SpinnerItem
import app.language.UserLanguage as LanguageItem
import app.util.showError2
import app.dashboard2.LoginViewModel
import app.dashboard2.SettingViewModel

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(
    FragmentProfileBinding::inflate
) {

    override fun getReportKey(): String = "Profile"
    /**
     * Created in setupView before its listener is attached, so any use before setupView runs
     * throws an uninitialized-property error.
     */
    private lateinit var changeLanguageDialog: SelectionDialog
    /**
     * Stays empty unless the session holds parseable project JSON; an empty or one-item list hides
     * the app selection row.
     */
    private var projects = arrayListOf<ProjectsItem>()
    /**
     * Written by two sources: the database observer and a successful languageListResult. Whichever
     * fires last wins.
     */
    private var languages = arrayListOf<LanguageItem>()
    /**
     * Holds a googleCode value, not a language id; setupView replaces the default with the stored
     * app language.
     */
    private var selectedLanguage = "en"

    /**
     * activityViewModels scopes both view models to the host activity, so other fragments in that
     * activity share these instances and their LiveData.
     */
    private val languageViewModel: SettingViewModel by activityViewModels()
    private val profileViewModel: LoginViewModel by activityViewModels()
    private val helper get() = sessionManager

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.profile))
        changeLanguageDialog = SelectionDialog(requireActivity(), R.style.FullScreenDialogFilter).apply {
            setTitle(getString(R.string.change_language))
        }
        selectedLanguage = helper.getAppLanguage()
        // Project list is only read for flavors other than "vor"
        if ("trakzee" != "vor") {
            try {
                if (helper.projects.isNotEmpty()) {
                    // Gson needs the full generic type through a TypeToken because the list's
                    // element type is erased at runtime.
                    val listType = object : TypeToken<ArrayList<ProjectsItem?>?>() {}.type
                    projects = Gson().fromJson<ArrayList<ProjectsItem>>(
                        helper.projects, listType
                    )
                }
            } catch (e: Exception) {
                // On malformed JSON, projects keeps its earlier value, which is empty on first
                // setup, so the selection row stays hidden.
                e.printStackTrace()
            }
        }

        binding.run {
            // With zero or one project there is nothing to switch to. Both the row and its divider
            // are hidden, and no click listener is attached to the row.
            if (projects.size <= 1) {
                layAppSelection.visibility = View.GONE
                line1.visibility = View.GONE
            } else {
                layAppSelection.visibility = View.VISIBLE
                line1.visibility = View.VISIBLE
            }

            tvUsername.text = helper.getUserName()

            if (!helper.isShowChangePassword()) {
                groupChangePassword.visibility = View.GONE
            }

            // getProjectName also sets the selection arrow's visibility as a side effect, so it
            // must run after projects is loaded.
            tvAboutUs.text = getProjectName()
            if (projects.size > 1) {
                viewAppSelection.setOnClickListener { v -> onOptionClick(v) }
            }
            // The disconnect row appears only on tablets, so disconnect (callLogout with false)
            // can only be reached there.
            if (utils.isTablet(requireContext())) {
                binding.panelDisconnect.visibility = View.VISIBLE
                viewDisconnect.setOnClickListener { v -> onOptionClick(v) }
            }
            observeViewModels()
            changeLanguageDialog.setItemSelectListener(object : ItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    // Dialog items use googleCode as their id (see showLanguageDialog), so the id
                    // is matched back against googleCode here.
                    val lang = languages.firstOrNull { it.googleCode == checkId }
                    if (lang != null) {
                        // Choosing the current language, or choosing without a connection, only
                        // closes the dialog. Otherwise selectedLanguage changes at once, before
                        // the server answers.
                        if (selectedLanguage != lang.googleCode && isInternetAvailable()) {
                            selectedLanguage = lang.googleCode
                            languageViewModel.setLanguage(lang.id, lang.code)
                            reloadScreen()
                        } else {
                            changeLanguageDialog.dismiss()
                        }
                    }
                }

            })
            viewStartup.setOnClickListener { v -> onOptionClick(v) }
            viewMap.setOnClickListener { v -> onOptionClick(v) }
            viewLogout.setOnClickListener { v -> onOptionClick(v) }
            viewSupport.setOnClickListener { v -> onOptionClick(v) }
            viewAboutUs.setOnClickListener { v -> onOptionClick(v) }
            viewNotification.setOnClickListener { v -> onOptionClick(v) }
            viewChangePassword.setOnClickListener { v -> onOptionClick(v) }
            viewShareApp.setOnClickListener { v -> onOptionClick(v) }
            updateGroupVisibility()
            viewChangeLanguage.setOnClickListener { v -> onOptionClick(v) }

            swDarkMode.isChecked = helper.isDarkMode()
            // The preference is saved before recreate so the rebuilt activity reads the new theme.
            // Recreating also re-runs setupView, which sets the switch from the saved value.
            swDarkMode.setOnCheckedChangeListener { _, isChecked ->
                helper.setDarkMode(isChecked)
                VTSApplication.instance.applyTheme()
                requireActivity().recreate()
            }
        }
    }


    private fun updateGroupVisibility() {
        // Level 2 always shows support, and levels below 2 never do. This matches the levels
        // handled in onOptionClick's view_support branch.
        binding.groupSupport.visibility = when {
            helper.getUserLevel() == 2 -> View.VISIBLE
            helper.getUserLevel() > 2 -> {
                // Compares the build's application id with the partner app id
                if ("com.example.fleetapp" == "com.example.partnerapp") {
                    View.VISIBLE
                } else {
                    // Each contact must be longer than one character to count. For example, a
                    // one-character mail with empty call and WhatsApp values hides the group.
                    if (helper.getSupportCall().length > 1 || helper.getSupportMail().length > 1 || helper.getSupportWhatsAppNumber().length > 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
            else -> View.GONE
        }
    }


    /**
     * isLogin true keeps the server settings and returns to LoginActivity. false (disconnect) also
     * clears the user database and the session, then returns to ServerConnectActivity. Without
     * internet nothing is sent and showLocationDialog runs instead.
     */
    private fun callLogout(isLogin: Boolean) {
        if (isInternetAvailable()) {
            setProgressVisible(true)
            // Sends the device id, FCM token and sub action from the session, together with fixed
            // action labels.
            remote.logout(
                helper.getDeviceId(),
                helper.getFcmToken(),
                "VTS",
                "Logout",
                "0",
                "Overview",
                helper.getSubAction(),
                0
            ).enqueue(object : Callback<LogoutResult> {
                override fun onResponse(
                    call: Call<LogoutResult>, response: Response<LogoutResult>,
                ) {
                    setProgressVisible(false)
                    Log.e("Logout", response.body()?.toString() + "")
                    try {
                        val result = response.body()
                        // A null body (for example an HTTP error) shows a server error. A body
                        // whose isSuccess() is false shows try again, and no local data is
                        // cleared.
                        if (result != null) {
                            if (result.isSuccess()) {
                                // Cleanup order: app cache, Firebase installation, notifications,
                                // parking and geofence data, then prefs and session cache. The
                                // Firebase and parking steps start background work and are not
                                // waited for.
                                VTSApplication.instance.cache.clear()
                                startFirebaseCleanup()
                                NotificationUtils(requireContext()).cancelAllNotifications()
                                clearParkingAndGeoFenceData()
                                SessionManager.clearPrefs()
                                SessionManager.clearCache()
                                val call: Class<out Any> = if (isLogin) {
                                    helper.resetPreservingServer()
                                    LoginActivity::class.java
                                } else {
                                    UserDatabase(requireContext()).clearDatabase()
                                    helper.clearSession()
                                    ServerConnectActivity::class.java
                                }
                                // The next activity is opened and this one finished, so back does
                                // not return to the logged-out profile. Table clearing runs on IO
                                // in parallel.
                                openActivity(call)
                                CoroutineScope(Dispatchers.IO).launch { getDatabase().clearAllTables() }
                                requireActivity().finish()
                            } else {
                                showMessage(getString(R.string.try_again))
                            }
                        } else {
                            showServerError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Tracked for every server response, successful or not, but not when the
                    // request fails in onFailure.
                    trackFeature("settings_profile", "settings_logout")
                }

                override fun onFailure(call: Call<LogoutResult>, t: Throwable) {
                    setProgressVisible(false)
                    showServerError()
                }
            })
        } else {
            showLocationDialog()
        }
    }

    private fun clearParkingAndGeoFenceData() {
        // Launched on IO in a scope not tied to the fragment, so it can finish after the activity
        // closes.
        CoroutineScope(Dispatchers.IO).launch {
            sessionManager.setParkingObjectIds(ArrayList())
            getDatabase().getGeofencePointDao().deleteAll()
        }
    }

    private fun startFirebaseCleanup() {
        // Runs the delete off the main thread. subscribe() passes no handlers, so the call's
        // result is ignored.
        io.reactivex.Single.fromCallable { deleteFirebaseInstallation() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * FirebaseInstallations.delete() returns a Task that finishes asynchronously. The try only
     * catches errors thrown while starting it, and the method returns true in every case.
     */
    private fun deleteFirebaseInstallation(): Boolean {
        try {
            com.google.firebase.installations.FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }

    private fun getProjectName(): String {
        var name = ""
        binding.ivAppSelection.visibility = if (projects.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // When several projects share the selected id, the last match wins. With no match the
        // label is empty.
        for (item in projects) {
            if (item.projectId == helper.getSelectedProjectId()) {
                name = item.name
            }
        }
        return name
    }

    /**
     * Only Yes triggers callLogout. Errors while building the dialog are printed and the screen
     * stays as it was.
     */
    private fun showConfirmDialog(title: String, message: String, isLogin: Boolean) {
        try {
            DialogHelper.showConfirmDialog(
                requireContext(), title, message, getString(R.string.yes), getString(R.string.no),
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        callLogout(isLogin)
                    }

                    override fun onNegative() {

                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeViewModels() {
        // Keeps languages in step with the local table, so a later tap can open the dialog without
        // a network call.
        getDatabase().languageDao().observeLanguages()
            .observe(viewLifecycleOwner) { data ->
                languages = data as ArrayList<LanguageItem>
            }

        languageViewModel.languageListResult.observe(viewLifecycleOwner) {
            // Null values are skipped, so an emission with nothing set causes no reaction.
            it ?: return@observe
            hideLoading()
            when (it) {
                is ViewResult.Success -> {
                    // A fetched list replaces the cached one and opens the dialog straight away,
                    // finishing the request made from viewChangeLanguage.
                    languages = it.data as ArrayList<LanguageItem>
                    showLanguageDialog()
                }

                is ViewResult.Failure -> showError2(it, requireActivity())
            }
        }

        languageViewModel.languageResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            hideLoading()
            // The dialog closes on success and on failure. On failure the stored preference keeps
            // the old language, while selectedLanguage already holds the new code.
            changeLanguageDialog.dismiss()
            when (it) {
                is ViewResult.Success -> {
                    // The language is saved only after the server confirms. The user and dashboard
                    // labels are then reloaded for the new language.
                    helper.setAppLanguage(selectedLanguage)
                    profileViewModel.loadUserLabelAndDashboardLabelData()
                    reloadScreen()
                }

                is ViewResult.Failure -> showError2(it, requireActivity())
            }
        }
    }

    private fun onOptionClick(view: View) {
        when (view.id) {
            R.id.viewAppSelection -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_applicationSelectionFragment)
            }

            R.id.viewChangeLanguage -> {
                // Uses the cached list when it has entries. Otherwise it asks the view model, and
                // the languageListResult observer shows the dialog when data arrives.
                if (languages.size > 0) {
                    showLanguageDialog()
                } else {
                    languageViewModel.getLanguageList()
                    reloadScreen()
                }
            }

            // Disconnect passes false, so callLogout also wipes the database and session.
            R.id.viewDisconnect -> {
                val title = getString(R.string.disconnect)
                val message = getString(R.string.are_you_want_to_dicconnect)
                showConfirmDialog(title, message, false)
            }

            R.id.viewMap -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_mapSettingFragment)
            }

            R.id.viewNotification -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_notificationSettingFragment)
            }

            R.id.viewShareApp -> {
                shareApp()
                trackFeature("settings_profile", "settings_share_app")
            }

            R.id.viewStartup -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_startUpScreenSelectionFragment)
            }

            R.id.view_about_us -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_aboutUsBottomSheetDialog)
            }

            R.id.view_change_password -> {
                NavHostFragment.findNavController(this)
                    .navigate(R.id.action_profileFragment_to_changePasswordFragment)
            }

            // Logout passes true, so the server settings survive and the user lands on
            // LoginActivity.
            R.id.view_logout -> {
                val title = getString(R.string.log_out)
                val message = getString(R.string.are_you_sure_want_to_log_out)
                showConfirmDialog(title, message, true)
            }

            R.id.view_support -> {
                // The destination depends on the user level: 2 opens support tickets and above 2
                // opens general support. Lower levels do nothing, and their row is hidden by
                // updateGroupVisibility.
                if (helper.getUserLevel() == 2) {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_profileFragment_to_supportTicketFragment)
                } else if (helper.getUserLevel() > 2) {
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_profileFragment_to_supportFragment)
                }
            }
        }
    }

    private fun showLanguageDialog() {
        val items: ArrayList<SpinnerItem> = ArrayList()
        for (item in languages) {
            items.add(SpinnerItem(item.googleCode, item.name))
        }
        // Passing selectedLanguage lets the dialog mark the current googleCode as chosen.
        changeLanguageDialog.setItems(items, selectedLanguage)
        changeLanguageDialog.show()
    }

    private fun shareApp() {
        try {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.fleetapp"
            )
            // The chooser lists every app that handles plain-text ACTION_SEND. Exceptions are only
            // printed.
            startActivity(Intent.createChooser(share, "choose one"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
