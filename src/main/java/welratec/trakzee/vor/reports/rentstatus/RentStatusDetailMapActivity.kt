/*
 * Shows one rent status record on a map. onCreate reads the serialized item from the intent, hides
 * the alert info panel and titles the screen with the invoice number. onMapReady then centres the
 * map on the item's coordinates and drops a marker anchored at its middle. The item field is
 * shared by the two callbacks, so onMapReady depends on onCreate having stored it first.
 */
package welratec.trakzee.vor.reports.rentstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import app.map2.BaseMapActivity
import app.rent.model.RentStatusItem
import app.ui.binding.ActivityAlertDetailMapBinding
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import com.rmadeindia.rvms.bike.R.id as ViewIds

class RentStatusDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(BindingInflater) {

    override fun getLayoutId(): Int = ViewIds.mapContainer

    private var item: RentStatusItem? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()
        enableHomeAsUp()

        binding.layAlertInfo.root.isVisible = false
        // The cast to a non-null type throws if the "dataItem" extra is missing.
        item =
            (intent.getSerializableExtra("dataItem") as RentStatusItem)
        setActionBarTitleText(item!!.invoiceNo!!)
    }

    override fun onMapReady() {
        try {
            // A null item or coordinate throws here, and the catch below only logs it, so the map
            // is left without a marker.
            val latLng = LatLng(item?.latitude!!, item?.longitude!!)
            centerMapOn(latLng)
            addMarkerWithIcon(
                latLng,
                createMarkerBitmap(), 0.5f, 0.5f, 0f
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Falls back to an empty 20x20 bitmap when the marker drawable is missing
    private fun createMarkerBitmap(): Bitmap {
        var drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        // This 20x20 bitmap is returned as is when the drawable cannot be loaded.
        var bitmap = createBitmap(20, 20)
        if (drawable != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = DrawableCompat.wrap(drawable).mutate()
            }

            if (drawable != null) {
                // The bitmap is sized to the drawable's intrinsic dimensions and replaces the
                // 20x20 fallback.
                bitmap =
                    createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return bitmap
    }
}
