/*
 * Lets map screens draw vehicle markers, route lines and geofence shapes, move the camera and
 * follow the device's location on either Google Maps or osmdroid through one set of methods.
 * onCreate attaches the engine's map fragment; the fragment then calls one of the two onMapReady
 * overloads, which store the engine's map object, wire tap, drag and zoom events into the shared
 * Kotlin function fields, and finally hand control to the subclass. Location runs on a separate
 * path: enableMyLocation connects a GoogleApiClient, onConnected starts fused updates and checks
 * the device settings, and onPause, onResume and onStop stop, restart and disconnect them. Draw
 * and camera calls made before the map is ready find a null map and mostly do nothing, except
 * Google marker creation, which throws until the marker collection exists.
 */
package app.map2;

import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.filter.BaseActivity;
import app.filter.MapFragment;
import common.OsmInfoWindow;
import app.filter.SpeedMarkerView;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;


import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.maps.android.collections.MarkerManager;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;

import org.osmdroid.api.IMapController;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

import map.OnMapReadyCallback;

import org.osmdroid.views.overlay.PolyOverlayWithIW;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayManager;
import org.osmdroid.views.overlay.MapEventsOverlay;

import model.point.LabeledPoint;

import kotlin.ranges.RangesKt;

import org.osmdroid.tileprovider.util.StorageUtils;

import com.google.android.gms.tasks.Task;

import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.PlayBackMarkerDetail;

import app.map.AppUtils;

import androidx.viewbinding.ViewBinding;

/**
 * Base for map screens that run on either Google MapsKt or osmdroid. The provider is read from the
 * application on each call, and every operation branches on it. Handles returned by the add and
 * draw methods are therefore typed Object and only mean something to the provider that created
 * them. Subclasses supply the container id and onMapReady, which runs once the provider's map is
 * set up.
 */
public abstract class BaseMapActivity<VB extends ViewBinding> extends BaseActivity<VB> implements MapOverlayController, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.OnMapReadyCallback, MapEventsReceiver, MapListener,
        GoogleApiClient.ConnectionCallbacks {
    /**
     * Zoom used on Google by centerMapOn, moveCamera and animateToCoordinates, and as the zoom
     * default of animateCameraDefault. The osmdroid branches of those methods pass the same 15.6
     * as a literal, so changing only this constant makes the two engines disagree.
     */
    private static final float DEFAULT_ZOOM = 15.6F;
    /**
     * markerCollection and markerManager are created only in onMapReady(GoogleMap). On osmdroid
     * they stay null, and their getters throw UninitializedPropertyAccessException, so any
     * Google-only marker path must not run there.
     */
    public MarkerManager.Collection markerCollection;
    public MarkerManager markerManager;
    /**
     * Set by initMapFragment to the fragment for the current engine. onMapReady(GoogleMap) casts
     * it to the Google MapFragment, and setFragmentPadding checks its type before use.
     */
    private Fragment mapFragment = null;
    public Object mapProviderView;
    /**
     * Only one of osmMapView and googleMap is ever set, each by its own onMapReady overload.
     * Branches that use them test for null first, so calls made before the map is ready skip their
     * map work.
     */
    private MapView osmMapView;
    private GoogleMap googleMap;
    /**
     * Built only by connectGoogleApi, so it is null until the first enableMyLocation. onResume,
     * onStop and enableMyLocation all test it for null before touching it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * locationRequest and locationCallback are rebuilt on every onConnected, including the
     * reconnect that enableMyLocation triggers. stopLocationUpdates removes whichever callback is
     * current at that moment.
     */
    private LocationRequest locationRequest;
    /**
     * Created and enabled in onMapReady(MapView), but it only enters the overlay list when
     * updateLocationOverlay adds it.
     */
    private MyLocationNewOverlay locationOverlay;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Optional listeners set by screens; each is checked for null right before it runs.
     * onLongClick receives marker positions during drags on both engines, not long presses,
     * because longPressHelper returns false without calling it.
     */
    private Function1<? super LatLng, Unit> onMapClick;
    private Function1<? super LatLng, Unit> onLongClick;
    private Function1<? super Double, Unit> onZoomChanged;
    private Function0<Unit> onIdle;
    /**
     * Zoom remembered by saveZoomLevel and compared by restoreZoomLevel; used on osmdroid only,
     * and 0.0 until the first save.
     */
    private double savedZoomLevel;
    /**
     * Set by enableMyLocation. When true, each Google fix, and on osmdroid each first fix after
     * updateLocationOverlay, recenters the map through centerMapOn at zoom 15.6.
     */
    private boolean centerOnLocation;
    /**
     * Each engine has one info window view shared by all markers, so showing it for one marker
     * overwrites the speed text shown for any other.
     */
    private OsmInfoWindow osmInfoWindow;
    /**
     * Read only when addMarker builds an osmdroid marker, so changing it later has no effect on
     * markers already created.
     */
    private boolean showInfoWindow;
    private SpeedMarkerView googleInfoWindow;
    private Function0<Unit> onVehicleClick;
    /**
     * Stored and returned only; this class never changes it by itself.
     */
    private boolean animating;
    private Function1<? super LatLng, Unit> onLocationListener;
    /**
     * Counter that becomes the z-index of each tapped Google marker, so the most recently tapped
     * marker is drawn above earlier ones.
     */
    private int clickCount;
    /**
     * Starts true. animateCamera and moveCameraAnimated clear it while they move the camera, and
     * the Google animation callbacks set it back when the move finishes or is cancelled.
     */
    private boolean autoFollow = true;
    /**
     * Shape lists that let removeGeoShapes take off what addGeoShape drew. initMapFragment
     * allocates only the set for the active engine, so the other set stays null.
     */
    private ArrayList<Polygon> polygonsGoogle;
    private ArrayList<Polygon> squaresGoogle;
    private ArrayList<Circle> circlesGoogle;
    /**
     * Receives the tapped marker, either a Google Marker or an osmdroid Marker, together with the
     * PlayBackMarkerDetail that addPlaybackMarker attached to it.
     */
    private Function2<Object, ? super PlayBackMarkerDetail<?>, Unit> playbackCallback;
    private ArrayList<org.osmdroid.views.overlay.Polygon> polygonsOsm, squaresOsm, circlesOsm;
    /**
     * Registered in a field initializer, so it exists before the activity starts, as the androidx
     * result API requires. It receives the outcome of the location settings dialog launched from
     * onConnected. Only RESULT_OK acts; a declined dialog leaves everything as it was.
     */
    private final ActivityResultLauncher<IntentSenderRequest> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            setFollowVehicle(true);
            // On Google, enableMyLocation reconnects the client, which runs onConnected again and
            // restarts updates under the now-enabled settings. On osmdroid the location overlay is
            // re-added instead.
            if (VTSApplication.Companion.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
                enableMyLocation(centerOnLocation);
            } else {
                updateLocationOverlay();
            }
        }
    });

    /**
     * inflate builds the view binding and is passed unchanged to BaseActivity.
     */
    public BaseMapActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
    }

    /**
     * Static entry point for callers that omit arguments. If bit 1 of mask is set, fallbackZoom was
     * left out and becomes 0.0f. A non-null superCall is rejected with
     * UnsupportedOperationException. For example, mask = 1 with no map loaded returns 0.0f.
     */
    public static float getZoomLevelDefault(BaseMapActivity baseMapActivity, float fallbackZoom, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getZoomLevel");
        }
        if ((mask & 1) != 0) {
            fallbackZoom = 0.0f;
        }
        return baseMapActivity.getZoomLevel(fallbackZoom);
    }

    /**
     * If bit value 4 of mask is set, the zoom was left out and becomes DEFAULT_ZOOM; the heading
     * has no default. For example, mask = 4 animates at 15.6 whatever zoom held.
     */
    public static void animateCameraDefault(BaseMapActivity baseMapActivity, LatLng latLng, float heading, float zoom, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: animateCameraWithCameraPosition");
        }
        if ((mask & 4) != 0) {
            zoom = DEFAULT_ZOOM;
        }
        baseMapActivity.animateCamera(latLng, heading, zoom);
    }

    /**
     * initMapFragment uses this value as the id of the container view that receives the map
     * fragment, so it must name a view in the inflated layout.
     */
    protected abstract int getLayoutId();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change. Each time, a
        // new map fragment replaces whatever sits in the container, and the shape lists start
        // empty.
        initMapFragment();
    }

    private void connectGoogleApi() {
        // The client carries only the LocationServices API and reports to this activity's
        // onConnected and onConnectionSuspended. connect() is asynchronous, so location work only
        // starts once onConnected runs.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .build();

        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // A new request on each connection: updates every 1000 ms, never faster than 1000 ms, at
        // balanced power accuracy rather than high accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // The callback must exist before startLocationUpdates below, because that method registers
        // it with the fused client.
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest location in the result is used; any earlier locations delivered
                // in the same batch are ignored.
                LatLng latLng = new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                // On osmdroid the fused fix itself is not used. updateLocationOverlay re-adds the
                // overlay, which follows its own GPS provider, and schedules another first-fix
                // action.
                switch (VTSApplication.Companion.getInstance().getMapProvider()) {
                    case MAP_PROVIDER_GOOGLE:
                        if (getCenterOnLocation()) {
                            centerMapOn(latLng);
                        }
                        if (getOnLocationListener() != null) {
                            Function1<LatLng, Unit> listener = getOnLocationListener();
                            if (listener != null) {
                                listener.invoke(latLng);
                            }
                        }
                        break;
                    case MAP_PROVIDER_OSM:
                        updateLocationOverlay();
                        break;
                }
            }
        };
        // Updates start before the settings check completes. If the settings turn out to be off,
        // the dialog below can fix them, and the launcher's RESULT_OK then triggers a reconnect.
        startLocationUpdates();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // setAlwaysShow(true) marks location as required for the app, which changes the wording of
        // the settings dialog accordingly.
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(BaseMapActivity.this)
                .checkLocationSettings(builder.build());

        // A successful task needs no action. getResult rethrows a failure as ApiException, and
        // only status 6 is handled, by showing the system dialog through settingsLauncher. Other
        // status codes, such as settings the device cannot change, get no response.
        result.addOnCompleteListener(task -> {
            try {
                LocationSettingsResponse response = task.getResult(ApiException.class);
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case 6: // resolution required
                        try {
                            // getResolution gives a PendingIntent. Wrapping it in an
                            // IntentSenderRequest sends the dialog's result to settingsLauncher
                            // rather than to onActivityResult.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(resolvable.getResolution()).build();
                            settingsLauncher.launch(intentSenderRequest);
                        } catch (android.content.ActivityNotFoundException ignored) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Nothing is done on suspension, since GoogleApiClient tries to restore the connection by
     * itself and calls onConnected again when it succeeds.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Single taps come from the MapEventsOverlay added in onMapReady(MapView). They are converted
     * to LatLng and passed to the same onMapClick listener that Google map taps reach. Returning
     * true reports the tap as handled.
     */
    @Override
    public boolean singleTapConfirmedHelper(GeoPoint geoPoint) {
        Function1<? super LatLng, Unit> listener = onMapClick;
        if (listener != null) {
            listener.invoke(new LatLng(geoPoint.getLatitude(), geoPoint.getLongitude()));
        }
        return true;
    }

    /**
     * Long presses on the osmdroid map are neither reported nor consumed.
     */
    @Override
    public boolean longPressHelper(GeoPoint geoPoint) {
        return false;
    }

    /**
     * Zoom events reach this method through addMapListener in onMapReady(MapView). The new level
     * goes to the zoom listener as a double, the same type the Google idle action reports.
     */
    @Override
    public boolean onZoom(ZoomEvent zoomEvent) {
        if (zoomEvent != null) {
            double zoomLevel = zoomEvent.getZoomLevel();
            Function1<Double, Unit> onZoomListener = getOnZoomListener();
            if (onZoomListener != null) {
                onZoomListener.invoke(zoomLevel);
            }
        }

        return true;
    }

    /**
     * Scroll events are not used.
     */
    @Override
    public boolean onScroll(ScrollEvent scrollEvent) {
        return false;
    }

    @Override
    public Object addMarkerWithIcon(LatLng latLng, Bitmap bitmap, float anchorU, float anchorV, float angle) {
        Object marker = null;

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = getMarkerCollection().addMarker(new MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(angle)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(anchorU, anchorV));
                // When the collection returns null, a plain Object is returned instead, so callers
                // always get a non-null handle. The update, visibility and remove methods fail
                // their type checks on that placeholder and skip it.
                marker = googleMarker != null ? googleMarker : new Object();
                break;
            case MAP_PROVIDER_OSM:
                // The marker is built against osmMapView even while it is still null. In that case
                // it is returned but never added to an overlay list, so it is not drawn.
                org.osmdroid.views.overlay.Marker osmMarker = new org.osmdroid.views.overlay.Marker(osmMapView);
                osmMarker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                osmMarker.setIcon(new BitmapDrawable(getResources(), bitmap));
                osmMarker.setFlat(true);
                // osmdroid receives 360 - angle for the same heading Google gets as angle; for
                // example 90 becomes 270, and 0 becomes 360.
                osmMarker.setRotation(360 - angle);
                // A null info window means tapping this marker opens nothing.
                osmMarker.setInfoWindow(null);
                osmMarker.setAnchor(anchorU, anchorV);
                // Drag start, every drag step and drag end all pass the marker's current position
                // to the onLongClick listener. They fire only after setMarkerSelected has made the
                // marker draggable.
                osmMarker.setOnMarkerDragListener(new org.osmdroid.views.overlay.Marker.OnMarkerDragListener() {
                    @Override
                    public void onMarkerDrag(org.osmdroid.views.overlay.Marker marker) {
                        Function1<LatLng, Unit> onLongClickListener = getOnLongClickListener();
                        if (onLongClickListener != null) {
                            onLongClickListener.invoke(new LatLng(marker != null ? marker.getPosition().getLatitude() : null, marker.getPosition().getLongitude()));
                        }
                    }

                    @Override
                    public void onMarkerDragEnd(org.osmdroid.views.overlay.Marker marker) {
                        Function1<LatLng, Unit> onLongClickListener = getOnLongClickListener();
                        if (onLongClickListener != null) {
                            onLongClickListener.invoke(new LatLng(marker != null ? marker.getPosition().getLatitude() : null, marker.getPosition().getLongitude()));
                        }
                    }

                    @Override
                    public void onMarkerDragStart(org.osmdroid.views.overlay.Marker marker) {
                        Function1<LatLng, Unit> onLongClickListener = getOnLongClickListener();
                        if (onLongClickListener != null) {
                            onLongClickListener.invoke(new LatLng(marker != null ? marker.getPosition().getLatitude() : null, marker.getPosition().getLongitude()));
                        }
                    }
                });
                marker = osmMarker;
                if (osmMapView != null) {
                    List<Overlay> overlays = osmMapView.getOverlays();
                    if (overlays != null) {
                        // The marker is appended to the end of the overlay list, so it is drawn
                        // above the lines and shapes that the draw methods insert at positions 1
                        // and 2.
                        overlays.add(osmMarker);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return marker;
    }

    /**
     * Draws one straight segment between two points, with color as a color int and width in
     * pixels. Google returns its Polyline, or a plain Object when the map is not ready. osmdroid
     * returns the overlay even when the map view is null and the line was never added.
     */
    public Object drawLine(LatLng prevLatLag, LatLng nextLatLag, int color, int width) {
        Object polyline = null;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = googleMap != null ? googleMap.addPolyline(new PolylineOptions()
                        .add(prevLatLag, nextLatLag)
                        .width(width).color(color)) : null;
                polyline = googlePolyline != null ? googlePolyline : new Object();
                break;
            case MAP_PROVIDER_OSM:
                PolyOverlayWithIW osmPolyLine = new org.osmdroid.views.overlay.Polyline();
                osmPolyLine.getOutlinePaint().setColor(color);
                osmPolyLine.getOutlinePaint().setStrokeWidth(width);
                osmPolyLine.addPoint(new GeoPoint(prevLatLag.latitude, prevLatLag.longitude));
                osmPolyLine.addPoint(new GeoPoint(nextLatLag.latitude, nextLatLag.longitude));
                polyline = osmPolyLine;
                if (osmMapView != null) {
                    OverlayManager overlays = osmMapView.getOverlayManager();
                    if (overlays != null) {
                        // Inserted at position 1, right after the MapEventsOverlay that
                        // onMapReady(MapView) puts first. Each new segment pushes older ones up,
                        // so it is drawn beneath them and beneath appended markers. List.add at an
                        // index beyond the list size throws IndexOutOfBoundsException, so one
                        // overlay must already be present.
                        overlays.add(1, osmPolyLine);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return polyline;
    }

    /**
     * Draws the whole path in one line. color is a color int here, whereas drawDottedPolyline and
     * drawSegment take color resource ids.
     */
    public Object drawPolylineWithColor(int color, int width, ArrayList<LatLng> arrayList) {
        Object polyline = null;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = googleMap != null ? googleMap.addPolyline(new PolylineOptions()
                        .addAll(arrayList)
                        .width(width)
                        .color(color)) : null;
                polyline = googlePolyline != null ? googlePolyline : new Object();
                break;
            case MAP_PROVIDER_OSM:
                // org.osmdroid.views.overlay.Polyline
                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
                Map<Boolean, LatLng> added = new LinkedHashMap<>(capacity);
                for (LatLng point : arrayList) {
                    added.put(geoPoints.add(new GeoPoint(point.latitude, point.longitude)), point);
                }

                PolyOverlayWithIW osmPolyLine = new org.osmdroid.views.overlay.Polyline();
                osmPolyLine.getOutlinePaint().setColor(color);
                osmPolyLine.getOutlinePaint().setStrokeWidth(width);
                // The points keep the order of arrayList, so the line runs from the first LatLng
                // to the last; an empty list gives a line with no points.
                osmPolyLine.setPoints(geoPoints);
                polyline = osmPolyLine;
                if (osmMapView != null) {
                    OverlayManager overlays = osmMapView.getOverlayManager();
                    if (overlays != null) {
                        // Inserted at position 2, above the MapEventsOverlay and whatever sits at
                        // position 1, and below appended markers. List.add requires at least two
                        // overlays to be present already, or it throws IndexOutOfBoundsException.
                        overlays.add(2, osmPolyLine);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return polyline;
    }

    /**
     * colorRes is a color resource id resolved with ContextCompat.getColor, which throws
     * Resources.NotFoundException for an id that is not a color resource. The Google line repeats
     * a dot followed by a 10 pixel gap.
     */
    public Object drawDottedPolyline(int colorRes, int width, ArrayList<LatLng> arrayList) {
        Object polyline = null;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = googleMap != null ? googleMap.addPolyline(new PolylineOptions()
                        .addAll(arrayList)
                        .width(width)
                        .color(ContextCompat.getColor(this, colorRes))) : null;
                if (googlePolyline != null) {
                    googlePolyline.setPattern(CollectionsKt.listOf(new PatternItem[]{new Dot(), new Gap(10f)}));
                }
                polyline = googlePolyline != null ? googlePolyline : new Object();
                break;
            case MAP_PROVIDER_OSM:
                // org.osmdroid.views.overlay.Polyline
                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
                Map<Boolean, LatLng> added = new LinkedHashMap<>(capacity);
                for (LatLng point : arrayList) {
                    added.put(geoPoints.add(new GeoPoint(point.latitude, point.longitude)), point);
                }

                PolyOverlayWithIW osmPolyLine = new org.osmdroid.views.overlay.Polyline();
                osmPolyLine.getOutlinePaint().setColor(ContextCompat.getColor(this, colorRes));
                osmPolyLine.getOutlinePaint().setStrokeWidth(width);
                osmPolyLine.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND); // Rounded edges for joins
                osmPolyLine.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);  // Rounded edges for caps
                // Intervals {10, 30} alternate 10 drawn pixels and 30 blank pixels, and phase 2
                // starts the pattern 2 pixels into the first dash. Round caps turn each short dash
                // into a rounded dot-like mark.
                osmPolyLine.getOutlinePaint().setPathEffect(new DashPathEffect(new float[]{10, 30}, 2)); // Dashed effect
                osmPolyLine.setPoints(geoPoints);
                polyline = osmPolyLine;
                if (osmMapView != null) {
                    OverlayManager overlays = osmMapView.getOverlayManager();
                    if (overlays != null) {
                        overlays.add(2, osmPolyLine);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return polyline;
    }

    /**
     * Draws a two-point dotted segment using a color resource id. On Google the pattern starts and
     * ends with 30 pixel gaps around each dot, so a segment shorter than about 30 pixels on screen
     * can show no dot at all.
     */
    public Object drawSegment(LatLng prevLatLag, LatLng nextLatLag, int idleColorRes, int width) {
        Object polylineSegment = null;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = googleMap != null ? googleMap.addPolyline(new PolylineOptions()
                        .add(prevLatLag, nextLatLag)
                        .width(width)
                        .color(ContextCompat.getColor(this, idleColorRes))) : null;

                List<PatternItem> PATTERN_POLYLINE_DOTTED = CollectionsKt.listOf(
                        new PatternItem[]{new Gap(30), new Dot(), new Gap(30)}
                );
                if (googlePolyline != null) {
                    googlePolyline.setPattern(PATTERN_POLYLINE_DOTTED);
                }
                polylineSegment = googlePolyline != null ? googlePolyline : new Object();
                break;
            case MAP_PROVIDER_OSM:
                // org.osmdroid.views.overlay.Polyline
                ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                // Only the two endpoints are added, so the dash pattern runs straight from
                // prevLatLag to nextLatLag.
                geoPoints.add(new GeoPoint(prevLatLag.latitude, prevLatLag.longitude));
                geoPoints.add(new GeoPoint(nextLatLag.latitude, nextLatLag.longitude));

                PolyOverlayWithIW osmPolyLine = new org.osmdroid.views.overlay.Polyline();
                osmPolyLine.getOutlinePaint().setColor(ContextCompat.getColor(this, idleColorRes));
                osmPolyLine.getOutlinePaint().setStrokeWidth(width);
                osmPolyLine.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND); // Rounded edges for joins
                osmPolyLine.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);  // Rounded edges for caps
                osmPolyLine.getOutlinePaint().setPathEffect(new DashPathEffect(new float[]{10, 30}, 2)); // Dashed effect
                osmPolyLine.setPoints(geoPoints);
                polylineSegment = osmPolyLine;
                if (osmMapView != null) {
                    OverlayManager overlays = osmMapView.getOverlayManager();
                    if (overlays != null) {
                        overlays.add(2, osmPolyLine);
                    }
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return polylineSegment;
    }

    /**
     * Each call creates a new fragment and new, empty shape lists, so shapes still on an earlier
     * map are no longer tracked. The Google fragment reports through setMapCallback and the
     * osmdroid fragment through setOnMapReadyCallback; both end in one of the onMapReady overloads
     * here.
     */
    public void initMapFragment() {
        switch ((MapProvider) VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                // Fresh circle/square/polygon lists when creating the fragment
                circlesGoogle = new ArrayList<>();
                squaresGoogle = new ArrayList<>();
                polygonsGoogle = new ArrayList<>();
                mapFragment = new MapFragment();
                ((MapFragment) mapFragment).setMapCallback(this);
                break;
            case MAP_PROVIDER_OSM:
                circlesOsm = new ArrayList<>();
                squaresOsm = new ArrayList<>();
                polygonsOsm = new ArrayList<>();
                // osmdroid configuration must be in place before the first tile request: tile
                // servers identify clients by this user agent, and both the base path and the tile
                // cache point at the storage location that StorageUtils picks.
                IConfigurationProvider config = Configuration.getInstance();
                config.setUserAgentValue("com.example.tracker");
                config.setOsmdroidBasePath(StorageUtils.getStorage());
                config.setOsmdroidTileCache(StorageUtils.getStorage());
                mapFragment = new map.MapFragment();
                ((map.MapFragment) mapFragment).setOnMapReadyCallback(this);
                break;
        }
        // commit() is asynchronous, so the fragment and its map only exist after the transaction
        // runs. Map methods called before onMapReady find null maps.
        getSupportFragmentManager().beginTransaction()
                .replace(getLayoutId(), mapFragment)
                .commit();
    }

    /**
     * Forwards the four values to the fragment's own setMapMargins. Nothing happens when
     * mapFragment is not the type the current engine expects, for example before initMapFragment
     * has run.
     */
    public final void setFragmentPadding(int top, int paddingTop, int left, int paddingLeft) {
        switch ((MapProvider) VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Fragment fragment = mapFragment;
                MapFragment mapFragment1 = (fragment instanceof MapFragment) ? (MapFragment) fragment : null;
                if (mapFragment1 != null) {
                    mapFragment1.setMapMargins(top, paddingTop, left, paddingLeft);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                Fragment fragment1 = mapFragment;
                map.MapFragment mapFragment2 = (fragment1 instanceof map.MapFragment) ? (map.MapFragment) fragment1 : null;
                if (mapFragment2 != null) {
                    mapFragment2.setMapMargins(top, paddingTop, left, paddingLeft);
                    break;
                }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until onMapReady(GoogleMap) has set the manager,
     * and never returns null.
     */
    public final MarkerManager getMarkerManager() {
        MarkerManager markerManager2 = markerManager;
        if (markerManager2 != null) {
            return markerManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("markerManager");
        return null;
    }

    public final void setMarkerManager(MarkerManager markerManager) {
        // Rejects null by throwing, so once set, the field cannot return to null through this
        // setter.
        Intrinsics.checkNotNullParameter(markerManager, "<set-?>");
        this.markerManager = markerManager;
    }

    /**
     * Same rule as getMarkerManager. Every Google marker created here goes through this
     * collection, so those calls throw on osmdroid or before the Google map is ready.
     */
    public final MarkerManager.Collection getMarkerCollection() {
        MarkerManager.Collection markerCollection2 = markerCollection;
        if (markerCollection2 != null) {
            return markerCollection2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("markerCollection");
        return null;
    }

    public final void setMarkerCollection(MarkerManager.Collection markerCollection) {
        Intrinsics.checkNotNullParameter(markerCollection, "<set-?>");
        this.markerCollection = markerCollection;
    }

    /**
     * Holds the GoogleMap or the osmdroid MapView, set in the matching ready callback.
     */
    public final Object getMapProviderView() {
        Object obj = this.mapProviderView;
        if (obj != null) {
            return obj;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapProviderView");
        return Unit.INSTANCE;
    }


    public final void setMapProviderView(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        this.mapProviderView = obj;
    }

    /**
     * Both a Google LatLngBounds and a list of osmdroid points are built from the same input, and
     * only the one for the current engine is used. An empty list does nothing. A single point goes
     * to moveCamera, which zooms to 15.6 rather than fitting a zero-size box.
     */
    @Override
    public void boundCamera(int padding, ArrayList<LatLng> arrayList, boolean animate) {
        Intrinsics.checkNotNullParameter(arrayList, "data");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        ArrayList<LabeledPoint> points = new ArrayList<>();
        for (LatLng latLng : arrayList) {
            builder.include(latLng);
            points.add(new LabeledPoint(latLng.latitude, latLng.longitude));
        }
        if (points.size() > 0) {

            if (arrayList.size() == 1) {
                moveCamera(arrayList.get(0));
            } else {
                switch (VTSApplication.Companion.getInstance().getMapProvider()) {
                    case MAP_PROVIDER_GOOGLE:
                        if (animate) {
                            GoogleMap googleMapWrapper = googleMap;
                            if (googleMapWrapper != null) {
                                // newLatLngBounds fits all points inside the map less padding
                                // pixels on each side. The Google API expects the map view to be
                                // laid out already when this update is applied.
                                googleMapWrapper.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                            }
                        } else {
                            GoogleMap googleMapWrapper2 = googleMap;
                            if (googleMapWrapper2 != null) {
                                googleMapWrapper2.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                            }
                        }
                        break;
                    case MAP_PROVIDER_OSM:
                        // fromGeoPoints takes the smallest box that encloses every point.
                        BoundingBox boundingBox = BoundingBox.fromGeoPoints(points);
                        try {

                            ViewTreeObserver vto = osmMapView == null ? null : osmMapView.getViewTreeObserver();
                            if (vto == null) {
                                break;
                            }
                            // zoom to the bounds once the map view has been laid out
                            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Worked example: padding 200 on a 600 by 1000 pixel map gives
                                    // a border of min(200, 600 / 4) = min(200, 150) = 150.
                                    MapView mapView = osmMapView;
                                    if (mapView != null) {
                                        // osmdroid loops when the border leaves no room for the box, so the border
                                        // stays within a quarter of the map's shorter side.
                                        mapView.zoomToBoundingBox(boundingBox, animate, Math.min(padding, Math.min(mapView.getWidth(), mapView.getHeight()) / 4));
                                    }
                                    ViewTreeObserver observer = osmMapView == null ? null : osmMapView.getViewTreeObserver();
                                    if (observer != null) {
                                        // The listener removes itself after one run, so later
                                        // layout passes do not zoom again.
                                        observer.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            });
                            // a map already laid out gets no further pass by itself
                            osmMapView.requestLayout();

                        } catch (Exception e) {
                            // Any exception while scheduling the zoom is logged, and the camera
                            // stays where it was.
                            Log.e("error", String.valueOf(e.getMessage()));
                        }
                        break;
                }
            }
        }
    }

    /**
     * iconRes is a drawable resource id, and OSM decodes it into a new bitmap on each call. OSM
     * markers are redrawn at once through invalidate here; changeMarkerPosition does not
     * invalidate.
     */
    public void updateMarker(Object marker, LatLng latLng, int iconRes, float rotation) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(latLng, "position");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                // A handle from the other engine, or the plain Object placeholder, fails this
                // check and is skipped without error.
                Marker googleMarker = (marker instanceof Marker) ? (Marker) marker : null;
                if (googleMarker != null) {
                    googleMarker.setIcon(BitmapDescriptorFactory.fromResource(iconRes));
                    googleMarker.setPosition(latLng);
                    googleMarker.setRotation(rotation);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = (marker instanceof org.osmdroid.views.overlay.Marker) ? (org.osmdroid.views.overlay.Marker) marker : null;
                if (osmMarker != null) {
                    osmMarker.setIcon(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), iconRes)));
                    osmMarker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                    osmMarker.setRotation(360 - rotation);
                    if (osmMapView != null) {
                        osmMapView.invalidate();
                        break;
                    }
                }
                break;

        }
    }

    /**
     * Like updateMarker, but takes a ready Bitmap, so no resource is decoded. The osmdroid
     * rotation uses the same 360 - rotation mapping as marker creation.
     */
    @Override
    public void changeMarkerPosition(Object marker, LatLng latLng, Bitmap bitmap, float rotation) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(latLng, "position");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = (marker instanceof Marker) ? (Marker) marker : null;
                if (googleMarker != null) {
                    googleMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    googleMarker.setPosition(latLng);
                    googleMarker.setRotation(rotation);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = (marker instanceof org.osmdroid.views.overlay.Marker) ? (org.osmdroid.views.overlay.Marker) marker : null;
                if (osmMarker != null) {
                    osmMarker.setIcon(new BitmapDrawable(getResources(), bitmap));
                    osmMarker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                    osmMarker.setRotation(360 - rotation);
                    break;
                }
                break;

        }
    }

    /**
     * Does the same work as setMapPadding. On Google the padding moves the camera target and map
     * controls inward while tiles still fill the view; on osmdroid it is ordinary View padding.
     */
    public void applyMapPadding(int top, int right, int left, int bottom) {
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                if (googleMap != null) {
                    googleMap.setPadding(top, right, left, bottom);
                }
                break;
            case MAP_PROVIDER_OSM:
                if (osmMapView != null) {
                    osmMapView.setPadding(top, right, left, bottom);
                }
                break;
        }
    }

    /**
     * Both padding methods reach the same two engine calls, and both do nothing before the map is
     * ready.
     */
    public void setMapPadding(int top, int right, int left, int bottom) {
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                if (googleMap != null) {
                    googleMap.setPadding(top, right, left, bottom);
                }
                break;
            case MAP_PROVIDER_OSM:
                if (osmMapView != null) {
                    osmMapView.setPadding(top, right, left, bottom);
                }
                break;
        }
    }

    /**
     * Hides or shows a line without removing it, so the same handle can be shown again later.
     * Handles of the other engine and placeholders are ignored.
     */
    public void setPolylineVisible(Object polyline, boolean visible) {
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = (polyline instanceof Polyline) ? (Polyline) polyline : null;
                if (googlePolyline != null) {
                    googlePolyline.setVisible(visible);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Polyline osmPolyline = (polyline instanceof org.osmdroid.views.overlay.Polyline) ? (org.osmdroid.views.overlay.Polyline) polyline : null;
                if (osmPolyline != null) {
                    osmPolyline.setVisible(visible);
                    break;
                }
                break;

        }
    }

    /**
     * Recenters without changing zoom. Google jumps at once, keeping the current zoom, or using 0
     * if no camera position is available. osmdroid animates with speed 0 ms at the current zoom
     * level.
     */
    public void moveCameraToLocation(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    CameraPosition position = googleMapWrapper.getCameraPosition();
                    googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, position != null ? position.zoom : 0.0f));
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                IMapController controller = osmMapView.getController();
                if (controller == null) {
                    return;
                }
                GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                MapView mapView = osmMapView;
                controller.animateTo(geoPoint, mapView != null ? Double.valueOf(mapView.getZoomLevelDouble()) : null, 0L);
                return;
            default:
                return;

        }
    }

    /**
     * Recenters and also sets zoom 15.6. Google moves instantly, while osmdroid animates over 5
     * ms. The location callback and the first-fix action call this when centerOnLocation is true.
     */
    public void centerMapOn(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                IMapController controller = osmMapView.getController();
                if (controller == null) {
                    return;
                }
                controller.animateTo(new GeoPoint(latLng.latitude, latLng.longitude), 15.6, 5L);
                return;
            default:
                return;

        }
    }

    /**
     * Keeps the current zoom. On Google, autoFollow stays false until the animation's onFinish or
     * onCancel. On osmdroid it is set back to true as soon as the 1000 ms animation starts, so it
     * is false only during this call.
     */
    public void moveCameraAnimated(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        autoFollow = false;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    CameraPosition position = googleMapWrapper.getCameraPosition();
                    googleMapWrapper.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, position != null ? position.zoom : 0.0f), new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            setAutoFollow(true);
                        }

                        @Override
                        public void onCancel() {
                            setAutoFollow(true);
                        }
                    });
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView != null) {
                    IMapController controller = osmMapView.getController();
                    if (controller != null) {
                        controller.animateTo(new GeoPoint(latLng.latitude, latLng.longitude), osmMapView != null ? Double.valueOf(osmMapView.getZoomLevelDouble()) : null, 1000L);
                    }
                }
                autoFollow = true;
                return;
        }

    }

    /**
     * The Google path animates here, while centerMapOn moves instantly; both set zoom 15.6.
     * boundCamera uses this method when it receives a single point.
     */
    public void moveCamera(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                IMapController controller = osmMapView.getController();
                if (controller == null) {
                    return;
                }
                controller.animateTo(new GeoPoint(latLng.latitude, latLng.longitude), 15.6, 5L);
                return;
            default:
                break;
        }
    }

    /**
     * Gives the same result as centerMapOn but takes raw latitude and longitude; the Google path
     * moves instantly.
     */
    public void animateToCoordinates(double latitude, double longitude) {
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                IMapController controller = osmMapView.getController();
                if (controller == null) {
                    return;
                }
                controller.animateTo(new GeoPoint(latitude, longitude), 15.6, 5L);
                return;
            default:
                break;
        }
    }


    /**
     * On Google only Marker handles are removed. On osmdroid any object is removed from
     * getOverlays() by equality, so polylines or shapes passed in are taken off as well; an object
     * not in the list is ignored.
     */
    public void removeMarker(Object overlay) {

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = (overlay instanceof Marker) ? (Marker) overlay : null;
                if (googleMarker != null) {
                    googleMarker.remove();
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                Collection overlays = osmMapView.getOverlays();
                if (overlays != null) {
                    overlays.remove(overlay);
                    break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only Google or osmdroid polylines are removed; polygons, markers and placeholder Objects
     * stay in place. On osmdroid, a handle that is not a polyline turns into remove(null), which
     * removes nothing unless null is in the list.
     */
    public void removeOverlay(Object overlay) {
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Polyline googlePolyline = (overlay instanceof Polyline) ? (Polyline) overlay : null;
                if (googlePolyline != null) {
                    googlePolyline.remove();
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                List overlayManager = osmMapView.getOverlayManager();
                if (overlayManager != null) {
                    overlayManager.remove((overlay instanceof org.osmdroid.views.overlay.Polyline) ? overlay : null);
                    break;
                }
                break;
            default:
                break;
        }
    }

    public final boolean getAutoFollow() {
        return this.autoFollow;
    }

    public final void setAutoFollow(boolean z) {
        this.autoFollow = z;
    }

    public final boolean getCenterOnLocation() {
        return this.centerOnLocation;
    }

    public final void setCenterOnLocation(boolean z) {
        this.centerOnLocation = z;
    }

    public final boolean isAnimating() {
        return this.animating;
    }

    /**
     * osmdroid only. Remembers the current zoom, then jumps to the map's maximum, 18 as set in
     * onMapReady(MapView). Pair it with restoreZoomLevel. Google maps are left untouched.
     */
    public final void saveZoomLevel() {
        if (VTSApplication.Companion.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            this.savedZoomLevel = this.osmMapView == null ? 0.0 : this.osmMapView.getZoomLevelDouble();
            MapView mapView = this.osmMapView;
            if (mapView != null) {
                IMapController controller = mapView.getController();
                if (controller != null) {
                    controller.setZoom(this.osmMapView != null ? this.osmMapView.getMaxZoomLevel() : 0.0d);
                }
            }
        }
    }

    /**
     * Zooms back only while the map is still closer in than the saved level. Example: saved 12,
     * now 18, so zoom returns to 12. If the user has already zoomed out to 10, nothing changes.
     * Without a prior save the saved value is 0.0, which any positive zoom exceeds.
     */
    public final void restoreZoomLevel() {
        if (VTSApplication.Companion.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
            double currentZoom = this.osmMapView == null ? 0.0d : this.osmMapView.getZoomLevelDouble();
            if (currentZoom > this.savedZoomLevel) {
                IMapController controller = this.osmMapView != null ? this.osmMapView.getController() : null;
                if (controller != null) {
                    controller.setZoom(this.savedZoomLevel);
                }
            }
        }
    }

    /**
     * Needs fine or coarse location permission; without either it returns silently and no updates
     * are requested. The fused client is replaced on each call. A null looper delivers callbacks
     * on the calling thread's looper.
     */
    private void startLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (fusedLocationClient != null) {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * Does nothing before the first startLocationUpdates; after that it removes the current
     * locationCallback from the most recently created client.
     */
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Zooms fully out to the engine's minimum, which is 3 on osmdroid as set in
     * onMapReady(MapView) and GoogleMap's own minimum on Google. The center stays where it is.
     */
    public final void resetZoomLevel() {

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.moveCamera(CameraUpdateFactory.zoomTo(googleMapWrapper == null ? 0.0f : googleMapWrapper.getMinZoomLevel()));

                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                if (osmMapView == null) {
                    return;
                }
                IMapController controller = osmMapView.getController();
                if (controller == null) {
                    return;
                }
                MapView mapView = osmMapView;
                controller.setZoom(mapView == null ? 0.0d : mapView.getMinZoomLevel());
                return;
            default:
                return;

        }
    }

    /**
     * Removing before adding keeps at most one copy of the overlay in the list, even though this
     * runs again on every osmdroid fix. The add appends the overlay, so it is drawn above markers
     * added before it.
     */
    private void updateLocationOverlay() {
        if (locationOverlay != null) {
            if (osmMapView != null) {
                List overlayManager = osmMapView.getOverlayManager();
                if (overlayManager != null) {
                    overlayManager.remove(locationOverlay);
                }
            }
        }
        if (osmMapView != null) {
            List overlayManager2 = osmMapView.getOverlayManager();
            if (overlayManager2 != null) {
                overlayManager2.add(locationOverlay);
            }
        }
        MyLocationNewOverlay myLocationOverlay = locationOverlay;
        if (myLocationOverlay != null) {
            // runOnFirstFix runs its action off the UI thread, at once if a fix already exists or
            // after the first fix otherwise, so the map work is posted back with runOnUiThread.
            // Each call schedules one more such action.
            myLocationOverlay.runOnFirstFix(() -> {
                runOnUiThread(() -> {
                    // getMyLocation is expected to be non-null here, because the action only runs
                    // once a fix exists.
                    Double latitude = locationOverlay == null ? null : locationOverlay.getMyLocation().getLatitude();
                    Intrinsics.checkNotNull(latitude);
                    double d = latitude;
                    Double longitude = locationOverlay == null ? null : locationOverlay.getMyLocation().getLongitude();
                    Intrinsics.checkNotNull(longitude);
                    LatLng latLng = new LatLng(d, longitude);
                    if (getCenterOnLocation()) {
                        centerMapOn(latLng);
                    }
                    if (getOnLocationListener() != null) {
                        Function1<LatLng, Unit> listener = getOnLocationListener();
                        if (listener != null) {
                            listener.invoke(latLng);
                        }
                    }
                });
            });
        }
    }

    /**
     * Selection here only toggles dragging. A selected marker reports its drag positions to
     * onLongClick on both engines.
     */
    public final void setMarkerSelected(Object marker, boolean selected) {
        Intrinsics.checkNotNullParameter(marker, "marker");

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = (marker instanceof Marker) ? (Marker) marker : null;
                if (googleMarker != null) {
                    googleMarker.setDraggable(selected);
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = (marker instanceof org.osmdroid.views.overlay.Marker) ? (org.osmdroid.views.overlay.Marker) marker : null;
                if (osmMarker != null) {
                    osmMarker.setDraggable(selected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Google shapes are removed directly; OSM shapes are taken off the overlay list. The tracking lists keep their entries, so later
     * calls try to remove the same shapes again. An exception from any removeAll is printed, and
     * the removals after it are skipped.
     */
    public final void removeGeoShapes() {
        try {
            switch (VTSApplication.Companion.getInstance().getMapProvider()) {
                case MAP_PROVIDER_GOOGLE:
                    for (Circle circle : circlesGoogle) {
                        circle.remove();
                    }
                    for (Polygon polygon : squaresGoogle) {
                        polygon.remove();
                    }
                    for (Polygon polygon : polygonsGoogle) {
                        polygon.remove();
                    }
                    break;
                case MAP_PROVIDER_OSM:
                    if (osmMapView != null) {
                        List overlayManager = osmMapView.getOverlayManager();
                        if (overlayManager != null) {
                            overlayManager.removeAll(circlesOsm);
                        }
                    }
                    if (osmMapView != null) {
                        List overlayManager2 = osmMapView.getOverlayManager();
                        if (overlayManager2 != null) {
                            overlayManager2.removeAll(squaresOsm);
                        }
                    }
                    if (osmMapView != null) {
                        List overlayManager3 = osmMapView.getOverlayManager();
                        if (overlayManager3 != null) {
                            overlayManager3.removeAll(polygonsOsm);
                            break;
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Called by the Google MapFragment. The map type comes from the saved session setting. The
     * marker manager and its collection must exist before any add method runs, since Google
     * markers go through the collection.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        Intrinsics.checkNotNullParameter(googleMap, "googleMap");
        this.googleMap = googleMap;
        setMapProviderView(googleMap);
        GoogleMap googleMapWrapper = this.googleMap;
        if (googleMapWrapper != null) {
            googleMapWrapper.setMapType(getSessionManager().getMapTypePosition());
        }
        // Markers added through a MarkerManager collection send taps and drags to that
        // collection's listeners, which is why both listeners are set on the collection rather
        // than on the map.
        setMarkerManager(new MarkerManager(googleMap));
        MarkerManager markerManager2 = getMarkerManager();
        MarkerManager.Collection collection = markerManager2.newCollection();
        Intrinsics.checkNotNullExpressionValue(collection, "markerManager.newCollection()");
        setMarkerCollection(collection);
        this.googleInfoWindow = new SpeedMarkerView(this);
        getMarkerCollection().setOnMarkerClickListener(this);
        // A tap on empty map clears the info window adapter, so Google falls back to its default
        // windows until showInfoWindowFor sets SpeedMarkerView again.
        googleMap.setOnMapClickListener(lng -> {
            googleMap.setInfoWindowAdapter(null);
            Function1<? super LatLng, Unit> onMapClickListener = this.onMapClick;
            if (onMapClickListener != null) {
                onMapClickListener.invoke(lng);
            }
        });
        // Positions from the start, every step and the end of a drag all go to the onLongClick
        // listener, matching the osmdroid drags set up in addMarkerWithIcon.
        getMarkerCollection().setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                Intrinsics.checkNotNullParameter(marker, "marker");

                Function1<? super LatLng, Unit> onLongClickListener = getOnLongClickListener();
                if (onLongClickListener != null) {
                    LatLng position = marker.getPosition();
                    Intrinsics.checkNotNullExpressionValue(position, "marker.position");
                    onLongClickListener.invoke(position);
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                Intrinsics.checkNotNullParameter(marker, "marker");
                Function1<? super LatLng, Unit> onLongClickListener = getOnLongClickListener();
                if (onLongClickListener != null) {
                    LatLng position = marker.getPosition();
                    Intrinsics.checkNotNullExpressionValue(position, "marker.position");
                    onLongClickListener.invoke(position);
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                Intrinsics.checkNotNullParameter(marker, "marker");
                Function1<? super LatLng, Unit> onLongClickListener = getOnLongClickListener();
                if (onLongClickListener != null) {
                    LatLng position = marker.getPosition();
                    Intrinsics.checkNotNullExpressionValue(position, "marker.position");
                    onLongClickListener.invoke(position);
                }
            }
        });
        // mapFragment must be the Google MapFragment here, because the cast below is
        // unconditional.
        Fragment fragment = mapFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapFragment");
            fragment = null;
        }
        // Runs the idle listener and reports the current zoom level
        final class IdleAction extends Lambda implements Function0 {
            IdleAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            /**
             * Runs when the Google fragment invokes its ready action: first the idle listener,
             * then the zoom listener with the camera's zoom widened to double.
             */
            public final void run() {
                Function0<Unit> onIdleListener = getOnIdleListener();
                if (onIdleListener != null) {
                    onIdleListener.invoke();
                }
                GoogleMap map = BaseMapActivity.this.googleMap;
                if (map != null) {
                    Function1<Double, Unit> onZoomListener = getOnZoomListener();
                    if (onZoomListener != null) {
                        onZoomListener.invoke((double) map.getCameraPosition().zoom);
                    }
                }
            }
        }
        ((MapFragment) fragment).setOnReadyAction(new IdleAction());
        googleMap.setOnCameraIdleListener(() -> {
            // the move listener is only created here, it is not registered
            GoogleMap.OnCameraMoveListener moveListener = () -> {
                GoogleMap googleMapWrapper1 = this.googleMap;
                if (googleMapWrapper1 != null) {
                    Function1<? super Double, Unit> onZoomListener = getOnZoomListener();
                    if (onZoomListener != null) {
                        onZoomListener.invoke((double) googleMapWrapper1.getCameraPosition().zoom);
                    }
                }
            };
        });
        // Subclass setup runs last, so it can add markers and rely on every listener set above.
        onMapReady();
    }

    /**
     * Called by the osmdroid fragment. Zoom is limited to 3 through 18, pinch zoom is on and the
     * zoom buttons are hidden. The MapEventsOverlay is added first, so it sits at position 0,
     * below everything inserted later.
     */
    @Override
    public void onMapReady(MapView view) {
        Intrinsics.checkNotNullParameter(view, "mapView");
        this.osmMapView = view;
        setMapProviderView(view);
        // osmInfoWindow must exist before addMarker runs with showInfoWindow set and before
        // showInfoWindowFor runs on osmdroid, or those calls throw
        // UninitializedPropertyAccessException.
        this.osmInfoWindow = new OsmInfoWindow(this, R.layout.lay_vehicle_distance_info_window, this.osmMapView);
        MapView mapView = this.osmMapView;
        if (mapView != null) {
            mapView.setMinZoomLevel(3.0d);
        }
        MapView mapView2 = this.osmMapView;
        if (mapView2 != null) {
            mapView2.setMaxZoomLevel(18.0d);
        }
        MapView mapView3 = this.osmMapView;
        if (mapView3 != null) {
            mapView3.setMultiTouchControls(true);
        }
        MapView mapView4 = this.osmMapView;
        if (!(mapView4 == null || mapView4.getZoomController() == null)) {
            mapView4.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        }

        if (osmMapView != null) {
            List overlayManager = osmMapView.getOverlayManager();
            if (overlayManager != null) {
                overlayManager.add(new MapEventsOverlay(this));
            }
        }
        if (osmMapView != null) {
            osmMapView.addMapListener(this);
        }


        // The overlay follows the device through GpsMyLocationProvider and starts listening at
        // once, but it is not drawn until updateLocationOverlay adds it to the list.
        locationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), osmMapView);
        if (locationOverlay != null) {
            locationOverlay.enableMyLocation();
        }
        // The same bitmap serves as both the standing icon and the moving direction arrow. Person
        // anchor 0.1, 0.1 puts the location point near the icon's upper left corner.
        Bitmap bitmapDrawable = AppUtils.Companion.getBitmapFromDrawable(this, R.drawable.ic_current_location);
        if (locationOverlay != null) {
            locationOverlay.setDirectionArrow(bitmapDrawable, bitmapDrawable);
        }
        if (locationOverlay != null) {
            locationOverlay.setPersonAnchor(0.1f, 0.1f);
        }
        // Subclass setup runs only after the map view, the info window and the location overlay
        // all exist.
        onMapReady();
    }

    /**
     * Called once at the end of whichever onMapReady overload ran; subclasses start drawing here.
     */
    public abstract void onMapReady();

    /**
     * Runs after showInfoWindowFor has shown a marker's window; screens that react to it override it.
     */
    public void onInfoWindowShown() {
    }

    /**
     * Called with true when the location settings dialog comes back with RESULT_OK; the one-vehicle
     * screen overrides it to follow its vehicle again.
     */
    public void setFollowVehicle(boolean follow) {
    }

    /**
     * Delegates to drawPolylineWithColor, so color is a color int.
     */
    @Override
    public Object addPolyline2(int color, int width, ArrayList<LatLng> latLngList) {
        return drawPolylineWithColor(color, width, latLngList);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Updates stop in onPause and restart here, but only while a client built by
        // connectGoogleApi exists. A client disconnected in onStop is connected again, and
        // onConnected restarts the updates. Before the first enableMyLocation there is
        // no client, and nothing restarts.
        if (googleApiClient != null) {
            Boolean isConnected = googleApiClient == null ? null : googleApiClient.isConnected();
            Intrinsics.checkNotNull(isConnected);
            if (isConnected) {
                startLocationUpdates();
            } else {
                googleApiClient.connect();
            }
        }
    }

    /**
     * Fused updates stop whenever the activity leaves the foreground; onResume restarts them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopLocationUpdates();
    }

    /**
     * Because the client is disconnected here, onResume on return finds it disconnected and
     * reconnects, and onConnected then rebuilds the request and the callback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Receives every Google fix, and on osmdroid the first fix after each updateLocationOverlay.
     */
    public final void setOnLocationListener(Function1<? super LatLng, Unit> function1) {
        this.onLocationListener = function1;
    }

    /**
     * On Google, missing fine and coarse permission ends the method before any client work, so no
     * updates start. On osmdroid the client path runs without this check, and startLocationUpdates
     * checks instead. A connected client is reconnected, which runs onConnected again with a fresh
     * request, callback and settings check; otherwise a new client is built.
     */
    public final void enableMyLocation(boolean z) {
        this.centerOnLocation = z;
        if (VTSApplication.Companion.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (this.googleMap != null) {
                // Turns on Google's own location dot but hides its recenter button; recentering
                // comes from centerOnLocation instead.
                this.googleMap.setMyLocationEnabled(true);
            }
            UiSettings uiSettings = this.googleMap != null ? this.googleMap.getUiSettings() : null;
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }
        if (googleApiClient != null) {
            Boolean bool = null;
            if (googleApiClient == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(googleApiClient.isConnected());
            }
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                GoogleApiClient googleApiClient2 = googleApiClient;
                if (googleApiClient2 != null) {
                    googleApiClient2.reconnect();
                    return;
                }
                return;
            }
        }
        connectGoogleApi();
    }

    public final void setShowInfoWindow(boolean z) {
        this.showInfoWindow = z;
    }

    /**
     * On OSM the value handed to h() is never below 16. With zoom = 12 this gives h(16) and then
     * b(…, 12, 1000); with zoom = 17 it gives h(17) and then b(…, 17, 1000). The Google path uses
     * zoom unchanged, cast to float.
     */
    public final void zoomToLocation(double zoom, LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) zoom));
                    return;
                }
                return;
            case MAP_PROVIDER_OSM:
                // setZoom takes effect before the animation starts, so the view jumps in zoom
                // first and then moves to the target.
                if (zoom > 16.0d) {
                    MapView mapView = osmMapView;
                    IMapController controller = mapView != null ? mapView.getController() : null;
                    if (controller != null) {
                        controller.setZoom(zoom);
                    }
                } else {
                    MapView mapView2 = osmMapView;
                    IMapController controller2 = mapView2 != null ? mapView2.getController() : null;
                    if (controller2 != null) {
                        controller2.setZoom(16.0d);
                    }
                }
                if (osmMapView == null) {
                    return;
                }
                IMapController controller3 = osmMapView.getController();
                if (controller3 == null) {
                    return;
                }
                controller3.animateTo(new GeoPoint(latLng.latitude, latLng.longitude), Double.valueOf(zoom), 1000L);
                return;
            default:
                return;
        }
    }

    public final Function1<LatLng, Unit> getOnLocationListener() {
        return (Function1<LatLng, Unit>) this.onLocationListener;
    }

    public final void setAnimating(boolean z) {
        this.animating = z;
    }

    /**
     * speed and speedUnit are written into the engine's shared info window view just before it is
     * shown. onInfoWindowShown runs after either engine's branch, even when the marker handle had
     * the wrong type; only an unknown provider skips it.
     */
    public final void showInfoWindowFor(Object marker, double speed, String speedUnit) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Intrinsics.checkNotNullParameter(speedUnit, "speedUnit");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                GoogleMap googleMapWrapper = this.googleMap;
                if (googleMapWrapper != null) {
                    SpeedMarkerView infoWindow = googleInfoWindow;
                    if (infoWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleInfoWindow");
                        infoWindow = null;
                    }
                    googleMapWrapper.setInfoWindowAdapter(infoWindow);
                }
                // Google builds an info window once as a snapshot image, so the window is hidden
                // and shown again for the new speed to appear.
                Marker googleMarker = (marker instanceof Marker) ? (Marker) marker : null;
                if (googleMarker != null) {
                    googleMarker.hideInfoWindow();
                    if (googleMarker.isInfoWindowShown()) {
                        // Anchor 0.5, 0.5 places the window's point at the center of the marker
                        // icon.
                        googleMarker.setInfoWindowAnchor(0.5f, 0.5f);
                        googleInfoWindow.setSpeedAndUnit(speed, speedUnit);
                        googleMarker.showInfoWindow();
                        break;
                    } else {
                        googleMarker.setInfoWindowAnchor(0.5f, 0.5f);
                        SpeedMarkerView speedMarkerView = googleInfoWindow;
                        if (speedMarkerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("googleInfoWindow");
                            speedMarkerView = null;
                        }
                        speedMarkerView.setSpeedAndUnit(speed, speedUnit);
                        googleMarker.showInfoWindow();
                        break;
                    }
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = (marker instanceof org.osmdroid.views.overlay.Marker) ? (org.osmdroid.views.overlay.Marker) marker : null;
                if (osmMarker != null) {
                    // Closing the window first lets showInfoWindow lay it out again with the new
                    // speed.
                    if (osmMarker.isInfoWindowShown()) {
                        osmMarker.closeInfoWindow();
                    }
                    osmMarker.setInfoWindowAnchor(0.5f, 0.5f);
                    OsmInfoWindow osmInfoWindow = this.osmInfoWindow;
                    if (osmInfoWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("osmInfoWindow");
                        osmInfoWindow = null;
                    }
                    osmInfoWindow.setSpeedAndUnit(speed, speedUnit);
                    osmMarker.showInfoWindow();
                    break;
                }
                break;
            default:
                return;
        }
        onInfoWindowShown();
    }


    /**
     * Receives taps on markers in markerCollection. Returning false keeps Google's default
     * handling, which centers the camera on the marker and opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker googleMarker) {
        Intrinsics.checkNotNullParameter(googleMarker, "marker");
        // Pre-increment: the first tap sets z-index 1, which is still below the 2.0 given by
        // addMarker and addPlaybackMarker; from the third tap on, the tapped marker draws above
        // them.
        googleMarker.setZIndex(++this.clickCount);

        // addMarker tags vehicle markers with the string "onVehicleClick", and addPlaybackMarker
        // tags markers with a PlayBackMarkerDetail. Untagged markers, such as those from
        // addMarkerWithIcon, only get the z-index change.
        if (Intrinsics.areEqual(googleMarker.getTag(), "onVehicleClick")) {
            Function0<Unit> vehicleClick = this.onVehicleClick;
            if (vehicleClick != null) {
                vehicleClick.invoke();
            }
        } else {
            Object tag = googleMarker.getTag();
            PlayBackMarkerDetail<?> playBackMarkerDetail = (tag instanceof PlayBackMarkerDetail) ? (PlayBackMarkerDetail<?>) tag : null;
            if (playBackMarkerDetail != null && this.playbackCallback != null) {
                this.playbackCallback.invoke(googleMarker, playBackMarkerDetail);
            }
        }
        return false;
    }

    /**
     * iconRes is a drawable resource id. On Google the tag "onVehicleClick" routes taps to
     * onVehicleClick through onMarkerClick.
     */
    @Override
    public Object addMarker(LatLng latLng, int iconRes, float anchorX, float anchorY, float rotation) {
        Object googleMarker = null;

        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                // zIndex 2.0 draws vehicle markers above markers added without a z-index, such as
                // those from addMarkerWithIcon.
                Marker googleMarker1 = getMarkerCollection().addMarker(new MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(rotation)
                        .zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromResource(iconRes))
                        .anchor(anchorX, anchorY));
                if (googleMarker1 != null) {
                    googleMarker1.setTag("onVehicleClick");
                }
                googleMarker = googleMarker1 != null ? googleMarker1 : new Object();
                break;
            // The icon is decoded from the resource on each call. The shared info window and the
            // click listener are attached only when showInfoWindow was true at creation. The
            // listener replaces osmdroid's default click handling and consumes the tap, so the
            // window opens only through showInfoWindowFor, not on tap.
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = new org.osmdroid.views.overlay.Marker(osmMapView);
                osmMarker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                osmMarker.setIcon(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), iconRes)));
                osmMarker.setFlat(true);
                osmMarker.setRotation(360 - rotation);
                osmMarker.setTitle(null);
                osmMarker.setAnchor(anchorX, anchorY);
                osmMarker.setInfoWindow(null);
                if (showInfoWindow) {
                    OsmInfoWindow infoWindow = osmInfoWindow;
                    if (infoWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("osmInfoWindow");
                        infoWindow = null;
                    }
                    osmMarker.setInfoWindow(infoWindow);
                    osmMarker.setOnMarkerClickListener((marker, mapView) -> {
                        if (onVehicleClick != null) {
                            onVehicleClick.invoke();
                        }
                        return true;
                    });
                }

                googleMarker = osmMarker;
                if (osmMapView != null) {
                    List<Overlay> overlays = osmMapView.getOverlays();
                    if (overlays != null) {
                        overlays.add(osmMarker);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return googleMarker;
    }

    /**
     * One listener serves both engines: Google map taps and osmdroid single taps from
     * singleTapConfirmedHelper.
     */
    public final void setOnMapClickListener(Function1<? super LatLng, Unit> function1) {
        this.onMapClick = function1;
    }

    public final void setOnLongClickListener(Function1<? super LatLng, Unit> function1) {
        this.onLongClick = function1;
    }

    public final Function1<LatLng, Unit> getOnLongClickListener() {
        return (Function1<LatLng, Unit>) this.onLongClick;
    }

    /**
     * On osmdroid the listener is called for every zoom event; on Google only when the fragment
     * runs the idle action set in onMapReady(GoogleMap).
     */
    public final void setOnZoomListener(Function1<? super Double, Unit> function1) {
        this.onZoomChanged = function1;
    }

    public final Function1<Double, Unit> getOnZoomListener() {
        return (Function1<Double, Unit>) this.onZoomChanged;
    }

    public final Function0<Unit> getOnIdleListener() {
        return this.onIdle;
    }

    /**
     * Runs on Google for taps on markers from addMarker, and on osmdroid only for addMarker
     * markers created while showInfoWindow was true.
     */
    public final void setOnVehicleClickListener(Function0<Unit> callback) {
        this.onVehicleClick = callback;
    }

    public final void setPlaybackCallback(Function2<Object, ? super PlayBackMarkerDetail<?>, Unit> function2) {
        this.playbackCallback = function2;
    }

    /**
     * Google stores markerDetail as the marker tag, which onMarkerClick hands to playbackCallback;
     * osmdroid captures it in the click listener. In both cases the callback is read at tap time,
     * so it may be set after the markers are added.
     */
    public final Object addPlaybackMarker(PlayBackMarkerDetail<?> playBackMarkerDetail, LatLng latLng, Bitmap bitmap, float anchorX, float anchorY, float rotation) {
        Intrinsics.checkNotNullParameter(playBackMarkerDetail, "markerDetail");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Object marker = null;
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = getMarkerCollection().addMarker(new MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(rotation)
                        .zIndex(2.0f)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .anchor(anchorX, anchorY));
                marker = googleMarker != null ? googleMarker : new Object();
                if (googleMarker != null) {
                    googleMarker.setTag(playBackMarkerDetail);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = new org.osmdroid.views.overlay.Marker(osmMapView);
                osmMarker.setPosition(new GeoPoint(latLng.latitude, latLng.longitude));
                osmMarker.setIcon(new BitmapDrawable(getResources(), bitmap));
                osmMarker.setFlat(true);
                osmMarker.setRotation(360 - rotation);
                osmMarker.setTitle(null);
                osmMarker.setAnchor(anchorX, anchorY);
                // Consumes the tap and passes the osmdroid marker as the first argument, where
                // Google passes its own Marker.
                osmMarker.setOnMarkerClickListener((marker1, mapView) -> {
                    if (playbackCallback != null) {
                        playbackCallback.invoke(marker1, playBackMarkerDetail);
                    }
                    return true;
                });

                marker = osmMarker;
                if (osmMapView != null) {
                    List<Overlay> overlays = osmMapView.getOverlays();
                    if (overlays != null) {
                        overlays.add(osmMarker);
                    }
                }

                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return marker;
    }

    /**
     * Handles of the other engine and placeholders are ignored; a hidden marker keeps its handle
     * and can be shown again.
     */
    public void setMarkerVisibility(Object marker, boolean visible) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                Marker googleMarker = (marker instanceof Marker) ? (Marker) marker : null;
                if (googleMarker != null) {
                    googleMarker.setVisible(visible);
                    break;
                }
                break;
            case MAP_PROVIDER_OSM:
                org.osmdroid.views.overlay.Marker osmMarker = (marker instanceof org.osmdroid.views.overlay.Marker) ? (org.osmdroid.views.overlay.Marker) marker : null;
                if (osmMarker != null) {
                    osmMarker.setVisible(visible);
                    break;
                }
                break;
        }

    }

    /**
     * Replaces the whole point list of an existing line in place, keeping its color and width. A
     * null handle does nothing, and an empty list leaves a line with no points.
     */
    public final void updatePolyline(ArrayList<LatLng> arrayList, Object obj) {
        Intrinsics.checkNotNullParameter(arrayList, "alData");
        if (obj != null) {
            switch (VTSApplication.Companion.getInstance().getMapProvider()) {
                case MAP_PROVIDER_GOOGLE:
                    Polyline googlePolyline = (obj instanceof Polyline) ? (Polyline) obj : null;
                    if (googlePolyline != null) {
                        googlePolyline.setPoints(arrayList);
                        break;
                    }
                    break;
                case MAP_PROVIDER_OSM:
                    ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                    int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10)), 16);
                    Map<Boolean, LatLng> added = new LinkedHashMap<>(capacity);
                    for (LatLng point : arrayList) {
                        added.put(geoPoints.add(new GeoPoint(point.latitude, point.longitude)), point);
                    }

                    org.osmdroid.views.overlay.Polyline osmPolyline = (obj instanceof org.osmdroid.views.overlay.Polyline) ? (org.osmdroid.views.overlay.Polyline) obj : null;
                    if (osmPolyline != null) {
                        osmPolyline.setPoints(geoPoints);
                        break;
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * i selects the shape: 1 is a circle around the first point with radius d in kilometres, so d
     * = 0.5 gives 500 metres; 2 needs more than three points, so at least four corners; 3 takes
     * any list; other values add nothing. Colors are Color.parseColor strings such as "#RRGGBB". A
     * bad color string or an empty list for a circle throws inside the try, is printed, and adds
     * no shape.
     */
    public final void addGeoShape(
            ArrayList<LatLng> arrayList,
            double d,
            int i,
            String fillColor,
            String strokeColor) {
        Intrinsics.checkNotNullParameter(arrayList, "points");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        Intrinsics.checkNotNullParameter(strokeColor, "strokeColor");

        try {
            switch (VTSApplication.Companion.getInstance().getMapProvider()) {
                case MAP_PROVIDER_GOOGLE:
                    if (i == 1) {
                        CircleOptions circleOptions = new CircleOptions().center(arrayList.get(0))
                                .radius(d * 1000)
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f);
                        Intrinsics.checkNotNullExpressionValue(circleOptions, "CircleOptions()\n        \u2026         .strokeWidth(5f)");
                        GoogleMap googleMapWrapper = googleMap;
                        if (googleMapWrapper != null) {
                            // Each shape is recorded in the list for its kind, so removeGeoShapes
                            // can take it off later. Google shapes all use a 5 pixel stroke.
                            Circle googleCircle = googleMapWrapper.addCircle(circleOptions);
                            Intrinsics.checkNotNullExpressionValue(googleCircle, "it.addCircle(circleOptions)");
                            ArrayList<Circle> arrayList2 = circlesGoogle;
                            if (arrayList2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alGeoCircle");
                                arrayList2 = null;
                            }
                            arrayList2.add(googleCircle);
                        } else {
                            return;
                        }
                    } else if (i == 2) {
                        if (arrayList.size() > 3) {
                            PolygonOptions polygonOptions = new PolygonOptions();
                            polygonOptions.fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5f);
                            polygonOptions.addAll(arrayList);
                            GoogleMap googleMapWrapper2 = googleMap;
                            if (googleMapWrapper2 != null) {
                                Polygon googlePolygon = googleMapWrapper2.addPolygon(polygonOptions);
                                Intrinsics.checkNotNullExpressionValue(googlePolygon, "it.addPolygon(polygonOptions)");
                                ArrayList<Polygon> arrayList3 = squaresGoogle;
                                if (arrayList3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("alGeoSquare");
                                    arrayList3 = null;
                                }
                                arrayList3.add(googlePolygon);
                            } else {
                                return;
                            }
                        } else {
                            return; // invalid shape
                        }
                    } else if (i != 3) {
                        return; // invalid shape
                    } else {
                        PolygonOptions polygonOptions2 = new PolygonOptions();
                        polygonOptions2.fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f);
                        polygonOptions2.addAll(arrayList);
                        GoogleMap googleMapWrapper3 = googleMap;
                        if (googleMapWrapper3 != null) {
                            Polygon googlePolygon2 = googleMapWrapper3.addPolygon(polygonOptions2);
                            Intrinsics.checkNotNullExpressionValue(googlePolygon2, "it.addPolygon(polygonOptions)");
                            ArrayList<Polygon> arrayList4 = polygonsGoogle;
                            if (arrayList4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alGeoPolyGon");
                                arrayList4 = null;
                            }
                            arrayList4.add(googlePolygon2);
                        } else {
                            return;
                        }
                    }
                    return;
                case MAP_PROVIDER_OSM:
                    if (i == 1) {
                        org.osmdroid.views.overlay.Polygon osmPolygon = new org.osmdroid.views.overlay.Polygon();
                        // pointsAsCircle approximates the circle with a ring of points d * 1000
                        // metres from the center, so osmdroid circles are polygons and are tracked
                        // as such.
                        osmPolygon.setPoints(org.osmdroid.views.overlay.Polygon.pointsAsCircle(new GeoPoint(arrayList.get(0).latitude, arrayList.get(0).longitude), (double) (d * 1000)));
                        osmPolygon.getOutlinePaint().setStrokeWidth(5.0f);
                        osmPolygon.getOutlinePaint().setColor(Color.parseColor(strokeColor));
                        osmPolygon.getFillPaint().setColor(Color.parseColor(fillColor));
                        if (osmMapView != null) {
                            List overlayManager = osmMapView.getOverlayManager();
                            if (overlayManager != null) {
                                // Inserted at position 2 like the polylines, so shapes draw
                                // beneath markers. The circle keeps a 5 pixel outline, while
                                // osmdroid squares and polygons use 3.
                                overlayManager.add(2, osmPolygon);
                            }
                        }
                        ArrayList<org.osmdroid.views.overlay.Polygon> osmPolygons = circlesOsm;
                        if (osmPolygons == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alGeoCircleOsm");
                        }
                        osmPolygons.add(osmPolygon);
                    } else if (i == 2) {
                        if (arrayList.size() > 3) {
                            ArrayList<GeoPoint> geoPoints = new ArrayList<>();
                            for (LatLng point : arrayList) {
                                geoPoints.add(new GeoPoint(point.latitude, point.longitude));
                            }

                            org.osmdroid.views.overlay.Polygon osmPolygon2 = new org.osmdroid.views.overlay.Polygon();
                            osmPolygon2.setPoints(geoPoints);
                            osmPolygon2.getOutlinePaint().setColor(Color.parseColor(strokeColor));
                            osmPolygon2.getOutlinePaint().setStrokeWidth(3.0f);
                            osmPolygon2.getFillPaint().setColor(Color.parseColor(fillColor));
                            if (osmMapView != null) {
                                List overlayManager2 = osmMapView.getOverlayManager();
                                if (overlayManager2 != null) {
                                    overlayManager2.add(2, osmPolygon2);
                                }
                            }
                            ArrayList<org.osmdroid.views.overlay.Polygon> osmSquares = squaresOsm;
                            if (osmSquares == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alGeoSquareOsm");
                            }
                            osmSquares.add(osmPolygon2);
                        } else {
                            return;
                        }
                    } else if (i == 3) {
                        ArrayList<GeoPoint> geoPoints2 = new ArrayList<>();
                        for (LatLng point : arrayList) {
                            geoPoints2.add(new GeoPoint(point.latitude, point.longitude));
                        }
                        org.osmdroid.views.overlay.Polygon osmPolygon3 = new org.osmdroid.views.overlay.Polygon();
                        osmPolygon3.setPoints(geoPoints2);
                        osmPolygon3.getOutlinePaint().setColor(Color.parseColor(strokeColor));
                        osmPolygon3.getOutlinePaint().setStrokeWidth(3.0f);
                        osmPolygon3.getFillPaint().setColor(Color.parseColor(fillColor));
                        if (osmMapView != null) {
                            List overlayManager3 = osmMapView.getOverlayManager();
                            if (overlayManager3 != null) {
                                overlayManager3.add(2, osmPolygon3);
                            }
                        }
                        ArrayList<org.osmdroid.views.overlay.Polygon> osmPolygons2 = polygonsOsm;
                        if (osmPolygons2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("alGeoPolyGonOsm");
                        }
                        osmPolygons2.add(osmPolygon3);
                    } else {
                        return;
                    }
                    return;
                default:
                    return;

            }

        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Reads the engine from the session manager's selected provider rather than from the
     * application. Google builds a camera position at zoom with bearing 0, animates to it, and
     * restores autoFollow when the move ends or is cancelled. osmdroid animates with speed 0,
     * orientation 0 and clockwise set to false, and leaves autoFollow false after the call.
     */
    public final void animateCamera(LatLng latLng, float heading, float zoom) {
        Intrinsics.checkNotNullParameter(latLng, "position");
        this.autoFollow = false;

        switch (getSessionManager().getSelectedMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(zoom)
                        .bearing(0.0f)
                        .build();

                GoogleMap googleMapWrapper = googleMap;
                if (googleMapWrapper != null) {
                    googleMapWrapper.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            setAutoFollow(true);
                        }

                        @Override
                        public void onCancel() {
                            setAutoFollow(true);
                        }
                    });
                }
                break;
            case MAP_PROVIDER_OSM:
                MapView mapView = osmMapView;
                if (mapView != null) {
                    IMapController controller = mapView.getController();
                    if (controller != null) {
                        controller.animateTo(new GeoPoint(latLng.latitude, latLng.longitude), (double) zoom, 0L, 0.0f, Boolean.FALSE);
                    }
                }
                autoFollow = false;
                break;
        }
    }

    /**
     * Returns fallbackZoom when no map or camera position is available. On OSM the double zoom
     * level is narrowed to float.
     */
    public final float getZoomLevel(float fallbackZoom) {
        // An unknown provider throws NoWhenBranchMatchedException rather than returning
        // fallbackZoom.
        switch (VTSApplication.Companion.getInstance().getMapProvider()) {
            case MAP_PROVIDER_GOOGLE:
                CameraPosition position = null;
                GoogleMap googleMapWrapper = this.googleMap;
                if (googleMapWrapper != null && (position = googleMapWrapper.getCameraPosition()) != null) {
                    return position.zoom;
                }

                return fallbackZoom;
            case MAP_PROVIDER_OSM:
                MapView mapView = this.osmMapView;
                if (mapView == null) {
                    return fallbackZoom;
                }
                return (float) mapView.getZoomLevelDouble();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
