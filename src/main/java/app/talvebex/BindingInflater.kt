/*
 * Provides the function that inflates MasterReportMainBinding, which FuelEventSummaryFragment
 * hands to BaseBindingFragment through its constructor.
 */
package app.talvebex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MasterReportMainBinding

internal class BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MasterReportMainBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): MasterReportMainBinding {
        // Inflate the view binding for the fragment
        val binding = MasterReportMainBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    companion object {
        /**
         * One shared instance is enough because the inflater keeps no state.
         */
        val instance = BindingInflater()
    }
}
