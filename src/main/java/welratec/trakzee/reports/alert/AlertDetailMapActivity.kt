/*
 * Previews a single alert on a map. onCreate sets up the toolbar and stores the
 * AlertDetailCardItem sent by the detail list. onMapReady then centres the camera on the alert's
 * position, places a marker drawn by createAlertIcon and fills the info panel with the location,
 * date, time and comment. Because onMapReady reads the stored item, that item must be set before
 * the map becomes ready.
 */
package welratec.trakzee.reports.alert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.ui.binding.ActivityAlertDetailMapBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AlertDetailCardItem

class AlertDetailMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private lateinit var mAlertDetailItem: AlertDetailCardItem

    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // The lateinit field is set here; reading it before this line throws, and a missing or
        // mistyped extra makes the cast throw.
        mAlertDetailItem = intent.getSerializableExtra("alertData") as AlertDetailCardItem
        setActionBarTitle(getString(R.string.alert_preview))
    }

    override fun onMapReady() {
        // Any exception is printed and swallowed, so a failure partway leaves the map and panel
        // only partly filled.
        try {

            val position = mAlertDetailItem.position
            moveCamera(position)
            addMarkerWithIcon(position,createAlertIcon())

            binding.layAlertInfo.tvLocation.text = mAlertDetailItem.location
            binding.layAlertInfo.tvDateTime.text = "${mAlertDetailItem.date} ${mAlertDetailItem.time}"

            // The title and value rows are blanked, so only location, time and comment are shown.
            binding.layAlertInfo.tvInfoTitle.text = ""
            binding.layAlertInfo.tvInfoValue.text = ""
            binding.layAlertInfo.tvComment.text = mAlertDetailItem.comment
            binding.layAlertInfo.ivAlertIcon.setImageResource(R.drawable.ic_alert_detail_map)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Draws the alert marker drawable into a bitmap; falls back to an empty 20x20 bitmap
    private fun createAlertIcon(): Bitmap {
        var myDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_alert_playback)
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if (myDrawable != null) {
            // Below API 21 the drawable is wrapped and mutated, so drawing it does not change
            // state shared with other drawables from the same resource.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                myDrawable = DrawableCompat.wrap(myDrawable).mutate()
            }

            // The bitmap takes the drawable's intrinsic size, and createBitmap throws if either
            // dimension is zero or less.
            bitmap =
                Bitmap.createBitmap(
                    myDrawable.intrinsicWidth,
                    myDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bitmap)
            // Bounds span the whole canvas, so a 48x48 drawable fills a 48x48 bitmap exactly.
            myDrawable.setBounds(0, 0, canvas.width, canvas.height)
            myDrawable.draw(canvas)
        }
        return bitmap
    }
}
