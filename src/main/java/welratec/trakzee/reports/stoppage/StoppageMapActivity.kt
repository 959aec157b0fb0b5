/*
 * Shows one stoppage on a map. The record arrives as a serialized intent extra and, once the base
 * class reports the map ready, is drawn as a marker and summarised in the panel. onCreate only
 * prepares the toolbar, so camera and marker calls run only after the map exists.
 */
package welratec.trakzee.reports.stoppage

import android.os.Bundle
import android.view.LayoutInflater
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.map.MarkerIconHelper
import app.ui.binding.StoppageDetailMapBinding
import welratec.trakzee.models.StoppageDetailItem

class StoppageMapActivity : BaseMapActivity<StoppageDetailMapBinding>(StoppageMapBindingInflater) {


    override fun getLayoutId(): Int {
         return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
    }

    override fun onMapReady() {
        try {
            // A missing or wrongly typed extra throws at this cast, and the catch below then
            // leaves the title, marker and panel unset.
            val stoppageDetailData = intent.getSerializableExtra("stoppageDetailData") as StoppageDetailItem
            setActionBarTitleText(getString(R.string.stoppage_preview))
            // One bitmap, built from the stop number, serves both as the map marker and as the
            // panel icon.
            val markerIcon = MarkerIconHelper(this).createStoppageIcon(stoppageDetailData.stopNo )
            animateToCoordinates(stoppageDetailData.lat, stoppageDetailData.lon)
            // Marker rotation and anchor use their default values
            addMarkerWithIcon(LatLng(stoppageDetailData.lat, stoppageDetailData.lon), markerIcon)
            binding.dataTime.text = stoppageDetailData.arrivalDate + " " + stoppageDetailData.arrivalTime
            binding.dataLocation.text = stoppageDetailData.location
            binding.stopDuration.text = stoppageDetailData.parking
            binding.stoppageIcon.setImageBitmap(markerIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    object StoppageMapBindingInflater : (LayoutInflater) -> StoppageDetailMapBinding {
        override fun invoke(p1: LayoutInflater) = StoppageDetailMapBinding.inflate(p1)
    }
}
