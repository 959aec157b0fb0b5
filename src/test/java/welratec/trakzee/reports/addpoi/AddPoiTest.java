package welratec.trakzee.reports.addpoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import org.osmdroid.util.GeoPoint;
import welratec.trakzee.extra.MapProvider;

/**
 * POIs (issue 8 job 4) against an in-process stand-in: save sends addPOIData with the form's
 * fields; an empty place name shows the app's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPoiTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        calls.add(method);
        bodies.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        String json = method.equals("addPOIData")
                ? "{\"status\":\"SUCCESS\",\"message\":\"saved\",\"data\":{}}"
                : "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the add screen as the POI summary does, with a point picked and company and type chosen. */
    private AddPOIActivity openWithPoint() throws InterruptedException {
        Intent intent = new Intent(context(), AddPOIActivity.class).putExtra("poiDataIU", "insert");
        AddPOIActivity activity = Robolectric.buildActivity(AddPOIActivity.class, intent).setup().get();
        idle();
        activity.singleTapConfirmedHelper(new GeoPoint(23.0225, 72.5714));
        idle();
        activity.viewModel.setCompanyId("11");
        activity.viewModel.setPoiTypeId("3");
        calls.clear();
        bodies.clear();
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void emptyPlaceNameIsRefused() throws Exception {
        AddPOIActivity activity = openWithPoint();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context().getString(R.string.error_place_name), ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(calls.toString(), calls.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveSendsThePoi() throws Exception {
        AddPOIActivity activity = openWithPoint();
        activity.getBinding().etPlaceName.setValueText("North depot");
        activity.getBinding().etPoiDescription.setValueText("Gate 2");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String body = bodies.get(calls.indexOf("addPOIData"));
        assertTrue(body, body.contains("CompanyId=11") && body.contains("PoiTypeId=3")
                && body.contains("PlaceName=North depot") && body.contains("Description=Gate 2")
                && body.contains("Latitude=23.0225") && body.contains("Action=Insert"));
        assertTrue(activity.isFinishing());
    }
}
