package welratec.trakzee.reports.enginetemperature

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityMasterReportObdDetailBinding

/**
 * Passed to the base activity so it can inflate the OBD report detail layout.
 */
internal object EngineTemperatureBindingInflater : (LayoutInflater) -> ActivityMasterReportObdDetailBinding {
    override fun invoke(p1: LayoutInflater): ActivityMasterReportObdDetailBinding =
        ActivityMasterReportObdDetailBinding.inflate(p1)
}
