package app.obd.graph

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentMasterReportMainBinding

/**
 * Given to the base fragment as its inflate function. All three arguments are forwarded unchanged
 * to the generated binding.
 */
object EngineTemperatureBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentMasterReportMainBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        inflateBinding(inflater, container, attach)

    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentMasterReportMainBinding {
        return FragmentMasterReportMainBinding.inflate(inflater, container, attach)
    }
}
