package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.models.LiveTrackingModel;

/**
 * Shared set-up for the single-vehicle screen's tests: an in-process stand-in that answers each
 * mobileservice method with stubs/server/data/NAME.json (or an override), a saved login on the
 * osmdroid map, and the screen opened the way the live map opens it (extra openTooltipModel).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SingleVehicleScreenBase {

    protected HttpServer server;
    protected String baseUrl;
    protected final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    protected final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    protected final Map<String, String> overrides = new HashMap<>();

    @Before
    public void setUp() throws IOException {
        resetSingleton(MapSettings.class, "instance");
        resetSingleton(welratec.trakzee.roomdatabase.AppDatabase.class, "instance");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Context context = RuntimeEnvironment.getApplication();
        MapSettings session = MapSettings.factory.from(context);
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        session.setSelectedProjectId(37);
        session.setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        server.stop(0);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (String key : json.keySet()) {
                fields.put(key, json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString());
            }
        } else {
            parseForm(body, fields);
        }
        String method = fields.getOrDefault("method", "");
        calls.add(method);
        requests.add(fields);
        String json = overrides.get(method);
        if (json == null) {
            File data = new File("stubs/server/data/" + method + ".json");
            json = data.isFile()
                    ? new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)
                    : "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
        }
        json = json.replace("{{BASE_URL}}", baseUrl);
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void resetSingleton(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first request of a method, or null. */
    protected Map<String, String> request(String method) {
        synchronized (requests) {
            for (Map<String, String> r : requests) if (method.equals(r.get("method"))) return r;
        }
        return null;
    }

    /** The served vehicle 101 (running) as the live map passes it. */
    protected static LiveTrackingModel vehicle101() {
        String json = "{\"vehicle_id\":101,\"vehicle_number\":\"MH12AB1234\",\"is_expire\":false,"
                + "\"vehicle_status\":\"RUNNING\",\"vehicle_type\":\"Truck\",\"lat\":18.5204,\"lon\":73.8567,\"angle\":90}";
        return new Gson().fromJson(json, LiveTrackingModel.class);
    }

    protected static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected SingleVehicleActivity open(LiveTrackingModel model) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVehicleActivity.class)
                .putExtra("openTooltipModel", model);
        ActivityController<SingleVehicleActivity> controller = Robolectric.buildActivity(SingleVehicleActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Opens the options panel (toolbar "more") and taps the option showing that name. */
    protected void clickOption(SingleVehicleActivity activity, String name) throws Exception {
        shadowOf(activity).clickMenuItem(com.rmadeindia.rvms.bike.R.id.menu_more_single_vehicle);
        idle();
        androidx.recyclerview.widget.RecyclerView list = activity.getBinding().panelVehicleOptions.optionsList;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 360, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            app.ui.binding.LayDrawerItemBinding row = app.ui.binding.LayDrawerItemBinding.bind(list.getChildAt(i));
            if (name.equals(row.tvMenuName.getText().toString())) {
                row.menuItemLayout.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
