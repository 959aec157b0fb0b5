/*
 * Lets the user pick a condition from a list the host activity supplies, plus geofence areas
 * fetched from the server, and then save that choice. The two selection dialogs, the network
 * callback and the save handler all read and write the same three fields: conditionId,
 * conditionName and geofenceId. setCondition puts the fragment into edit mode, and it must run
 * before setupView so the dialogs open on the stored values. Saving in add mode publishes a new
 * item through the activity-scoped view model. Saving in edit mode changes the passed item in
 * place, notifies saveListener, and then pops the back stack.
 */
package app.sendcommand

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseBindingFragment
import app.map2.BaseObserver
import app.filter.SelectionDialog
import app.filter.MultiSelectDialog
import viewmodels.ConditionSelectionViewModel
import app.callbacks.ItemSelectListener
import app.ui.binding.FragmentConditionBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.network.ApiResponse

class ConditionFragment :
    BaseBindingFragment<FragmentConditionBinding>(FragmentConditionBinding::inflate) {

    private lateinit var geofenceDataDialog: MultiSelectDialog
    private lateinit var conditionForDialog: SelectionDialog
    /**
     * An empty conditionItem.conditionId means add mode on save. A non-empty one, set through
     * setCondition, means edit mode.
     */
    private var conditionItem: AddConditionItem = AddConditionItem()
    private var viewModel: ConditionSelectionViewModel? = null
    private var conditionId = ""
    private var conditionName = ""
    /**
     * Holds comma-separated geofence ids, or "0" for the All entry. If it is still empty at save
     * time, the error toast is shown instead.
     */
    private var geofenceId = ""
    private var saveListener: OnSaveClickListener? = null

    override fun getReportKey(): String {
        return "condition"
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.condition))
        setHomeIconRes(R.drawable.ic_back)
        val conditionList: List<SpinnerItem> =
            ScheduleCommandDetailActivity.getInstance()!!.getConditionForList()
        // Copies the list so the dialog gets its own list rather than the activity's.
        val conditions: List<SpinnerItem> = ArrayList<SpinnerItem>(conditionList)
        // The view model is scoped to the activity, so the condition published on save reaches
        // other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(
            ConditionSelectionViewModel::class.java
        )
        conditionForDialog = SelectionDialog(requireActivity(), R.style.FullScreenDialogFilter)
        conditionForDialog.setOnSelect(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.condition.setValueText(checkName)
                conditionId = checkId
                conditionName = checkName
                // The geofence area only applies to conditions 4167 and 4168
                binding.geofence.visibility =
                    if (conditionId.equals("4167", ignoreCase = true) || conditionId.equals(
                            "4168",
                            ignoreCase = true
                        )
                    ) View.VISIBLE else View.GONE
            }
        })
        conditionForDialog.setTitle(getString(R.string.condition_for))
        conditionForDialog.setupDialog()
        // Falls back to the first condition only when setCondition gave no id. For example, with
        // items [("10","A"),("11","B")] and an empty id, conditionId becomes "10" and the label
        // becomes "A".
        if (conditionId.isEmpty() && conditions.isNotEmpty()) {
            conditionName = conditions[0].spinnerText
            conditionId = conditions[0].spinnerId
        }
        // Passing the current id lets the dialog mark that item, and getSelectedText then returns
        // its label for the row.
        conditionForDialog.setItems(conditions, conditionId)
        binding.condition.setValueText(conditionForDialog.getSelectedText())
        binding.condition.setOnValueTextViewClick {
            if (conditionForDialog.getAdapter()?.getItems()!!.isNotEmpty()
            ) {
                conditionForDialog.show()
            }
        }
        geofenceDataDialog = MultiSelectDialog(requireActivity(), R.style.FullScreenDialogFilter)
        geofenceDataDialog.setOnSelect(object : ItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.geofence.setValueText(checkName)
                geofenceId = checkId
            }
        })
        geofenceDataDialog.setTitle(getString(R.string.geofence_area))
        binding.geofence.setOnValueTextViewClick {
            if (geofenceDataDialog.getAdapter()?.getItems()!!.isNotEmpty()
            ) {
                geofenceDataDialog.show()
            }
        }
        // Geofences arrive asynchronously. Until onComplete runs, the geofence row keeps the
        // visibility from the layout.
        loadGeofences()
    }

    private fun loadGeofences() {
        if (isInternetAvailable()) {
            showLoading()
            remote.fetchAlertGeofences(
                sessionManager.userId,
                ScheduleCommandDetailActivity.getInstance()?.companyId,
                0
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object :
                    BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this@ConditionFragment) {
                    // Visibility is recomputed here because a preset or default condition never
                    // fires onItemSelected, which is the only other place that sets it.
                    override fun onComplete() {
                        super.onComplete()
                        binding.geofence.visibility =
                            if (conditionId.equals("4167", ignoreCase = true) || conditionId.equals(
                                    "4168",
                                    ignoreCase = true
                                )
                            ) View.VISIBLE else View.GONE
                    }

                    override fun handleSuccess(response: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                        try {
                            // An empty id or "0" means every geofence starts checked.
                            val allChecked = geofenceId.isEmpty() || geofenceId.equals(
                                "0", ignoreCase = true
                            )
                            val finalList = ArrayList<SpinnerItem>()
                            // The All entry with id "0" always comes first, ahead of the fetched
                            // geofences.
                            finalList.add(SpinnerItem("0", "All", allChecked))


                            // Splits the stored ids and drops trailing empty pieces. For example,
                            // "12,15," gives ["12","15"], and an empty string gives no ids at all.
                            val idArray = Regex(",").split(geofenceId, 0)
                                .dropLastWhile { it.isEmpty() }.toTypedArray()
                            val vehicleIds = listOf(*idArray)
                            val geofences = response.data
                            if (geofences != null) {
                                for (alertGeofenceBean in geofences) {
                                    val item = SpinnerItem()
                                    item.spinnerId = alertGeofenceBean.geofenceDataId.toString()
                                    item.spinnerText = alertGeofenceBean.name.toString()
                                    item.isChecked =
                                        allChecked || vehicleIds.contains(item.spinnerId)
                                    finalList.add(item)
                                }

                                // finalList always holds the All entry, so an empty geofenceId
                                // becomes "0" here.
                                if (geofenceId.isEmpty() && finalList.isNotEmpty()
                                ) {
                                    geofenceId = finalList[0].spinnerId
                                }

                                geofenceDataDialog.setItems(finalList, geofenceId)
                                binding.geofence.setValueText(geofenceDataDialog.getSelectedText())
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            // With no connection the fetch is skipped, so the geofence dialog stays empty and its
            // row ignores clicks.
            showLocationDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the delete action, leaving save as the action this screen handles.
        menu.findItem(R.id.menu_delete).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Restores the host's title and close icon when the fragment's view goes away.
        setActionBarTitle(getString(R.string.send_command))
        setHomeIconRes(R.drawable.ic_close_new)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // Saving does nothing while the activity offers no conditions. The fragment stays open
            // and the handler still returns true.
            val conditions =
                ArrayList(ScheduleCommandDetailActivity.getInstance()?.getConditionForList())
            if (conditions.isNotEmpty()
            ) {
                if (geofenceId.isNotEmpty()
                ) {
                    // Add mode: the new condition is checked against existing ones first. On a
                    // conflict the method returns true and the screen stays open.
                    if (conditionItem.conditionId.isEmpty()) {
                        val isConflicting = ScheduleCommandDetailActivity.getInstance()
                            ?.hasConflictingCondition(conditionId)
                        if (isConflicting!!) return true

                        conditionItem.conditionId = conditionId
                        conditionItem.condition = conditionName
                        // For condition "4189", the geofence is stored as "0" whatever was
                        // selected.
                        conditionItem.geofenceId = if (!conditionId.equals(
                                "4189",
                                ignoreCase = true
                            )
                        ) geofenceId else "0"
                        // Only add mode publishes through the view model. Edit mode relies on
                        // saveListener instead.
                        viewModel?.selectedCondition?.value = conditionItem
                    } else {
                        // The duplicate check runs before conditionItem's fields are overwritten,
                        // so it still sees the item's old values next to the new conditionId.
                        val isDuplicate = ScheduleCommandDetailActivity.getInstance()
                            ?.isEditModeCheck(conditionId, conditionItem)
                        if (isDuplicate!!) return true

                        conditionItem.geofenceId = if (!conditionId.equals(
                                "4189",
                                ignoreCase = true
                            )
                        ) geofenceId else "0"
                        conditionItem.conditionId = conditionId
                        conditionItem.condition = conditionName
                        // The edited object is the same instance passed to setCondition, so the
                        // listener only needs to be told that a save happened.
                        saveListener?.onSave()
                    }
                    requireActivity().supportFragmentManager.popBackStack()


                } else {
                    showToast(requireActivity().getString(R.string.error_condition))
                }
            }
        }
        // Returns true for every menu item, including ones this method does not handle.
        return true
    }

    /**
     * Copies the item's ids and name into the working fields. setupView and loadGeofences read
     * these fields, so the UI reflects them only if this call comes before the view is set up.
     */
    fun setCondition(it: AddConditionItem) {
        this.conditionItem = it
        geofenceId = it.geofenceId
        conditionId = it.conditionId
        conditionName = it.condition
    }

    /**
     * The listener is called only when an existing condition is saved in edit mode.
     */
    fun setOnSaveClick(onSaveClick: OnSaveClickListener) {
        this.saveListener = onSaveClick
    }

    interface OnSaveClickListener {
        fun onSave()
    }
}
