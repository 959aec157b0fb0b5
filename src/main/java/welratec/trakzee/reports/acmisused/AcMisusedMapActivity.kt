/*
 * Shows one AC misuse record on a map. onCreate reads the record and vehicle number from the
 * launching intent, and onMapReady then centres the camera on the record, adds a marker drawn by
 * createMarkerBitmap and fills the detail panel with location and duration. onMapReady reads the
 * lateinit record, so it depends on onCreate having set it; any exception there, including an
 * unset record, is caught and only printed.
 */
package welratec.trakzee.reports.acmisused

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
import welratec.trakzee.models.AcMisusedDetailItem

class AcMisusedMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(
    ActivityStoppageMapBinding::inflate
) {

    private lateinit var acMisusedDetailItem: AcMisusedDetailItem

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
                // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic
                // size reports -1, which Bitmap.createBitmap rejects by throwing, and the catch in
                // onMapReady absorbs that.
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
            animateToCoordinates(acMisusedDetailItem.lat, acMisusedDetailItem.lng)

            addMarkerWithIcon(
                LatLng(acMisusedDetailItem.lat, acMisusedDetailItem.lng),
                createMarkerBitmap()
            )

            binding.detailPanel.root.visibility = View.VISIBLE

            binding.detailPanel.tvLocation.text = acMisusedDetailItem.location

            // Appends " - " so the label and the value after it read as, for example, "Duration -
            // 01:30".
            binding.detailPanel.tvDurationLabel.text = getString(R.string.duration) + " - "

            binding.detailPanel.tvDuration.text = acMisusedDetailItem.duration

            // These panel rows are hidden because this screen fills only location and duration.
            binding.detailPanel.arrivalRow.visibility = View.GONE
            binding.detailPanel.departureRow.visibility = View.GONE
            binding.detailPanel.actionRow.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()

        if (intent != null) {
            // The extra must hold an AcMisusedDetailItem; if it is missing or of another type,
            // this non-null cast throws.
            acMisusedDetailItem = intent.getSerializableExtra("AcMisusedDetailData") as AcMisusedDetailItem
            // Falls back to an empty title when vehicleNo is absent.
            setActionBarTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
