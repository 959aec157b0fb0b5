/*
 * Wraps MasterReportMainBinding.inflate as the three-argument function BaseBindingFragment takes,
 * so the fragment can pass this object in place of a lambda. invoke just forwards to
 * inflateBinding.
 */
package app.obd.graph

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MasterReportMainBinding

object EngineTemperatureBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> MasterReportMainBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
        inflateBinding(inflater, container, attach)

    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): MasterReportMainBinding {
        return MasterReportMainBinding.inflate(inflater, container, attach)
    }
}
