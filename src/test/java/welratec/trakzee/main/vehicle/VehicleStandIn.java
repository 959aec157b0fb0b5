package welratec.trakzee.main.vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.map.MapSettings;

/**
 * In-process stand-in of the fleet server for the vehicle screens' tests: answers
 * mobileservice?method=NAME with the JSON a test put in {@link #answers} (else the server's error
 * form), and keeps each call's method and its form or JSON body.
 */
public abstract class VehicleStandIn {

    protected HttpServer server;
    protected String baseUrl;
    protected final Map<String, String> answers = new HashMap<>();
    protected final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    protected final Map<String, String> bodies = Collections.synchronizedMap(new HashMap<>());

    @Before
    public void startStandIn() throws Exception {
        resetSingleton(MapSettings.class, "instance");
        resetSingleton(welratec.trakzee.roomdatabase.AppDatabase.class, "instance");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        session().saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session().setBaseUrl(baseUrl);
    }

    @After
    public void stopStandIn() {
        server.stop(0);
        RxJavaPlugins.reset();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = "";
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("method=")) method = URLDecoder.decode(pair.substring(7), StandardCharsets.UTF_8);
            }
        }
        if (method.isEmpty()) {
            String path = exchange.getRequestURI().getPath();
            method = path.substring(path.lastIndexOf('/') + 1);
        }
        String body = readAll(exchange.getRequestBody());
        bodies.put(method, URLDecoder.decode(body.replace("+", "%2B"), StandardCharsets.UTF_8));
        calls.add(method);
        String json = answers.getOrDefault(method,
                "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The envelope the app's ApiResponse reads. */
    protected static String success(String data) {
        return "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":" + data + "}";
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static MapSettings session() {
        return MapSettings.factory.from(context());
    }

    /** Runs the main looper until the method was called (answers arrive on other threads), or 8 s. */
    protected void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        settle();
    }

    /** Lets pending answers reach the main thread. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8);
    }
}
