/*
 * Embeds a Google Map in a child SupportMapFragment. When the map is ready, it applies the
 * session's traffic and map-type settings and a dark style in night mode, then passes the map to
 * the registered callback. After tiles load, it updates the scale view and runs the optional ready
 * action. Both hooks are read only when these events fire, so callers must set them before the map
 * becomes ready.
 */
package app.filter

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LayBaseGoogleMapBinding
import com.google.android.gms.maps.OnMapReadyCallback as MapCallback
import com.rmadeindia.rvms.bike.R
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.SupportMapFragment as GoogleMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

class MapFragment : BaseBindingFragment<LayBaseGoogleMapBinding>(
    LayBaseGoogleMapBinding::inflate
), OnMapReadyCallback {
    private var mapCallback: MapCallback? = null
    private var onReadyAction: (() -> Unit)? = null

    /**
     * Returns an empty key, so onResume logs analytics under an empty feature name.
     */
    override fun getReportKey() = ""

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        addMapFragment()
    }

    private fun addMapFragment() {
        val mapFragment = GoogleMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.baseMapContainer, mapFragment)
            .commit()

        // Runs right after commit; onMapReady is delivered later and asynchronously.
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setTrafficEnabled(sessionManager.isTrafficLayer())
        googleMap.getUiSettings().isCompassEnabled = false
        try {
            // Positions 1 and 2 map to GoogleMap types 1 (normal) and 2 (satellite), but 3 and 4
            // cross over to 4 (hybrid) and 3 (terrain). Any other position keeps the default type.
            when (sessionManager.getMapTypePosition()) {
                1 -> googleMap.setMapType(1)
                2 -> googleMap.setMapType(2)
                3 -> googleMap.setMapType(4)
                4 -> googleMap.setMapType(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val nightModeFlags =
            requireContext().resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        // An undefined night mode is treated like day and clears any custom style.
        when (nightModeFlags) {
            android.content.res.Configuration.UI_MODE_NIGHT_NO,
            android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                googleMap.setMapStyle(null)
            }

            android.content.res.Configuration.UI_MODE_NIGHT_YES -> {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        R.raw.google_dark_map_style
                    )
                )
            }
        }

        // Runs after this fragment's own configuration, so the receiver's changes to the map take
        // precedence.
        mapCallback?.onMapReady(googleMap)

        // Fires once rendering finishes, which is after onMapReady.
        googleMap.setOnMapLoadedCallback {
            moveCameraToCurrent(googleMap)
        }
    }

    private fun moveCameraToCurrent(googleMap: GoogleMap) {
        try {
            // The scale bar is sized from the current zoom and the camera's latitude. If the view
            // is already destroyed, binding throws, and the exception is caught here.
            binding.mapScaleView.update(
                googleMap.getCameraPosition().zoom,
                googleMap.getCameraPosition().target.latitude
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even if the scale update failed.
        onReadyAction?.invoke()
    }


    fun setMapCallback(callback: MapCallback) {
        mapCallback = callback
    }

    fun setOnReadyAction(action: (() -> Unit)?) {
        onReadyAction = action
    }

    fun setMapMargins(left: Int, top: Int, right: Int, bottom: Int) {
        try {
            // Moves only the scale view, not the map. If the layout params aren't ConstraintLayout
            // params, the cast fails and is logged.
            val params = binding.mapScaleView.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(left, top, right, bottom)
            binding.mapScaleView.layoutParams = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
