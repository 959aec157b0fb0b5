/*
 * Shows one ADAS/DMS event on a map. onCreate calls init, which sets up the toolbar, reads the
 * event from the intent and hides the panel's action row. onMapReady later places a marker at the
 * event, moves the camera there and fills in location and event time. onMapReady depends on init
 * having set the lateinit item; any exception inside it, including an unset item, is only printed.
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
import welratec.trakzee.models.AdasDmsObjectDetailItem

class ADASDMSDetailActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(
    ActivityAdasdetailMapBinding::inflate
) {

    private lateinit var item: AdasDmsObjectDetailItem

    private fun init() {
        setupToolbar()
        enableHomeAsUp()

        if (intent != null) {
            // Reads the same extra key as ADASDetailMapActivity but expects a different type; any
            // other object, or none at all, makes this cast throw.
            item = intent.getSerializableExtra("adasDetailData") as AdasDmsObjectDetailItem
            setActionBarTitleText(getString(R.string.adas_preview))
        }

        binding.detailPanel.actionRow.visibility = View.GONE
    }

    // Draws the marker drawable into a bitmap; a blank 20x20 bitmap is used when the drawable is missing
    private fun createMarkerBitmap(): Bitmap {
        var myIcon = ContextCompat.getDrawable(this, R.drawable.marker_point)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        myIcon?.let {
            // Below API 21 the drawable is wrapped and mutated, so it stops sharing its constant
            // state with other drawables loaded from the same resource.
            myIcon = if (Build.VERSION.SDK_INT < 21) {
                DrawableCompat.wrap(it).mutate()
            } else {
                it
            }
            myIcon?.let {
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
            // The marker goes in before the camera moves. If either call throws, the panel text
            // below is skipped.
            addMarkerWithIcon(
                LatLng(item.lat, item.lon),
                createMarkerBitmap()
            )

            animateToCoordinates(item.lat, item.lon)

            binding.detailPanel.tvLocation.text = item.location

            binding.detailPanel.tvEventTime.text = item.eventTime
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
