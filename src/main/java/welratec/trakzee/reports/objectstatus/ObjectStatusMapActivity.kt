/*
 * Shows one dashboard vehicle's position on a map. onCreate reveals the detail layout with its
 * duration and time rows hidden, reads the serialized item from "dataItem", and uses its vehicle
 * number as the title. onMapReady later reads the same stored item to centre the map, add a marker
 * bitmap and show the location text.
 */
package welratec.trakzee.reports.objectstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.ui.binding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.DashboardDetailItem

class ObjectStatusMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    /**
     * Set once in onCreate and read in onMapReady, so it must be assigned before the map becomes
     * ready.
     */
    private var dashboardItem: DashboardDetailItem? = null

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        binding.layoutDetail.root.visibility = View.VISIBLE
        binding.layoutDetail.durationRow.visibility = View.GONE
        binding.layoutDetail.timeRow.visibility = View.GONE
        // The cast here and the !! below run outside any try, so a missing extra or a null vehicle
        // number stops onCreate with an exception.
        dashboardItem = intent.getSerializableExtra("dataItem") as DashboardDetailItem
        setActionBarTitleText(dashboardItem!!.vehicleNumber!!)
    }

    override fun onMapReady() {
        try {
            // A null lat or lon throws at !!. The catch below then leaves the map without a marker
            // or location text.
            val latLng = LatLng(dashboardItem?.lat!!.toDouble(), dashboardItem?.lon!!.toDouble())
            centerMapOn(latLng)
            val icon = createMarkerBitmap()
            addMarkerWithIcon(latLng, icon)
            binding.layoutDetail.tvLocation.text = dashboardItem?.location
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Renders the marker drawable into a bitmap, falling back to an empty 20x20 one
    private fun createMarkerBitmap(): Bitmap {
        val bitmap: Bitmap
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.marker_point)
        if (drawable == null) {
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        } else {
            // Below API 21 the drawable is wrapped and mutated through DrawableCompat; on newer
            // versions the original is used.
            val wrappedDrawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DrawableCompat.wrap(drawable).mutate()
            } else drawable
            if (wrappedDrawable == null) {
                bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
            } else {
                bitmap = Bitmap.createBitmap(wrappedDrawable.intrinsicWidth, wrappedDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Bounds cover the whole canvas, so the drawable fills a bitmap of its intrinsic
                // width and height.
                wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
                wrappedDrawable.draw(canvas)
            }
        }
        return bitmap
    }
}
