package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentAddReminderBinding

/**
 * Function object passed as a binding inflater; forwards its arguments unchanged to the generated
 * inflate.
 */
internal object AddReminderInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddReminderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAddReminderBinding {
        return FragmentAddReminderBinding.inflate(inflater, parent, attachToParent)
    }
}
