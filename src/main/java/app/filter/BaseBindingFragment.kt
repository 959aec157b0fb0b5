/*
 * Base fragment that inflates a ViewBinding through the function passed to its constructor and
 * sends loading, error, empty-state, database and action-bar calls to the host, which must be a
 * BaseActivity. The lifecycle sets things up in a fixed order. onAttach creates the disposable
 * container and AppUtils. onCreateView inflates the binding. onViewCreated drops the default
 * result launcher and then calls the subclass's setupView. onDestroyView releases the binding, and
 * onDestroy disposes subscriptions. Session settings from MapSettings feed the API client, the
 * schedule and download menu items, and the add/delete rights read from stored JSON.
 */
package app.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.map.AnalyticsTracker
import app.map.AppUtils
import app.map.DateFormatter
import app.map.NetworkUtil
import app.map.MapSettings
import app.map2.BaseView
import app.format.MessageFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kaopiz.kprogresshud.KProgressHUD
import com.rmadeindia.rvms.bike.R
import dialog.DialogHelper
import welratec.trakzee.network.MobileServiceApi
import welratec.trakzee.network.ProgressHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import welratec.trakzee.models.ScreenRightsItem
import welratec.trakzee.reports.schedule.ScheduleReportDetailActivity
import welratec.trakzee.roomdatabase.AppDatabase
import java.util.ArrayList
import java.util.Calendar

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), BaseView {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: VB? = null
    private var utility: AppUtils? = null
    /**
     * Stays null until onAttach, so addDisposable calls made before attach are dropped by the safe
     * call.
     */
    private var disposables: CompositeDisposable? = null
    private var toast: Toast? = null
    /**
     * Built once, on first access, from the base URL, user id and project id stored at that
     * moment; later session changes don't reach this instance.
     */
    val remote: MobileServiceApi by lazy {
        ProgressHelper.SessionManager.getClient(
            sessionManager.getBaseUrl(),
            sessionManager.getUserId(),
            sessionManager.getSelectedProjectId()
        ).create(MobileServiceApi::class.java)
    }
    /**
     * Looked up again on each access and needs an attached context.
     */
    val sessionManager: MapSettings get() = MapSettings.factory.from(requireContext())
    var fromDate: Calendar = DateFormatter.getDefaultFromDate()
    var toDate: Calendar = DateFormatter.getDefaultToDate()
    /**
     * Reuses the AppUtils made in onAttach, or builds one and caches it if that hasn't happened
     * yet.
     */
    val utils: AppUtils get() = utility ?: AppUtils(requireActivity()).also { utility = it }

    /**
     * Starts with a no-op callback; onViewCreated unregisters it through enableResult(false).
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ -> }

    override fun onAttach(context: Context) {
        setHasOptionsMenu(true)
        disposables = CompositeDisposable()
        utility = AppUtils(requireActivity())
        KProgressHUD.create(requireActivity())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0f)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // clear() disposes every added subscription but keeps the container usable.
        disposables?.clear()
        activityResultLauncher.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logs the subclass's key on every resume, so returning to the screen counts again.
        AnalyticsTracker.trackFeature(requireActivity(), getReportKey())
    }

    protected abstract fun getReportKey(): String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupView so a subclass can call enableResult(true, callback) there to
        // register its own launcher.
        enableResult(false)
        setupView(view, savedInstanceState)
    }

    protected abstract fun setupView(view: View, savedInstanceState: Bundle?)

    /**
     * With status true, replaces the launcher with one that passes resultCode and data to
     * callback; a null callback ignores results. With false, it unregisters the current launcher.
     */
    fun enableResult(
        status: Boolean,
        callback: ((Int, Intent?) -> Unit)? = null
    ) {
        if (status) {
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    callback?.invoke(result.resultCode, result.data)
                }
        } else {
            activityResultLauncher.unregister()
        }
    }

    override fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    override fun hideLoading() {
        // The isAdded check keeps requireActivity from throwing after detach.
        if (isAdded) {
            (requireActivity() as BaseActivity<*>).hideLoading()
        }
    }

    /**
     * msg is ignored; the user always sees the generic server-error string.
     */
    override fun showError(msg: String?) {
        hideLoading()
        showMessage(requireActivity().getString(R.string.oops_something_wrong_server))
    }

    override fun showEmptyState() {
        (requireActivity() as BaseActivity<*>).showEmptyState()
    }

    fun getHeaderText(i: Int, calFrom: Calendar, calTo: Calendar, z: Boolean = false): String {
        return AppUtils.getHeaderTextFor(
            requireActivity(),
            i,
            calFrom,
            calTo,
            z
        )
    }

    fun getDatabase(): AppDatabase = (requireActivity() as BaseActivity<*>).getDatabase()

    fun setActionBarTitle(title: String) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        if (actionBar != null) {
            actionBar.title = title
            actionBar.subtitle = null
        }
    }

    fun setHomeIconRes(i: Int) {
        val actionBar = (requireActivity() as BaseActivity<*>).supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(i)
        }
    }

    /**
     * Returns true after showing the feature-not-available dialog when the selected project id is
     * 48, telling the caller to stop; otherwise returns false.
     */
    private fun openScheduleOrNothing(): Boolean {
        if (sessionManager.getSelectedProjectId() == 48) {
            DialogHelper.showSingleButtonDialog(
                requireActivity(),
                "",
                requireActivity().getString(R.string.this_feature_is_not_available_in_lite_version),
                requireActivity().getString(R.string.ok),
                true,
                null
            )
            return true
        }
        return false;
    }

    fun openActivity(activity: Class<*>) {
        startActivity(
            Intent(
                requireActivity(),
                activity
            )
        )
    }

    fun openScheduleReport(
        summaryScreenId: String,
        detailScreeId: String = "0",
        z: Boolean = false
    ) {
        // The extras screenId, detailScreenId (default "0") and isHideReportType carry the
        // arguments to ScheduleReportDetailActivity.
        if (!openScheduleOrNothing()) {
            startActivity(
                Intent(requireActivity(), ScheduleReportDetailActivity::class.java)
                    .putExtra("screenId", summaryScreenId)
                    .putExtra("detailScreenId", detailScreeId)
                    .putExtra("isHideReportType", z)
            )
        }
    }

    fun isInternetAvailable(): Boolean {
        return NetworkUtil.isNetworkAvailable(requireActivity())
    }

    fun showLocationDialog() {
        NetworkUtil.showNoInternetDialog(requireActivity())
    }

    fun trackFeature(featureName: String, featureValue: String) {
        AnalyticsTracker.logEvent(requireActivity(), featureName, featureValue)
    }

    val binding get() = _binding!!

    fun showToast(message: String) {
        val formattedMessage = MessageFormatter.format(message)
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // long toasts.
        toast?.cancel()
        toast = Toast.makeText(
            requireActivity(),
            formattedMessage,
            Toast.LENGTH_LONG
        )
        toast?.show()
    }

    fun showMessage(s: String?) {
        (requireActivity() as BaseActivity<*>).showErrorToast(s)
    }

    fun showServerError() {
        showMessage(requireActivity().getString(R.string.oops_something_wrong_server))
    }

    /**
     * Chooses menu_add when bookMark is true, else menu_delete, and takes its visibility from the
     * stored rights entry whose screenId matches. For example, screenId "12" with rights
     * [{screenId:12, isAddDelete:false}] hides the item and pins download as an always-shown
     * action.
     */
    fun showHideAddDelete(menu: Menu, screenId: String, bookMark: Boolean = true) {
        val menuItem: MenuItem
        if (bookMark)
            menuItem = menu.findItem(R.id.menu_add)
        else
            menuItem = menu.findItem(R.id.menu_delete)
        val listType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type
        val screenRightsList: ArrayList<ScreenRightsItem> =
            Gson().fromJson(sessionManager.getRestrictScreenRights(), listType)
        // An empty rights list leaves the menu untouched.
        if (screenRightsList.size > 0)
            for (item: ScreenRightsItem in screenRightsList) {
                if (screenId == item.screenId.toString()) {
                    menuItem.isVisible = item.isAddDelete
                    if (!menuItem.isVisible) {
                        menu.findItem(R.id.menu_download)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }
            }

    }

    fun updateScheduleMenu(menu: Menu, screenId: String) {
        val scheduleItem = menu.findItem(R.id.menu_schedule)
        val downloadItem = menu.findItem(R.id.menu_download)

        // Menus without both items are left unchanged.
        if (scheduleItem != null && downloadItem != null) {
            // A screen not in the schedule set gets download pinned as an always-shown action.
            if (!sessionManager.getScheduleScreen().contains(screenId)) {
                downloadItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            }

            // Schedule shows only when the project id isn't 48 and the screen is in the schedule
            // set. For example, project 48 with a listed screen hides it.
            scheduleItem.isVisible =
                sessionManager.getSelectedProjectId() != 48 && sessionManager.getScheduleScreen()
                    .contains(screenId)
            // Only a currently visible download item is changed: project id 48 hides it, and any
            // other id keeps it shown.
            if (downloadItem.isVisible && downloadItem.isVisible) {
                downloadItem.isVisible = !(sessionManager.getSelectedProjectId() == 48)
            }
        }
    }

    /**
     * Subclasses override this to refetch data; the base version only stops the loading indicator.
     */
    open fun reloadScreen() {
        (requireActivity() as BaseActivity<*>).hideLoading()
    }

    fun setProgressVisible(gone: Boolean) {
        (requireActivity() as BaseActivity<*>).toggleProgress(gone)
    }

}
