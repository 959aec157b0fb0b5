package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.maps.android.ui.IconGenerator
import com.rmadeindia.rvms.bike.R
import model.VehicleMarkerModel
import app.ui.binding.DatapointMarkerBinding
import app.util.ImageLoadingKt.loadImage
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Singleton helper that maps raw API values to drawable and colour resources
 * and builds map marker bitmaps.
 *
 *  Access pattern:
 *    MarkerIconHelper.getInstance(context).getTableIconRes("name")
 *    MarkerIconHelper.getVehicleIconRes(context, "car")   // companion shortcut
 */
public class MarkerIconHelper(private val mContext: Context) {

    /**
     * The package name is cached once. Every getIdentifier lookup that uses it resolves drawables
     * only in this app's package.
     */
    private val packageName: String = mContext.packageName

    /** Table icon resource ID, falling back to ic_add_blue. */
    fun getTableIconRes(imageName: String): Int {
        val baseName = "ic_table_$imageName"
        // trim only strips the ends. The prefix has no whitespace, so only trailing whitespace of
        // imageName is removed. For example, "name " becomes "ic_table_name".
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return if (resId == 0) R.drawable.ic_add_blue else resId
    }

    /** Tooltip option icon: name is lowercased and prefixed with "ic_tooltip_option_". */
    fun getTooltipOptionDrawable(optionName: String): Drawable {
        // The name is lowercased with Locale.ENGLISH so that a device locale such as Turkish
        // cannot change how "I" is mapped. Trim runs after lowercasing.
        val baseName = "ic_tooltip_option_" + optionName.lowercase(Locale.ENGLISH)
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        val imageId = if (resId == 0) R.drawable.ic_tooltip_option_find_near_by else resId
        return ContextCompat.getDrawable(mContext, imageId)!!
    }

    /** Background drawable resource ID for an alert. */
    fun getBgAlertIconRes(alertName: String): Int {
        val baseName = "bg_alert_$alertName"
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return if (resId == 0) R.mipmap.ic_launcher else resId
    }

    /**
     * Map marker bitmap for an alert pin.
     *
     * @param label      text shown beside the pin
     * @param labelVisibility visibility applied to the label
     */
    fun createAlertIcon(label: String?, labelVisibility: Int): Bitmap {
        // A new generator and view are built on every call. Inflating with a null parent drops the
        // layout's root layout params.
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        markerView.findViewById<ImageView>(R.id.img_stoppage).setImageResource(R.drawable.ic_marker_alert)
        tvLabel.text = label
        tvLabel.visibility = labelVisibility

        iconFactory.setContentView(markerView)
        // This removes IconGenerator's default bubble background, so only the inflated view is
        // rendered into the bitmap.
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /**
     * Drawable resource ID for an alert type.
     * @param alertName raw alert name
     */
    fun getAlertIconRes(alertName: String): Int {
        val baseName = "ic_alert_$alertName"
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return if (resId == 0) R.mipmap.ic_launcher else resId
    }

    /**
     * Renders a drawable resource to a Bitmap; a blank 20×20 bitmap is returned
     * when the drawable cannot be loaded.
     */
    fun getDrawableBitmap(drawableId: Int): Bitmap {
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        val drawable = ContextCompat.getDrawable(mContext, drawableId)
        if (drawable != null) {
            // Below API 21 the drawable is wrapped and mutated before drawing, so setting its
            // bounds does not change state shared with other copies of the same resource.
            val unwrapped =
                if (Build.VERSION.SDK_INT < 21) DrawableCompat.wrap(drawable).mutate() else drawable
            // Drawables with no intrinsic size, such as a ColorDrawable that reports -1, make
            // createBitmap throw IllegalArgumentException, so the 20×20 default only covers a
            // drawable that fails to load.
            bitmap = Bitmap.createBitmap(
                unwrapped.intrinsicWidth,
                unwrapped.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must be set before draw; a drawable's default bounds are empty, so skipping
            // this leaves the bitmap transparent.
            unwrapped.setBounds(0, 0, canvas.width, canvas.height)
            unwrapped.draw(canvas)
        }
        return bitmap
    }

    /**
     * Port icon.
     * @param portName  port name
     * @param portStatus port status string
     */
    fun getPortIconRes(portName: String, portStatus: String): Int {
        var resId = mContext.resources.getIdentifier(
            "port_" + portName.lowercase(Locale.ENGLISH).trim { it <= ' ' } + "_" + portStatus.lowercase(
                Locale.ENGLISH
            ).trim { it <= ' ' },
            "drawable",
            packageName
        )
        if (resId == 0) {
            resId = mContext.resources.getIdentifier(
                "port_" + portName.lowercase(Locale.ENGLISH).trim { it <= ' ' } + "na",
                "drawable",
                mContext.packageName
            )
            if (resId == 0) resId = R.drawable.port_default
        }
        return resId
    }

    /** Marker bitmap for a data point. */
    fun createDatapointIcon(): Bitmap {
        val iconGenerator = IconGenerator(mContext)
        val binding = DatapointMarkerBinding.inflate(LayoutInflater.from(mContext))
        binding.image.setImageResource(R.drawable.ic_marker_datapoint)
        iconGenerator.setContentView(binding.root)
        iconGenerator.setBackground(null)
        return iconGenerator.makeIcon()
    }

    /** Digital report icon per port number. Spaces in input are stripped before lookup. */
    fun getDigitalReportIconRes(portNo: String): Int {
        // Only spaces are removed, with no trim of tabs. For example, "Port 1" becomes
        // "ic_digital_report_port1".
        val baseName = "ic_digital_report_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val resId = mContext.resources.getIdentifier(baseName, "drawable", packageName)
        return if (resId == 0) R.drawable.ic_digital_port_default else resId
    }

    /** Drawer icon. The keys "1694", "1697" and "1749" share the "1258" icon. */
    fun getDrawerIconRes(vehicleTag: String?): Int {
        // The four tags collapse to one key. A null tag gives the name "drawer_null", which ends
        // at drawer_008800 unless that resource exists.
        val key = when (vehicleTag) {
            "1258", "1694", "1697", "1749" -> "1258"
            else -> vehicleTag
        }
        val baseName = "drawer_$key"
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return if (resId == 0) R.drawable.drawer_008800 else resId
    }

    /** Driver report icon per port number. Spaces in input are stripped before lookup. */
    fun getDriverReportIconRes(portNo: String): Int {
        // For example, "Port 2" becomes "ic_driver_report_port2". A missing resource falls back to
        // the idling icon.
        val baseName = "ic_driver_report_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val resId = mContext.resources.getIdentifier(baseName, "drawable", packageName)
        return if (resId == 0) R.drawable.ic_driver_idling else resId
    }

    /** Expense type icon. */
    fun getExpenseDrawable(expenseName: String): Drawable? {
        val baseName = "expense_" + expenseName.lowercase(Locale.ENGLISH)
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return ContextCompat.getDrawable(mContext, if (resId == 0) R.drawable.expense_4472 else resId)
    }

    /**
     * Stoppage marker bitmap. "end" shows the end flag, "start" and "continue" tint
     * the flag, any other value is shown as label on the stoppage icon.
     */
    fun createStoppageIcon(type: String?): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_stoppage_marker, null)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        val imgView = markerView.findViewById<ImageView>(R.id.img_stoppage)
        // The plain flag is set first so that "start" and "continue" tint it. "end" replaces it,
        // and any other value replaces it with the stoppage icon.
        imgView.setImageResource(R.drawable.ic_marker_flag)
        // Matching ignores case. A null type takes the else branch, so it gets no label and shows
        // the stoppage icon.
        when (type?.lowercase(Locale.ENGLISH)) {
            "end" -> imgView.setImageResource(R.drawable.ic_end_marker_flag)
            "start" -> imgView.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(mContext, R.color.markerStart), PorterDuff.Mode.MULTIPLY
            )
            "continue" -> imgView.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(mContext, R.color.markerContinue), PorterDuff.Mode.MULTIPLY
            )
            else -> {
                // The label shows the type as passed, without lowercasing.
                tvLabel.text = type
                imgView.setImageResource(R.drawable.ic_marker_stoppage)
            }
        }
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /**
     * Map marker bitmap with the toll icon.
     * @param label text shown beside the pin
     */
    fun createTollIcon(label: String): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_stoppage_marker, null)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        markerView.findViewById<ImageView>(R.id.img_stoppage).setImageResource(R.drawable.ic_marker_toll)
        tvLabel.text = label
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /** Hides the progress bar once loading finishes or fails. */
    private class ProgressListener(private val progressBar: ProgressBar) :
        RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            progressBar.visibility = View.GONE
            // Returning false lets Glide still deliver the result or error drawable to the target.
            // The listener only hides the progress bar.
            return false
        }

        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            progressBar.visibility = View.GONE
            return false
        }
    }

    /** Geofence shape icon by geofence type. */
    fun getGeofenceIconRes(geofenceType: Int): Int = when (geofenceType) {
        // Only types 1 to 3 have a shape icon. Any other value, including 0 and negatives, maps to
        // ic_no_geofence.
        1    -> R.drawable.ic_circle_geofence
        2    -> R.drawable.ic_rectangle_geofence
        3    -> R.drawable.ic_polygon_geofence
        else -> R.drawable.ic_no_geofence
    }

    /** Map marker bitmap with the idle icon and [type] as label. */
    fun createIdleIcon(type: String?): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_stoppage_marker, null)

        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        val imgView = markerView.findViewById<ImageView>(R.id.img_stoppage)
        imgView.setImageResource(R.drawable.ic_marker_idle)

        tvLabel.text = type
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /**
     * Map marker bitmap with the inactive icon.
     * @param label text shown beside the pin
     */
    fun createInactiveIcon(label: String): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_stoppage_marker, null)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        markerView.findViewById<ImageView>(R.id.img_stoppage).setImageResource(R.drawable.ic_marker_inactive)
        tvLabel.text = label
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon()
    }

    /**
     * Port map icon, tinted by status:
     *   0 → stop, 1 → running, other → no data
     *
     * @param portStatusType int status index (0=stop, 1=running, other=no-data)
     */
    fun getPortMapDrawable(portName: String, portStatusType: Int): Drawable {
        val baseName = "ic_" + portName.lowercase(Locale.ENGLISH) + "_map"
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        val drawable = ContextCompat.getDrawable(mContext, if (resId == 0) R.drawable.ic_port_default_map else resId)!!
        // MULTIPLY keeps the drawable's shape and shading and scales its colours by the status
        // colour. Every status other than 0 or 1 gets the nodata colour.
        val filter = when (portStatusType) {
            0    -> PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.stop), PorterDuff.Mode.MULTIPLY)
            1    -> PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.running), PorterDuff.Mode.MULTIPLY)
            else -> PorterDuffColorFilter(ContextCompat.getColor(mContext, R.color.nodata), PorterDuff.Mode.MULTIPLY)
        }
        drawable.colorFilter = filter
        return drawable
    }

    /** POI (point-of-interest) icon resource ID. */
    fun getPoiIconRes(imageId: String): Int {
        val resId = mContext.resources.getIdentifier(
            "poi_" + imageId.trim { it <= ' ' }, "drawable", packageName
        )
        return if (resId == 0) R.drawable.poi_4801 else resId
    }

    fun getVehicleMapIconRes(vehicleType: String?, vehicleStatus: String?): Int {
        // A null type or status becomes the text "null" in the name. For example, (null,
        // "Running") gives "v_map_null_running" before the default-type lookup runs.
        val baseName = "v_map_" +
                (vehicleType?.lowercase(Locale.ENGLISH)?.trim { it <= ' ' }?.replace(" ", "")) + "_" +
                vehicleStatus?.lowercase(Locale.ENGLISH)?.trim { it <= ' ' }
        var resId = mContext.resources.getIdentifier(baseName, "drawable", packageName)
        if (resId == 0) {
            val resName = "v_map_default_" + vehicleStatus?.lowercase(Locale.ENGLISH)?.trim { it <= ' ' }
            resId = mContext.resources.getIdentifier(resName, "drawable", mContext.packageName)
            // fallback drawable resource id
            if (resId == 0) resId = 2131232700
        }
        return resId
    }

    /** Marker bitmap for a vehicle or POI, rotated by the model's angle. */
    fun createVehicleMarker(label: String, model: VehicleMarkerModel): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_marker, null)
        val imgView = markerView.findViewById<ImageView>(R.id.img_marker)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        // The comparison is exact and case-sensitive. Any markerType other than "typeVehicle"
        // takes the POI icon.
        imgView.setImageResource(
            if (model.markerType == "typeVehicle") getVehicleMapIconRes(model.vehicleType, model.vehicleStatus)
            else getPoiIconRes(model.poiImageId)
        )
        imgView.rotation = model.angle.toFloat()
        tvLabel.text = label
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon(label)
    }

    /**
     * Variant of createVehicleMarker that rotates the pin image to match vehicle bearing.
     *
     * @param angle vehicle heading in degrees
     */
    fun createRotatedVehicleMarker(
        vehicleType: String?, vehicleStatus: String?,
        label: String?, angle: Float
    ): Bitmap {
        val iconFactory = IconGenerator(mContext)
        val markerView = LayoutInflater.from(mContext)
            .inflate(R.layout.lay_marker, null)
        val imgView = markerView.findViewById<ImageView>(R.id.img_marker)
        val tvLabel = markerView.findViewById<TextView>(R.id.tv_label)
        imgView.setImageResource(getVehicleMapIconRes(vehicleType, vehicleStatus))
        // The angle is rounded to whole degrees before rotating. For example, 45.6 becomes 46.0.
        // createVehicleMarker uses its angle unrounded.
        imgView.rotation = angle.roundToInt().toFloat()
        tvLabel.text = label
        iconFactory.setContentView(markerView)
        iconFactory.setBackground(null)
        return iconFactory.makeIcon(label)
    }

    /** OBD device icon by drawable name string. */
    fun getObdIconRes(drawableName: String?): Int {
        val resId = mContext.resources.getIdentifier(drawableName ?: "", "drawable", packageName)
        return if (resId == 0) R.drawable.obd_ac else resId
    }

    /**
     * Object-alert icon per port number.
     * Spaces in input are stripped; result prefixed with "ic_object_alert_".
     */
    fun getObjectAlertIconRes(portNo: String): Int {
        // For example, "Over Speed" becomes "ic_object_alert_overspeed".
        val baseName = "ic_object_alert_" + portNo.lowercase(Locale.ENGLISH).replace(" ", "")
        val resId = mContext.resources.getIdentifier(baseName, "drawable", packageName)
        return if (resId == 0) R.drawable.ic_object_alert_overspeed else resId
    }

    /** Add-object icon per type. */
    fun getAddObjectIconRes(addObjectType: String?): Int {
        // A null type becomes "ic_add_object_null", which normally resolves to the default icon.
        val baseName = "ic_add_object_$addObjectType"
        val resId = mContext.resources.getIdentifier(baseName.trim { it <= ' ' }, "drawable", packageName)
        return if (resId == 0) R.drawable.ic_add_object_default else resId
    }

    /** Option icon: name is prefixed with "option_". */
    fun getOptionIconRes(name: String): Int {
        // The package is given as a literal here, not taken from packageName.
        val resId = mContext.resources.getIdentifier("option_$name", "drawable", "com.rmadeindia.rvms.bike")
        return if (resId == 0) R.drawable.option_default else resId
    }

    /** Resolves a timing-status string to the appropriate colour resource. */
    fun getTimingColorRes(status: String): Int {
        // Matching ignores case. Unknown statuses get white.
        return when (status.lowercase(Locale.ENGLISH)) {
            "upcoming" -> R.color.running
            "overdue"  -> R.color.stop
            "due"      -> R.color.idle
            else       -> R.color.white
        }
    }

    /** Resolves a status string to the appropriate colour resource. */
    fun getStatusColorRes(status: String): Int {
        // Matching ignores case. Unknown or empty statuses get the nodata colour.
        return when (status.lowercase(Locale.ENGLISH)) {
            "running" -> R.color.running
            "stop"    -> R.color.stop
            "idle"    -> R.color.idle
            "inactive"-> R.color.inactive
            else      -> R.color.nodata
        }
    }

    companion object Companion {

        /**
         * The companion keeps a Context in a static field, which is why this lint warning is
         * suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: MarkerIconHelper? = null

        /**
         * The singleton is created lazily without synchronization. The first Context passed is
         * kept for the life of the process, and later calls ignore their context argument.
         */
        fun getInstance(context: Context): MarkerIconHelper {
            if (instance == null) {
                instance = MarkerIconHelper(context)
            }
            return instance as MarkerIconHelper
        }

        /**
         * Tooltip icon for a status id; unknown ids get the accident icon.
         * @param tooltipType e.g. 4451=Jammer, 4374=Breakdown, 4375=InRepair,
         *                    4376=GoodToGo, 4377=OnJob, 8925=Private
         */
        fun getTooltipIconRes(tooltipType: Int): Int = when (tooltipType) {
            4451 -> R.drawable.ic_tooltip_jammer_detected
            4374 -> R.drawable.ic_tooltip_breakdown
            4375 -> R.drawable.ic_tooltip_in_repair
            4376 -> R.drawable.ic_tooltip_good_to_go
            4377 -> R.drawable.ic_tooltip_on_job
            8925 -> R.drawable.ic_private_mode
            else -> R.drawable.ic_tooltip_accident
        }

        /** Vehicle-type icon resource ID. */
        fun getVehicleIconRes(context: Context, vehicleType: String): Int {
            val baseName = "ic_vehicle_$vehicleType"
            val resId = context.resources.getIdentifier(
                baseName.trim { it <= ' ' }, "drawable", context.packageName
            )
            return if (resId == 0) R.drawable.ic_vehicle_default else resId
        }

        /** Loads [imageUrl] into [imageView] and hides [progressBar] when loading ends. */
        fun loadImage(
            context: Context, imageView: ImageView,
            progressBar: ProgressBar, imageUrl: String
        ) {
            loadImage(imageView, imageUrl, MarkerIconHelper.ProgressListener(progressBar))
        }

        /** Loads a user image from the server, or the support-user placeholder when [imageId] is 0. */
        fun loadUserImage(context: Context, imageView: ImageView, imageId: Int) {
            // Id 0 loads the non-URL "--", so the view ends on the ic_support_user placeholder or
            // error drawable.
            var baseUrl = "--"
            if (imageId == 0) {
                baseUrl = "--"
            } else {
                baseUrl = MapSettings.factory.from(context).baseUrl
                // This reads the last character, so an empty baseUrl throws
                // StringIndexOutOfBoundsException. A trailing slash is added only when missing.
                if (!baseUrl[baseUrl.length - 1].toString().equals("/", ignoreCase = true)) {
                    baseUrl += "/"
                }
                // For example, base "host" with id 42 gives "host/jsp/showimage.jsp?imageId=42".
                baseUrl += "jsp/showimage.jsp?imageId=$imageId"
                Log.e("baseurl", baseUrl)
            }
            // Memory and disk caching are both off, so every call fetches the image again from the
            // server.
            Glide.with(context).load(baseUrl)
                .placeholder(R.drawable.ic_support_user)
                .error(R.drawable.ic_support_user)
                .apply(RequestOptions.centerCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }
}
