package welratec.trakzee.extra

import welratec.trakzee.models.TripWisePlaybackItem
import app.attachment.Attachment
import app.talmerio.data.TalmeRioItem
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.WidgetRightsItem

/**
 * State the screens share while the app runs (not saved): values one screen sets for the next.
 */
class ApplicationPrefs {
    /** The camera kinds, as Constants names them. */
    enum class CameraType(val value: String) {
        MDVR("mdvr"),
        DASHCAM("dashcam");

        val typeName: String
            get() = value
    }

    companion object {
        /** Project id used while the session holds none. */
        @JvmStatic
        val projectDefault: Int = 37

        @JvmStatic
        val cache = HashMap<String, Any>()

        /** Privacy-policy page of the logged-in user (set at login). */
        @JvmStatic
        var privacyPolicyUrl: String = ""

        /** Expired or suspended objects, by vehicle id (TalmeRio). */
        @JvmStatic
        val talmeRioMap = HashMap<Int, TalmeRioItem>()

        @JvmStatic
        val widgetDateFilters = ArrayList<WidgetRightsItem.WidgetDateFilter>()

        /** The expense feature (vehicle type) the expense detail shows. */
        @JvmStatic
        var featureId: Int = 0

        @JvmStatic
        val vehicleType: Int
            get() = featureId

        @JvmStatic
        fun setExpenseTypeId(id: Int) {
            featureId = id
        }

        /** The expense category (4472 fuel ...) the expense detail shows; the same value as featureId. */
        @JvmStatic
        fun getExpenseCategory(): Int = featureId

        @JvmStatic
        fun setExpenseCategory(category: Int) {
            featureId = category
        }

        @JvmStatic
        var expenseCategoryId: Int = 0

        /** An object's documents while its add/edit screens are open. */
        @JvmStatic
        var documents = ArrayList<Attachment>()

        @JvmStatic
        var locationShared: Boolean = false


        /** The points of the area being measured (AreaMeasurementActivity). */
        @JvmStatic
        val areaPoints = ArrayList<LatLng>()

        /** The last playback's path and its speed colouring, drawn under the area measurement. */
        private val playbackTripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
        private var speedThreshold = 0
        private var aboveSpeedThreshold = true

        @JvmStatic
        fun getPlaybackTripPaths(): ArrayList<TripWisePlaybackItem.Trip.Path> = playbackTripPaths

        @JvmStatic
        fun getSpeedThreshold(): Int = speedThreshold

        @JvmStatic
        fun isAboveSpeedThreshold(): Boolean = aboveSpeedThreshold

        @JvmStatic
        fun setShareLocationFlag(shared: Boolean) {
            locationShared = shared
        }

        @JvmStatic
        fun setShareLocation(shared: Boolean) {
            locationShared = shared
        }

        @JvmStatic
        var appId: Int = 0

        /** The tapped wheel's chart samples (JSON list of TireData), for the tire pressure detail. */
        @JvmStatic
        var tireGraphData: String? = null
    }
}
