/*
 * Wraps two map engines, Google Maps and osmdroid, behind one set of drawing and camera methods,
 * picking the branch from VTSApplication's mapProvider on every call. setupMapFragment puts the
 * matching child map fragment into the container. That fragment's ready callback stores the
 * GoogleMap or MapView, builds the clustering and location overlays, and then calls the subclass
 * hook onMapInitialized. Later calls draw markers, shapes and polylines, move the camera and swap
 * OSM tile layers. They hand back each engine's own objects typed as Any, so callers can pass them
 * to the matching remove methods, and shapes are kept in per-engine lists so clearAllOverlays can
 * take them all off again.
 */
package app.filter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.cluster.VehicleClusterRenderer
import com.google.android.gms.maps.OnMapReadyCallback as GoogleMapReadyCallback
import app.map.AppUtils
import app.map.MapTileFactory
import app.map.MarkerIconHelper
import app.osm.OsmClusterOverlay
import map.MapFragment as OsmMapFragment
import map.OnMapReadyCallback as OsmMapReadyCallback
import app.filter.MapFragment as GoogleMapFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager
import com.rmadeindia.rvms.bike.R
import app.map2.MapOverlayController
import model.VehicleMarkerModel
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.models.MapTypeBean

/**
 * Base for fragments that host a map. Subclasses supply the container id and react in
 * onMapInitialized, which runs only once the chosen engine reports ready, so any drawing must wait
 * for it. On Google, vehicle cluster and cluster-item clicks reach this class through the two
 * ClusterManager listeners.
 */
abstract class BaseMapFragment<VB : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseBindingFragment<VB>(inflate), OsmMapReadyCallback, MapOverlayController, GoogleMapReadyCallback,
    ClusterManager.OnClusterItemClickListener<VehicleMarkerModel>,
    ClusterManager.OnClusterClickListener<VehicleMarkerModel> {

    /**
     * Reads a lateinit field that onMapReady(GoogleMap) sets. Calling this earlier, or under the
     * OSM provider, throws UninitializedPropertyAccessException.
     */
    fun getMarkerCollection(): MarkerManager.Collection {
        return markerCollection
    }

    //Varible for MapFragment
    private lateinit var mapFragment: Fragment
    /**
     * Invoked from the GoogleMapFragment ready action set in onMapReady(GoogleMap); while it is
     * null that action does nothing.
     */
    private var readyCallback: (() -> Unit)? = null
    /**
     * Receives the clicked VehicleMarkerModel from both engines: from onClusterItemClick on Google
     * and from each OSM marker's click listener in addVehicleMarker.
     */
    private var markerClickListener: ((Any) -> Unit)? = null

    //Variables for Google Map
    private var googleMap: GoogleMap? = null
    /**
     * Created in onMapReady(GoogleMap). It stays null under OSM, so its ?. calls become no-ops
     * there.
     */
    private var clusterManager: ClusterManager<VehicleMarkerModel>? = null
    private lateinit var markerManager: MarkerManager
    private lateinit var markerCollection: MarkerManager.Collection
    private var clusterRenderer: VehicleClusterRenderer? = null
    /**
     * The three Google lists record drawn shapes so clearAllOverlays can remove them. Circles come
     * from addShape type 1 and addCircle, type 2 polygons go in the Alt list, and type 3 polygons
     * go in the plain one.
     */
    private var googleCircles: ArrayList<com.google.android.gms.maps.model.Circle> = ArrayList()
    private var googlePolygons: ArrayList<com.google.android.gms.maps.model.Polygon> = ArrayList()
    private var googlePolygonsAlt: ArrayList<com.google.android.gms.maps.model.Polygon> = ArrayList()

    //Variables for Osm map
    private var osmMapView: MapView? = null
    /**
     * Set by setMyLocationEnabled; the location callbacks only move the camera while it is true.
     */
    private var locationEnabled: Boolean = false
    /**
     * Zoom remembered by storeZoomLevel before a tile swap and put back by restoreZoomLevel.
     */
    private var savedZoomLevel: Double = 0.0
    private var myLocationOverlay: MyLocationNewOverlay? = null
    /**
     * OSM counterparts of the Google shape lists, holding Polygon overlays that clearAllOverlays
     * removes from the overlay manager.
     */
    private var osmCircles: ArrayList<Polygon> = ArrayList()
    private var osmPolygons: ArrayList<Polygon> = ArrayList()
    private var osmPolygonsAlt: ArrayList<Polygon> = ArrayList()
    /**
     * Holds the OSM vehicle and POI markers built in addVehicleMarker. It is created in
     * onMapReady(MapView) and replaced by a new, empty one in clearClusters.
     */
    private var osmClusterOverlay: OsmClusterOverlay? = null

    //Location Services
    lateinit var mLocationCallback: LocationCallback
    /**
     * Holds whichever engine object became ready, the GoogleMap or the osmdroid MapView, for
     * callers that work with the raw map.
     */
    private var mapHandle: Any? = null

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires. The settings dialog's
     * result comes back to onLocationSettingsResult.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onLocationSettingsResult(result)
        }

    fun getMapHandle(): Any? = mapHandle
    fun getClusterManager(): ClusterManager<VehicleMarkerModel>? = clusterManager
    fun getMarkerManager(): MarkerManager = markerManager
    fun getClusterRenderer(): VehicleClusterRenderer? = clusterRenderer
    /**
     * Returns 0 when the active engine's map is not ready yet; the OSM double zoom is narrowed to
     * Float.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.cameraPosition?.zoom ?: 0f
            MapProvider.MAP_PROVIDER_OSM -> osmMapView?.zoomLevelDouble?.toFloat() ?: 0f
        }
    }
    protected abstract fun getMapContainerId(): Int
    abstract fun onMapInitialized()
    fun getReadyCallback() = readyCallback
    fun getOsmClusterOverlay(): OsmClusterOverlay? {
        return osmClusterOverlay
    }

    /**
     * Fetches one location fix and centers on it, and in parallel checks the device location
     * settings. It returns early when neither fine nor coarse permission is granted. A cached last
     * location is used at once; otherwise a one-shot high-accuracy request is made, and its
     * callback unregisters itself after the first non-null fix. If the settings check fails with
     * RESOLUTION_REQUIRED, the system dialog is launched through locationSettingsLauncher.
     */
    private fun requestLocationUpdates() {
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // numUpdates = 1 ends the fallback request after one delivered fix, on top of the callback
        // removing itself.
        val locationRequest: LocationRequest? = LocationRequest.create()?.apply {
            //10 seconds, in milliseconds
            interval = (10 * 1000).toLong()
            //5 seconds, in milliseconds
            fastestInterval = (5 * 1000).toLong()
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            numUpdates = 1
        }
        mFusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                // On Google the map's own blue dot is shown by setMyLocationEnabled, so only the
                // camera moves here. On OSM the location overlay is added, and it centers itself
                // on its first fix.
                when (VTSApplication.getInstance().mapProvider) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> {
                        if (locationEnabled) {
                            moveCamera(latLng)
                        }
                    }
                    MapProvider.MAP_PROVIDER_OSM -> {
                        addMyLocationOverlay()
                    }
                }
                mFusedLocationClient.removeLocationUpdates(object : LocationCallback() {})
            }else{
                // when location is null
                mLocationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        super.onLocationResult(locationResult)
                        val location = locationResult.lastLocation
                        if (location != null) {
                            val latLng = LatLng(location.latitude, location.longitude)
                            when (VTSApplication.getInstance().mapProvider) {
                                MapProvider.MAP_PROVIDER_GOOGLE -> {
                                    if (locationEnabled) {
                                        moveCamera(latLng)
                                    }
                                }
                                MapProvider.MAP_PROVIDER_OSM -> {
                                    addMyLocationOverlay()
                                }
                            }
                            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                        }
                    }
                }
                // Looper.myLooper() is the looper of the thread running this success listener, and
                // the callback is delivered on it.
                mFusedLocationClient.requestLocationUpdates(locationRequest!!, mLocationCallback, Looper.myLooper())
            }
        }
        // The same request feeds the settings check, so the check asks whether high-accuracy
        // location is available.
        val builder = locationRequest?.let { LocationSettingsRequest.Builder().addLocationRequest(it) }
        val client = LocationServices.getSettingsClient(requireActivity())
        val task = client.checkLocationSettings(builder!!.build())
        task.addOnCompleteListener { result ->
            try {
                // getResult rethrows a failed task's exception as ApiException, so the catch block
                // sees the status code. A successful check does nothing further.
                result.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        val resolvableApiException = e as ResolvableApiException
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                        locationSettingsLauncher.launch(intentSenderRequest)
                    } catch (sendEx: IntentSender.SendIntentException) { }
                }
            }
        }
    }

    /**
     * Called from the OSM overlay's first-fix runnable. The camera move is posted to the UI thread
     * because view and map calls must run there, and it reads the overlay's fix at the moment the
     * post runs.
     */
    private fun postCenterOnLocation() {
        requireActivity().runOnUiThread {
            if (locationEnabled) {
                val lat = myLocationOverlay?.myLocation!!.latitude
                val lng = myLocationOverlay?.myLocation!!.longitude
                moveCamera(LatLng(lat, lng))
            }
        }
    }

    /**
     * Stores the flag that later camera moves depend on, enables the Google blue dot with its
     * default button hidden, then starts requestLocationUpdates. The lint suppression is there
     * because the permission check happens inside requestLocationUpdates, not before
     * isMyLocationEnabled.
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        }
        requestLocationUpdates()
    }

    /**
     * Must run before any drawing call. It resets the shape lists for the chosen engine and
     * installs the map fragment whose ready callback fills googleMap or osmMapView. The provider
     * is read once here, while the other methods read it again on each call.
     */
    open fun setupMapFragment() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles = ArrayList()
                googlePolygonsAlt = ArrayList()
                googlePolygons = ArrayList()
                mapFragment = GoogleMapFragment().apply{
                    setMapCallback(this@BaseMapFragment)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmCircles = ArrayList()
                osmPolygonsAlt = ArrayList()
                osmPolygons = ArrayList()
                // osmdroid reads this global configuration when it loads tiles, so the base path
                // and tile cache are set before the OSM fragment and its MapView are created.
                org.osmdroid.config.Configuration.getInstance().apply {
                    userAgentValue = "com.example.fleettracker"
                    osmdroidBasePath = StorageUtils.getStorage()
                    osmdroidTileCache = StorageUtils.getStorage()
                }
                mapFragment = OsmMapFragment().apply{
                    setOnMapReadyCallback(this@BaseMapFragment)
                }
            }
        }
        // replace swaps out any map fragment already in the container, so calling this again
        // yields a fresh map and a fresh ready callback.
        childFragmentManager.beginTransaction().replace(
            getMapContainerId(),
            mapFragment
        ).commit()
    }

    fun setOnMarkerClickListener(listener: ((Any) -> Unit)?) {
        markerClickListener = listener
    }

    /**
     * On Google the padding shifts where camera targets and map controls sit; on OSM it is plain
     * view padding. Both do nothing until the map is ready.
     */
    open fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.setPadding(left, top, right, bottom) ?: return
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val view = osmMapView ?: return
                with(view) {
                    setPadding(left, top, right, bottom)
                }
            }
        }
    }

    /**
     * Google hides or shows the cluster renderer's markers. OSM passes 100 when visible and 0 when
     * hidden to the cluster overlay, which needs onMapReady(MapView) to have run.
     */
    fun setOverlayVisible(visible: Boolean) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterRenderer?.isVisible = visible
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmClusterOverlay!!.setRadius(if (visible) 100 else 0)
            }
        }
    }

    /**
     * Animates to a fixed zoom of 15.6 on both engines. OSM takes 1000 ms and is invalidated so
     * the move draws at once.
     */
    open fun setCenter(latLng: LatLng) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f)) ?: return
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 15.6, 1000L)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Unlike setCenter, the Google move is instant. OSM goes to zoom 16.0 with a 0 ms animation,
     * so the two engines end at slightly different zooms.
     */
    open fun moveCamera(latLng: LatLng) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.6f)) ?: return
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val view = osmMapView ?: return
                val controller = view.controller ?: return
                controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0L)
            }
        }
    }

    /**
     * Uses the caller's zoom on both engines: Google takes it as Float, OSM as the same value
     * widened to Double.
     */
    fun moveCameraWithZoom(latLng: LatLng, zoom: Float) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom)) ?: return
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val view = osmMapView ?: return
                val controller = view.controller ?: return
                controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoom.toDouble(), 0L)
            }
        }
    }

    /**
     * Called by the OSM fragment once its MapView exists. It sets the tile source, pinch zoom and
     * a zoom range of 3 to 18, hides the zoom buttons, and builds the cluster overlay and the GPS
     * location overlay. Neither overlay is added to the map here; the location overlay is enabled
     * now but only drawn after addMyLocationOverlay. The subclass hook runs last, so it sees all
     * these fields set.
     */
    override fun onMapReady(mapView: MapView) {
        osmMapView = mapView
        mapHandle = mapView
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        val minZoom = 3.0
        mapView.setMinZoomLevel(minZoom)
        mapView.setMinZoomLevel(minZoom)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmClusterOverlay = OsmClusterOverlay(requireActivity())
        val locationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(requireActivity()), mapView)
        myLocationOverlay = locationOverlay
        locationOverlay.enableMyLocation()
        // The same bitmap is used for the standing and moving states, so the icon does not change
        // when a bearing is known.
        val bitmap = AppUtils.getBitmapFromDrawable(requireActivity(), R.drawable.ic_current_location)
        myLocationOverlay?.setDirectionArrow(bitmap, bitmap)
        myLocationOverlay?.setPersonAnchor(0.1f, 0.1f)
        onMapInitialized()
    }

    /**
     * Called by the Google fragment once the GoogleMap exists. One MarkerManager is shared by the
     * ClusterManager and by markerCollection, so clustered vehicles and plain markers each get
     * their own click handling on the same map. The subclass hook runs last.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapHandle = googleMap
        googleMap.isTrafficEnabled = sessionManager.isTrafficLayer()
        setMarkerManager(MarkerManager(googleMap))
        clusterManager = ClusterManager(requireActivity(), googleMap, getMarkerManager())
        // The view-based algorithm takes the screen size in dp. For a 1080 x 2340 px screen at
        // density 2.75 it gets 392 x 850 (1080 / 2.75 = 392.7 and 2340 / 2.75 = 850.9, both cut to
        // Int).
        val metrics = DisplayMetrics().apply {
            requireActivity().windowManager.defaultDisplay.getMetrics(this)
        }
        val width = metrics.widthPixels.toFloat()
        val dpi = metrics.density
        val height = (metrics.heightPixels / dpi).toInt()
        clusterManager!!.setAlgorithm(
            NonHierarchicalViewBasedAlgorithm<VehicleMarkerModel>((width / dpi).toInt(), height)
        )
        clusterRenderer = VehicleClusterRenderer(requireActivity(), googleMap, clusterManager!!)
        setMarkerCollection(getMarkerManager().newCollection())
        // Returning false leaves plain markers with the map's default click behavior.
        getMarkerCollection().setOnMarkerClickListener { false }
        // The ClusterManager reclusters when the camera stops, so items added through
        // addVehicleMarker regroup after each pan or zoom.
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.renderer = clusterRenderer
        (mapFragment as GoogleMapFragment).setOnReadyAction {
            getReadyCallback()?.invoke()
        }
        onMapInitialized()
    }

    /**
     * Fits the camera to every item in the tapped cluster with 100 px padding and animation.
     * Returning true stops the default click handling.
     */
    override fun onClusterClick(cluster: Cluster<VehicleMarkerModel>?): Boolean {
        val list = ArrayList<LatLng>()
        for (item in cluster?.items!!) {
            list.add(item.position)
        }
        boundCamera(100, list, true)
        return true
    }

    /**
     * Activity.RESULT_OK is -1, so when this branch runs the value posted to the activity's
     * LiveData is true. Only a BottomNavigationActivity host is informed; other hosts ignore the
     * result.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && requireActivity() is BottomNavigationActivity) {
            (requireActivity() as BottomNavigationActivity)
                .getActivityViewModel()?.liveData()!!.setValue(result.resultCode < 0)
        }
    }

    /**
     * Returning true consumes the click so the cluster library takes no default action.
     */
    override fun onClusterItemClick(markerItem: VehicleMarkerModel): Boolean {
        markerClickListener?.invoke(markerItem)
        return true
    }

    /**
     * Fits the camera to all given points with a border of mapSize px. An empty list does nothing,
     * which also keeps LatLngBounds.Builder.build from throwing on no points. On OSM the zoom
     * needs the view's size, so if the view is not laid out yet the zoom waits for the next layout
     * pass.
     */
    override fun boundCamera(mapSize: Int, data: ArrayList<LatLng>, animation: Boolean){
        val builder = LatLngBounds.Builder()
        val dataList = ArrayList<LabelledGeoPoint>()
        for (latLng: LatLng in data) {
            builder.include(latLng)
            dataList.add(LabelledGeoPoint(
                latLng.latitude,
                latLng.longitude
            ))
        }
        if(dataList.size>0) {
            when (VTSApplication.getInstance().mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // The ?: return only fires when googleMap is null, ending the method.
                    if(animation) googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapSize)) ?: return
                    else googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), mapSize)) ?: return
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    val boundingBox = BoundingBox.fromGeoPoints(dataList)
                    try {
                        // zoom once the map view has been laid out
                        val laidOut = osmMapView
                        if (laidOut != null && laidOut.isLaidOut && laidOut.width > 0 && laidOut.height > 0) {
                            // The border is capped at a quarter of the shorter side: with mapSize
                            // 100 and a 300 x 600 view it becomes min(100, 75) = 75.
                            laidOut.zoomToBoundingBox(boundingBox, animation, minOf(mapSize, minOf(laidOut.width, laidOut.height) / 4))
                        } else osmMapView?.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // the border may take at most a quarter of a side (a wider one leaves osmdroid no zoom to fit)
                                val mv = osmMapView ?: return
                                mv.zoomToBoundingBox(boundingBox, animation, minOf(mapSize, minOf(mv.width, mv.height) / 4))
                                // The listener removes itself after the first layout so later
                                // layouts do not zoom again.
                                osmMapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                            }
                        })
                    }catch (e: Exception){
                        Log.e("error", e.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Google only turns off scroll and zoom gestures and ignores the points. OSM limits scrolling
     * to the box around radiusVisiblePoints when useBoundArea is true. Otherwise it uses the box
     * of the single point latLng, which has no width or height and so pins the view to that spot.
     */
    fun setBoundaryArea(radiusVisiblePoints: ArrayList<LatLng>?, latLng: LatLng?, useBoundArea: Boolean) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.uiSettings?.isScrollGesturesEnabled = false
                googleMap?.uiSettings?.isZoomGesturesEnabled = false
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // set a  bounding box as the "scrollable area limit"
                val boundingBox: BoundingBox
                if (useBoundArea) {
                    val builder = LatLngBounds.Builder()
                    val dataList = ArrayList<LabelledGeoPoint>()
                    if (radiusVisiblePoints != null) {
                        for (data: LatLng in radiusVisiblePoints) {
                            builder.include(data)
                            dataList.add(
                                LabelledGeoPoint(
                                    data.latitude,
                                    data.longitude
                                )
                            )
                        }
                    }
                    boundingBox = BoundingBox.fromGeoPoints(dataList)
                    osmMapView?.setScrollableAreaLimitDouble(boundingBox)
                } else {
                    val dataList = ArrayList<LabelledGeoPoint>()
                    if (latLng != null) {
                        dataList.add(
                            LabelledGeoPoint(
                                latLng.latitude,
                                latLng.longitude
                            )
                        )
                    }
                    boundingBox = BoundingBox.fromGeoPoints(dataList)
                    osmMapView?.setScrollableAreaLimitDouble(boundingBox)
                }
                osmMapView?.isFocusable = true
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * The overlay is added each time this runs. When locationEnabled is set, the camera follows
     * the first fix through postCenterOnLocation.
     */
    fun addMyLocationOverlay() {
        osmMapView?.overlayManager?.add(myLocationOverlay)
        if(locationEnabled) myLocationOverlay?.runOnFirstFix { postCenterOnLocation() }
    }

    /**
     * Only removes shapes that addShape and addCircle recorded; markers and polylines are not
     * tracked here. The lists are emptied afterwards, so a second call finds nothing. On OSM with
     * no map view, each removal is skipped but the lists are still cleared.
     */
    fun clearAllOverlays() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                for (circle in googleCircles) {
                    circle.remove()
                }
                for (polygons in googlePolygonsAlt) {
                    polygons.remove()
                }
                for (polygons in googlePolygons) {
                    polygons.remove()
                }
                googleCircles.clear()
                googlePolygonsAlt.clear()
                googlePolygons.clear()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                for (circle in osmCircles) {
                    osmMapView?.overlayManager?.remove(circle) ?: continue
                }
                for (polygons in osmPolygons) {
                    osmMapView?.overlayManager?.remove(polygons) ?: continue
                }
                for (polygons in osmPolygonsAlt) {
                    osmMapView?.overlayManager?.remove(polygons) ?: continue
                }
                osmCircles.clear()
                osmPolygons.clear()
                osmPolygonsAlt.clear()
            }
        }
    }

    /**
     * Draws one shape by code: 1 is a circle around the first point, 2 a polygon used only when it
     * has more than 3 points, and 3 a polygon with no size check. The radius is multiplied by 1000
     * and used as metres, so 0.5 gives 500 m. A bad color string, or a null list or radius for
     * types 1 and 3, ends in the catch; an unknown code draws nothing. On Google, a null map
     * returns before anything is recorded.
     */
    fun addShape(polyLine: ArrayList<LatLng>?, radius: Double?, shape: Int, fillColor: String, strokeColor: String) {
        try {
            when(VTSApplication.getInstance().mapProvider){
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (shape) {
                        1 -> {
                            val circleOptions = CircleOptions()
                                .center(polyLine!![0])
                                .radius(radius!! * 1000)
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor)).strokeWidth(5f)
                            googleCircles.add(googleMap?.addCircle(circleOptions) ?: return)
                        }
                        2 -> {
                            if (polyLine != null) {
                                if (polyLine.size > 3) {
                                    val polygonOptions = PolygonOptions()
                                        .fillColor(Color.parseColor(fillColor))
                                        .strokeColor(Color.parseColor(strokeColor)).strokeWidth(5f)
                                    polygonOptions.addAll(polyLine)
                                    googlePolygonsAlt.add(googleMap?.addPolygon(polygonOptions) ?: return)
                                }
                            }
                        }
                        3 -> {
                            val polygonOptions = PolygonOptions()
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor)).strokeWidth(5f)
                            polygonOptions.addAll(polyLine!!)

                            googlePolygons.add(googleMap?.addPolygon(polygonOptions) ?: return)
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (shape) {
                        1 -> {
                            val polygon = Polygon()
                            val point = GeoPoint(polyLine!![0].latitude, polyLine[0].longitude)
                            polygon.points = Polygon.pointsAsCircle(point, radius!! * 1000)
                            with(polygon.outlinePaint) {
                                strokeWidth = 5f
                            }
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            // Index 1 places the shape just above the base tile layer at index 0,
                            // so markers added later draw on top of it.
                            osmMapView?.overlayManager?.add(1, polygon)
                            osmCircles.add(polygon)

                        }
                        2 -> {
                            if (polyLine != null) {
                                if (polyLine.size > 3) {
                                    val geoPoints = ArrayList<GeoPoint>()
                                    for (data in polyLine) {
                                        geoPoints.add(GeoPoint(data.latitude, data.longitude))
                                    }
                                    val polygon = Polygon()
                                    polygon.points = geoPoints
                                    with(polygon.outlinePaint) {
                                        color = Color.parseColor(strokeColor)
                                        // OSM polygons use a 3 px stroke, while OSM circles and
                                        // all Google shapes use 5.
                                        strokeWidth = 3f
                                    }
                                    polygon.fillPaint.color = Color.parseColor(fillColor)
                                    osmMapView?.overlayManager?.add(1, polygon)
                                    osmPolygonsAlt.add(polygon)
                                }
                            }
                        }
                        3 -> {
                            val geoPoints = ArrayList<GeoPoint>()
                            for (data in polyLine!!) {
                                geoPoints.add(GeoPoint(data.latitude, data.longitude))
                            }
                            val polygon = Polygon()
                            polygon.points = geoPoints
                            with(polygon.outlinePaint) {
                                color = Color.parseColor(strokeColor)
                                strokeWidth = 3f
                            }
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            osmMapView?.overlayManager?.add(1, polygon)
                            osmPolygons.add(polygon)
                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Google zooms to its minimum instantly; OSM sets its minimum, 3.0 after onMapReady, and
     * redraws.
     */
    fun zoomToMinLevel() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(CameraUpdateFactory.zoomTo(googleMap?.minZoomLevel ?: 0f)) ?: return
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.controller?.setZoom(osmMapView?.minZoomLevel ?: 0.0)
                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Same circle drawing as addShape type 1, but with int colors, and it returns the created
     * object so the caller can remove it with removeCircle. The Google circle is clickable; the
     * OSM one gets an info window. On Google a null map throws at circle!!.
     */
    fun addCircle(location: LatLng?, mapSize: Double?, strokeColor: Int, fillColor: Int): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val circleOptions = CircleOptions()
                    .center(location!!)
                    .radius(mapSize!! * 1000)
                    .fillColor(fillColor)
                    .clickable(true)
                    .strokeColor(strokeColor)
                    .strokeWidth(5f)
                val circle = googleMap?.addCircle(circleOptions)
                googleCircles.add(circle!!)
                circle
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val polygon = Polygon()
                val point = GeoPoint(location!!.latitude, location.longitude)
                polygon.points = Polygon.pointsAsCircle(point, mapSize!! * 1000)
                with(polygon.outlinePaint) {
                    strokeWidth = 5f
                }
                polygon.outlinePaint.color = strokeColor
                polygon.fillPaint.color = fillColor
                polygon.infoWindow = BasicInfoWindow(R.layout.bonuspack_bubble, osmMapView)
                osmMapView?.overlayManager?.add(1, polygon)
                osmCircles.add(polygon)
                polygon
            }
        }
    }

    /**
     * These setters fill the lateinit fields in onMapReady(GoogleMap), and addMarker and
     * addMarkerWithIcon depend on them.
     */
    fun setMarkerManager(markerManager: MarkerManager) {
        this.markerManager = markerManager
    }

    fun setMarkerCollection(markerCollection: MarkerManager.Collection) {
        this.markerCollection = markerCollection
    }

    /**
     * Returns the engine's own marker for a later removeMarker. On Google it goes into
     * markerCollection at zIndex 2, above default markers, and a bare Any is returned if the
     * collection gives null. On OSM the marker is appended to the overlay list with no info
     * window, so it draws above overlays added before it.
     */
    override fun addMarker(latLng: LatLng, drawableRes: Int, anchorU: Float, anchorV: Float, rotation: Float): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val markerCollectionAdder = markerCollection.addMarker(MarkerOptions().position(latLng).flat(true).rotation(rotation).zIndex(2f).icon(BitmapDescriptorFactory.fromResource(drawableRes)).anchor(anchorU, anchorV))
                markerCollectionAdder ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = Marker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                val d = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, drawableRes))
                marker.icon = d
                marker.isFlat = true
                marker.rotation = rotation
                marker.setInfoWindow(null)
                marker.setAnchor(anchorU, anchorV)
                osmMapView?.overlays?.add(marker)
                marker
            }
        }
    }

    /**
     * Same as addMarker but takes a ready Bitmap instead of a drawable resource.
     */
    override fun addMarkerWithIcon(latLng: LatLng, image: Bitmap, anchorU: Float, anchorV: Float, rotation: Float): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val markerCollectionAdder = markerCollection.addMarker(MarkerOptions().position(latLng).flat(true).rotation(rotation).zIndex(2f).icon(BitmapDescriptorFactory.fromBitmap(image)).anchor(anchorU, anchorV))
                markerCollectionAdder ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = Marker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.icon = BitmapDrawable(resources, image)
                marker.isFlat = true
                marker.rotation = rotation
                marker.infoWindow = null
                marker.setAnchor(anchorU, anchorV)
                osmMapView?.overlays?.add(marker)
                marker
            }
        }
    }

    // Creates the marker without adding it to the map overlays
    private fun createIconMarker(latLng: LatLng, drawableRes: Int, anchorU: Float, anchorV: Float, rotation: Float): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(MarkerOptions().position(latLng).flat(true).rotation(rotation).zIndex(2f).icon(BitmapDescriptorFactory.fromResource(drawableRes)).anchor(anchorU, anchorV)) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = Marker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.icon = BitmapDrawable(resources, BitmapFactory.decodeResource(resources, drawableRes))
                marker.isFlat = true
                marker.rotation = rotation
                marker.setInfoWindow(null)
                marker.setAnchor(anchorU, anchorV)
                marker
            }
        }
    }

    // Creates the marker without adding it to the map overlays
    private fun createBitmapMarker(latLng: LatLng, bitmap: Bitmap, anchorU: Float, anchorV: Float, rotation: Float): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(MarkerOptions().position(latLng).flat(true).rotation(rotation).icon(BitmapDescriptorFactory.fromBitmap(bitmap)).anchor(anchorU, anchorV)) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = Marker(osmMapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.icon = BitmapDrawable(resources, bitmap)
                marker.isFlat = true
                // The given rotation is inverted here, so addVehicleMarker's 360 gives 0 and the
                // label bitmap is drawn unturned. The Google branch uses the rotation as given.
                marker.rotation = 360 - rotation
                marker.infoWindow = null
                marker.setAnchor(anchorU, anchorV)
                marker
            }
        }
    }

    override fun changeMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap, angle: Float) {
    }

    /**
     * On Google the model is handed to the ClusterManager, which draws it when it next clusters,
     * for example after the camera goes idle. On OSM a Marker is built and added to the cluster
     * overlay, not to the map's overlay list. Anything that is not a VehicleMarkerModel is
     * ignored.
     */
    fun addVehicleMarker(markerData: Any) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val marker = markerData as? VehicleMarkerModel ?: return
                getClusterManager()?.addItem(marker)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = markerData as? VehicleMarkerModel ?: return
                val angle = marker.angle.toFloat()
                when {
                    marker.markerType == "typeVehicle" -> {
                        // With labels on, the angle goes into the bitmap and the marker itself
                        // gets 360 - 360 = 0 in createBitmapMarker. Without labels the plain icon
                        // gets 360 - angle, so an angle of 90 becomes 270. Non-rotatable types use
                        // 0 in both cases.
                        val markerAngle = if (AppUtils.isNonRotatableVehicle(marker.vehicleType)) 0f else angle
                        val iconBase = when {
                            sessionManager.isShowMarkerLabel() -> {
                                createBitmapMarker(
                                    marker.position,
                                    MarkerIconHelper(requireActivity()).createRotatedVehicleMarker(
                                        marker.vehicleType,
                                        marker.vehicleStatus,
                                        marker.vehicleNumber,
                                        markerAngle
                                    ),
                                    0.5f,
                                    0.5f,
                                    360f
                                )
                            }
                            else -> {
                                val drawableRes = MarkerIconHelper(requireActivity()).getVehicleMapIconRes(
                                    marker.vehicleType,
                                    marker.vehicleStatus
                                )
                                createIconMarker(
                                    marker.position,
                                    drawableRes,
                                    0.5f,
                                    0.5f,
                                    360 - markerAngle
                                )
                            }
                        }
                        val baseMarker = iconBase as? Marker
                        // Returning true keeps osmdroid from its default marker click handling
                        // after the model is passed on.
                        baseMarker?.setOnMarkerClickListener { _, _ ->
                            markerClickListener?.invoke(marker)
                            true
                        }
                        getOsmClusterOverlay()?.add(baseMarker)
                    }
                    else -> {
                        // Any markerType other than "typeVehicle" is drawn as a POI icon with no
                        // rotation.
                        val drawableRes = MarkerIconHelper(requireActivity()).getPoiIconRes(marker.poiImageId)
                        val poiMarker: Any = createIconMarker(
                            marker.position, drawableRes, 0.5f, 0.5f, 360f
                        )
                        val baseMarker = poiMarker as? Marker
                        baseMarker?.setOnMarkerClickListener { _, _ ->
                            markerClickListener?.invoke(marker)
                            true
                        }
                        getOsmClusterOverlay()?.add(baseMarker)
                    }
                }
            }
        }
    }

    /**
     * The object must come from the same engine's add call: the Google branch casts, so a wrong
     * type throws ClassCastException.
     */
    open fun removePolyline(polylineObj: Any?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polylineObj as com.google.android.gms.maps.model.Polyline).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlayManager?.remove(polylineObj as Polyline)
            }
        }
    }

    /**
     * Removes the circle from the map but not from googleCircles or osmCircles, so
     * clearAllOverlays still holds it.
     */
    open fun removeCircle(circleObj: Any?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (circleObj as com.google.android.gms.maps.model.Circle).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.remove(circleObj)
            }
        }
    }

    /**
     * Returns the engine's polyline for removePolyline. Google draws it at zIndex 2 and throws if
     * the map is not ready.
     */
    override fun addPolyline2(color: Int, width: Int, data: ArrayList<LatLng>): Any {
        return when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(PolylineOptions().addAll(data)
                    .width(width.toFloat())
                    .color(color)
                    .zIndex(2f))!!
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val polyPoints = ArrayList<GeoPoint>()
                // only the side effect of filling polyPoints is used, the map itself is discarded
                data.associateBy { latLng -> polyPoints.add(GeoPoint(latLng.latitude, latLng.longitude)) }
                val polyline = Polyline()
                with(polyline.outlinePaint){
                    this.color = color
                    strokeWidth = width.toFloat()
                }
                polyline.setPoints(polyPoints)
                // The polyline is inserted at index size - 1, just before the overlay that is
                // currently last. With 4 overlays it goes to index 3 and the former last moves to
                // 4, staying on top.
                if(osmMapView != null) osmMapView?.overlayManager?.add((osmMapView?.overlays?.size!!-1), polyline)
                polyline
            }
        }
    }

    open fun removeMarker(marker: Any?) {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (marker as com.google.android.gms.maps.model.Marker).remove()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.remove(marker)
            }
        }
    }

    /**
     * Empties the clusters but keeps the same OSM cluster overlay for reuse. removeAll also takes
     * off any of its markers that sit directly in the map's overlay list.
     */
    fun resetClusters() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.removeAll(osmClusterOverlay!!.items)
                osmClusterOverlay?.items?.clear()

                osmClusterOverlay?.invalidate()

                osmMapView?.invalidate()
            }
        }
    }

    /**
     * Unlike resetClusters, the OSM cluster overlay is taken off the map and replaced by a new,
     * empty one, which is not added to the map here. Google behaves the same in both methods.
     */
    fun clearClusters() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmMapView?.overlays?.removeAll(osmClusterOverlay!!.items)
                osmClusterOverlay?.items?.clear()

                osmMapView?.overlays?.remove(osmClusterOverlay!!)
                osmClusterOverlay = OsmClusterOverlay(requireActivity())
            }
        }
    }

    /**
     * Google takes the stored map type directly. OSM rebuilds the base tile layer: it stores the
     * zoom, clears the cache and picks a tile source from the stored MapTypeBean's mapId. The new
     * layer is inverted in night mode, put at index 0 in place of the old one, and the zoom is
     * restored. A null MapTypeBean or an unlisted mapId keeps the default tile source.
     */
    fun updateMapType() {
        when (VTSApplication.getInstance().mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.mapType = sessionManager.getMapTypePosition()
            MapProvider.MAP_PROVIDER_OSM -> {
                storeZoomLevel()
                osmMapView?.tileProvider?.clearTileCache()
                val tileProvider = MapTileProviderBasic(context)
                val mapType = Gson().fromJson(sessionManager.getMapProvider(), MapTypeBean::class.java)
                var tileSource = MapTileFactory.createDefaultTileProvider()
                if (mapType != null) {
                    when (mapType.mapId) {
                        3 -> tileSource = MapTileFactory.createDefaultTileProvider()
                        4 -> tileSource = MapTileFactory.createHereTileProvider(context)
                        7 -> tileSource = MapTileFactory.createHereV2TileProvider(context)
                    }
                }
                tileProvider.tileSource = tileSource
                val tilesOverlay = TilesOverlay(tileProvider, context)
                // invert the tiles in night mode
                when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> tilesOverlay.setColorFilter(null)
                    Configuration.UI_MODE_NIGHT_YES -> tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
                }
                // The old layer is detached before removal so osmdroid can release what it holds;
                // index 0 is removed whatever its type.
                if ((osmMapView?.overlays?.size ?: 0) > 0) {
                    (osmMapView?.overlays?.get(0) as? TilesOverlay)?.onDetach(osmMapView)
                    osmMapView?.overlays?.removeAt(0)
                }
                osmMapView?.overlays?.add(0, tilesOverlay)
                restoreZoomLevel()
            }
        }
    }

    /**
     * Only acts when zoom is above 17, which storeZoomLevel ensures by zooming to the maximum:
     * stored at 12, pushed to 18, restored to 12. At 17 or below, the current zoom stays.
     */
    fun restoreZoomLevel() {
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            if ((osmMapView?.zoomLevelDouble ?: 0.0) > 17.0) {
                osmMapView?.controller?.setZoom(savedZoomLevel)
            }
        }
    }

    /**
     * Saves the current zoom and jumps to the maximum, 18 after onMapReady; restoreZoomLevel
     * undoes this.
     */
    fun storeZoomLevel() {
        if (VTSApplication.getInstance().mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = osmMapView?.zoomLevelDouble ?: 0.0
            osmMapView?.controller?.setZoom(osmMapView?.maxZoomLevel ?: 0.0)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPause", "onPause")
    }

    /**
     * The traffic layer is re-read from the session on each resume, so a setting changed elsewhere
     * shows when the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        googleMap?.isTrafficEnabled = sessionManager.isTrafficLayer()
    }
}
