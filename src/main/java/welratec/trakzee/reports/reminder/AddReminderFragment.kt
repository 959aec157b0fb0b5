/*
 * Keeps one ReminderOverviewItem in the view model's miniReminderData and edits it in place.
 * setupView fills the fields from it and restores the chooser fields. The list observers turn each
 * server list into a chooser through pick, and a pick's handler writes the id into the reminder
 * and usually asks for the next list, so admin leads to reseller, reseller to company and company
 * to reminder types. readInputs copies the typed values into the reminder before leaving for the
 * vehicle list and before saving. The save and delete results close the activity on success and
 * show the error otherwise.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dashboard2.ReminderViewModel
import app.filter.BaseBindingFragment
import app.map2.ViewResult
import app.util.showError2
import com.rmadeindia.rvms.bike.R
import com.welratec.report.detail.componentes.ReportDetailTextView
import dialog.DialogHelper
import selection.SingleChoiceDialog
import kotlinx.coroutines.launch
import app.ui.binding.AddReminderBinding
import reminder.ReminderDirections
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.ReminderOverviewItem

/**
 * The reminder form, first screen of ReminderActivity: the company (chosen through admin and
 * reseller), the reminder type, what it is based on, the repeat and notify-before values, the
 * notification channels and the vehicles (ReminderVehicleListFragment, through the total). Saved
 * with addMiniReminder (mode 0 new, 1 update) and deleted with deleteReminder.
 */
class AddReminderFragment : BaseBindingFragment<AddReminderBinding>(AddReminderInflater) {

    /**
     * Built through the store and factory providers given here; the reminder and the fetched lists
     * are read from it rather than kept in the fragment.
     */
    private val viewModel: ReminderViewModel by createViewModelLazy(
        ReminderViewModel::class,
        AddReminderActivityStoreProvider(this),
        factoryProducer = AddReminderActivityFactoryProvider(this)
    )
    /**
     * The same object as miniReminderData.value once setupView has run, so each change made here
     * is also seen through the view model.
     */
    private lateinit var reminder: ReminderOverviewItem
    /**
     * One dialog serves every chooser field; bindChooser sets its title, items and listener anew
     * each time it opens.
     */
    private lateinit var dropDown: SingleChoiceDialog

    /** A chooser field's items, pick handler and the name shown, kept while the view is away. */
    private class Chooser(val items: ArrayList<DefaultItem>, val onPicked: (Int) -> Unit, var shown: String?)

    /** By field id; the one-shot lists do not come again when the view is made anew. */
    private val choosers = LinkedHashMap<Int, Chooser>()

    override fun getReportKey() = "add_reminder"

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // A new ReminderOverviewItem when the view model holds none yet.
        reminder = viewModel.miniReminderData.value ?: ReminderOverviewItem()
        // Both lists are made non-null here, so the later size, isEmpty, addAll and filterNot
        // calls need no null checks.
        if (reminder.allocatedVehicles == null) reminder.allocatedVehicles = arrayListOf()
        if (reminder.deleteVehicles == null) reminder.deleteVehicles = arrayListOf()
        viewModel.miniReminderData.value = reminder
        setActionBarTitle(getString(if (reminder.reminderId == 0) R.string.add_reminder else R.string.edit_reminder))
        dropDown = SingleChoiceDialog(requireActivity(), R.style.FullScreenDialogFilter, false, 4, null)

        binding.actionCheckBox.setValueCheckBoxes(
            listOf(getString(R.string.notification), getString(R.string.sms), getString(R.string.email))
        )
        // Indexes 0, 1 and 2 follow the label order above (notification, SMS, e-mail); readInputs
        // reads back the same indexes.
        binding.actionCheckBox.setCheckedAt(0, reminder.isPushNotification)
        binding.actionCheckBox.setCheckedAt(1, reminder.isSmsNotification)
        binding.actionCheckBox.setCheckedAt(2, reminder.isEmailNotification)
        binding.notificationText.setValueText(reminder.userId)
        binding.smsText.setValueText(reminder.mobileNo)
        binding.emailText.setValueText(reminder.email)
        binding.reminderTypeText.setValueText(reminder.reminderType)
        binding.reminderBasedOnText.setValueText(reminder.basedOn)
        // The numbers are shown for a saved reminder, or when the view is made again after lists
        // have arrived; a new form therefore stays blank instead of showing 0 in every field.
        if (reminder.reminderId != 0 || choosers.isNotEmpty()) {
            binding.everyMonth.setValueText(reminder.repeatEveryMonth.toString())
            binding.notifyBeforeDays.setValueText(reminder.notifyBeforeDays.toString())
            binding.everyDistance.setValueText(reminder.repeatEveryDistance.toString())
            binding.notifyBeforeDistance.setValueText(reminder.notifyBeforeDistance.toString())
            binding.everyEngineHour.setValueText(reminder.repeatEveryHour.toString())
            binding.notifyBeforeEngineHour.setValueText(reminder.notifyBeforeEngineHour.toString())
        }
        // Restores each chooser field's text and tap handler from the earlier view, looking the
        // new field up by the same id.
        choosers.forEach { (id, chooser) ->
            val field = binding.root.findViewById<ReportDetailTextView>(id)
            field.setValueText(chooser.shown)
            bindChooser(field, chooser)
        }
        binding.totalVehicleText.setValueText(reminder.allocatedVehicles.size.toString())
        // readInputs runs first so the typed values are in the reminder before navigating away;
        // setupView then shows them again on return, because choosers is no longer empty.
        val openVehicles = {
            readInputs()
            NavHostFragment.findNavController(this).navigate(ReminderDirections.companion.toVehicleListAction())
        }
        binding.totalVehicleText.setOnValueTextViewClick(openVehicles)
        binding.totalVehicleText.setOnClickListener { openVehicles() }

        observeLists()
        observeResults()
        // The filter lists are fetched only when the view model has none; otherwise the vehicle
        // list is refreshed from the ones it holds.
        if (viewModel.filterItems.isEmpty()) loadFilterData() else updateVehicles()
        // An existing company's reminder types are fetched again on each setupView, so the type
        // chooser is rebuilt.
        if (reminder.companyId != 0) viewModel.fetchReminderType(reminder.companyId)
    }

    private fun observeLists() {
        viewModel.adminListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewResult.Success) {
                val items = ArrayList(state.data.map { DefaultItem(it.adminId.toIntOrNull() ?: 0, it.adminName) })
                // Ids arrive as strings, and one that does not parse becomes 0. If the current
                // adminId matches, or there is only one admin, the handler runs at once and
                // fetches resellers, which can cascade down the chain.
                pick(binding.adminText, items, reminder.adminId) { id ->
                    reminder.adminId = id
                    viewModel.fetchResellerData(id)
                }
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
        viewModel.resellerListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewResult.Success) {
                val items = ArrayList(state.data.map { DefaultItem(it.resellerId.toIntOrNull() ?: 0, it.resellerName) })
                pick(binding.resellerText, items, reminder.resellerId) { id ->
                    reminder.resellerId = id
                    viewModel.fetchCompanyData(id)
                }
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
        viewModel.companyListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewResult.Success) {
                val items = ArrayList(state.data.map { DefaultItem(it.companyId.toIntOrNull() ?: 0, it.companyName) })
                // Changing company when one was already set empties the vehicle list, moves the
                // entries whose isAdded is false to deleteVehicles and clears the reminder type.
                // For example, going from company 12 to 15 leaves 0 vehicles and asks for company
                // 15's types. Picking the same company again skips this and only sets
                // selectedCompanyId and refreshes the vehicle drop-down.
                pick(binding.companyText, items, reminder.companyId) { id ->
                    if (reminder.companyId != id) {
                        if (reminder.companyId != 0) {
                            reminder.deleteVehicles.addAll(reminder.allocatedVehicles.filterNot { it.isAdded })
                            reminder.allocatedVehicles = arrayListOf()
                            reminder.reminderTypeId = 0
                            reminder.reminderType = null
                            binding.reminderTypeText.setValueText(null)
                            binding.totalVehicleText.setValueText("0")
                        }
                        reminder.companyId = id
                        viewModel.fetchReminderType(id)
                    }
                    viewModel.selectedCompanyId = id.toString()
                    updateVehicles()
                }
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
        viewModel.reminderTypeListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewResult.Success) {
                val items = ArrayList(state.data.map { DefaultItem(it.reminderTypeId, it.reminderType) })
                pick(binding.reminderTypeText, items, reminder.reminderTypeId) { id ->
                    reminder.reminderTypeId = id
                    // The name is read from the field, which pick and bindChooser both set before
                    // calling the handler.
                    reminder.reminderType = binding.reminderTypeText.valueText
                }
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
        viewModel.spinnerListState.observe(viewLifecycleOwner) { state ->
            if (state is ViewResult.Success) {
                // Ids are positions plus 1, so 0 stays free. A basedOn that is not in the list
                // makes indexOfFirst give -1, so selected is 0 and matches nothing.
                val items = ArrayList(state.data.mapIndexed { index, item -> DefaultItem(index + 1, item.spinnerText) })
                val selected = state.data.indexOfFirst { it.spinnerId == reminder.basedOn } + 1
                // id - 1 maps back to the list entry, e.g. id 3 gives data[2].spinnerId.
                pick(binding.reminderBasedOnText, items, selected) { id ->
                    reminder.basedOn = state.data[id - 1].spinnerId
                }
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
    }

    /**
     * Shows the chosen item's name in the field and opens the list on a tap (of the value or the
     * whole field); a field with only one item to choose takes it at once. onPicked gets the id chosen.
     */
    private fun pick(
        field: ReportDetailTextView,
        items: ArrayList<DefaultItem>,
        selectedId: Int,
        onPicked: (Int) -> Unit
    ) {
        // A new Chooser replaces the field's earlier one in choosers, so a list that arrives again
        // overrides the old items and handler.
        val chooser = Chooser(items, onPicked, null)
        choosers[field.id] = chooser
        bindChooser(field, chooser)
        // The reminder's current id wins; failing that, a list of exactly one item picks that
        // item. An empty or longer list without a match picks nothing and leaves the field's text
        // as it was.
        val selected = items.firstOrNull { it.id == selectedId } ?: items.singleOrNull()
        if (selected != null) {
            chooser.shown = selected.name
            field.setValueText(selected.name)
            // Also called on the automatic pick, so restoring a saved reminder triggers the same
            // follow-up fetches as a tap.
            onPicked(selected.id)
        }
    }

    private fun bindChooser(field: ReportDetailTextView, chooser: Chooser) {
        // The dialog preselects the item whose name equals the shown text, or id 0 when none does.
        val open = {
            dropDown.setTitle(field.labelTextView.text)
            dropDown.setItems(chooser.items, chooser.items.firstOrNull { it.name == chooser.shown }?.id ?: 0)
            dropDown.setOnItemSelectedListener { id, name ->
                chooser.shown = name
                // The text is set before onPicked is called, which the reminder type handler
                // relies on.
                field.setValueText(name)
                chooser.onPicked(id)
            }
            dropDown.show()
        }
        field.setOnValueTextViewClick(open)
        field.setOnClickListener { open() }
    }

    /** The chosen company's vehicles, for the vehicle list's drop-down. */
    private fun updateVehicles() {
        // Gives an empty list when no filter entry has the reminder's company, as with companyId
        // 0.
        viewModel.vehicleListState.value =
            viewModel.filterItems.firstOrNull { it.companyId == reminder.companyId }?.vehicleData ?: arrayListOf()
    }

    /** The company/vehicle lists, when the application holds none yet. */
    private fun loadFilterData() {
        // Runs in the fragment's lifecycleScope; an unsuccessful or empty response changes
        // nothing, and an exception is only printed.
        lifecycleScope.launch {
            try {
                val response = remote.fetchFilterData(sessionManager.getUserId())
                if (response.isSuccess && response.data != null) {
                    // The data is kept in the application as well as the view model, but setupView
                    // checks only viewModel.filterItems.
                    VTSApplication.getInstance().setFilterData(response.data!!)
                    viewModel.filterItems = ArrayList(response.data!!)
                    updateVehicles()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun observeResults() {
        // hideLoading runs for every state; a success shows the server's message as a toast and
        // finishes the activity.
        viewModel.addMiniReminderState.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state is ViewResult.Success) {
                showToast(state.data.message.orEmpty())
                requireActivity().finish()
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
        viewModel.deleteReminderState.observe(viewLifecycleOwner) { state ->
            hideLoading()
            if (state is ViewResult.Success) {
                showToast(state.data.message.orEmpty())
                requireActivity().finish()
            } else if (state is ViewResult.Failure) showError2(state, requireActivity())
        }
    }

    /** The typed values and checked channels into the reminder. */
    private fun readInputs() {
        // Blank or non-numeric text is stored as 0 (0.0 for distances); for example, 12.5 in the
        // month field becomes 0.
        reminder.repeatEveryMonth = binding.everyMonth.valueText?.toIntOrNull() ?: 0
        reminder.notifyBeforeDays = binding.notifyBeforeDays.valueText?.toIntOrNull() ?: 0
        reminder.repeatEveryDistance = binding.everyDistance.valueText?.toDoubleOrNull() ?: 0.0
        reminder.notifyBeforeDistance = binding.notifyBeforeDistance.valueText?.toDoubleOrNull() ?: 0.0
        reminder.repeatEveryHour = binding.everyEngineHour.valueText?.toIntOrNull() ?: 0
        reminder.notifyBeforeEngineHour = binding.notifyBeforeEngineHour.valueText?.toIntOrNull() ?: 0
        reminder.isPushNotification = binding.actionCheckBox.isItemChecked(0)
        reminder.isSmsNotification = binding.actionCheckBox.isItemChecked(1)
        reminder.isEmailNotification = binding.actionCheckBox.isItemChecked(2)
        // Empty strings, not null, are stored when a contact field has no value.
        reminder.userId = binding.notificationText.valueText ?: ""
        reminder.email = binding.emailText.valueText ?: ""
        reminder.mobileNo = binding.smsText.valueText ?: ""
    }

    /**
     * Company, reminder type and its basis are required, then the repeat value of that basis
     * (months, distance or engine hours) and at least one vehicle; the first one missing is told
     * and nothing is sent.
     */
    private fun saveReminder() {
        readInputs()
        // Only the repeat field of the chosen basis is required; any basedOn other than distance
        // or engine_hour, null included, checks the month field.
        val repeatValue = when (reminder.basedOn) {
            "distance" -> binding.everyDistance.valueText
            "engine_hour" -> binding.everyEngineHour.valueText
            else -> binding.everyMonth.valueText
        }
        // The checks run in this order and the first failing one decides the message; 0 means all
        // of them passed.
        val message = when {
            reminder.companyId == 0 -> R.string.please_select_company
            reminder.reminderTypeId == 0 -> R.string.please_select_reminder_type
            reminder.basedOn.isNullOrEmpty() -> R.string.please_select_reminder_based_on
            repeatValue.isNullOrBlank() -> R.string.please_enter_repeat_every
            reminder.allocatedVehicles.isEmpty() -> R.string.please_select_vehicle
            else -> 0
        }
        if (message != 0) {
            showMessage(getString(message))
            return
        }
        viewModel.addMiniReminder(reminder, if (reminder.reminderId == 0) 0 else 1)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_reminder_detail_screen, menu)
        // Edit is always hidden here; delete shows only for a saved reminder, one whose reminderId
        // is not 0.
        menu.findItem(R.id.menu_edit).isVisible = false
        menu.findItem(R.id.menu_delete).isVisible = reminder.reminderId != 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> saveReminder()
            // Deleting waits for the confirmation; cancel does nothing.
            R.id.menu_delete -> DialogHelper.showCancelableConfirmDialog(
                requireActivity(),
                getString(R.string.forms4_delete),
                getString(R.string.delete_reminder_message),
                getString(R.string.ok),
                getString(R.string.cancel),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() = viewModel.deleteReminder(reminder.reminderId)
                    override fun onNegative() {}
                }
            )
            else -> return super.onOptionsItemSelected(item)
        }
        // Only save and delete reach this point, so both are reported as handled.
        return true
    }
}
