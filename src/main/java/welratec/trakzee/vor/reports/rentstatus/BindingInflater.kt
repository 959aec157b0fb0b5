/*
 * Provides the base map activity with a function that inflates the alert detail map binding from a
 * LayoutInflater.
 */
package welratec.trakzee.vor.reports.rentstatus

import android.view.LayoutInflater
import app.ui.binding.ActivityAlertDetailMapBinding

internal object BindingInflater :
    (LayoutInflater) -> ActivityAlertDetailMapBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAlertDetailMapBinding =
        ActivityAlertDetailMapBinding.inflate(inflater)
}
