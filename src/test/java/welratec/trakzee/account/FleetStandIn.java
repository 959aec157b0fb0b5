package welratec.trakzee.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

import app.map.MapSettings;

/**
 * An in-process stand-in of the fleet server for the account tests (as in IdleReportTest): it
 * answers mobileservice?method=NAME with the JSON given for NAME (or for "NAME TEXT" when the body holds TEXT), records each method and body,
 * and points the session at itself.
 */
final class FleetStandIn {
    private final HttpServer server;
    final Map<String, String> answers = new HashMap<>();
    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> bodies = Collections.synchronizedMap(new HashMap<>());

    FleetStandIn() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(RuntimeEnvironment.getApplication());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        welratec.trakzee.network.SessionManager.reset();
    }

    void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.isEmpty() && body.contains("method=")) {
            method = URLDecoder.decode(body, "UTF-8").replaceAll("(?s).*method=([^&]*).*", "$1");
        }
        bodies.put(method, body);
        calls.add(method);
        String json = answers.getOrDefault(method,
                "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}");
        // An answer keyed "NAME TEXT" is given instead when the request body contains TEXT.
        for (Map.Entry<String, String> keyed : answers.entrySet()) {
            if (keyed.getKey().startsWith(method + " ") && body.contains(keyed.getKey().substring(method.length() + 1))) {
                json = keyed.getValue();
            }
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the main looper until the method has been served and its answer handled (or 8 s pass). */
    void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.contains(method)) break;
            Thread.sleep(20);
        }
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
