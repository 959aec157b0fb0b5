/*
 * Shows one e-lock status record on a map. onCreate sets up the toolbar and title. In onMapReady
 * the record passed in the launching intent is read, the camera moves to its coordinates and a
 * marker is placed there. The top panel is then filled with location, battery level, date and time
 * and a lock icon. Any exception in that sequence is printed, and the screen stays as far as it
 * got.
 */
package welratec.trakzee.reports.elockstatus

import android.os.Bundle
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.util.setVisible
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import app.ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.ElockStatusItem

class ElockStatusMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ElockStatusBindingInflater) {
    override fun getLayoutId(): Int = R.id.mapContainer
    private lateinit var elockStatusItem: ElockStatusItem

    override fun onMapReady() {
        try {
            // The cast throws if the extra is missing or of another type, and the catch below then
            // skips the rest of the setup.
            elockStatusItem = intent.getSerializableExtra("elockStatusItem") as ElockStatusItem
            animateToCoordinates(elockStatusItem!!.lat, elockStatusItem!!.lon)
            addMarkerWithIcon(
                LatLng(elockStatusItem!!.lat, elockStatusItem!!.lon),
                MarkerIconHelper(this).getDrawableBitmap(R.drawable.ic_report_map_icon)
            )
            binding.layTop.root.setVisible(true)
            binding.layTop.tvLocation.text = elockStatusItem.location
            binding.layTop.tvBatteryTitle.text = "${getString(R.string.battery_status)} - "
            // The value is shown with a percent sign, so a battery status of 85 reads "85 % ".
            binding.layTop.tvBatteryStatus.text = "${elockStatusItem.batteryStatus} % "
            binding.layTop.tvDateTime.text = "${elockStatusItem.date} ${elockStatusItem.time}"
            binding.layTop.ivStoppage.setVisible(true)
            // A lock status of "0" shows the locked icon and "1" the unlocked one; any other value
            // clears the image.
            when (elockStatusItem.lockStatus) {
                "0" -> binding.layTop.ivStoppage.setImageResource(R.drawable.ic_elock_detail_lock)
                "1" -> binding.layTop.ivStoppage.setImageResource(R.drawable.ic_unlock_status)
                else -> binding.layTop.ivStoppage.setImageBitmap(null)
            }
        } catch (e: java.lang.Exception) {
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
