package filter

import android.widget.TextView
import com.rmadeindia.rvms.bike.R
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * The osmdroid bubble over a measured area: its area and perimeter, and a delete button that closes
 * the bubble and reports it (AreaMeasurementActivity deletes the selected area then).
 */
class OsmAreaMarkerView(layoutResId: Int, mapView: MapView) : InfoWindow(layoutResId, mapView) {
    private var area = ""
    private var perimeter = ""
    private var onCloseListener: (() -> Unit)? = null

    fun setAreaAndPerimeter(area: String, perimeter: String) {
        this.area = area
        this.perimeter = perimeter
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    override fun onOpen(item: Any?) {
        mView.findViewById<TextView>(R.id.tvArea)?.text = area
        mView.findViewById<TextView>(R.id.tvPerimeter)?.text = perimeter
        mView.findViewById<TextView>(R.id.tvDeleteArea)?.setOnClickListener {
            close()
            onCloseListener?.invoke()
        }
    }

    override fun onClose() {
    }
}
