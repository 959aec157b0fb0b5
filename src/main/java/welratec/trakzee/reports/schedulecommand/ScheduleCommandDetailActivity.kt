/*
 * Screen for creating, editing and deleting a scheduled device command. Loading runs as a chain of
 * requests. In edit mode the saved schedule is fetched first and copied into the choice fields.
 * Companies then load, and they trigger device types (then vehicles and commands for the selected
 * type) and the schedule option lists. Each step fills a selection dialog and its text row. Dialog
 * listeners write the current choices into fields, and validateForm and saveSchedule read those
 * fields to post one JSON body. Conditions live in ConditionAdapter and arrive from
 * ConditionFragment through ConditionSelectionViewModel.
 */
package welratec.trakzee.reports.schedulecommand

import app.adapters.ConditionAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.network.ApiResponse
import com.rmadeindia.rvms.bike.R
import app.filter.BaseActivity
import app.filter.DateTimePickerDialog
import app.filter.MultiSelectDialog
import app.filter.SelectionDialog
import app.ui.binding.ActivityScheduleCommandDetailBinding
import app.map.DateFormatter
import app.sendcommand.ConditionFragment
import dialog.DialogHelper
import dialog.FragmentTransactions
import io.reactivex.Observer
import app.callbacks.ItemSelectListener
import app.map2.BaseObserver
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.ValueNameData
import welratec.trakzee.models.SpinnerItem
import viewmodels.ConditionSelectionViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.Hashtable
import welratec.trakzee.reports.schedule.getRadioButton
import welratec.trakzee.reports.schedule.hideProgressDialog
import welratec.trakzee.reports.schedule.setRadioItems

class ScheduleCommandDetailActivity : BaseActivity<ActivityScheduleCommandDetailBinding>(
    ActivityScheduleCommandDetailBinding::inflate) {

    /**
     * Holds the live screen so getInstance can return it. onCreate sets it, and onDestroy clears
     * it only if it still points to the instance being destroyed.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var self: ScheduleCommandDetailActivity? = null
        fun getInstance(): ScheduleCommandDetailActivity? {
            return self
        }
    }

    /**
     * Read from the intent. In edit mode the company, device type and SMS/GPRS choices are locked,
     * and the list loaders keep the saved selections instead of choosing each list's first entry.
     */
    private var isEditMode = false
    private lateinit var scheduleForDialog: SelectionDialog
    private lateinit var validityDialog: SelectionDialog
    private lateinit var executionHourDialog: SelectionDialog
    private lateinit var executionDayMonthDialog: SelectionDialog
    private lateinit var executionWeekDayDialog: MultiSelectDialog
    private lateinit var executionTimeDialog: SelectionDialog
    private lateinit var companyDialog: SelectionDialog
    private lateinit var deviceTypeDialog: SelectionDialog
    private lateinit var vehicleDialog: MultiSelectDialog
    private lateinit var commandDialog: SelectionDialog

    /**
     * Id of the chosen schedule type. The switch comments name them: 4358 now, 4162 specific date
     * and time, 4163 every hour, 4164 every day, 4165 every week, 4166 every month.
     */
    private var scheduleFor = 0
    private var validity = 0
    private var executionHour = 0
    private var executionDay = 0
    private var deviceId = 0
    private var commandId = 0
    /**
     * 0 for a new schedule. The value is sent with save and delete, and a nonzero id makes
     * back-press ask before discarding.
     */
    private var scheduleCommandId = 0
    /**
     * True only after the date-time picker returns a value. In edit mode the future-date check
     * runs only then, so an unchanged saved date still passes.
     */
    private var isDateChanged = false

    private var conditionAdapter: ConditionAdapter? = null
    private lateinit var dateTimePickDialog: DateTimePickerDialog

    /**
     * Id string from the week-day multi-select. Empty means no day is chosen, and validateForm
     * rejects that for weekly schedules.
     */
    private var executionWeek = ""
    /**
     * Id from the execution-time list, which is built from the hour items' names. It is reset to
     * "00:00" whenever the schedule type changes.
     */
    private var executionTime = ""
    /**
     * Empty until a company is set. openConditionPicker and validateForm both refuse to continue
     * while it is empty.
     */
    var companyId = ""
    /**
     * Comma-separated vehicle ids, where "0" means all vehicles. It is cleared when the company or
     * device type changes, so loadVehicles falls back to all.
     */
    private var vehicleId = ""
    /**
     * Date and time for the specific-date type. It takes the picker's result, is reset to now when
     * the schedule type changes, and is set from the saved millis in edit mode.
     */
    private var calendar = Calendar.getInstance()

    /**
     * Command lists for each channel. After loadCommands each list starts with a Custom entry of
     * id 0, and updateCommandDialog shows the list for whichever radio is checked.
     */
    private var smsCommands: ArrayList<SpinnerItem> = arrayListOf()
    private var gprsCommands: ArrayList<SpinnerItem> = arrayListOf()
    /**
     * Option lists filled by refreshScheduleForDialogs. That method adds to them without clearing
     * them first.
     */
    private var scheduleForList: ArrayList<SpinnerItem> = arrayListOf()
    private var hoursList: ArrayList<SpinnerItem> = arrayListOf()
    private var dayOfWeekList: ArrayList<SpinnerItem> = arrayListOf()
    private var executionTimeList: ArrayList<SpinnerItem> = arrayListOf()
    private var conditionForList: ArrayList<SpinnerItem> = arrayListOf()
    /**
     * Maps a command id to its default message, so picking a command can prefill the message box.
     * Id "0" (Custom) maps to an empty message.
     */
    private var commandMessages: Hashtable<String, String> = Hashtable()

    /**
     * Saved schedule from loadEditData. Its conditionInfo is added to the list only after the
     * condition names have loaded.
     */
    private var editData = ScheduleCommandEditData()

    /**
     * Characters removed from the message while typing. validateForm also rejects any message that
     * still contains %.
     */
    private val forbiddenChars = charArrayOf('\'', '"', '%', '₹', '"', '\\')

    // Removes the forbidden characters from the typed text
    private var inputFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (String(forbiddenChars).contains(source[i].toString())) {
                // Once a forbidden character is found, the whole typed range comes back without
                // any forbidden characters. For example, typing a"b yields ab. Returning null
                // below keeps the input exactly as typed.
                return@InputFilter source.subSequence(start, end).filterNot { String(forbiddenChars).contains(it) }
            }
        }
        null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        self = this
        setupToolbar()
        setHomeIconResource(R.drawable.ic_close_new)
        setActionBarTitleText(getString(R.string.send_command))

        isEditMode = intent.getBooleanExtra("isEditMode", false)
        scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)

        binding.messageEditText.valueEditText?.addInputFilter(inputFilter)
        // An existing schedule keeps its company and device type.
        if (isEditMode) {
            binding.rdTvCompany.setDisabled(true)
            binding.rdTvDeviceType.setDisabled(true)
        }

        // Picking a schedule type resets every execution field to its default: hour 0, day 0, no
        // week days, time 00:00 and calendar at now. updateExecutionFields then shows the rows the
        // new type needs.
        scheduleForDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        scheduleForDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.scheduleForTextView.valueText = checkName
                scheduleFor = checkId.toInt()
                executionHour = 0
                executionDay = 0
                executionWeek = ""
                executionTime = "00:00"
                // Keeps the time dialog's selection in step with the reset value.
                executionTimeDialog.setSelectedId(executionTime)
                calendar.timeInMillis = System.currentTimeMillis()
                // false lets the hourly and monthly types turn a 0 hour or day into 1.
                updateExecutionFields(false)
            }
        })
        scheduleForDialog.setTitle(getString(R.string.schedule_for))
        scheduleForDialog.hideSearch()
        binding.scheduleForTextView.setOnValueTextViewClick {
            // Opens only when the dialog has items to show. This keeps it closed before the option
            // lists have loaded.
            if (scheduleForDialog.getListAdapter()?.getItems()!!.isNotEmpty()) scheduleForDialog.show()
        }

        validityDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        validityDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.validityTextView.valueText = checkName
                validity = checkId.toInt()
            }
        })
        validityDialog.setTitle(getString(R.string.validity))
        validityDialog.hideSearch()
        binding.validityTextView.setOnValueTextViewClick {
            if (validityDialog.getListAdapter()?.getItems()!!.isNotEmpty()) validityDialog.show()
        }

        executionHourDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        executionHourDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.executionHourTextView.valueText = checkName
                executionHour = checkId.toInt()
            }
        })
        executionHourDialog.setTitle(getString(R.string.execution_hour))
        executionHourDialog.hideSearch()
        binding.executionHourTextView.setOnValueTextViewClick {
            if (executionHourDialog.getListAdapter()?.getItems()!!.isNotEmpty()) executionHourDialog.show()
        }

        executionDayMonthDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        executionDayMonthDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.executionDayTextView.valueText = checkName
                executionDay = checkId.toInt()
            }
        })
        executionDayMonthDialog.setTitle(getString(R.string.execution_day))
        executionDayMonthDialog.hideSearch()

        executionWeekDayDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter)
        executionWeekDayDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.executionDayTextView.valueText = checkName
                executionWeek = checkId
            }
        })
        executionWeekDayDialog.setTitle(getString(R.string.execution_day))
        executionWeekDayDialog.hideSearch()
        binding.executionDayTextView.setOnValueTextViewClick {
            // 4165: weekly schedule, otherwise the day of the month is picked
            if (scheduleFor == 4165) {
                if (executionWeekDayDialog.getListAdapter()?.getItems()!!.isEmpty()) return@setOnValueTextViewClick
                executionWeekDayDialog.show()
            } else {
                if (executionDayMonthDialog.getListAdapter()?.getItems()!!.isEmpty()) return@setOnValueTextViewClick
                executionDayMonthDialog.show()
            }
        }

        executionTimeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        executionTimeDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.executionTimeTextView.valueText = checkName
                executionTime = checkId
            }
        })
        executionTimeDialog.setTitle(getString(R.string.execution_day))
        executionTimeDialog.hideSearch()

        // Single date-time picker limited to now and later. Its result replaces calendar and is
        // shown in the execution time row.
        dateTimePickDialog = DateTimePickerDialog(this)
        dateTimePickDialog.setSingleDateMode(true)
        dateTimePickDialog.setMinDate(Date())
        dateTimePickDialog.setDialogTitle(getString(R.string.master_date_time))
        dateTimePickDialog.setMaxDate(null)
        dateTimePickDialog.setDateSelectListener(object : DateTimePickerDialog.BackPressListener {
            override fun onCancel() {
            }

            override fun onPickerClosed(
            ) {
            }

            override fun onDateTimeSelected(
                calFrom: Calendar,
                calTo: Calendar
            ) {
                calendar = calFrom
                // Turns on the edit-mode future-date check in validateForm.
                isDateChanged = true
                binding.executionTimeTextView.valueText =
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm", calendar.time)
                dateTimePickDialog.dismissDialog()
            }
        }, 31)
        binding.executionTimeTextView.setOnValueTextViewClick {
            // 4162: specific date and time
            if (scheduleFor == 4162) {
                dateTimePickDialog.setDates(calendar, calendar)
                dateTimePickDialog.showDialog()
            } else {
                if (executionTimeDialog.getListAdapter()?.getItems()!!.isNotEmpty()) executionTimeDialog.show()
            }
        }

        companyDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        companyDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvCompany.valueText = checkName
                // Only a different company resets dependent state. The comparison ignores case.
                // The vehicle choice and all conditions are dropped, and device types reload,
                // which in turn reload vehicles and commands.
                if (!companyId.equals(checkId, true)) {
                    companyId = checkId
                    vehicleId = ""
                    conditionAdapter?.clearItems()
                    loadDeviceTypes()
                }
            }
        })
        companyDialog.setTitle(getString(R.string.company))
        binding.rdTvCompany.setOnValueTextViewClick {
            if (companyDialog.getListAdapter()?.getItems()!!.isNotEmpty()) companyDialog.show()
        }

        deviceTypeDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        deviceTypeDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvDeviceType.valueText = checkName
                // A new device type clears the vehicle choice and reloads vehicles and commands
                // for it. deviceId is stored after the comparison, so the check still sees the old
                // value.
                if (deviceId != checkId.toInt()) {
                    vehicleId = ""
                    loadVehicles(checkId.toInt())
                    loadCommands(checkId.toInt())
                }
                deviceId = checkId.toInt()
            }
        })
        deviceTypeDialog.setTitle(getString(R.string.device_type))
        binding.rdTvDeviceType.setOnValueTextViewClick {
            if (deviceTypeDialog.getListAdapter()?.getItems()?.isNotEmpty()!!) deviceTypeDialog.show()
        }

        vehicleDialog = MultiSelectDialog(this, R.style.FullScreenDialogFilter)
        vehicleDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.objectTextView.valueText = checkName
                vehicleId = checkId
            }
        })
        vehicleDialog.setTitle(getString(R.string.`object`))
        binding.objectTextView.setOnValueTextViewClick {
            if (vehicleDialog.getListAdapter()?.getItems()?.isNotEmpty()!!) vehicleDialog.show()
        }

        commandDialog = SelectionDialog(this, R.style.FullScreenDialogFilter)
        commandDialog.setItemListener(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.commandTextView.valueText = checkName
                commandId = checkId.toInt()

                // Prefills the message with the command's stored text plus a trailing space. A
                // command with no map entry leaves the message as it is.
                val message = commandMessages[checkId]
                if (message != null) binding.messageEditText.valueText = "$message "
            }
        })
        commandDialog.setTitle(getString(R.string.command))
        binding.commandTextView.setOnValueTextViewClick {
            if (commandDialog.getListAdapter()?.getItems()?.isNotEmpty()!!) commandDialog.show()
        }

        // Radio 0 is SMS and radio 1 is GPRS, matching how saveSchedule and populateForm read
        // them.
        binding.rdRbSmsGprs.setRadioItems(ArrayList(listOf(*resources.getStringArray(R.array.SMS_GPRS_array))))
        if (isEditMode) {
            binding.rdRbSmsGprs.getRadioButton(0).isEnabled = false
            binding.rdRbSmsGprs.getRadioButton(1).isEnabled = false
        }

        binding.addConditionButton.setOnClickListener { v -> openConditionPicker(v) }

        binding.conditionList.layoutManager = LinearLayoutManager(this)
        conditionAdapter = ConditionAdapter()
        binding.conditionList.adapter = conditionAdapter

        val viewModel = ViewModelProvider(this).get(ConditionSelectionViewModel::class.java)
        // Conditions picked in ConditionFragment arrive through the shared view model and are
        // added to the end of the list.
        viewModel.selectedCondition.observe(this) { item -> onConditionSelected(item) }
        // Deleting a condition asks first. Only a yes removes that item and redraws the list.
        conditionAdapter?.setOnDeleteClick { position, item ->
            DialogHelper.showCancelableConfirmDialog(
                this@ScheduleCommandDetailActivity,
                getString(R.string.delete),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        conditionAdapter?.getItems()?.remove(item)
                        conditionAdapter?.notifyDataSetChanged()
                    }

                    override fun onNegative() {
                    }
                }
            )
        }
        // Tapping a condition reopens ConditionFragment with that item. On save,
        // DetailAdapterRefresher redraws the list.
        conditionAdapter?.setOnItemClick { position, item ->
            val dialog = ConditionFragment()
            FragmentTransactions.addFragment(
                supportFragmentManager,
                dialog,
                R.id.container,
                "",
                true
            )
            dialog.setCondition(item)
            dialog.setOnSaveClick(DetailAdapterRefresher(this))
        }

        // Switching channel clears the command and message, then shows the other channel's
        // commands.
        binding.rdRbSmsGprs.setOnValueCheckChangeListener { group, checkedId -> onSmsGprsChanged(group, checkedId) }

        // New schedules start straight from companies. Edit mode fetches the saved schedule first,
        // and loadEditData then loads companies.
        if (!isEditMode) {
            loadCompanies()
        } else {
            loadEditData()
        }
    }

    /**
     * Reset is always hidden, and delete appears only in edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        val menuReset = menu.findItem(R.id.menu_reset)
        menuReset.isVisible = false
        menuDelete.isVisible = isEditMode
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An open condition (ConditionFragment) handles the save itself.
        if (item.itemId != android.R.id.home && supportFragmentManager.backStackEntryCount > 0) return false
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menu_save -> {
                // Saving starts only when every check in validateForm passes.
                if (validateForm()) saveSchedule()
            }
            R.id.menu_delete -> {
                showDeleteConfirmation()
            }
        }
        return true
    }

    /**
     * Deletion runs only after the user confirms with yes. Errors while building the dialog are
     * caught and printed.
     */
    private fun showDeleteConfirmation() {
        try {
            DialogHelper.showCancelableConfirmDialog(
                this,
                getString(R.string.delete_command),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        deleteCommand()
                    }

                    override fun onNegative() {
                    }
                }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Order matters. An open condition fragment closes first. Otherwise an existing schedule asks
     * before discarding, and a new one simply closes.
     */
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            scheduleCommandId != 0 -> DialogHelper.showCancelableConfirmDialog(
                this,
                getString(R.string.discard_changes),
                getString(R.string.add_object_discard_changes_label),
                getString(R.string.yes),
                getString(R.string.no),
                true,
                object : DialogHelper.DualButtonListener {
                    override fun onPositive() {
                        finish()
                    }

                    override fun onNegative() {
                    }
                }
            )
            else -> super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears the slot only if it still holds this instance, so another screen's registration
        // is not wiped.
        if (self === this) self = null
        super.onDestroy()
    }

    /**
     * Posts mode 2 with the schedule id and user. Success returns RESULT_OK and closes the screen;
     * a failed response shows try-again and keeps it open. Like every request here, it runs only
     * when isLocationEnabled is true, and otherwise only enableLocation is called.
     */
    private fun deleteCommand() {
        val jsonObject = JSONObject()
        jsonObject.put("schedule_command_id", scheduleCommandId)
        jsonObject.put("mode", 2)
        jsonObject.put("user_id", sessionManager.userId)

        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.insertScheduleCommandData(jsonObject.toString(), "Delete", scheduleCommandId.toString(), projectId = sessionManager.projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<Any>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    }

                    override fun onNext(r: ApiResponse<Any>) {
                        hideLoading()
                        if (r.isSuccess) {
                            showToast(getString(R.string.send_command_delete_successfully))
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showToast(getString(R.string.try_again))
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Builds the full request. First every execution key gets a default: execution_date is now,
     * and time and week are empty. The switch then overwrites only the keys the chosen type uses.
     * For example, a weekly schedule sends execution_week and execution_time, while execution_hour
     * still carries whatever executionHour holds. mode is 1 for an edit and 0 for an insert, and
     * the call's action is Update or Insert to match.
     */
    private fun saveSchedule() {
        val jsonObject = JSONObject()
        jsonObject.put("schedule_command_id", scheduleCommandId)
        jsonObject.put("mode", if (isEditMode) 1 else 0)
        jsonObject.put("user_id", sessionManager.userId)
        jsonObject.put("company_id", companyId)
        // The channel comes from the radio group: sms when the first button is checked, gprs
        // otherwise.
        jsonObject.put("type", if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) "sms" else "gprs")
        jsonObject.put("device_id", deviceId)
        // Sent as the comma-separated string, with "0" standing for all vehicles.
        jsonObject.put("vehicle_id", vehicleId)
        jsonObject.put("command_id", commandId)
        jsonObject.put("message", if (binding.messageEditText.valueText.isNullOrEmpty()) "" else binding.messageEditText.valueText)
        jsonObject.put("schedule_for", scheduleFor)
        jsonObject.put("validity", validity)
        jsonObject.put("execution_date", DateFormatter.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
        jsonObject.put("execution_hour", executionHour)
        jsonObject.put("execution_time", "")
        jsonObject.put("execution_week", "")
        jsonObject.put("execution_day", executionDay)

        when (scheduleFor) {
            // specific date and time
            4162 -> {
                jsonObject.put("execution_date", DateFormatter.formatMillis("yyyy-MM-dd HH:mm:ss", calendar.timeInMillis))
            }
            // now
            4358 -> {
                jsonObject.put("execution_date", DateFormatter.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
            }
            // every day
            4164 -> {
                jsonObject.put("execution_time", executionTime)
            }
            // every week
            4165 -> {
                jsonObject.put("execution_week", executionWeek)
                jsonObject.put("execution_time", executionTime)
            }
            // every month
            4166 -> {
                jsonObject.put("execution_day", executionDay)
                jsonObject.put("execution_time", executionTime)
            }
        }

        // Each condition is sent as its condition id and geofence id only.
        val conditionInfoArray = JSONArray()
        for (item in conditionAdapter!!.getItems()) {
            val object1 = JSONObject()
            object1.put("condition_for", item.conditionId)
            object1.put("geofence_id", item.geofenceId)
            conditionInfoArray.put(object1)
        }
        jsonObject.put("condition_info", conditionInfoArray)

        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.insertScheduleCommandData(jsonObject.toString(), if (isEditMode) "Update" else "Insert", scheduleCommandId.toString(), projectId = sessionManager.projectId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<Any>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    }

                    override fun onNext(r: ApiResponse<Any>) {
                        hideLoading()
                        if (r.isSuccess) {
                            showToast(if (isEditMode) getString(R.string.schedule_update_successfully) else getString(R.string.command_added_successfully))
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showToast(getString(R.string.try_again))
                        }
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        showDefaultError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Conditions need a company, so the fragment opens only after one is set.
     */
    private fun openConditionPicker(v: View) {
        if (companyId.isNotEmpty()) {
            val dialog = ConditionFragment()
            FragmentTransactions.addFragment(
                supportFragmentManager,
                dialog,
                R.id.container,
                "",
                true
            )
        } else {
            showErrorToast(getString(R.string.please_select_company))
        }
    }

    private fun onConditionSelected(item: AddConditionItem) {
        conditionAdapter?.addItem(item)
    }

    private fun onSmsGprsChanged(group: RadioGroup, checkedId: Int) {
        commandId = 0
        binding.messageEditText.valueText = ""
        updateCommandDialog()
    }

    /**
     * Shows the command list for the checked channel. For a new schedule the first entry, Custom
     * with id 0, becomes the selection. In edit mode the saved commandId stays selected. An empty
     * list shows the no-record text.
     */
    private fun updateCommandDialog() {
        if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) {
            if (!isEditMode && smsCommands.isNotEmpty()) commandId = smsCommands[0].spinnerId.toInt()
            commandDialog.setItems(smsCommands, commandId.toString())
            binding.commandTextView.valueText = if (smsCommands.isEmpty()) getString(R.string.no_record_found) else commandDialog.name()
        } else {
            if (!isEditMode && gprsCommands.isNotEmpty()) commandId = gprsCommands[0].spinnerId.toInt()
            commandDialog.setItems(gprsCommands, commandId.toString())
            binding.commandTextView.valueText = if (gprsCommands.isEmpty()) getString(R.string.no_record_found) else commandDialog.name()
        }
    }

    /**
     * Fills the schedule dialogs from the lists loaded by refreshScheduleForDialogs. New schedules
     * take each list's first entry for schedule type, validity and execution time, while edit mode
     * keeps the values populateForm set. The validity dialog is filled only when hoursList has
     * more than 15 entries, and the hour dialog only when it has more than 60. With fewer entries
     * those dialogs stay empty and their rows do not open.
     */
    private fun updateScheduleForDialogs() {
        if (!isEditMode && scheduleForList.isNotEmpty()) scheduleFor = scheduleForList[0].spinnerId.toInt()
        scheduleForDialog.setItems(scheduleForList, scheduleFor.toString())
        binding.scheduleForTextView.valueText = scheduleForDialog.name()

        if (hoursList.size > 15) {
            val validityList = appUtils.executionTimeListFor(hoursList, true)
            if (!isEditMode && hoursList.isNotEmpty()) validity = validityList[0].spinnerId.toInt()
            validityDialog.setItems(validityList, validity.toString())
            binding.validityTextView.valueText = validityDialog.name()
        }

        if (hoursList.size > 60) {
            val executionHourList = appUtils.executionTimeListFor(hoursList, false)
            executionHourDialog.setItems(executionHourList, executionHour.toString())
            binding.executionHourTextView.valueText = executionHourDialog.name()
        }

        executionWeekDayDialog.setItems(dayOfWeekList, executionWeek)

        val dayOfMonthList = appUtils.getExecutionTimeListFor()
        executionDayMonthDialog.setItems(dayOfMonthList, executionDay.toString())

        // executionTimeList must have at least one entry here, because index 0 is read without a
        // check.
        if (!isEditMode) executionTime = executionTimeList[0].spinnerId
        executionTimeDialog.setItems(executionTimeList, executionTime)
    }

    /**
     * Builds the vehicle multi-select with an All entry of id 0 at the top. An empty vehicleId
     * becomes "0". When it is "0", every vehicle is ticked; otherwise only the ids in the comma
     * list are. For example, "12,15" ticks just those two and leaves All unticked. For a new
     * schedule, vehicleId is then set to the first entry's id, which is All.
     */
    fun loadVehicles(deviceType: Int) {
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getVehicles(sessionManager.userId, companyId, deviceType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        try {
                            if (vehicleId.isEmpty()) vehicleId = "0"
                            val isAllChecked = vehicleId.equals("0", ignoreCase = true)
                            val spinnerItems = arrayListOf<SpinnerItem>()

                            val spinnerItem = SpinnerItem("0", "All")
                            spinnerItem.checked = isAllChecked
                            spinnerItems.add(spinnerItem)

                            val checkedVehicles = listOf(*vehicleId.split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray())

                            response.data?.let { vehicles ->
                                vehicles.forEach { item ->
                                    val spinnerItem1 = SpinnerItem("" + item.value, item.name)
                                    if (isAllChecked) spinnerItem1.checked = true
                                    else spinnerItem1.checked = checkedVehicles.contains(spinnerItem1.spinnerId)
                                    spinnerItems.add(spinnerItem1)
                                }

                                vehicleDialog.setItems(spinnerItems, vehicleId)

                                if (!isEditMode && spinnerItems.size > 0) {
                                    vehicleId = spinnerItems[0].spinnerId
                                }
                                binding.objectTextView.valueText = vehicleDialog.getSelectedNames()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Only the detail request runs first. Companies load after the form fields are set, so each
     * later loader sees the saved ids instead of defaults.
     */
    private fun loadEditData() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getScheduleCommandDetail(scheduleCommandId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ScheduleCommandEditData>>(this) {
                    override fun handleSuccess(response: ApiResponse<ScheduleCommandEditData>) {
                        response.data?.let { populateForm(it) }
                        loadCompanies()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Copies the saved schedule into the choice fields. The execution fields depend on the type.
     * Specific date shows the stored date text. Hourly keeps only the hour. Daily, weekly and
     * monthly also take the execution time, with the week days for weekly and the day for monthly.
     * Any other type stops after the shared fields. Validity, hour or day text that cannot be
     * parsed becomes 0.
     */
    private fun populateForm(data: ScheduleCommandEditData) {
        companyId = data.companyId.toString()
        deviceId = data.deviceId.toInt()
        vehicleId = data.vehicleId
        binding.rdRbSmsGprs.setCheckedAt(if (data.type.equals("sms", true)) 0 else 1, true)
        (if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) binding.rdRbSmsGprs.getRadioButton(0) else binding.rdRbSmsGprs.getRadioButton(1)).setButtonDrawable(R.drawable.ic_tick_dark_grey)
        commandId = data.commandId.toInt()
        binding.messageEditText.valueText = data.message
        scheduleFor = data.scheduleFor.toInt()
        validity = data.validity.toIntOrNull() ?: 0
        editData = data
        // Used by the specific-date type, which shows this time and sends it again on save.
        calendar.timeInMillis = data.executionDateMillis

        when (scheduleFor) {
            4162 -> {
                binding.executionTimeTextView.valueText = data.executionDate
                return
            }
            4163 -> {
                executionHour = data.executionHour.toIntOrNull() ?: 0
                return
            }
            4164 -> {
            }
            4165 -> executionWeek = data.executionWeek
            4166 -> executionDay = data.executionDay.toIntOrNull() ?: 0
            else -> return
        }
        executionTime = data.executionTime
    }

    /**
     * Resets the execution rows to the base layout, with the time row and its arrow shown and the
     * hour and day rows hidden, then adjusts them for the schedule type. With loadFromEditData
     * true, a saved hour or day of 0 is kept. With false, a 0 becomes 1 for the hourly and monthly
     * types, so a new hourly schedule starts at hour 1.
     */
    private fun updateExecutionFields(loadFromEditData: Boolean) {
        binding.executionTimeTextView.visibility = View.VISIBLE
        binding.executionTimeTextView.setArrowShow(true)
        binding.executionHourTextView.visibility = View.GONE
        binding.executionDayTextView.visibility = View.GONE

        binding.executionTimeTextView.valueText = executionTimeDialog.name()

        when (scheduleFor) {
            // now
            4358 -> {
                binding.executionTimeTextView.visibility = View.GONE
            }
            // specific date and time
            4162 -> {
                binding.executionTimeTextView.setArrowShow(false)
                binding.executionTimeTextView.valueText = DateFormatter.formatDate("dd-MM-yyyy HH:mm", calendar.time)
            }
            // every hour
            4163 -> {
                if (!loadFromEditData && executionHour == 0) executionHour = 1
                executionHourDialog.setSelectedId(executionHour.toString())
                binding.executionTimeTextView.visibility = View.GONE
                binding.executionHourTextView.visibility = View.VISIBLE
                binding.executionHourTextView.valueText = executionHourDialog.name()
            }
            // every day
            4164 -> {
                binding.executionTimeTextView.valueText = executionTimeDialog.name()
            }
            // every week
            4165 -> {
                // An empty week clears the label before the dialog's names are applied.
                if (executionWeek.isEmpty()) binding.executionDayTextView.valueText = ""
                binding.executionDayTextView.visibility = View.VISIBLE
                executionWeekDayDialog.setSelectedIds(executionWeek)
                binding.executionDayTextView.valueText = executionWeekDayDialog.getSelectedNames()
                binding.executionTimeTextView.valueText = executionTimeDialog.name()
            }
            // every month
            4166 -> {
                if (!loadFromEditData && executionDay == 0) executionDay = 1
                executionDayMonthDialog.setSelectedId(executionDay.toString())
                binding.executionDayTextView.valueText = executionDayMonthDialog.name()
                binding.executionDayTextView.visibility = View.VISIBLE
                binding.executionTimeTextView.valueText = executionTimeDialog.name()
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message. A
     * specific-date time must lie in the future; in edit mode this applies only after the date was
     * changed. A company must be set, a weekly schedule needs week days, the message must not
     * contain %, and some vehicle selection must exist.
     */
    private fun validateForm(): Boolean {
        if (scheduleFor == 4162) {
            if (isEditMode) {
                if (isDateChanged && System.currentTimeMillis() > calendar.timeInMillis) {
                    showErrorToast(getString(R.string.future_date_check))
                    return false
                }
            } else {
                if (System.currentTimeMillis() > calendar.timeInMillis) {
                    showErrorToast(getString(R.string.future_date_check))
                    return false
                }
            }
        }

        if (companyId.isEmpty()) {
            showErrorToast(getString(R.string.please_select_company))
            return false
        }

        if (scheduleFor == 4165 && executionWeek.isEmpty()) {
            showErrorToast(getString(R.string.please_select_weekdays))
            return false
        }

        if (!binding.messageEditText.valueText.isNullOrEmpty() && binding.messageEditText.valueText!!.contains("%", true)) {
            DialogHelper.showSingleButtonDialog(
                this,
                getString(R.string.message),
                getString(R.string.error_percentage_error),
                getString(R.string.close),
                true,
                DetailEmptyCallback()
            )
            return false
        }

        if (vehicleId.isEmpty()) {
            showErrorToast(getString(R.string.please_select_vehicle))
            return false
        }

        return true
    }

    /**
     * New schedules take the first company, while edit mode keeps the saved companyId selected. A
     * non-empty list then starts two separate loads: device types (with vehicles and commands) and
     * the schedule option lists. An empty list shows the no-record text and loads nothing more.
     */
    private fun loadCompanies() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getCompanies(sessionManager.userId, "2257", "Open", "Detail", sessionManager.projectId, 0)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            response.data?.let { companyList ->
                                if (companyList.size > 0) {
                                    val items = arrayListOf<SpinnerItem>()
                                    for ((id, name) in companyList) {
                                        items.add(SpinnerItem(id, name))
                                    }
                                    if (!isEditMode && items.size > 0) companyId = items[0].spinnerId
                                    companyDialog.setItems(items, companyId)
                                    binding.rdTvCompany.valueText = companyDialog.name()
                                    loadDeviceTypes()
                                    refreshScheduleForDialogs()
                                } else {
                                    binding.rdTvCompany.valueText = getString(R.string.no_record_found)
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * A successful, non-empty list fills the device type dialog and reloads vehicles and commands
     * for the selected type. An empty or failed response shows the no-record text in the device
     * type, object and command rows.
     */
    private fun loadDeviceTypes() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getDeviceTypes(companyId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun handleSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        if (response.isSuccess && !response.data.isNullOrEmpty()) {
                            val items = arrayListOf<SpinnerItem>()
                            val deviceTypes = response.data ?: return
                            for (i in 0 until deviceTypes.size) {
                                items.add(SpinnerItem(deviceTypes[i].value.toString(), deviceTypes[i].name))
                            }

                            if (!isEditMode && items.size > 0) deviceId = items[0].spinnerId.toInt()
                            deviceTypeDialog.setItems(items, deviceId.toString())
                            binding.rdTvDeviceType.valueText = deviceTypeDialog.name()

                            loadVehicles(deviceId)
                            loadCommands(deviceId)
                        } else {
                            binding.rdTvDeviceType.valueText = getString(R.string.no_record_found)
                            binding.objectTextView.valueText = getString(R.string.no_record_found)
                            binding.commandTextView.valueText = getString(R.string.no_record_found)
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Clears both lists before the request. On success, each channel gets a Custom entry with id
     * 0, then the lists and message map are filled from the response. The command dialog updates
     * only when data is present.
     */
    fun loadCommands(deviceType: Int) {
        if (isLocationEnabled()) {
            hideProgressDialog()
            smsCommands.clear()
            gprsCommands.clear()
            apiService.getDeviceCommands(sessionManager.userId, companyId, deviceType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DeviceCommandModel>>(this) {
                    override fun handleSuccess(response: ApiResponse<DeviceCommandModel>) {
                        try {
                            gprsCommands.add(SpinnerItem("0", "Custom"))
                            smsCommands.add(SpinnerItem("0", "Custom"))
                            commandMessages.put("0", "")
                            response.data?.let { item ->
                                item.gprs.forEach { gprs ->
                                    gprs.apply {
                                        gprsCommands.add(SpinnerItem(gprs.value, gprs.name))
                                        commandMessages.put(gprs.value, gprs.message)
                                    }
                                }
                                item.sms.forEach { sms ->
                                    sms.apply {
                                        smsCommands.add(SpinnerItem(sms.value, sms.name))
                                        commandMessages.put(sms.value, sms.message)
                                    }
                                }
                                updateCommandDialog()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Loads the schedule option lists. Each hour item feeds two lists: its value goes into
     * hoursList and its name into executionTimeList. Condition names are collected by id, because
     * saved edit-mode conditions carry only ids and need their display names before they are
     * added.
     */
    fun refreshScheduleForDialogs() {
        if (isLocationEnabled()) {
            hideProgressDialog()
            apiService.getScheduleCommandRawData(sessionManager.languageCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ScheduleCommandRawData>>(this) {
                    override fun handleSuccess(response: ApiResponse<ScheduleCommandRawData>) {
                        try {
                            val conditionForHashtable = Hashtable<String, String>()

                            response.data?.let { item ->
                                item.scheduleFor.sortBy { it.value }
                                item.scheduleFor.forEach { sf -> scheduleForList.add(SpinnerItem(sf.value, sf.name)) }
                                item.hours.forEach { hoursItem ->
                                    hoursList.add(SpinnerItem(hoursItem.value, hoursItem.value))
                                    executionTimeList.add(SpinnerItem(hoursItem.name, hoursItem.name))
                                }
                                item.dayOfWeek.forEach { weekItem -> dayOfWeekList.add(SpinnerItem(weekItem.value, weekItem.name)) }
                                item.conditionFor.forEach { item1 ->
                                    conditionForList.add(SpinnerItem(item1.value, item1.name))
                                    conditionForHashtable[item1.value] = item1.name
                                }

                                updateScheduleForDialogs()

                                if (isEditMode) {
                                    updateExecutionFields(true)
                                    editData.conditionInfo.forEach {
                                        // Each saved condition id must be in the server's
                                        // condition list. Otherwise the lookup throws, the catch
                                        // below takes over, and no further saved conditions are
                                        // added.
                                        it.condition = conditionForHashtable[it.conditionId]!!
                                        conditionAdapter?.addItem(it)
                                    }
                                } else {
                                    updateExecutionFields(false)
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    // 4167 and 4168 are the geofence conditions, only one of them may be added
    fun isEditModeCheck(conditionId: String, addConditionItem: AddConditionItem): Boolean {
        if (addConditionItem.conditionId.contains(conditionId, true)) return false
        if ((addConditionItem.conditionId.equals("4167", true) || addConditionItem.conditionId.equals("4168", true)) && (conditionId.equals("4167", true) || conditionId.equals("4168", true))) return false
        for (item in conditionAdapter?.getItems()!!) {
            if (item.conditionId.equals(conditionId, true)) {
                showDuplicateError()
                return true
            }
            if ((item.conditionId.equals("4167", true) || item.conditionId.equals("4168", true)) && (conditionId.equals("4167", true) || conditionId.equals("4168", true))) {
                showGeofenceError()
                return true
            }
        }
        return false
    }

    /**
     * For a newly added condition id, shows the matching error and returns true when the list
     * already has the id, or when both the new id and some listed condition are geofence ids. It
     * returns false when nothing clashes, including for an empty list.
     */
    fun hasConflictingCondition(conditionId: String): Boolean {
        val conditions = conditionAdapter?.getItems()!!
        for (item in conditions) {
            if (item.conditionId.equals(conditionId, true)) {
                showDuplicateError()
                return true
            }
            if (conditionId.equals("4167", true) || conditionId.equals("4168", true)) {
                if (item.conditionId.equals("4167", true) || item.conditionId.equals("4168", true)) {
                    showGeofenceError()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the condition type list filled by refreshScheduleForDialogs, which stays empty until
     * that load succeeds.
     */
    fun getConditionForList(): ArrayList<SpinnerItem> = conditionForList

    private fun showDuplicateError() {
        DialogHelper.showSingleButtonDialog(
            this,
            getString(R.string.duplicate),
            getString(R.string.condition_for_duplicate_record),
            getString(R.string.ok),
            false,
            null
        )
    }

    private fun showGeofenceError() {
        DialogHelper.showSingleButtonDialog(
            this,
            "",
            getString(R.string.error_geofence_inside_outside),
            getString(R.string.ok),
            true,
            DetailEmptyCallback()
        )
    }

    /**
     * Inflates this screen's binding from a LayoutInflater, like the constructor's inflate
     * reference.
     */
    internal object DetailBindingInflater : Function1<LayoutInflater, ActivityScheduleCommandDetailBinding> {
        override fun invoke(inflater: LayoutInflater): ActivityScheduleCommandDetailBinding {
            return ActivityScheduleCommandDetailBinding.inflate(inflater)
        }
    }

    // Removes the confirmed condition from the adapter's list and refreshes it
    internal class ScheduleCommandEdit(
        private val activity: ScheduleCommandDetailActivity,
        private val item: AddConditionItem
    ) : DialogHelper.DualButtonListener {
        override fun onPositive() {
            activity.conditionAdapter?.getItems()?.remove(item)
            activity.conditionAdapter?.notifyDataSetChanged()
        }
        override fun onNegative() {
        }
    }

    /**
     * Listener for single-button dialogs that need no action on close.
     */
    internal class DetailEmptyCallback : DialogHelper.SingleButtonListener {
        override fun onClick() {
        }
    }

    /**
     * Orders items by sortingKey. Every element must be a ValueNameData, or the cast throws.
     */
    internal class SortingKeyComparator<T> : Comparator<T> {

        override fun compare(valueNameData1: T, valueNameData2: T): Int {
            return compareValues((valueNameData1 as ValueNameData).sortingKey, (valueNameData2 as ValueNameData).sortingKey)
        }
    }
    /**
     * Redraws the condition list after ConditionFragment saves.
     */
    internal class DetailAdapterRefresher(private val activity: ScheduleCommandDetailActivity) : ConditionFragment.OnSaveClickListener {
        override fun onSave() {
            activity.conditionAdapter?.notifyDataSetChanged()
        }
    }

    internal class DetailEmptyCallbackAlt : DialogHelper.SingleButtonListener {
        override fun onClick() {
        }
    }
}
