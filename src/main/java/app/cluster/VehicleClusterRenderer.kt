package app.cluster

import android.content.Context
import app.map.MarkerIconHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import model.VehicleMarkerModel

/**
 * Google-map renderer of the live map's markers: each vehicle with its icon by type and status
 * (with its number drawn under it while labels are visible), rotated by its heading. While
 * isVisible (clustering) is false, every item is drawn on its own.
 */
class VehicleClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<VehicleMarkerModel>
) : DefaultClusterRenderer<VehicleMarkerModel>(context, map, clusterManager) {

    private var labelsVisible = false

    /** Clustering on or off. */
    var isVisible: Boolean = true

    fun setLabelsVisible(visible: Boolean) {
        labelsVisible = visible
    }

    override fun shouldRenderAsCluster(cluster: Cluster<VehicleMarkerModel>): Boolean =
        isVisible && super.shouldRenderAsCluster(cluster)

    override fun onBeforeClusterItemRendered(item: VehicleMarkerModel, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createIcon(item))).anchor(0.5f, 0.5f)
    }

    override fun onClusterItemUpdated(item: VehicleMarkerModel, marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createIcon(item)))
    }

    private fun createIcon(item: VehicleMarkerModel) =
        MarkerIconHelper(context).createVehicleMarker(if (labelsVisible) item.vehicleNumber ?: "" else "", item)
}
