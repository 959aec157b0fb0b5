package welratec.trakzee.reports;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.map.MapSettings;
import table.ReportTableAdapterUtil;

/**
 * Opens a report the way the drawer does (ReportActivity with its screenId) against an in-process
 * server that answers like the stand-in (stubs/server/data: METHOD.SCREENID.json before
 * METHOD.json) and keeps each request's body, so a test can read what a filter selection sent.
 */
final class FilteredReportRunner {

    private static final Path DATA = Paths.get("stubs/server/data");
    private static final Pattern SCREEN = Pattern.compile("\"?(?:screen_id|ScreenId)\"?\\s*[=:]\\s*\"?(\\d+)");
    final List<String> calls = new CopyOnWriteArrayList<>();
    final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;

    FilteredReportRunner() throws IOException {
        try {
            Field f = MapSettings.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                StandardCharsets.UTF_8.name());
        bodies.put(method, body);
        Matcher m = SCREEN.matcher(body);
        Path file = m.find() && Files.exists(DATA.resolve(method + "." + m.group(1) + ".json"))
                ? DATA.resolve(method + "." + m.group(1) + ".json") : DATA.resolve(method + ".json");
        byte[] bytes = Files.exists(file) ? Files.readAllBytes(file)
                : ("{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}")
                .getBytes(StandardCharsets.UTF_8);
        calls.add(method);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The "data" of the method's stand-in file. */
    static JsonElement served(String method) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(method + ".json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return root.get("data");
    }

    /** Starts the report screen as the drawer does, waits for the method's answer and returns the fragment. */
    Fragment open(String screenId, String method) throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", screenId).putExtra("screenTag", screenId);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        waitFor(method);
        return activity.getSupportFragmentManager().findFragmentByTag(screenId);
    }

    /** Starts a report screen that waits on its filter dialog before it asks anything. */
    Fragment openWaitingOnFilter(String screenId) throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", screenId).putExtra("screenTag", screenId);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return activity.getSupportFragmentManager().findFragmentByTag(screenId);
    }

    /** Runs the main looper until the method was asked and its answer delivered. */
    void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Starts the screen the last click started, as the system would, and returns it. */
    android.app.Activity openStarted() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends android.app.Activity> screen =
                Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The rows held by a screen's report table (the field of a table adapter type). */
    static List<?> tableRows(Object screen) throws IllegalAccessException {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (ReportTableAdapterUtil.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    Object adapter = f.get(screen);
                    if (adapter != null) return ((ReportTableAdapterUtil<?>) adapter).getItems();
                }
            }
        }
        return null;
    }
}
