/*
 * Supplies the OBD-detail report binding's inflate call as a function object, so a base activity
 * can create its view.
 */
package welratec.trakzee.reports.enginetemperature

import android.view.LayoutInflater
import app.ui.binding.MasterReportObdDetailBinding

internal object EngineTemperatureBindingInflater : (LayoutInflater) -> MasterReportObdDetailBinding {
    override fun invoke(p1: LayoutInflater): MasterReportObdDetailBinding =
        MasterReportObdDetailBinding.inflate(p1)
}
