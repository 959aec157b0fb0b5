package welratec.trakzee.reports.valmedor

import android.os.Bundle
import app.map.MarkerIconHelper
import app.map2.BaseMapActivity
import app.map2.addMarkerWithIcon
import app.ui.binding.ActivityStoppageMapBinding
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.ValmeDorDetailItem

/** The place of one driver rating detail row (extra driver_ratting_details), as one marker. */
class DriverDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    override fun getLayoutId(): Int = R.id.mapContainer

    override fun onMapReady() {
        try {
            val detail = intent?.getSerializableExtra("driver_ratting_details") as ValmeDorDetailItem.ValmeDorDetail
            animateToCoordinates(detail.lat, detail.lon)
            addMarkerWithIcon(detail.position, MarkerIconHelper(this).getDrawableBitmap(R.drawable.ic_report_map_icon))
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
