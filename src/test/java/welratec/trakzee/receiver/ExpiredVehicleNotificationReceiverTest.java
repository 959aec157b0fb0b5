/*
 * Drives ExpiredVehicleNotificationReceiver.onReceive directly with hand-built intents, as a
 * notification button tap would deliver them. Each test then reads the activity the receiver
 * started from Robolectric's shadow application. The WhatsApp case first clears the MapSettings
 * singleton and writes the support number into the "spTrack" preferences, so the receiver reads
 * the number written there. The call case needs no session: the number passed under
 * "supportCallData" must come back as a tel: URI for the dialer.
 */
package welratec.trakzee.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Expired-vehicle notification: its WhatsApp button opens WhatsApp with the support number
 * the session holds; its call button opens the dialer with the number the notification carried.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredVehicleNotificationReceiverTest {

    @Test
    public void whatsAppButtonOpensWhatsAppWithTheSessionsSupportNumber() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before the preference write so that a cached instance left by an earlier test
        // cannot hold other values than the ones written next.
        dropSessionSingleton();
        // commit() writes synchronously, so the value is stored before onReceive runs.
        app.getSharedPreferences("spTrack", Context.MODE_PRIVATE).edit()
                .putString("supportWhatsAppNumber", "911234567890").commit();

        Intent tap = new Intent();
        tap.putExtra("isWhatsapp", true);
        tap.putExtra("talmeRioLocalNotificationId", 7);
        new ExpiredVehicleNotificationReceiver().onReceive(app, tap);

        // Returns the intent the receiver passed to startActivity, or null if it started none,
        // which the next check reports.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=911234567890", started.getDataString());
    }

    @Test
    public void callButtonDialsTheNotificationsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent();
        tap.putExtra("isSupportCall", true);
        tap.putExtra("supportCallData", "5550100");
        new ExpiredVehicleNotificationReceiver().onReceive(app, tap);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        assertEquals("tel:5550100", started.getDataString());
    }

    /** The session singleton outlives an earlier test's Application under Robolectric: drop it. */
    private static void dropSessionSingleton() {
        try {
            java.lang.reflect.Field f = app.map.MapSettings.class.getDeclaredField("instance");
            f.setAccessible(true);
            // A static field takes null as its target object; the second null clears the cached
            // instance.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
