/*
 * Opens the reminder screen by loading the passed reminder overview into the activity-scoped
 * ReminderViewModel, together with its notify flag, the edit-mode flag and the application's
 * filter items. It then asks the view model to fetch admin data and reminder consideration types.
 * The toolbar's home button acts as back.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.filter.BaseActivity

import app.ui.binding.ActivityReminderBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReminderOverviewItem
import app.dashboard2.ReminderViewModel
import java.util.ArrayList

class ReminderActivity :
    BaseActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate) {

    private val viewModel: ReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The extra is read and cast twice, once for the data and once for its notify flag; if it
        // is missing, the cast throws.
        viewModel.miniReminderData.value = intent.getSerializableExtra("reminderData") as ReminderOverviewItem
        (intent.getSerializableExtra("reminderData") as ReminderOverviewItem).let { viewModel.smsEnabled = it.isNotify }
        // The "isEditMode" extra goes into allVehiclesSelected and defaults to false when absent.
        viewModel.allVehiclesSelected = intent.getBooleanExtra("isEditMode", false)
        viewModel.fetchAdminData()
        toggleProgress(false)
        viewModel.fetchReminderConsiderationType()
        toggleProgress(false)
        // Copies the application's filter items into a new list, so adding or removing items here
        // leaves the application's list unchanged.
        viewModel.filterItems = ArrayList(VTSApplication.getInstance().getFilterItems())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
