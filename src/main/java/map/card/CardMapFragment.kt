/*
 * Shows one report entry on a map card. setupView reads a serialized item from the fragment
 * arguments, and once the map is ready, onMapInitialized draws it according to the item's runtime
 * type. Point entries get a single marker and a camera move. Route entries get start and end
 * markers joined by a polyline, with the camera fitted around all their points. Every marker icon
 * is rasterized from a drawable resource by createMarkerIcon, and entries of any type not listed
 * in the when are not drawn.
 */
package map.card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.filter.BaseMapFragment
import app.ui.binding.MapCardBinding
import com.google.android.gms.maps.model.LatLng
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.ViolationDetailItem

/**
 * T only types the item field. The drawing branch is chosen at runtime by the `is` checks in
 * onMapInitialized, not by T.
 */
class CardMapFragment<T: Any> : BaseMapFragment<MapCardBinding>(
    CardMapBindingInflater){

    /**
     * Assigned in setupView. Reading it before that throws UninitializedPropertyAccessException,
     * so onMapInitialized relies on setupView having run first.
     */
    lateinit var item: T
    /**
     * If the resource resolves to null, this returns a blank 20x20 bitmap. Otherwise the bitmap
     * takes the drawable's intrinsic size and the drawable is stretched over the whole canvas, so
     * a 48x48 drawable yields a 48x48 bitmap.
     */
    private fun createMarkerIcon(resId: Int): Bitmap{
        val icon = ContextCompat.getDrawable(requireActivity(), resId)
        var bitmap: Bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        if(icon != null){
            // Below API 21 the drawable is wrapped by DrawableCompat and mutated, so changes to it
            // do not touch the constant state shared with other copies of the same resource.
            val drawable = if (Build.VERSION.SDK_INT < 21) {
                DrawableCompat.wrap(icon).mutate()
            } else {
                icon
            }
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            // A drawable's bounds start out empty, so without this call draw would paint nothing
            // onto the bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable!!.draw(canvas)
        }
        return bitmap
    }

    /**
     * The cast to the erased T is unchecked. An item of an unexpected type is therefore not caught
     * here and only ends up in the else branch of onMapInitialized.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setupView(rootView: View, savedInstanceState: Bundle?) {
        // The map fragment is set up before the item is read. The caller must store the entry
        // under the exact key "Item".
        setupMap()
        item = requireArguments().getSerializable("Item") as T
    }

    override fun onMapInitialized() {
        // The map type is applied before any marker or line is added.
        updateMapType()
        // Each branch casts item explicitly because item is a mutable property, and Kotlin does
        // not smart-cast such properties after an `is` check.
        when(item){
            is LockUnlockDetailItem ->{
                val marker = item as LockUnlockDetailItem
                // Point entries share one pattern: a marker with arguments 1f, 1f, 0.5f, a camera
                // move to the point, and setBoundaryArea with a null list, the point and false.
                addMarkerWithIcon(marker.position, createMarkerIcon(R.drawable.ic_report_map_icon), 1f, 1f, 0.5f)
                moveCamera(marker.position)
                setBoundaryArea(null, marker.position, false)
            }
            is AcMisusedDetailItem ->{
                val marker = item as AcMisusedDetailItem
                addMarkerWithIcon(marker.position, createMarkerIcon(R.drawable.ic_trip_report_end), 1f, 1f, 0.5f)
                moveCamera(marker.position)
                setBoundaryArea(null, marker.position, false)
            }
            is IdleDetailItem ->{
                val marker = item as IdleDetailItem
                // Unlike the other point entries, this marker uses 0.5f, 0.5f, 0f. The camera is
                // moved twice, and the second call, at zoom 13f, determines where it ends up.
                addMarkerWithIcon(marker.position, createMarkerIcon(R.drawable.ic_report_idle_map_icon), 0.5f, 0.5f, 0f)
                moveCamera(marker.position)
                moveCameraWithZoom(marker.position, 13f)
                setBoundaryArea(null, marker.position, false)
            }
            is TripListItem.TripData ->{
                val marker = item as TripListItem.TripData
                // Each path element is mapped to its position. The first becomes the start marker
                // and the last the end marker, so a one-point path puts both markers on the same
                // spot.
                val latLon = ArrayList(marker.path.map { data-> data.position })
                // An empty path returns without drawing, because latLon[0] would otherwise throw
                // IndexOutOfBoundsException.
                if(latLon.size > 0){
                    addMarkerWithIcon(latLon[0], createMarkerIcon(R.drawable.ic_report_running_map_icon),0.5f, 0.5f, 0f)
                    // The colour is resolved from resources at draw time, and 5 is passed as the
                    // line width argument.
                    addPolyline2(ContextCompat.getColor(requireActivity(),R.color.report_path_color),5, latLon)
                    addMarkerWithIcon(latLon[latLon.size-1], createMarkerIcon(R.drawable.ic_report_map_icon), 0.5f, 0.5f, 0f)
                    // Route entries pass the whole list with true to setBoundaryArea, where point
                    // entries pass null and a single position with false.
                    setBoundaryArea(latLon, null, true)
                    // If boundCamera throws, the exception is only printed. The markers and
                    // polyline already added stay on the map.
                    try {
                        boundCamera(150, latLon, true)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else{
                    return
                }
            }
            is StoppageDetailItem ->{
                val marker = item as StoppageDetailItem
                // This item stores raw lat and lon fields rather than a position, so a LatLng is
                // built from them for each call.
                addMarkerWithIcon(LatLng(marker.lat, marker.lon), createMarkerIcon(R.drawable.ic_report_stoppage_map_pin), 0.5f, 0.5f, 0f)
                moveCameraWithZoom(LatLng(marker.lat, marker.lon), 13f)
                setBoundaryArea(null, LatLng(marker.lat, marker.lon), false)
            }
            is InactiveDetailItem ->{
                val marker = item as InactiveDetailItem
                val latLon = ArrayList<LatLng>()
                // The from and to coordinates are nullable, and !! throws NullPointerException if
                // any of them is missing. The two points give a straight segment between the start
                // and end markers.
                latLon.add(LatLng(marker.fromLat!!.toDouble(), marker.fromLon!!.toDouble()))
                latLon.add(LatLng(marker.toLat!!.toDouble(), marker.toLon!!.toDouble()))
                if(latLon.size > 0){
                    addMarkerWithIcon(latLon[0], createMarkerIcon(R.drawable.ic_inactive_report_start_location),0.5f, 0.5f, 0f)
                    addPolyline2(ContextCompat.getColor(requireActivity(),R.color.report_inactive_path_color),5, latLon)
                    addMarkerWithIcon(latLon[latLon.size-1], createMarkerIcon(R.drawable.ic_inactive_report_end_location), 0.5f, 0.5f, 0f)
                    setBoundaryArea(latLon, null, true)
                    try {
                        boundCamera(150, latLon, true)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else{
                    return
                }
            }
            is POIDetailItem ->{
                val marker = item as POIDetailItem
                // Drawn exactly like the lock/unlock entry, but from separate lat and lon fields.
                addMarkerWithIcon(LatLng(marker.lat, marker.lon), createMarkerIcon(R.drawable.ic_report_map_icon), 1f, 1f, 0.5f)
                moveCamera(LatLng(marker.lat, marker.lon))
                setBoundaryArea(null, LatLng(marker.lat, marker.lon), false)
            }
            is ValmeDorDetailItem.ValmeDorDetail ->{
                val marker = item as ValmeDorDetailItem.ValmeDorDetail
                // This branch uses the normal marker icon instead of the report icon, otherwise
                // following the point pattern.
                addMarkerWithIcon(marker.position, createMarkerIcon(R.drawable.ic_map_normal_marker), 1f, 1f, 0.5f)
                moveCamera(marker.position)
                setBoundaryArea(null, marker.position, false)
            }
            is IgnitionDetailItem ->{
                val marker = item as IgnitionDetailItem
                val latLon = ArrayList<LatLng>()
                // Start and end coordinates form a two-point list, so the polyline is a single
                // straight segment.
                latLon.add(LatLng(marker.startLat, marker.startLng))
                latLon.add(LatLng(marker.endLat, marker.endLng))
                if(latLon.size > 0){
                    addMarkerWithIcon(latLon[0], createMarkerIcon(R.drawable.ic_ignition_start),0.5f, 0.5f, 0f)
                    addPolyline2(ContextCompat.getColor(requireActivity(),R.color.report_inactive_path_color),5, latLon)
                    addMarkerWithIcon(latLon[latLon.size-1], createMarkerIcon(R.drawable.ic_analog_report_ignition), 0.5f, 0.5f, 0f)
                    setBoundaryArea(latLon, null, true)
                    try {
                        boundCamera(150, latLon, true)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else{
                    return
                }
            }
            is ViolationDetailItem ->{
                val marker = item as ViolationDetailItem
                addMarkerWithIcon(LatLng(marker.lat, marker.lon), createMarkerIcon(R.drawable.ic_report_map_icon), 1f, 1f, 0.5f)
                moveCamera(LatLng(marker.lat, marker.lon))
                setBoundaryArea(null, LatLng(marker.lat, marker.lon), false)
            }
            is ElockStatusItem ->{
                val marker = item as ElockStatusItem
                addMarkerWithIcon(LatLng(marker.lat, marker.lon), createMarkerIcon(R.drawable.ic_report_map_icon), 1f, 1f, 0.5f)
                moveCamera(LatLng(marker.lat, marker.lon))
                setBoundaryArea(null, LatLng(marker.lat, marker.lon), false)
            }
            is AdasDmsObjectDetailItem ->{
                val marker = item as AdasDmsObjectDetailItem
                // This branch also uses the normal marker icon, with the same anchor arguments as
                // the other point entries.
                addMarkerWithIcon(LatLng(marker.lat, marker.lon), createMarkerIcon(R.drawable.ic_map_normal_marker), 1f, 1f, 0.5f)
                moveCamera(LatLng(marker.lat, marker.lon))
                setBoundaryArea(null, LatLng(marker.lat, marker.lon), false)
            }
            is AcDetailItem ->{
                val marker = item as AcDetailItem
                val latLon = ArrayList<LatLng>()
                // Same two-point layout as the ignition branch, with AC on/off icons for the ends.
                latLon.add(LatLng(marker.startLat, marker.startLng))
                latLon.add(LatLng(marker.endLat, marker.endLng))
                if(latLon.size > 0){
                    addMarkerWithIcon(latLon[0], createMarkerIcon(R.drawable.ic_ac_on_report),0.5f, 0.5f, 0f)
                    addPolyline2(ContextCompat.getColor(requireActivity(),R.color.report_inactive_path_color),5, latLon)
                    addMarkerWithIcon(latLon[latLon.size-1], createMarkerIcon(R.drawable.ic_off_ac_report), 0.5f, 0.5f, 0f)
                    setBoundaryArea(latLon, null, true)
                    try {
                        boundCamera(150, latLon, true)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else{
                    return
                }
            }
            is FuelTripListItem.TripData ->{
                val marker = item as FuelTripListItem.TripData
                // Handled identically to the TripListItem.TripData branch, using the same colour
                // and icons.
                val latLon = ArrayList(marker.path.map { data-> data.position })
                if(latLon.size > 0){
                    addMarkerWithIcon(latLon[0], createMarkerIcon(R.drawable.ic_report_running_map_icon),0.5f, 0.5f, 0f)
                    addPolyline2(ContextCompat.getColor(requireActivity(),R.color.report_path_color),5, latLon)
                    addMarkerWithIcon(latLon[latLon.size-1], createMarkerIcon(R.drawable.ic_report_map_icon), 0.5f, 0.5f, 0f)
                    setBoundaryArea(latLon, null, true)
                    try {
                        boundCamera(150, latLon, true)
                    }catch (ex: Exception){
                        ex.printStackTrace()
                    }
                }else{
                    return
                }
            }
            else ->{
                return
            }
        }
    }

    override fun getReportKey(): String {
       return ""
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPause", "onPause")
    }

    /**
     * The base class places its map fragment into this container view.
     */
    override fun getMapContainerId(): Int = R.id.map_container
     /**
      * Kept as its own method and called from setupView, so map setup always happens before the
      * item is read.
      */
     fun setupMap() {
        setupMapFragment()
    }

    /**
     * Matches the Function3 shape the base constructor expects, so the generated inflate method of
     * MapCardBinding can be passed to it as a singleton.
     */
    private object CardMapBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, MapCardBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapCardBinding =
            MapCardBinding.inflate(inflater, parent, attachToParent)
    }
}
