/*
 * Drives ShareLocationActivity under Robolectric against a DetailScreenRunner that records each
 * request as a string and replies with a registered answer. Every test opens the screen with the
 * same vehicle extras, fills some fields and clicks the share button. It then pumps the main
 * looper while background work runs, and checks the latest toast, the recorded requests and
 * whether the screen is finishing. A fresh runner is made before each test and stopped after it,
 * so recorded requests never carry over.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Share location from the vehicle's screen against an in-process stand-in: without a
 * receiver nothing is sent and the screen says so; with a mobile number and a validity the share is
 * sent for the vehicle and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationActivityTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The second test relies on this success answer to see the screen close after sending.
        server.answers.put("sendLocationOfMultipleVehicle", "{\"status\":\"SUCCESS\",\"message\":\"Location shared\",\"data\":{}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ShareLocationActivity open() {
        // The vehicleId extra "101" is the value the second test expects to find as vehicle_id in
        // the sent request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLocationActivity.class)
                .putExtra("isEmail", true).putExtra("isSMS", true).putExtra("imeiNo", "356000000000101")
                .putExtra("lat", 18.5204).putExtra("long", 73.8567).putExtra("vehicleId", "101")
                .putExtra("vehicleType", "car").putExtra("location", "Pune").putExtra("vehicle_number", "MH12AB1234");
        return Robolectric.buildActivity(ShareLocationActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAReceiverNothingIsSent() throws Exception {
        ShareLocationActivity activity = open();
        ((EditText) activity.findViewById(R.id.edValidity)).setText("30");
        // Only the validity is filled and the mobile number stays empty, which is the case under
        // test.
        activity.findViewById(R.id.btnShareLocation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the looper does not wait for background threads, so this pause gives any wrongly
        // sent request time to reach the runner before the list is checked.
        Thread.sleep(300);
        assertEquals(activity.getString(R.string.livemap2_enter_receiver), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theVehiclesLocationIsSharedWithTheReceiver() throws Exception {
        ShareLocationActivity activity = open();
        ((EditText) activity.findViewById(R.id.edMobileNumber)).setText("9800000000");
        ((EditText) activity.findViewById(R.id.edValidity)).setText("30");
        activity.findViewById(R.id.btnShareLocation).performClick();
        // Polls for up to 8 seconds and stops as soon as the screen is finishing; on timeout the
        // assertions below fail, printing the recorded request as their message.
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("sendLocationOfMultipleVehicle "));
        assertTrue(server.requests.get(0), server.requests.get(0).contains("\"vehicle_id\":\"101\""));
        assertTrue(server.requests.get(0), server.requests.get(0).contains("\"mobile_number\":\"9800000000\""));
        assertTrue(activity.isFinishing());
    }
}
