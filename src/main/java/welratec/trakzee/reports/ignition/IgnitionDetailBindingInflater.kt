/*
 * Supplies the inflation function the ignition map screen passes to its base map activity,
 * delegating to the generated fuel-usage detail binding.
 */
package welratec.trakzee.reports.ignition

import android.view.LayoutInflater
import app.ui.binding.FuelUsageDetailMapBinding

internal object IgnitionDetailBindingInflater :
    (LayoutInflater) -> FuelUsageDetailMapBinding {
    override fun invoke(inflater: LayoutInflater): FuelUsageDetailMapBinding {
        return FuelUsageDetailMapBinding.inflate(inflater)
    }
}
