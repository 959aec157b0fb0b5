/*
 * Lists reminder rules in a sortable, searchable table and refreshes them from ReminderViewModel
 * each time the fragment resumes. setupView builds the view model and ReminderTableAdapter and
 * observes reminderListState. onResume asks for a new fetch, and handleUiState puts each
 * successful result into the adapter. Row edits and the add menu item both open ReminderActivity
 * with a "reminderData" extra and an "isEditMode" flag. The search view and the Excel and PDF
 * exports read the adapter, so setupView must run before onCreateOptionsMenu or menu handling.
 */
package reminder

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ReceiverListAdapter
import app.adapters.ReminderTableAdapter
import app.filter.BaseBindingFragment
import app.invoice.ExcelExporter
import app.invoice.PdfReportExporter
import app.map.DateFormatter
import app.map2.ViewResult
import app.dashboard2.ReminderViewModel
import app.util.setVisible
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.binding.MasterReportMainBinding
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.reports.reminder.ReminderActivity
import welratec.trakzee.widget.MySearchView

class ReminderFragment :
    BaseBindingFragment<MasterReportMainBinding>(MasterReportMainBinding::inflate),
    ReminderTableAdapter.ReminderClickListener {

    private lateinit var viewModel: ReminderViewModel
    /**
     * Assigned in setupView; the menu search view and both exporters read it, and using it earlier
     * throws.
     */
    private lateinit var reminderAdapter: ReminderTableAdapter
    /**
     * Nullable because it exists only after onCreateOptionsMenu inflates the menu.
     */
    private var searchView: MySearchView? = null

    override fun getReportKey() = "reminder_rule"

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(ReminderViewModel::class.java)
        // The date panel is hidden because fetchMiniReminder takes no date range.
        binding.panelDateFilter.setVisible(false)
        setActionBarTitle(requireActivity().getString(R.string.drawer_3021))
        reminderAdapter = ReminderTableAdapter(
            binding.panelTableView.fixTableLayout,
            ReminderOverviewItem.getTitleItems(requireActivity()),
            requireActivity().getString(R.string.reminder_type),
            this
        ).apply {
            setListener(ReminderItemListener())
            // Sorts by the tapped column through compareByColumn; any column past index 3 compares
            // as equal.
            setOnSortColumnListener { columnIndex, _, _ ->
                this.sortByColumn(columnIndex) { a, b -> compareByColumn(columnIndex, a, b) }
            }
            // Edits pass the tapped row with isEditMode true, while menu_add passes a new empty
            // ReminderOverviewItem with false.
            setOnEditRequestListener { _, data: ReminderOverviewItem ->
                val intent = Intent(
                    this@ReminderFragment.requireActivity(),
                    ReminderActivity::class.java
                ).apply {
                    putExtra("reminderData", data)
                    putExtra("isEditMode", true)
                }
                this@ReminderFragment.startActivity(intent)
            }
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even while
        // the fragment instance remains.
        viewModel.reminderListState.observe(viewLifecycleOwner) {
            handleUiState(it)
        }
    }


    override fun onResume() {
        super.onResume()
        // Fetching on every resume lets changes saved in ReminderActivity appear when the user
        // comes back.
        viewModel.fetchMiniReminder()
        reloadScreen()
    }

    override fun onReminderClick(
        item: ReminderOverviewItem
    ) {
        // A rule with no allocated vehicles opens no dialog, so the click does nothing.
        if (item.allocatedVehicles.size > 0) {
            val context = requireActivity()
            val builder = MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
            // The layout is inflated without a parent because the dialog supplies its own
            // container through setView.
            val contactLayout = LayoutInflater.from(requireActivity())
                .inflate(R.layout.lay_missing_contact_list, null)

            builder.setView(contactLayout)
            builder.setTitle(getString(R.string.vehicle))
            // With cancel disabled, the OK button is the only way to close the dialog.
            builder.setCancelable(false)

            val recyclerView = contactLayout.findViewById<RecyclerView>(R.id.rvMissingContactList)
            val adapter = ReceiverListAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter

            // Only vehicle numbers are shown, one row per allocated vehicle, in the order they
            // appear.
            val missingContact = item.allocatedVehicles.map { it.vehicleNo }

            adapter.setData(missingContact)
            builder.setPositiveButton(getString(R.string.ok)) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }

            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_fliter_add_and_download, menu)
        menu.findItem(R.id.menu_filter).isVisible = false
        searchView = menu.findItem(R.id.menu_search)?.actionView as MySearchView
        // Binding the search view to the adapter makes typed queries act on the table rows.
        searchView?.setAdapter(reminderAdapter)
        menu.findItem(R.id.menu_add).title = resources.getString(R.string.add_reminder)
        setupMenu(menu, "3021")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The label is the duration, from, start date, to and end date strings joined by spaces,
        // with both dates as "dd-MM-yyyy" from the base fragment's fromDate and toDate.
        val duration =
            requireActivity().getString(R.string.duration) + ": " +
                    requireActivity().getString(R.string.from) + " " + DateFormatter.format(
                "dd-MM-yyyy",
                fromDate.time
            ) + " " +
                    requireActivity().getString(R.string.to) + " " + DateFormatter.format(
                "dd-MM-yyyy",
                toDate.time
            )
        when (item.itemId) {
            R.id.menu_add -> {
                val intent = Intent(requireActivity(), ReminderActivity::class.java).apply {
                    putExtra("reminderData", ReminderOverviewItem())
                    putExtra("isEditMode", false)
                }
                startActivity(intent)
            }

            // Exports whatever rows the adapter currently holds, with the same title items as the
            // table header.
            R.id.menu_excel -> {
                ExcelExporter<ReminderOverviewItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.drawer_3021),
                    duration,
                    "reminder_rule",
                    ReminderOverviewItem.getTitleItems(requireActivity()),
                    reminderAdapter.getData()
                )
            }

            R.id.menu_pdf -> {
                PdfReportExporter<ReminderOverviewItem>(requireActivity()).exportReport(
                    requireActivity().getString(R.string.drawer_3021),
                    duration,
                    "reminder_rule",
                    ReminderOverviewItem.getTitleItems(requireActivity()),
                    reminderAdapter.getData()
                )
            }
        }

        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun compareByColumn(column: Int, a: ReminderOverviewItem, b: ReminderOverviewItem): Int {
        return when (column) {
            // Column 0 ignores case, so "oil" and "Oil" compare as 0; columns 1 to 3 use natural
            // order.
            0 -> a.reminderType.compareTo(b.reminderType, ignoreCase = true)
            1 -> a.totalVehicle.compareTo(b.totalVehicle)
            2 -> a.repeatEveryMonth.compareTo(b.repeatEveryMonth)
            3 -> a.repeatEveryDistance.compareTo(b.repeatEveryDistance)
            else -> 0
        }
    }

    private fun handleUiState(state: ViewResult<*>?) {
        // Loading is hidden for every state, including null and any state other than success or
        // failure.
        hideLoading()
        when (state) {
            is ViewResult.Success -> {
                // Clearing first makes the new list replace the old rows.
                reminderAdapter.clearData()
                reminderAdapter.setData(state.data as ArrayList<ReminderOverviewItem>)
            }
            is ViewResult.Failure -> {
                state.showError2(requireActivity())
            }
            else -> {}
        }
    }
}
