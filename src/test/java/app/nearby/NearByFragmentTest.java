package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.MapSettings;
import welratec.trakzee.main.findnearby.FindNearByActivity;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.VehicleInfo;

/**
 * Job 7 (find nearby): the vehicle screen's option opens FindNearByActivity with the vehicle's
 * tooltip; the list shows the vehicles the server finds around it, and a POI category lists the
 * POIs of that category.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByFragmentTest {

    private HttpServer server;
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile String vehicles;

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
        vehicles = "[{\"vehicle_id\":102,\"vehicle_no\":\"GJ01AB1234\",\"location\":\"Ashram Road\",\"distance\":\"1.2 km\"},"
                + "{\"vehicle_id\":103,\"vehicle_no\":\"GJ01CD5678\",\"location\":\"CG Road\",\"distance\":\"2.8 km\"}]";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        bodies.put(method, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String data;
        if (method.equals("getFindNearByData")) {
            data = vehicles;
        } else if (method.equals("getPOICategory")) {
            data = "[{\"category_id\":7,\"category_name\":\"Fuel Station\"}]";
        } else if (method.equals("getPOIByCategory")) {
            data = "[{\"poi_name\":\"City Fuel\",\"address\":\"SG Highway\",\"distance\":\"0.9 km\"}]";
        } else {
            data = null;
        }
        String json = data == null ? "{\"status\":\"FAIL\",\"message\":\"Unknown method\",\"data\":null}"
                : "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":" + data + "}";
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

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String row(RecyclerView list, int i) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    private FindNearByActivity start() throws InterruptedException {
        VehicleInfo info = new VehicleInfo();
        info.setVehicleId(101);
        info.setVehicleName("GJ01XY0001");
        info.setLat(23.02);
        info.setLng(72.57);
        TooltipBean tooltip = new TooltipBean();
        tooltip.setVehicleInfo(info);
        Intent intent = new Intent(context(), FindNearByActivity.class).putExtra("toolTipModel", tooltip);
        FindNearByActivity activity = Robolectric.buildActivity(FindNearByActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsTheServedVehiclesAndThePoisOfACategory() throws Exception {
        FindNearByActivity activity = start();
        assertTrue(bodies.get("getFindNearByData"), bodies.get("getFindNearByData").contains("\"vehicle_id\":101"));
        RecyclerView list = activity.findViewById(R.id.rvNearBy);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("GJ01AB1234  1.2 km\nAshram Road", row(list, 0));

        LinearLayout categories = activity.findViewById(R.id.llNearByCategories);
        Button fuel = (Button) categories.getChildAt(1);
        assertEquals("Fuel Station", fuel.getText().toString());
        fuel.performClick();
        idle();
        assertTrue(bodies.get("getPOIByCategory").contains("\"category_id\":7"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("City Fuel  0.9 km\nSG Highway", row(list, 0));
    }

    @Test
    public void nothingNearbyShowsTheEmptyText() throws Exception {
        vehicles = "[]";
        FindNearByActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNearByEmpty).getVisibility());
    }
}
