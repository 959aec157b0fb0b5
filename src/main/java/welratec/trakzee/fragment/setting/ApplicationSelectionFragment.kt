/*
 * Lists the user's projects and lets them switch the active one. Projects come from a JSON string
 * kept in the session helper. Picking a project sends changeScreenProject to the server. On
 * success, the handler clears the cache, stores the new id and logs in again with the saved
 * credentials. A successful login then wipes per-app data and reloads the main view model.
 * selectedAppId carries the pick from onProjectSelected to the result handler.
 */
package welratec.trakzee.fragment.setting

import app.adapters.ProjectListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dashboard2.LoginViewModel
import app.dashboard2.MainViewModel
import app.dashboard2.SettingViewModel
import app.filter.BaseBindingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.WidgetRightsHelper
import app.map2.ViewResult
import welratec.trakzee.BuildConfig
import app.ui.binding.LayAppSelectionBinding
import welratec.trakzee.extra.ApplicationPrefs
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ProjectsItem
import app.util.showError2
import java.lang.reflect.Type

class ApplicationSelectionFragment : BaseBindingFragment<LayAppSelectionBinding>(LayAppSelectionBinding::inflate), ProjectListAdapter.ProjectSelectionListener {
    private lateinit var projectSelectionAdapter: ProjectListAdapter
    private val mainViewModel : MainViewModel by activityViewModels()
    private val loginViewModel : LoginViewModel by viewModels()
    private val settingViewModel : SettingViewModel by activityViewModels()
    /**
     * Stays empty when the flavor is "vor", when the stored string is empty, or when parsing
     * throws, so the adapter then gets an empty list.
     */
    private var projects: ArrayList<ProjectsItem> = arrayListOf()
    private val helper get() = sessionManager

    /** App chosen by the user; stored in [helper] once the server accepted the change. */
    private var selectedAppId = ApplicationPrefs.appId

    override fun getReportKey(): String = ApplicationSelectionFragment::class.java.name

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        projectSelectionAdapter = ProjectListAdapter(requireContext(), this)
        binding.rvOverview.apply {
            adapter = projectSelectionAdapter
        }
        if (BuildConfig.FLAVOR != "vor") {
            try {
                if (helper.projects.isNotEmpty()) {
                    // Gson needs the TypeToken's full generic type, because a plain class literal
                    // cannot describe an ArrayList of ProjectsItem.
                    val listType: Type = object : TypeToken<ArrayList<ProjectsItem?>?>() {}.type
                    projects = Gson().fromJson(helper.projects, listType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        projectSelectionAdapter.setProjects(projects)
        // Runs after setProjects so that the stored project is marked among the rows just loaded.
        projectSelectionAdapter.loadSelectedProject()

        // The view model is activity-scoped, so LiveData hands any value still held to each new
        // observer; the success branch nulls it so it is not handled twice.
        settingViewModel.screenProjectResult.observe(viewLifecycleOwner) {
            handleScreenProjectResult(it)
        }
        observeLoginResults()
    }

    override fun onProjectSelected(projectId: Int, appName: String) {
        // Tapping the project already stored does nothing: no request, no tracking.
        if (helper.selectedProjectId != projectId) {
            if (isInternetAvailable()) {
                setProgressVisible(true)
                // Set before the request so handleScreenProjectResult can store this id once the
                // server accepts it.
                selectedAppId = projectId
                settingViewModel.changeScreenProject(helper.userId.toInt(), selectedAppId)
                reloadScreen()
                // The tracked label depends only on the id: 49 logs standard, 48 logs lite, and
                // any other id, such as 50, logs premium.
                when (selectedAppId) {
                    49 -> {
                        trackFeature("settings_select_app", "settings_trakzee_standard")
                    }

                    48 -> {
                        trackFeature("settings_select_app", "settings_trakzee_lite")
                    }

                    else -> {
                        trackFeature("settings_select_app", "settings_trakzee_premium")
                    }
                }
            } else {
                // When offline, the adapter goes back to the stored project, because the tapped
                // row may already look chosen.
                projectSelectionAdapter.loadSelectedProject()
                showLocationDialog()
            }
        }
    }

    /**
     * Stores the chosen app and logs in again once the server accepted the change.
     */
    private fun handleScreenProjectResult(result: ViewResult<Boolean>?) {
        when (result) {
            is ViewResult.Success -> {
                hideLoading()
                VTSApplication.instance.cache.clear()
                // The new id is saved only after the server confirmed the change, so a failure
                // keeps the previous project.
                helper.selectedProjectId = selectedAppId
                loginViewModel.doLogin(
                    username = helper.userName,
                    password = helper.password,
                    rememberMe = false,
                    appUtility = utils
                )
                reloadScreen()
                settingViewModel.screenProjectResult.value = null
            }

            is ViewResult.Failure -> {
                hideLoading()
                showError2(result, requireActivity())
            }

            else -> Unit
        }
    }

    private fun clearParkingAndGeoFenceData() {
        // Runs on the IO dispatcher because deleteAll is database work that must not block the
        // main thread.
        CoroutineScope(Dispatchers.IO).launch {
            helper.setParkingObjectIds(ArrayList())
            getDatabase().getGeofencePointDao().deleteAll()
        }
    }

    private fun observeLoginResults() {
        loginViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            when (result) {
                is ViewResult.Success -> {
                    val (_, jsonString) = result.data
                    // Only the literal "SUCCESS" in the second component triggers the reset and
                    // reloads; any other string just falls through to re-marking the adapter.
                    if (jsonString == "SUCCESS") {
                        VTSApplication.instance.getDataMap().clear()
                        clearParkingAndGeoFenceData()
                        mainViewModel.loadScreenLabelsFromDatabase()
                        mainViewModel.loadGeofences()
                        mainViewModel.loadFilterData()
                        mainViewModel.loadInitialData()
                    }
                }

                is ViewResult.Failure -> {
                    showError2(result, requireActivity())
                }

                else -> {}
            }
            // Runs for every login result, failures included, so the list always shows the project
            // held in the helper.
            projectSelectionAdapter.loadSelectedProject()
        }

        loginViewModel.widgetRights.observe(viewLifecycleOwner) {
            hideLoading()
            when (it) {
                is ViewResult.Success -> {
                    // Only a successful result is saved; failures and other states are ignored
                    // here.
                    WidgetRightsHelper.saveWidgetRights(requireContext(), it.data)
                }

                else -> {}
            }
        }
    }

}
