package app.map

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import welratec.trakzee.extra.MapProvider
import java.util.Calendar

/** Screen helpers shared by the activities and fragments. */
class AppUtils(private val context: Context) {

    /** Drops emoji and other symbol characters from typed text (user name field). */
    val inputFilter: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) changed = true
            else kept.append(source[i])
        }
        if (changed) kept.toString() else null
    }

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    fun isNetworkAvailable(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)

    /** A user who reached the server through an activation key may connect to another one. */
    fun isServerChangeAllowed(context: Context): Boolean = MapSettings.factory.from(context).hasActivationKey()

    /**
     * Applies the login's map list: the default map (map id 1 or negative: Google, else OSM)
     * becomes the selected provider.
     */
    fun refreshMap() {
        val settings = MapSettings.factory.from(context)
        try {
            val maps = JsonParser.parseString(settings.getMapProviderData()).asJsonArray
            for (element in maps) {
                val map = element.asJsonObject
                val isDefault = map.get("default_map")?.let { !it.isJsonNull && (it.asString == "1" || it.asString.equals("true", true)) } ?: false
                if (isDefault) {
                    val mapId = map.get("map_id").asInt
                    settings.setSelectedMapProvider(
                        if (mapId == 1 || mapId < 0) MapProvider.MAP_PROVIDER_GOOGLE else MapProvider.MAP_PROVIDER_OSM
                    )
                    settings.setMapProvider(map.toString())
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The location text of a report cell; without one, its coordinates. */
        @JvmStatic
        fun formatLocation(location: String?, lat: Double?, lng: Double?): String =
            if (!location.isNullOrBlank()) location else "${lat ?: 0.0}, ${lng ?: 0.0}"

        /** The date line of a report header: "from - to" in the display format. */
        @JvmStatic
        fun getHeaderTextFor(context: Context, type: Int, calFrom: Calendar, calTo: Calendar, addNextDay: Boolean): String {
            val to = calTo.clone() as Calendar
            if (addNextDay) to.add(Calendar.DAY_OF_MONTH, 1)
            return DateFormatter.format(calFrom, DateFormatter.DISPLAY_FORMAT) + " - " +
                DateFormatter.format(to, DateFormatter.DISPLAY_FORMAT)
        }

        /** Dark status-bar icons on MIUI, through its window extra flags where the ROM has them. */
        @JvmStatic
        fun setMiuiStatusBarDarkMode(activity: Activity, darkMode: Boolean): Boolean {
            return try {
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
                val setExtraFlags = activity.window.javaClass.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                setExtraFlags.invoke(activity.window, if (darkMode) darkModeFlag else 0, darkModeFlag)
                true
            } catch (e: Exception) {
                false
            }
        }
    }
}
