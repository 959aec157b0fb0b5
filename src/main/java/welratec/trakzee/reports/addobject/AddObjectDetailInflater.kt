/*
 * Wraps the generated binding's static inflate call as a function object that maps a
 * LayoutInflater to an ActivityAddObjectDetailBinding.
 */
package welratec.trakzee.reports.addobject

import android.view.LayoutInflater
import app.ui.binding.ActivityAddObjectDetailBinding

private object AddObjectDetailInflater : (LayoutInflater) -> ActivityAddObjectDetailBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityAddObjectDetailBinding.inflate(inflater)
}
