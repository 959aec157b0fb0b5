package app.talvebex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentMasterReportMainBinding

/**
 * Function object handed to the base fragment so it can create the binding itself.
 */
internal class BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMasterReportMainBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMasterReportMainBinding {
        // Inflate the view binding for the fragment
        val binding = FragmentMasterReportMainBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every fragment.
         */
        val instance = BindingInflater()
    }
}
