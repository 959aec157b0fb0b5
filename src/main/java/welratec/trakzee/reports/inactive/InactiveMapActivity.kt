/*
 * Previews one inactive period of a vehicle: onCreate takes the InactiveDetailItem from the
 * intent, and onMapReady centres the map on its coordinates, places a numbered marker there and
 * fills the detail panel with its duration, location, number and start time. All map and panel
 * work sits in one try block, so an exception stops the remaining steps and is only printed.
 */
package welratec.trakzee.reports.inactive

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.InactiveDetailItem
import app.map.MarkerIconHelper

class InactiveMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(InactiveMapBindingInflater) {
    private lateinit var inactiveDetailItem: InactiveDetailItem

    override fun onMapReady() {
        try {
            // Create marker icon
            val markerHelper = MarkerIconHelper(this)
            // The marker icon is built from the inactive period's number, matching the number
            // shown in the panel.
            val icon = markerHelper.createInactiveIcon(inactiveDetailItem.inactiveNo)

            animateToCoordinates(inactiveDetailItem.lat, inactiveDetailItem.lng)
            addMarkerWithIcon(
                LatLng(
                    inactiveDetailItem.lat, inactiveDetailItem.lng
                ), icon
            )
            binding.layoutDetail.root.visibility = View.VISIBLE
            binding.layoutDetail.tvDuration.text = inactiveDetailItem.incativeDuration
            binding.layoutDetail.tvLocation.text = inactiveDetailItem.location
            binding.layoutDetail.tvTitle.text = getString(R.string.inactive_playback)
            binding.layoutDetail.tvInactiveNo.text = inactiveDetailItem.inactiveNo

            val iconDrawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            // MULTIPLY scales each pixel's colour channels by the inactive colour, so white areas
            // of the drawable take that colour while dark areas stay dark.
            iconDrawable?.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.inactive),
                    PorterDuff.Mode.MULTIPLY
                )
            binding.layoutDetail.ivStoppageIcon.setImageDrawable(iconDrawable)
            binding.layoutDetail.tvStartTime.text =
                "${inactiveDetailItem.startDate} ${inactiveDetailItem.startTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeAsUp()
        // The cast requires the extra to be an InactiveDetailItem; a missing or different extra
        // throws here.
        inactiveDetailItem = intent.getSerializableExtra("inactiveDetailItem") as InactiveDetailItem
        setActionBarTitleText(getString(R.string.inactive_preview))
    }

}
