/*
 * Shows one ADAS event on a map with its time span. onCreate calls init, which sets up the
 * toolbar, reads the event from the intent and hides the action row. onMapReady then moves the
 * camera to the event, adds a marker from createMarkerBitmap and writes the location and the
 * start-to-end time into the detail panel. Exceptions in onMapReady, including an unset lateinit
 * item, are caught and printed.
 */
package welratec.trakzee.reports.adas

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
import app.ui.binding.ActivityAdasdetailMapBinding
import welratec.trakzee.models.ADASDetailModel

class ADASDetailMapActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(
    ActivityAdasdetailMapBinding::inflate
) {

    private lateinit var item: ADASDetailModel.AdasEventDetail

    private fun init() {
        setupToolbar()
        enableHomeAsUp()

        if (intent != null) {
            // Expects an ADASDetailModel.AdasEventDetail under adasDetailData; a missing or
            // differently typed extra makes this cast throw.
            item = intent.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
            setActionBarTitleText(getString(R.string.adas_preview))
        }

        binding.detailPanel.actionRow.visibility = View.GONE
    }

    // Draws the marker drawable into a bitmap; a blank 20x20 bitmap is used when the drawable is missing
    private fun createMarkerBitmap(): Bitmap {
        var myIcon = ContextCompat.getDrawable(this, R.drawable.marker_point)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        myIcon?.let {
            myIcon = if (Build.VERSION.SDK_INT < 21) {
                DrawableCompat.wrap(it).mutate()
            } else {
                it
            }
            myIcon?.let {
                // Sized to the drawable's intrinsic width and height. If either is -1 (no
                // intrinsic size), createBitmap throws, and onMapReady's catch absorbs it.
                bitmap = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                it.setBounds(0, 0, canvas.width, canvas.height)
                it.draw(canvas)
            }
        }
        return bitmap
    }

    override fun onMapReady() {
        try {
            animateToCoordinates(item.lat, item.lng)

            addMarkerWithIcon(
                LatLng(item.lat, item.lng),
                createMarkerBitmap()
            )

            binding.detailPanel.tvLocation.text = item.location

            // Joins start and end with " -- ", so 10:00 and 10:05 give "10:00 -- 10:05".
            binding.detailPanel.tvEventTime.text = "${item.eventStartTime} -- ${item.eventEndTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
