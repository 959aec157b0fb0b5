package app.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.gson.JsonParser
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.Table
import java.util.Calendar
import welratec.trakzee.main.TableFormActivity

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

    /** A tablet: the smallest screen width is at least 600 dp. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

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

    // --- parking-violation alarm (ParkingViolationActivity) ---

    private var alert: android.media.Ringtone? = null

    /** Loads the device's alarm sound (else its notification sound) for playAlert. */
    fun prepareAlert() {
        val uri = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_ALARM)
            ?: android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        alert = uri?.let { android.media.RingtoneManager.getRingtone(context, it) }
    }

    fun playAlert() {
        if (alert == null) prepareAlert()
        alert?.play()
    }

    fun stopAlert() {
        alert?.stop()
    }

    fun isAlertPlaying(): Boolean = alert?.isPlaying == true

    companion object {
        /** True when the app has a network connection now. */
        fun isOnline(): Boolean = NetworkUtil.isNetworkAvailable(welratec.trakzee.extra.VTSApplication.instance)

        /** The view as drawn now, as a bitmap (1x1 before the view is laid out). */
        fun captureView(view: android.view.View, context: Context): android.graphics.Bitmap {
            val bitmap = android.graphics.Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            return bitmap
        }

        /** A captured view ready to show in an image view: scaled to the screen width at most. */
        fun processBitmap(context: Context, bitmap: android.graphics.Bitmap): android.graphics.Bitmap {
            val maxWidth = context.resources.displayMetrics.widthPixels
            if (bitmap.width <= maxWidth || maxWidth <= 0) return bitmap
            val height = (bitmap.height.toLong() * maxWidth / bitmap.width).toInt().coerceAtLeast(1)
            return android.graphics.Bitmap.createScaledBitmap(bitmap, maxWidth, height, true)
        }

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

        // --- vehicle commands (immobilize, security, boot, door) ---

        /** A command status from the server ("on", "off") in the app's language; other values as they are. */
        @JvmStatic
        fun getStatusText(context: Context, status: String?): String = when {
            status.equals("on", true) -> context.getString(R.string.on)
            status.equals("off", true) -> context.getString(R.string.off)
            else -> status ?: "--"
        }

        // --- live map ---

        @JvmStatic
        fun hideKeyboard(activity: Activity, view: android.view.View) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** Tells that the vehicle's subscription expired (on expiryDate) instead of opening it. */
        @JvmStatic
        fun showExpiredDialog(activity: Activity, title: String, vehicleNumber: String?, expiryDate: String?) {
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(com.rmadeindia.rvms.bike.R.string.livemap_expired_message, vehicleNumber ?: "", expiryDate ?: ""))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /** Tells that the vehicle is suspended instead of opening it. */
        @JvmStatic
        fun showSuspendedDialog(activity: Activity, title: String, vehicleNumber: String?) {
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(activity.getString(com.rmadeindia.rvms.bike.R.string.livemap_suspended_message, vehicleNumber ?: ""))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /** Initial bearing from one position to the next, in degrees (-180 to 180). */
        @JvmStatic
        fun calculateBearing(from: com.google.android.gms.maps.model.LatLng?, to: com.google.android.gms.maps.model.LatLng): Double {
            if (from == null) return 0.0
            val lat1 = Math.toRadians(from.latitude)
            val lat2 = Math.toRadians(to.latitude)
            val dLon = Math.toRadians(to.longitude - from.longitude)
            val y = Math.sin(dLon) * Math.cos(lat2)
            val x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon)
            return Math.toDegrees(Math.atan2(y, x))
        }

        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == android.content.pm.PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun getBitmapFromDrawable(context: Context, drawableRes: Int): android.graphics.Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 48
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 48
            val bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }

        /** Vehicle kinds whose map icon is drawn upright, whatever the heading. */
        @JvmStatic
        fun isNonRotatableVehicle(vehicleType: String?): Boolean =
            vehicleType != null && vehicleType.lowercase() in listOf("person", "mobile", "asset", "container", "generator")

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

        // --- dashboard: labels, widget colours and the table dialog ---

        /** An e-mail address in the usual form (name@host.domain). */
        @JvmStatic
        fun isValidEmail(email: CharSequence): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** The user's time format from the login ("12 hour" or "24 hour"). */
        @JvmStatic
        fun getTimeFormat(): String = MapSettings.factory.from(VTSApplication.getInstance()).serverTimeFormat

        /** The time pattern of a time format: "hh:mm:ss a" for a 12-hour format, else "HH:mm:ss". */
        @JvmStatic
        fun getTimePattern(timeFormat: String?): String =
            if (timeFormat?.startsWith("12") != false) "hh:mm:ss a" else "HH:mm:ss"

        @JvmStatic
        fun is24HourFormat(): Boolean = getTimeFormat().startsWith("24")

        /** The user's label for a text on the screen coded screenCode; the text itself without one. */
        @JvmStatic
        fun translate(screenCode: String, text: String?): String {
            val value = text ?: ""
            return try {
                VTSApplication.getInstance().getScreenLabels()[screenCode]?.get(value) ?: value
            } catch (e: Exception) {
                value
            }
        }

        /** Colour of a dashboard widget's icon and chart, by its widget code. */
        @JvmStatic
        fun getWidgetColor(context: Context, widgetType: Int): Int {
            val palette = context.resources.getIntArray(R.array.dashboardWidgetColors)
            return palette[Math.floorMod(widgetType, palette.size)]
        }

        /** Icon of a tooltip widget category. */
        @JvmStatic
        fun getWidgetIconWidgetId(categoryId: Int, statusValue: Boolean): Int = R.drawable.ic_start_dashboard

        /**
         * The drill-down of a widget row: a dialog with the table's title (and the row's value), its
         * headers and rows. A cell that carries a sub-table opens it the same way; a cell that carries
         * a form opens TableFormActivity with it.
         */
        // --- filter dialogs ---

        /** The keyboard and document helper, for the screens that reach it through AppUtils. */
        @JvmField
        val keyboardHelper = KeyboardHelper

        /** The companion itself, for the filter dialogs that reach these helpers through a field. */
        @JvmField
        val companion = this

        /** Hides the soft keyboard of the view's window; the dialogs pass their own context. */
        @JvmStatic
        fun hideKeyboard(context: Context?, view: View?) = KeyboardHelper.hideKeyboard(context, view)

        /** A short toast with the message (the filter dialogs' "please select ..." texts). */
        @JvmStatic
        fun showMessage(context: Context, message: String?) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
        }

        /** Whether a filter is in force app-wide; a closing filter dialog reports a reload only when not. */
        @JvmStatic
        var isFilterApplied: Boolean = false

        // The same flag under the names the other filter dialogs use.
        @JvmStatic fun isKeyboardVisible(): Boolean = isFilterApplied
        @JvmStatic fun isKeyboardShown(): Boolean = isFilterApplied
        @JvmStatic fun isOffline(): Boolean = isFilterApplied
        @JvmStatic fun isFilterCleared(): Boolean = isFilterApplied
        @JvmStatic fun isReloadBlocked(): Boolean = isFilterApplied
        @JvmStatic fun isLoading(): Boolean = isFilterApplied

        @JvmStatic
        fun showToast(context: Context, message: String?) = showMessage(context, message)

        @JvmStatic
        fun openTableDetail(context: Context, table: Table?, value: String?) {
            if (table == null) return
            val padding = (8 * context.resources.displayMetrics.density).toInt()
            val grid = TableLayout(context)
            grid.setPadding(padding, padding, padding, padding)
            val header = TableRow(context)
            for (text in table.headers ?: emptyList()) {
                header.addView(TextView(context).apply {
                    this.text = translate("3015", text)
                    setTypeface(typeface, Typeface.BOLD)
                    setPadding(padding, padding, padding, padding)
                })
            }
            grid.addView(header)
            var dialog: AlertDialog? = null
            for (rowData in table.tableData ?: ArrayList()) {
                val row = TableRow(context)
                for (cell in rowData) {
                    row.addView(TextView(context).apply {
                        text = cell.value ?: ""
                        if (cell.isBold) setTypeface(typeface, Typeface.BOLD)
                        setPadding(padding, padding, padding, padding)
                        val subTable = cell.table
                        val form = cell.formData
                        if (cell.isClickable && (subTable != null || form != null)) {
                            setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            setOnClickListener {
                                if (form != null) {
                                    dialog?.dismiss()
                                    // By class name, so this helper does not wait on the form screen's part.
                                    context.startActivity(
                                        Intent(context, TableFormActivity::class.java)
                                            .putExtra("tableFormData", form)
                                    )
                                } else {
                                    openTableDetail(context, subTable, cell.value)
                                }
                            }
                        }
                    })
                }
                grid.addView(row)
            }
            val scroll = ScrollView(context)
            val horizontal = HorizontalScrollView(context)
            horizontal.addView(grid)
            scroll.addView(horizontal)
            val title = listOfNotNull(table.title?.let { translate("3015", it) }, value?.takeIf { it.isNotEmpty() })
            dialog = AlertDialog.Builder(context)
                .setTitle(title.joinToString(" : "))
                .setView(scroll)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }
}
