/*
 * Shows a single violation on a map with a details panel. Once the map is ready, onMapReady reads
 * the ViolationDetailItem from the "violationDetailData" extra, moves the camera to its
 * coordinates, adds a marker there and fills the panel with location, event type and date-time.
 * onCreate only sets up the toolbar, back arrow and title.
 */
package welratec.trakzee.reports.violation

import android.os.Bundle
import android.view.View
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.ui.binding.ActivityStoppageMapBinding
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.ViolationDetailItem

class ViolationMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var violationDetailItem: ViolationDetailItem
    /**
     * Gives the base class the id of the container view used for the map.
     */
    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onMapReady() {
        // Any exception here, such as a missing or wrong-typed extra, is printed and the rest of
        // the map and panel setup is skipped.
        try {
            violationDetailItem = intent?.getSerializableExtra("violationDetailData") as ViolationDetailItem
            animateToCoordinates(violationDetailItem.lat, violationDetailItem.lon)
            addMarkerWithIcon(LatLng(violationDetailItem.lat, violationDetailItem.lon),
                MarkerIconHelper(this).getDrawableBitmap(R.drawable.ic_report_map_icon)
            )

            binding.layoutDetail.root.visibility = View.VISIBLE
            binding.layoutDetail.tvLocation.text = violationDetailItem.location
            binding.layoutDetail.tvDetailValue.text = violationDetailItem.duration
            binding.layoutDetail.tvDetailLabel.text = getString(R.string.event_type) + " - "
            binding.layoutDetail.tvDetailValue.text = violationDetailItem.eventType
            binding.layoutDetail.tvDateTime.text = "${violationDetailItem.date} ${violationDetailItem.time}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        setActionBarTitleText(getString(R.string.location))
    }
}
