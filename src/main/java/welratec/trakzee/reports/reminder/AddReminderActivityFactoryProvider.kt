/*
 * Supplies the host activity's default ViewModel factory to a fragment; the fragment must be
 * attached, because requireActivity throws otherwise.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddReminderActivityFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
