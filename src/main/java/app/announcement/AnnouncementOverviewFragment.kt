/*
 * Shows the announcement overview as a sortable table that the user can filter by priority,
 * search, add to or edit, and whose rows open a message page or a receiver list. setupView wires
 * the activity-scoped AnnouncementViewModel, the priority filter dialog and the table adapter,
 * then asks the view model to fetch. Results arrive through overviewData and replace both the
 * adapter rows and the announcements field. That field keeps the unfiltered copy that
 * filterByPriority reads, so one filter never narrows a list another filter already narrowed. An
 * OK result from the add or edit screen triggers a fresh fetch along the same path.
 */
package app.announcement

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AnnouncementAdapter2
import app.adapters.ReceiverListAdapter
import app.dashboard2.AnnouncementViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.filter.BaseBindingFragment
import app.map.AppUtils
import app.map2.ViewResult
import table.ReportTableAdapter
import table.TitleItem
import app.ui.binding.AnnouncementDialogBinding
import app.util.showError2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rmadeindia.rvms.bike.R
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity
import welratec.trakzee.widget.MySearchView

class AnnouncementOverviewFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    PriorityFilterDialog.Listener, AnnouncementAdapter2.AnnouncementListener {
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var announcementViewModel: AnnouncementViewModel
    /**
     * Full list from the latest successful fetch; filtering builds new lists from it and never
     * changes it.
     */
    private var announcements: ArrayList<AnnouncementOverViewItem> =
        arrayListOf()
    private lateinit var adapter: AnnouncementAdapter2
    private lateinit var filterDialog: PriorityFilterDialog
    private var searchView: MySearchView? = null
    /**
     * Binding for the bottom sheet content; it is set to null in onDestroyView.
     */
    private var binding2: AnnouncementDialogBinding? = null

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.drawer_2910))
        binding.tvDateFilterTitle.visibility = View.GONE
        binding.btnDateFilter.visibility = View.GONE
        // Scoped to the activity, so the view model and its overviewData outlive this fragment's
        // view and are shared with other fragments of the same activity.
        announcementViewModel = ViewModelProvider(requireActivity())[AnnouncementViewModel::class.java]
        filterDialog = PriorityFilterDialog(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog.setListener(this)
        context?.let { ctx ->
            bottomSheetDialog = BottomSheetDialog(ctx, R.style.CustomBottomSheetDialogTheme)
        }
        // Inflated with the fragment's own layoutInflater and set as the bottom sheet content
        // right away, before any data loads.
        binding2 = AnnouncementDialogBinding.inflate(this.layoutInflater)
        bottomSheetDialog.setContentView(binding2!!.root)

        val behavior = bottomSheetDialog.getBehavior()
        // A peek height this large makes the sheet open with its content shown as far as the
        // behavior allows, rather than as a partial peek.
        behavior.peekHeight = Int.MAX_VALUE

        val tableLayout = binding.panelTableView.fixTableLayout
        val heading = AnnouncementOverViewItem.getTitleItems(requireActivity())
        // Passed empty, so the adapter gets no permission titles here.
        val permissionList = ArrayList<TitleItem>()
        adapter = AnnouncementAdapter2(
            tableLayout, heading, permissionList,requireActivity().getString(R.string.subject), this
        )
        adapter.setAdapterListener(object :
            ReportTableAdapter.AdapterListener<AnnouncementOverViewItem> {
        })
        // Each column index maps to one field, compared as text ignoring case, so in column 1 the
        // subjects "alpha" and "Beta" sort the same as "Alpha" and "beta". Any other index returns
        // -1 for every pair.
        adapter.setColumnSortListener { column, _, _ ->
            adapter.sortColumn(column, { object1, object2 ->
                when (column) {
                    0 -> object1.announcementTime.compareTo(
                        object2.announcementTime,
                        true
                    )
                    1 -> object1.subject.compareTo(
                        object2.subject,
                        true
                    )
                    2 -> object1.message.compareTo(
                        object2.message,
                        true
                    )
                    3 -> object1.announcementVia.compareTo(
                        object2.announcementVia,
                        true
                    )
                    4 -> object1.priority.compareTo(
                        object2.priority,
                        true
                    )
                    5 -> object1.receiverUserLevel.compareTo(
                        object2.receiverUserLevel,
                        true
                    )
                    else -> -1
                }
            })
        }

        // The fetch is requested before the observer below is registered, and its result reaches
        // the table only through overviewData.
        saveAnnouncementItem()
        announcementViewModel.overviewData.observe(viewLifecycleOwner, ::handleAnnouncementResult)
        // Edit opens the add screen with the row and isEditMode set to true through the shared
        // launcher, so a successful save also refetches.
        adapter.setEditListener{ data ->
            addAnnouncementLauncher.launch(
                Intent(
                    requireActivity(),
                    AddAnnouncementActivity::class.java
                ).putExtra("announcementData", data).putExtra("isEditMode",true)
            )
        }

        // Row clicks and the view action both open the web view with only the row's messageUrl,
        // under the same extra key the edit path uses for the whole item.
        adapter.setItemClickListener { position, data ->
            startActivity(
                Intent(
                    requireActivity(),
                    AnnouncementWebViewActivity::class.java
                ).putExtra("announcementData", data.messageUrl)
            )
        }

        adapter.setViewListener{
            startActivity(
                Intent(
                    requireActivity(),
                    AnnouncementWebViewActivity::class.java
                ).putExtra("announcementData", it.messageUrl)
            )
        }
    }

    /**
     * Invalidates the options menu so it is rebuilt, applies the filter, then records the feature
     * use under this report's key.
     */
    override fun onPriorityFilterSelected(selectedPriority: String) {
        requireActivity().invalidateOptionsMenu()
        filterByPriority(selectedPriority)
        trackFeature("report_filter", getReportKey())
    }

    /**
     * Builds a new list from announcements. The exact value "all" keeps every item, and any other
     * value keeps items whose priority matches it ignoring case, so "HIGH" matches "High". The
     * adapter is cleared before the new list is set, so the table shows only the filtered rows.
     */
    private fun filterByPriority(priority: String) {
        val filteredList = ArrayList<AnnouncementOverViewItem>()
        if (priority == "all") {
            filteredList.addAll(announcements)
        } else {
            for (item in announcements) {
                if (item.priority.equals(priority, ignoreCase = true)) {
                    filteredList.add(item)
                }
            }
        }
        adapter.clear()
        adapter.setData(filteredList)
    }

    /**
     * Hides loading on both outcomes. On success the adapter is cleared, the toolbar subtitle is
     * blanked and announcements is replaced by a new list of the received items, so later filters
     * start from this data. On failure the error is shown and logged and the previous rows stay.
     */
    private fun handleAnnouncementResult(result: ViewResult<ArrayList<AnnouncementOverViewItem>>) {
        hideLoading()
        if (result is ViewResult.Success) {
            adapter.clear()
            (requireActivity() as? app.filter.BaseActivity<*>)?.setToolbarSubtitle("")
            announcements = arrayListOf()
            val receivedData = result.data
            announcements.addAll(receivedData)
            adapter.setData(result.data)
        } else if (result is ViewResult.Failure) {
            showError2(result, requireActivity())
            Log.e("TAG", "getAnnouncement: err" + result.exception.message)
        }
    }

    override fun getReportKey(): String {
        return "announcement_overview"
    }

    /**
     * Shows a dialog listing receiverNames, titled with the receiver label plus the count, so
     * three names give a title ending in " : 3". It cannot be cancelled, so only OK closes it.
     * With no names nothing is shown.
     */
    override fun onAnnouncementSelected(announcement: AnnouncementOverViewItem) {
        if (announcement.receiverNames.size > 0) {
            val dialogBuilder =
                MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val inflater = LayoutInflater.from(requireActivity())
            val dialogView: View = inflater.inflate(R.layout.lay_missing_contact_list, null)
            dialogBuilder.setView(dialogView)
            dialogBuilder.setTitle(getString(R.string.receiver) + " : "+ announcement.receiverNames.size)
            dialogBuilder.setCancelable(false)
            val rvList3 = dialogView.findViewById<RecyclerView>(R.id.rvMissingContactList)
            val missingContactAdapter = ReceiverListAdapter()
            rvList3.layoutManager = LinearLayoutManager(requireActivity())
            rvList3.adapter = missingContactAdapter
            missingContactAdapter.setData(announcement.receiverNames)
            dialogBuilder.setPositiveButton(
                getString(R.string.ok)
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            val alertDialog = dialogBuilder.create()
            alertDialog.show()
        }
    }

    /**
     * Inflates the search, filter and add menu and hands the table adapter to the search view, so
     * searching works on the adapter's rows.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        searchView = searchItem?.actionView as MySearchView
        searchView!!.setAdapter(adapter)
    }

    /**
     * Unregisters the result launcher before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        addAnnouncementLauncher.unregister()
        super.onDestroy()
    }


    /**
     * Registered as a property initializer, so it exists before the fragment is created. Any
     * result other than RESULT_OK, such as a cancel, leaves the list as it is.
     */
    private val addAnnouncementLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            saveAnnouncementItem()
        }
    }

    /**
     * Builds a request with the session's user level and mode 3, asks the view model to load it
     * and reloads the screen. When offline it shows the dialog instead and fetches nothing.
     */
    private fun saveAnnouncementItem() {
        if (isInternetAvailable()) {
            val item = SaveAnnouncementItem()
            item.userLevelId = sessionManager.userLevel
            item.mode = 3

            announcementViewModel.fetchAnnouncement(item)

            reloadScreen()
        } else {
            showLocationDialog()
        }
    }

    /**
     * Releases the bottom sheet binding so the fragment keeps no reference to views after they are
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding2 = null
    }

    /**
     * Filter hides the keyboard, then opens the priority dialog. Add needs a connection before it
     * launches the add screen. Both cases still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                AppUtils.hideKeyboard(requireActivity(), binding.root)
                filterDialog.show()
            }

            R.id.menu_add -> {
                if ((isInternetAvailable())) {
                    addAnnouncementLauncher.launch(
                        Intent(
                            requireActivity(),
                            AddAnnouncementActivity::class.java
                        )
                    )
                } else {
                    showLocationDialog()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
