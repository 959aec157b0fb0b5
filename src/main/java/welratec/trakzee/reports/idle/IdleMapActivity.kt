/*
 * Shows a single idle stop on the map from the IdleDetailItem passed in the intent, without any
 * network request. onCreate stores the item and sets the title. onMapReady then moves the camera
 * to the stop, adds a marker carrying the idle number, and fills and shows the detail panel.
 */
package welratec.trakzee.reports.idle

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.map2.BaseMapActivity
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.map.MarkerIconHelper
import app.ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.IdleDetailItem

class IdleMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    private lateinit var idleDetailItem: IdleDetailItem

    override fun getLayoutId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()

        // The cast throws if the extra is missing or of another type. onMapReady relies on this
        // field having been set.
        idleDetailItem = intent.getSerializableExtra("idleDetailItem") as IdleDetailItem
        setActionBarTitleText(getString(R.string.idle_preview))
    }

    override fun onMapReady() {
        // Any exception is printed and the remaining steps are skipped, so the marker may appear
        // while the panel is still hidden.
        try {
            val markerIconHelper = MarkerIconHelper(this)
            // The icon is built from idleNo, so the marker shows the same number as the panel.
            val customMarker = markerIconHelper.createIdleIcon(idleDetailItem.idleNo)

            animateToCoordinates(
                idleDetailItem.lat,
                idleDetailItem.lon
            )

            // Anchors and rotation keep their default values
            addMarkerWithIcon(
                LatLng(idleDetailItem.lat, idleDetailItem.lon),
                customMarker, 0f, 0f, 0f
            )

            getBinding().detailPanel.root.visibility = View.VISIBLE
            getBinding().detailPanel.tvLocation.text = idleDetailItem.location
            getBinding().detailPanel.tvDuration.text = idleDetailItem.duration
            getBinding().detailPanel.tvTitle.text = getString(R.string.idle_playback)
            getBinding().detailPanel.tvNumber.text = idleDetailItem.idleNo
            // The background is tinted by multiplying it with the idle colour. If getDrawable
            // returns null, the filter is skipped and the icon is cleared.
            val drawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            drawable?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.idle),
                    PorterDuff.Mode.MULTIPLY
                )
            )
            getBinding().detailPanel.ivIcon.setImageDrawable(drawable)
            // The start date and start time are joined with a single space.
            getBinding().detailPanel.tvStartDateTime.text = idleDetailItem.startDate + " " + idleDetailItem.startTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
