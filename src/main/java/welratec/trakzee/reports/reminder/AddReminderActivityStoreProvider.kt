/*
 * Gives a fragment its host activity's ViewModelStore, so view models are shared with the
 * activity; requires an attached fragment.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddReminderActivityStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
