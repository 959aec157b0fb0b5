/*
 * Stores itself in a companion field in onCreate and applies the night mode saved in MapSettings.
 * After that, getInstance, getApp and instance all return that one object. Its maps and lists are
 * only in memory and are refilled by the screens. The map provider and the theme are read from
 * MapSettings on each use, so nothing here keeps a copy of those settings.
 */
package welratec.trakzee.extra

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.map.MapSettings
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TireBrandFilterItem

/**
 * The Application class: holds the app-wide instance and the data the screens share while the
 * app runs (filter lists, screen labels, caches).
 */
class VTSApplication : Application() {

    val cache = HashMap<String, Any>()
    val preferences = HashMap<String, Any>()
    val vehicleCache = HashMap<String, Any>()

    /** Report vehicle lists, by report code. */
    val filterVehicleMap = HashMap<Int, Any?>()

    private val dataMap = HashMap<Int, Any>()
    private val screenLabels = HashMap<String, Map<String, String>>()
    private var filterItems = ArrayList<FilterItems>()
    private var tireBrandFilterItems = ArrayList<TireBrandFilterItem>()
    private var maintenanceTypes = ArrayList<SpinnerItem>()
    private var userLabels: Any? = null

    /** The floating window following a vehicle, while one is shown. */
    var vehicleTooltipView: app.filter.VehicleTooltipView? = null

    /**
     * Read from MapSettings on every access, so a changed setting shows up without restarting the
     * app.
     */
    val mapProvider: MapProvider
        get() = MapSettings.factory.from(this).getSelectedMapProvider()

    override fun onCreate() {
        super.onCreate()
        // This must run before any call to the companion getters, since the field is lateinit.
        app = this
        applyTheme()
    }

    /**
     * Can be called again after the dark-mode setting changes. It switches between forced night
     * and forced day and never follows the system setting.
     */
    fun applyTheme() {
        AppCompatDelegate.setDefaultNightMode(
            if (MapSettings.factory.from(this).isDarkMode) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    fun getDataMap(): HashMap<Int, Any> = dataMap

    /**
     * Returns the same map as getDataMap, so a write through either getter is seen through both.
     */
    fun getFilterData(): HashMap<Int, Any> = dataMap

    fun getScreenLabels(): HashMap<String, Map<String, String>> = screenLabels

    fun getFilterItems(): ArrayList<FilterItems> = filterItems

    /**
     * Replaces the list reference, so a list that a caller got earlier from getFilterItems keeps
     * its old contents.
     */
    fun setFilterData(items: ArrayList<FilterItems>) {
        filterItems = items
    }

    fun getTireBrandFilterItems(): ArrayList<TireBrandFilterItem> = tireBrandFilterItems

    fun setTireBrandFilters(items: ArrayList<TireBrandFilterItem>) {
        tireBrandFilterItems = items
    }

    fun getMaintenanceTypes(): ArrayList<SpinnerItem> = maintenanceTypes

    fun setMaintenanceTypes(items: ArrayList<SpinnerItem>) {
        maintenanceTypes = items
    }

    fun saveUserLabels(labels: Any?) {
        userLabels = labels
    }

    companion object {
        /**
         * Reading this before onCreate has set it throws UninitializedPropertyAccessException.
         */
        private lateinit var app: VTSApplication

        @JvmStatic
        fun getInstance(): VTSApplication = app

        @JvmStatic
        fun getApp(): VTSApplication = app

        val instance: VTSApplication
            @JvmName("instance") get() = app
    }
}
