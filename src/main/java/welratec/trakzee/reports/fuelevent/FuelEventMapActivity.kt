/*
 * Shows a single fuel event on a map. The event item arrives in the intent, and once the map is
 * ready the camera moves to its coordinates, a marker drawn from a drawable is placed there, and
 * the info panel shows the event's location.
 */
package welratec.trakzee.reports.fuelevent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.FuelEventDetailItem

class FuelEventMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    /**
     * Set in onCreate from the intent. onMapReady reads its lat, lng and location.
     */
    private lateinit var fuelEventDetailItem: FuelEventDetailItem

    /**
     * Draws marker_point into a bitmap at the drawable's intrinsic size. If the drawable cannot be
     * loaded, a blank 20 by 20 ARGB bitmap is returned instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        return if (drawable != null) {
            // Below Lollipop the drawable is wrapped and mutated, so drawing it does not change
            // state shared with other instances. On later versions it is used as is.
            val drawableCompat = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DrawableCompat.wrap(drawable).mutate()
            } else {
                drawable
            }
            if (drawableCompat != null) {
                val bmp = Bitmap.createBitmap(
                    drawableCompat.intrinsicWidth, drawableCompat.intrinsicHeight, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bmp)
                // The bounds cover the whole canvas, so the drawable fills the bitmap exactly.
                drawableCompat.setBounds(0, 0, canvas.width, canvas.height)
                drawableCompat.draw(canvas)
                bmp
            } else {
                bitmap
            }
        } else {
            bitmap
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        intent?.let {
            fuelEventDetailItem =
                it.getSerializableExtra("fuelEventDetailData") as FuelEventDetailItem
            // A missing vehicleNo extra gives an empty title.
            setActionBarTitleText(it.getStringExtra("vehicleNo").orEmpty())
        }
    }

    override fun getLayoutId(): Int = R.id.mapContainer


    override fun onMapReady() {
        // Any exception while moving the camera, adding the marker or filling the panel is only
        // printed, and the screen stays as far as it got.
        try {
            val lat = fuelEventDetailItem.lat
            val lng = fuelEventDetailItem.lng
            animateToCoordinates(lat, lng)
            addMarkerWithIcon(LatLng(lat, lng), createMarkerBitmap())
            binding.panelStoppageInfo.root.visibility = View.VISIBLE
            binding.panelStoppageInfo.tvLocation.text = fuelEventDetailItem.location
            // The duration label shows only a trailing dash, and the arrival time, departure time
            // and vehicle image are hidden for this event view.
            binding.panelStoppageInfo.tvDuration.text = getString(R.string.duration) + " - "
            binding.panelStoppageInfo.tvArrivalTime.visibility = View.GONE
            binding.panelStoppageInfo.tvDepartureTime.visibility = View.GONE
            binding.panelStoppageInfo.imgVehicle.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
