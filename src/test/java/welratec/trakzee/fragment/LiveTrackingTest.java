/*
 * Tests the live-tracking tab of the main shell on the osmdroid map. openLiveTracking saves a
 * login that starts on live tracking, builds the shell by class name, and forces the tab's first
 * load. The tests then read the markers of the map's cluster overlay, the vehicle count, the
 * status list and the filter dialog, reaching private members by reflection where no public access
 * exists. RxJava's io scheduler is replaced for each test, so requests run on the calling thread
 * and the main-looper idling that follows sees their results.
 */
package welratec.trakzee.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The live-tracking tab of the main shell on the osmdroid map, against an in-process stand-in that
 * answers each mobileservice method with stubs/server/data/NAME.json: the served vehicles become
 * markers with their counts, and a marker tap opens the vehicle's screen. The screens are reached by
 * class name, so the test skips while they are not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackingTest {

    /**
     * Both screens are named as strings and loaded with Class.forName, so this file compiles
     * without a direct reference to them.
     */
    private static final String SHELL = "welratec.trakzee.main.BottomNavigationActivity";
    private static final String LIVE_TRACKING = "welratec.trakzee.fragment.LiveTracking";

    private DetailScreenRunner server;

    @Before
    public void setUp() throws IOException {
        server = new DetailScreenRunner();
        // trampoline runs each io-scheduled task on the thread that schedules it, so network work
        // finishes inside the idle loops instead of on a background thread the test cannot wait
        // on.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting restores the default schedulers, so the override does not carry into other
        // test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Class.forName also initialises the class, so a class whose static set-up fails throws an
     * error here rather than returning false.
     */
    private static boolean classPresent(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** A saved login whose start-up screen is live tracking (2032), on the osmdroid map. */
    private void saveSession() {
        Context context = RuntimeEnvironment.getApplication();
        MapSettings session = MapSettings.factory.from(context);
        // 2032 is passed as the start-up position that makes the shell open live tracking, as the
        // method's comment says.
        session.setSelectedProjectId(37);
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
        session.setStartUpPosition("2032");
    }

    @SuppressWarnings("unchecked")
    private Activity openLiveTracking() throws Exception {
        // When either class is absent, assumeTrue marks the test as skipped, not failed, before
        // any session is written.
        assumeTrue("main shell and live tracking in the build", classPresent(SHELL) && classPresent(LIVE_TRACKING));
        saveSession();
        Class<? extends Activity> shell = (Class<? extends Activity>) Class.forName(SHELL);
        Activity activity = Robolectric.buildActivity(shell).setup().get();
        // Twenty rounds of idling with 10 ms sleeps, about 200 ms in all, let the shell's posted
        // start-up work and its first tab transaction run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The options menu (search, status list) comes with the toolbar's first frames; it is
        // built here straight away, and the tab's next poll (loadTrackingData, every 30 s) then
        // finds the screen complete.
        androidx.fragment.app.Fragment liveTracking =
                findFragment(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager());
        assertNotNull(liveTracking);
        // A PopupMenu is created only to obtain an empty Menu tied to the activity, which the
        // tab's onCreateOptionsMenu then fills.
        android.view.Menu menu = new androidx.appcompat.widget.PopupMenu(activity, liveTracking.requireView()).getMenu();
        liveTracking.onCreateOptionsMenu(menu, activity.getMenuInflater());
        // loadTrackingData is called by reflection because the fragment is typed only as Fragment
        // here; calling it now stands in for waiting 30 s for the next poll.
        liveTracking.getClass().getMethod("loadTrackingData").invoke(liveTracking);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /**
     * Searches depth-first: each fragment is checked by its exact class name, then its child
     * fragments, so a tab nested inside another fragment is also found. It returns null when no
     * fragment matches.
     */
    private static androidx.fragment.app.Fragment findFragment(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment.getClass().getName().equals(LIVE_TRACKING)) return fragment;
            androidx.fragment.app.Fragment child = findFragment(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Depth-first search from root, returning the first view of the type, including root itself,
     * or null when none matches.
     */
    private static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The markers of the live map's cluster overlay (app.osm.OsmClusterOverlay.getItems). */
    @SuppressWarnings("unchecked")
    private static List<Marker> vehicleMarkers(MapView mapView) throws Exception {
        // The cluster overlay is matched by class name and read through reflection. If it is
        // absent, an empty list comes back, so size assertions fail with a count instead of a
        // NullPointerException.
        for (Overlay overlay : mapView.getOverlays()) {
            if (overlay.getClass().getName().equals("app.osm.OsmClusterOverlay")) {
                return (List<Marker>) overlay.getClass().getMethod("getItems").invoke(overlay);
            }
        }
        return new ArrayList<>();
    }

    @Test
    public void liveTrackingShowsTheServedVehiclesAsMarkersWithTheirCount() throws Exception {
        Activity activity = openLiveTracking();
        assertTrue(server.calls.contains("getLiveTrackingData"));
        TextView count = activity.findViewById(R.id.tvCount);
        assertNotNull(count);
        // The served live-tracking data holds three vehicles, so the count reads 3 and the cluster
        // overlay holds three markers.
        assertEquals("3", count.getText().toString());
        MapView mapView = findView(activity.getWindow().getDecorView(), MapView.class);
        assertNotNull(mapView);
        List<Marker> markers = vehicleMarkers(mapView);
        assertEquals(3, markers.size());
        List<String> positions = new ArrayList<>();
        // Positions are compared as latitude,longitude strings built from the double values, so
        // 18.5204 and 73.8567 must match exactly.
        for (Marker marker : markers) positions.add(marker.getPosition().getLatitude() + "," + marker.getPosition().getLongitude());
        assertTrue(positions.contains("18.5204,73.8567"));
    }

    @Test
    public void tappingAVehicleMarkerOpensTheSingleVehicleScreen() throws Exception {
        Activity activity = openLiveTracking();
        MapView mapView = findView(activity.getWindow().getDecorView(), MapView.class);
        assertNotNull(mapView);
        List<Marker> markers = vehicleMarkers(mapView);
        assertTrue(markers.size() > 0);
        Marker first = markers.get(0);
        // Marker keeps its click listener in the private field mOnMarkerClickListener; it is read
        // and called directly, just as a tap on the marker would be.
        java.lang.reflect.Field listenerField = Marker.class.getDeclaredField("mOnMarkerClickListener");
        listenerField.setAccessible(true);
        Marker.OnMarkerClickListener listener = (Marker.OnMarkerClickListener) listenerField.get(first);
        assertNotNull(listener);
        listener.onMarkerClick(first, mapView);
        ShadowApplication app = shadowOf((android.app.Application) RuntimeEnvironment.getApplication());
        Intent next = app.getNextStartedActivity();
        assertNotNull(next);
        assertEquals("welratec.trakzee.main.SingleVehicleActivity", next.getComponent().getClassName());
        // The started intent must name SingleVehicleActivity and carry the openTooltipModel extra.
        assertTrue(next.hasExtra("openTooltipModel"));
    }

    @Test
    public void pickingAStatusKeepsOnlyItsVehiclesOnTheMap() throws Exception {
        Activity activity = openLiveTracking();
        activity.findViewById(R.id.btnStatusFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rvObjectStatusFilter);
        // The RecyclerView only creates row views during layout, so it is measured at 360 px wide
        // and at most 640 px tall, then laid out. Without this, getChildCount would be 0 and no
        // row could be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        View running = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            // Rows are matched by their displayed name against the running status string, so the
            // check follows the current locale's text.
            if (name != null && name.getText().toString().equals(activity.getString(R.string.running))) running = list.getChildAt(i);
        }
        assertNotNull(running);
        // the row shows the status's served vehicle count beside its name
        TextView runningName = running.findViewById(R.id.tvName), runningCount = running.findViewById(R.id.tvCount);
        // The count must sit at or right of the name's right edge and read 1, the one running
        // vehicle in the served data.
        assertTrue(runningCount.getLeft() >= runningName.getRight() && runningCount.getText().toString().equals("1"));
        running.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView count = activity.findViewById(R.id.tvCount);
        // After picking running, both the header count and the overlay drop from 3 to 1.
        assertEquals("1", count.getText().toString());
        List<Marker> markers = vehicleMarkers(findView(activity.getWindow().getDecorView(), MapView.class));
        assertEquals(1, markers.size());
    }

    @Test
    public void uncheckingAVehicleInTheFilterDropsItsMarker() throws Exception {
        Activity activity = openLiveTracking();
        androidx.fragment.app.Fragment live = findFragment(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager());
        java.lang.reflect.Field field = live.getClass().getDeclaredField("trackingAdapter");
        field.setAccessible(true);
        // The field named trackingAdapter holds the FilterDialog2 instance; it is read by
        // reflection and shown directly.
        app.filter3.FilterDialog2 dialog = (app.filter3.FilterDialog2) field.get(live);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbVehicle)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = dialog.findViewById(R.id.recyclerFilter);
        // The same measure and layout as in the status test make the vehicle rows exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals("MH14EF9012")) row = list.getChildAt(i);
        }
        assertNotNull(row);
        row.performClick();
        androidx.appcompat.widget.Toolbar toolbar = dialog.findViewById(R.id.panelToolbar);
        // The apply action is triggered through the panel toolbar's menu, as a tap on that menu
        // item would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = vehicleMarkers(findView(activity.getWindow().getDecorView(), MapView.class));
        // Unchecking one of three vehicles and applying leaves 2 markers.
        assertEquals(2, markers.size());
    }
}
