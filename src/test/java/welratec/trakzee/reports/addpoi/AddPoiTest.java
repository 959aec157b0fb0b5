/*
 * Robolectric tests of the add-POI screen run against a DetailScreenRunner that answers
 * "addPOIData" with a canned success reply. setUp installs that reply, makes Rx io work run on the
 * calling thread and selects the OSM map provider. Each test goes through openWithPoint, which
 * taps a point, sets company 11 and type 3, and then empties the recorded calls and bodies. After
 * that step, the assertions see only what the save button sends.
 */
package welratec.trakzee.reports.addpoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.os.Looper;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import app.map.MapSettings;
import org.osmdroid.util.GeoPoint;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * POIs against an in-process stand-in: save sends addPOIData with the form's
 * fields; an empty place name shows the app's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPoiTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The SUCCESS status is what lets a valid save finish the activity, which saveSendsThePoi
        // waits for.
        server.answers.put("addPOIData", "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":{}}");
        // The trampoline runs io-scheduled work on the calling thread, so results land while the
        // test idles the main looper; tearDown resets the hook so later tests get real schedulers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // This is set before openWithPoint builds any activity.
        MapSettings.factory.from(context()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        // The server is stopped and the Rx hooks are reset after every test, whether it passed or
        // failed.
        server.stop();
        RxJavaPlugins.reset();
    }

    /** Opens the add screen as the POI summary does, with a point picked and company and type chosen. */
    private AddPOIActivity openWithPoint() throws InterruptedException {
        Intent intent = new Intent(context(), AddPOIActivity.class).putExtra("poiDataIU", "insert");
        AddPOIActivity activity = Robolectric.buildActivity(AddPOIActivity.class, intent).setup().get();
        // Settling before the tap lets startup requests finish, so they are not mixed with the
        // tap's work.
        DetailScreenRunner.settle();
        // The latitude of this point reappears in the save body as "Latitude=23.0225".
        activity.singleTapConfirmedHelper(new GeoPoint(23.0225, 72.5714));
        DetailScreenRunner.settle();
        activity.viewModel.setCompanyId("11");
        activity.viewModel.setPoiTypeId("3");
        // Traffic from setup and the tap is dropped here; emptyPlaceNameIsRefused relies on calls
        // being empty unless the save itself sent something.
        server.calls.clear();
        server.bodies.clear();
        return activity;
    }

    @Test
    public void emptyPlaceNameIsRefused() throws Exception {
        AddPOIActivity activity = openWithPoint();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Idling the main looper runs the posted validation, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context().getString(R.string.error_place_name), ShadowToast.getTextOfLatestToast());
        // Settling after the toast gives any wrongly sent request time to be recorded before the
        // emptiness check.
        DetailScreenRunner.settle();
        assertTrue(server.calls.toString(), server.calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveSendsThePoi() throws Exception {
        AddPOIActivity activity = openWithPoint();
        activity.getBinding().etPlaceName.setValueText("North depot");
        activity.getBinding().etPoiDescription.setValueText("Gate 2");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // The loop polls for up to 5 seconds, idling the looper every 20 ms; on timeout the final
        // isFinishing assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The body holds form-style key=value pairs, so each field is checked by substring.
        String body = server.bodies.get("addPOIData");
        assertTrue(body, body.contains("CompanyId=11") && body.contains("PoiTypeId=3")
                && body.contains("PlaceName=North depot") && body.contains("Description=Gate 2")
                && body.contains("Latitude=23.0225") && body.contains("Action=Insert"));
        assertTrue(activity.isFinishing());
    }
}
