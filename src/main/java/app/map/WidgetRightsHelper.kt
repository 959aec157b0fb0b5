package app.map

import android.content.Context
import com.google.gson.Gson
import welratec.trakzee.models.WidgetRightsItem

/**
 * Keeps the dashboard widget rights that "getUserDashboardWidgetRights" returns after a login
 * (SplashScreenActivity, LoginActivity) or a project switch (ApplicationSelectionFragment): the
 * user's widget arrangement and the per-widget date filters, in the session.
 */
object WidgetRightsHelper {

    @JvmStatic
    fun saveWidgetRights(context: Context, widgetRights: WidgetRightsItem) {
        val session = MapSettings.factory.from(context)
        session.setDashboardWidgetArrangementJson(Gson().toJson(widgetRights.configJson))
        session.setWidgetDateFilter(widgetRights.widgetDateFilter)
    }
}
