/*
 * Supplies the view-binding inflater that TripDetailMapActivity passes to its BaseMapActivity
 * constructor.
 */
package welratec.trakzee.reports.tripsummary

import android.view.LayoutInflater
import app.ui.binding.ActivityTripDetailMapBinding

internal object BindingInflater : (LayoutInflater) -> ActivityTripDetailMapBinding {
    override fun invoke(inflate: LayoutInflater) = ActivityTripDetailMapBinding.inflate(inflate)
}
