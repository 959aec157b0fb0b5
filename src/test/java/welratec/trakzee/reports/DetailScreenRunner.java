package welratec.trakzee.reports;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import table.ReportTableAdapterUtil;
import welratec.trakzee.reports.ReportActivity;

/**
 * Opens a report the way the drawer does (ReportActivity with its screenId) against an
 * in-process server that answers each method from the stand-in's data file
 * (stubs/server/data: METHOD.SCREENID.json before METHOD.json), keeps each request's body, and reads the rows that reached the screen's table.
 * It is the tests' one in-process fleet server: a test's own answers ({@link #answers}) come before the data files.
 */
public final class DetailScreenRunner {

    private static final Path DATA = Paths.get("stubs/server/data");
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /** Each method's last request body (URL-decoded), so a test can read what a filter selection sent. */
    public final java.util.Map<String, String> bodies = new java.util.concurrent.ConcurrentHashMap<>();
    /** Each request as "METHOD field=value&field=value" (the form decoded), in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** A test's own answers, before the data files: METHOD, or "METHOD TEXT" when the request body holds TEXT. */
    public final java.util.Map<String, String> answers = new java.util.concurrent.ConcurrentHashMap<>();
    private final HttpServer server;
    /** The server's address, as the session holds it. */
    public final String baseUrl;
    /** A network's delay before each answer: the screen draws its first frames (toolbar menu) before answers arrive. */
    public volatile long delayMillis = 300;

    public DetailScreenRunner() throws IOException {
        try {
            for (Class<?> owner : new Class<?>[] {MapSettings.class, welratec.trakzee.roomdatabase.AppDatabase.class}) {
                Field f = owner.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        welratec.trakzee.network.SessionManager.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        // As the stand-in does: a PNG, HTML or PDF file under the data folder (an invoice an answer names) is sent as it is.
        Path served = DATA.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (served.startsWith(DATA) && served.toString().matches(".*\\.(png|html|pdf)") && Files.isRegularFile(served)) {
            byte[] file = Files.readAllBytes(served);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        // As the stand-in does: a screen's own answer (METHOD.SCREENID.json) comes before METHOD.json.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            body = java.net.URLDecoder.decode(body, "UTF-8");
        } catch (IllegalArgumentException e) {
            // a multipart body stays as it was sent
        }
        if (method.isEmpty()) { // as the stand-in does: a form's method field, else the path's last segment
            String path = exchange.getRequestURI().getPath();
            method = body.matches("(?s)(.*&)?method=.*") ? body.replaceAll("(?s)(.*&)?method=([^&]*).*", "$2")
                    : path.substring(path.lastIndexOf('/') + 1);
        }
        bodies.put(method, body);
        requests.add(method + " " + body);
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        java.util.regex.Matcher screen = java.util.regex.Pattern
                .compile("(?:screen_id|ScreenId)\\W+(\\d+)").matcher(body);
        boolean found = screen.find();
        Path file = found && Files.exists(DATA.resolve(method + "." + screen.group(1) + ".json"))
                ? DATA.resolve(method + "." + screen.group(1) + ".json") : DATA.resolve(method + ".json");
        // As the stand-in does: one vehicle's own answer (METHOD.VEHICLEID.json); a list's rows kept to the vehicles asked.
        java.util.regex.Matcher asked = java.util.regex.Pattern.compile("(?i)\\bvehicle_?ids?\\W{1,3}([\\d,\"]*)").matcher(body);
        List<String> vehicles = new ArrayList<>();
        for (String id : asked.find() ? asked.group(1).replace("\"", "").split(",") : new String[0]) {
            if (!id.isEmpty() && !id.equals("0")) vehicles.add(id);
        }
        if (vehicles.size() == 1 && Files.exists(DATA.resolve(method + "." + vehicles.get(0) + ".json"))) {
            file = DATA.resolve(method + "." + vehicles.get(0) + ".json");
        }
        String own = answers.get(method);
        for (java.util.Map.Entry<String, String> keyed : answers.entrySet()) {
            if (keyed.getKey().startsWith(method + " ") && body.contains(keyed.getKey().substring(method.length() + 1))) {
                own = keyed.getValue();
            }
        }
        byte[] bytes = own != null ? own.getBytes(StandardCharsets.UTF_8) : Files.exists(file) ? Files.readAllBytes(file)
                : ("{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}")
                .getBytes(StandardCharsets.UTF_8);
        if (own == null && !vehicles.isEmpty() && !method.equals("getFindNearByData")) bytes = onlyVehicles(bytes, vehicles);
        bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{BASE_URL}}", baseUrl).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        calls.add(method);
    }

    /** As the stand-in does: a list in "data" keeps the rows whose vehicle id key names a vehicle asked. */
    private static byte[] onlyVehicles(byte[] answer, List<String> vehicles) {
        JsonElement root = JsonParser.parseString(new String(answer, StandardCharsets.UTF_8));
        JsonElement data = root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
        boolean keyed = false;
        for (java.util.Iterator<JsonElement> rows = data != null && data.isJsonArray() ? data.getAsJsonArray().iterator()
                : java.util.Collections.<JsonElement>emptyIterator(); rows.hasNext(); ) {
            JsonElement row = rows.next();
            for (String key : row.isJsonObject() ? row.getAsJsonObject().keySet() : java.util.Set.<String>of()) {
                if (key.replace("_", "").equalsIgnoreCase("vehicleid")) {
                    keyed = true;
                    if (!vehicles.contains(row.getAsJsonObject().get(key).getAsString())) rows.remove();
                    break;
                }
            }
        }
        return keyed ? root.toString().getBytes(StandardCharsets.UTF_8) : answer;
    }

    /** The envelope the app's ApiResponse reads. */
    public static String success(String data) {
        return "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":" + data + "}";
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The rows of the method's data file ("data" as a list). */
    public static JsonArray servedRows(String method) throws IOException {
        JsonElement data = JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(method + ".json")),
                StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        return data.getAsJsonArray();
    }

    /** The "data" of a data file (METHOD.json or METHOD.SCREENID.json). */
    public static JsonElement servedData(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(file + ".json")),
                StandardCharsets.UTF_8)).getAsJsonObject().get("data");
    }

    /** Starts a detail screen as its summary row does (row under extraKey, a date range). */
    public android.app.Activity startDetail(String className, String extraKey, java.io.Serializable row, String method)
            throws Exception {
        Intent intent = new Intent().setClassName(context(), className).putExtra(extraKey, row)
                .putExtra("from", 0L).putExtra("to", System.currentTimeMillis()).putExtra("datePosition", 1);
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(className).asSubclass(android.app.Activity.class), intent).setup().get();
        waitFor(method);
        return activity;
    }

    /** Starts the report screen, waits until the method was asked and returns the shown fragment. */
    public Fragment open(String screenId, String method) throws Exception {
        Intent intent = new Intent(context(), ReportActivity.class)
                .putExtra("screenId", screenId).putExtra("screenTag", screenId);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        waitFor(method);
        return activity.getSupportFragmentManager().findFragmentByTag(screenId);
    }

    /** Starts a report screen that waits on its filter dialog before it asks anything. */
    public Fragment openWaitingOnFilter(String screenId) throws Exception {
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
    public void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !calls.contains(method)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        settle();
    }

    /** Runs the main looper a while (half a second), so that pending answers reach the screen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The form (or JSON body) fields of each request to method, in arrival order. */
    public List<java.util.Map<String, String>> formsOf(String method) {
        List<java.util.Map<String, String>> out = new ArrayList<>();
        synchronized (requests) {
            for (String request : requests) {
                if (!request.startsWith(method + " ")) continue;
                java.util.Map<String, String> form = new java.util.HashMap<>();
                String body = request.substring(method.length() + 1);
                if (body.startsWith("{")) { // a JSON body: its top-level fields
                    com.google.gson.JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    for (String key : json.keySet()) {
                        form.put(key, json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString());
                    }
                } else {
                    for (String pair : body.split("&")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) form.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
                out.add(form);
            }
        }
        return out;
    }

    /**
     * Starts the screen the last click started (a detail opened by class name), waits until the
     * method (if one is given) was asked and returns it.
     */
    public android.app.Activity openStarted(String method) throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends android.app.Activity> screen =
                Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        if (method != null) waitFor(method);
        return activity;
    }

    /** The rows held by a screen's report table (field of the table adapter type). */
    public static List<?> tableRows(Object screen) throws IllegalAccessException {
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

    /**
     * Whether the activity shows a value the data file serves (a text of 3 characters or more): a laid-out, shown
     * text view outside the toolbar holds it. A report whose rows are held but not drawn shows none.
     */
    public static boolean showsServed(android.app.Activity activity, String file) throws IOException, InterruptedException {
        settle();
        List<String> values = new ArrayList<>();
        java.util.ArrayDeque<JsonElement> json = new java.util.ArrayDeque<>(Collections.singleton(servedData(file)));
        while (!json.isEmpty()) {
            JsonElement e = json.pop();
            if (e.isJsonArray()) e.getAsJsonArray().forEach(json::add);
            else if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getValue()));
            else if (e.isJsonPrimitive() && e.getAsString().length() >= 3) values.add(e.getAsString());
        }
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(
                Collections.singleton(activity.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            android.view.View v = views.pop();
            if (v instanceof androidx.appcompat.widget.Toolbar || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) continue;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            } else if (v instanceof android.widget.TextView) {
                String text = ((android.widget.TextView) v).getText().toString();
                for (String value : values) if (text.contains(value)) return true;
            }
        }
        return false;
    }

}
