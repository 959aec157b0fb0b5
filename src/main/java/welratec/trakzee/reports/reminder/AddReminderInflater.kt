/*
 * Wraps AddReminderBinding.inflate as a function value taking an inflater, an optional parent and
 * an attach flag, so any code expecting such a function can create the add-reminder binding.
 */
package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AddReminderBinding

internal object AddReminderInflater : (LayoutInflater, ViewGroup?, Boolean) -> AddReminderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddReminderBinding {
        return AddReminderBinding.inflate(inflater, parent, attachToParent)
    }
}
