/*
 * Shows one lock/unlock record on a map. onCreate only sets up the toolbar and its title. Once the
 * map is ready, onMapReady reads the serialized record from the intent, centres the map on its
 * coordinates, adds a marker drawn from a drawable into a bitmap, and fills the detail panel. Any
 * failure in that step, including a missing or wrongly typed extra, is caught and only printed.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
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
import app.ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only inside onMapReady, so reading it before the map is ready throws an
     * uninitialized-property error.
     */
    private lateinit var lockUnlockDetailItem: LockUnlockDetailItem

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitleText(getString(R.string.map))
    }

    override fun onMapReady() {
        try {
            // A missing extra makes this cast throw, and the catch below then leaves the map with
            // no marker and the panel hidden.
            lockUnlockDetailItem = intent.getSerializableExtra("lockUnlockDetailItem") as LockUnlockDetailItem
            animateToCoordinates(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon)
            val icon = createMarkerBitmap()
            addMarkerWithIcon(LatLng(lockUnlockDetailItem.lat, lockUnlockDetailItem.lon), icon)
            with(binding.detailPanel) {
                root.visibility = View.VISIBLE
                // Only location and duration are filled for this record, so the arrival row stays
                // hidden.
                arrivalRow.visibility = View.GONE
                tvLocation.text = lockUnlockDetailItem.location
                tvDuration.text = lockUnlockDetailItem.duration
                tvDurationLabel.text = "${getString(R.string.duraion)} : "
                val drawable = ContextCompat.getDrawable(this@LockUnlockMapActivity, R.drawable.bg_playback_stoppage)
                // MULTIPLY blends the stoppage background with the idle colour, tinting it before
                // it is set on the icon.
                drawable?.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this@LockUnlockMapActivity, R.color.idle), PorterDuff.Mode.MULTIPLY))
                ivIcon.setImageDrawable(drawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Renders the marker drawable into a bitmap, falling back to an empty 20x20 one
    private fun createMarkerBitmap(): Bitmap {
        val bitmap: Bitmap
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_report_map_icon)
        if (drawable == null) {
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        } else {
            // Below API 21 the drawable is wrapped and mutated through DrawableCompat; on newer
            // versions it is drawn as is.
            val wrappedDrawable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DrawableCompat.wrap(drawable).mutate()
            } else drawable
            bitmap = Bitmap.createBitmap(wrappedDrawable.intrinsicWidth, wrappedDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Setting bounds to the whole canvas makes the drawable fill the bitmap, which has its
            // intrinsic size.
            wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
            wrappedDrawable.draw(canvas)
        }
        return bitmap
    }
}
