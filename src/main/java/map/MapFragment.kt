/*
 * Hosts an osmdroid MapView, keeps a scale view in step with zoom changes and hands the configured
 * map to a registered callback. setupView always attaches the zoom listener. Tile setup, zoom
 * limits and overlays happen only if setOnMapReadyCallback was called before setupView runs. The
 * tile source is chosen from a Gson-parsed map-provider setting, and the tiles are colour-inverted
 * in night mode. Pause and resume are forwarded to the MapView.
 */
package map

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.filter.BaseBindingFragment
import app.map.MapTileFactory
import app.map.MapSettings
import app.ui.binding.LayOsmMapViewBinding
import com.google.gson.Gson
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import welratec.trakzee.models.MapTypeBean

class MapFragment : BaseBindingFragment<LayOsmMapViewBinding>(LayOsmMapViewBinding::inflate) {

    /**
     * Read only in setupView, so a callback set after setupView has run is not called.
     */
    private var mapReadyCallback: OnMapReadyCallback? = null

    companion object {}

    override fun getReportKey(): String = ""

    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        // zoom listener
        binding.mapView.addMapListener(object : MapListener {
            // Passes the new zoom and the latitude span to the scale view; both handlers return
            // false.
            override fun onZoom(e: ZoomEvent?): Boolean {
                e?.let {
                    val zoom = it.zoomLevel.toFloat()
                    binding.mapScaleView.update(zoom, it.source.latitudeSpanDouble)
                }
                return false
            }

            override fun onScroll(e: ScrollEvent?): Boolean = false
        })

        // the map is only set up once a callback is registered
        val mapView = binding.mapView
        // Without a callback the method stops here, leaving the map with only the zoom listener
        // attached.
        val cb = mapReadyCallback ?: return

        // The posted zoom runs later on the UI thread, after the limits below are set, so it zooms
        // to the 3.0 minimum.
        mapView.post { zoomToMinLevel(mapView) }
        mapView.tileProvider.clearTileCache()
        mapView.minZoomLevel = 3.0
        mapView.maxZoomLevel = 18.0

        val tileProvider = MapTileProviderBasic(context)
        val sessionPrefs = MapSettings(requireContext())
        // mapBean is null when there is no stored provider, and the default tile source then stays
        // in place.
        val mapBean = Gson().fromJson(
            sessionPrefs.mapProvider,
            MapTypeBean::class.java
        )
        val factory = MapTileFactory.Companion

        var tileSource: ITileSource = factory.createDefaultTileProvider() // default

        mapBean?.let {
            // For example, mapId 7 selects createHereV2TileProvider, while 3 and any unlisted id
            // fall back to the default source.
            tileSource = when (it.mapId) {
                3 -> factory.createDefaultTileProvider()
                4 -> factory.createHereTileProvider(context)
                7 -> factory.createHereV2TileProvider(context)
                else -> factory.createDefaultTileProvider()
            }
        }

        tileProvider.setTileSource(tileSource)
        val tileOverlay = TilesOverlay(tileProvider, context)

        // Masking keeps only the night-mode bits; night yes inverts the tile colours, and night no
        // or undefined clears the filter.
        when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                tileOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
            }
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                tileOverlay.setColorFilter(null)
            }
        }

        // Overlays draw in list order, so this tile layer draws above any overlay added before it.
        mapView.overlays.add(tileOverlay)

        // hide the built-in zoom buttons
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        // The callback gets the MapView only after the tile, zoom and overlay setup above is
        // complete.
        cb.onMapReady(mapView)
    }

    fun setOnMapReadyCallback(callback: OnMapReadyCallback) {
        mapReadyCallback = callback
    }

    fun setMapMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // The cast requires the scale view's parent to be a ConstraintLayout; assigning the params
        // back applies the new margins.
        val layoutParams = binding.mapScaleView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(left, top, right, bottom)
        binding.mapScaleView.layoutParams = layoutParams
    }

    /**
     * The map is paused before super.onPause and resumed after super.onResume, so the order
     * mirrors itself.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    private fun zoomToMinLevel(mapView: MapView) {
        mapView.controller.setZoom(mapView.minZoomLevel)
    }
}
