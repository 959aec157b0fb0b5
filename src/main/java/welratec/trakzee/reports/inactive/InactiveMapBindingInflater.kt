/*
 * Supplies the inflation function the inactive map screen hands to its base map activity,
 * delegating to the generated stoppage-map binding.
 */
package welratec.trakzee.reports.inactive

import android.view.LayoutInflater
import app.ui.binding.ActivityStoppageMapBinding

internal object InactiveMapBindingInflater :
    (LayoutInflater) -> ActivityStoppageMapBinding {
    override fun invoke(inflater: LayoutInflater): ActivityStoppageMapBinding {
        return ActivityStoppageMapBinding.inflate(inflater)
    }
}
