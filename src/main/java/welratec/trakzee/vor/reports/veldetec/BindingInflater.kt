/*
 * Provides the base activity with a function that inflates the master report detail binding from a
 * LayoutInflater.
 */
package welratec.trakzee.vor.reports.veldetec

import android.view.LayoutInflater
import app.ui.binding.ActivityMasterReportDetailBinding

internal object BindingInflater :
    (LayoutInflater) -> ActivityMasterReportDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMasterReportDetailBinding =
        ActivityMasterReportDetailBinding.inflate(inflater)

}
