package welratec.trakzee.reports.ignition

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityFuelUsageDetailMapBinding

/**
 * Inflates the fuel-usage detail map layout for BaseMapActivity.
 */
internal object IgnitionDetailBindingInflater :
    (LayoutInflater) -> ActivityFuelUsageDetailMapBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFuelUsageDetailMapBinding {
        return ActivityFuelUsageDetailMapBinding.inflate(inflater)
    }
}
