package welratec.trakzee.reports.addannouncement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.MapSettings;

/**
 * Job 10: the announcement form saves through setAnnouncementData with the fields typed, and
 * an empty subject shows the form's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAnnouncementTest {

    private HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        bodies.put(method, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        byte[] bytes = "{\"status\":\"SUCCESS\",\"message\":\"Announcement saved\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void saveSendsTheTypedFields() throws Exception {
        ActivityController<AddAnnouncementActivity> controller = Robolectric.buildActivity(AddAnnouncementActivity.class).setup();
        Activity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edAnnouncementSubject)).setText("Depot closed");
        ((EditText) activity.findViewById(R.id.edAnnouncementMessage)).setText("The depot is closed on Friday");
        activity.findViewById(R.id.rbPriorityHigh).performClick();
        activity.findViewById(R.id.btnSaveAnnouncement).performClick();
        long end = System.currentTimeMillis() + 8000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            idle(1);
        }
        String body = bodies.get("setAnnouncementData");
        assertTrue(body, body.contains("\"subject\":\"Depot closed\""));
        assertTrue(body, body.contains("\"message\":\"The depot is closed on Friday\""));
        assertTrue(body, body.contains("\"priority\":\"High\""));
        assertTrue(body, body.contains("\"mode\":1"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void emptySubjectShowsTheMessageAndSendsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edAnnouncementMessage)).setText("No subject");
        activity.findViewById(R.id.btnSaveAnnouncement).performClick();
        idle(20);
        assertEquals(activity.getString(R.string.please_enter_subject), ShadowToast.getTextOfLatestToast());
        assertTrue(bodies.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
