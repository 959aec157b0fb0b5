/*
 * Builds the real FireBaseMessagingReceiver service in Robolectric and passes it RemoteMessage
 * data payloads directly. Each test then reads what the service posted from the shadow
 * NotificationManager, or what it changed in the MapSettings session. setUp gives each test a
 * fresh session with a saved login. The setSwState value chosen before delivery decides whether a
 * notification appears.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.notification.FireBaseMessagingReceiver;

/** The messaging service turns a data message into a notification that opens the main shell. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private MapSettings session;

    @Before
    public void setUp() throws Exception {
        // Nulls the static instance field of MapSettings by reflection before from() runs, so this
        // test's session is not one left over from an earlier test.
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveLogin(3, "demo", "demo123", "Asia/Kolkata", "24 hour", 3, false, "", "", "", "", 0, false);
    }

    /**
     * Sends an overspeed message with alert_type 0 for vehicle 101 and returns every notification
     * posted so far.
     */
    private List<Notification> deliver() {
        FireBaseMessagingReceiver service = Robolectric.buildService(FireBaseMessagingReceiver.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("stand-in@fcm")
                .addData("title", "Overspeed").addData("body", "MH12AB1234 at 92 km/h")
                .addData("alert_type", "0").addData("vehicle_id", "101").addData("vehicle_no", "MH12AB1234")
                .build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void messageBecomesANotificationOpeningTheShell() {
        session.setSwState(true);
        List<Notification> posted = deliver();
        // Exactly one notification is expected, so only this message may have posted one.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Overspeed", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent must target the shell and carry isFromNotification set to true.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BottomNavigationActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("isFromNotification", false));
    }

    @Test
    public void messageIsDroppedWhenNotificationsAreSwitchedOff() {
        session.setSwState(false);
        // With the switch off, the service posts nothing.
        assertTrue(deliver().isEmpty());
    }

    @Test
    public void serverChangeMessageTakesTheNewBaseUrl() {
        session.setSwState(true);
        FireBaseMessagingReceiver service = Robolectric.buildService(FireBaseMessagingReceiver.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("stand-in@fcm")
                .addData("title", "Server").addData("body", "Server moved")
                .addData("alert_type", "-1").addData("base_url", "https://fleet2.example/").build());
        // A message with alert_type -1 carries base_url. The service writes it into the same
        // MapSettings instance this test holds, which is why the change is visible here.
        assertEquals("https://fleet2.example/", session.getBaseUrl());
    }
}
