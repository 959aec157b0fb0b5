/*
 * Supplies the stoppage-map binding's inflate call as a function object, so a base activity can
 * create its view.
 */
package welratec.trakzee.reports.elockstatus

import android.view.LayoutInflater
import app.ui.binding.ActivityStoppageMapBinding

internal object ElockStatusBindingInflater : (LayoutInflater) -> ActivityStoppageMapBinding {
    override fun invoke(p1: LayoutInflater): ActivityStoppageMapBinding =
        ActivityStoppageMapBinding.inflate(p1)
}
