package welratec.trakzee.main.livecamera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.map.MapSettings;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.models.VideoData;

/**
 * The outside hosts of the camera tests: an in-process stand-in of the fleet server (answers set
 * per method, every request kept with its form fields) and, where a test asks for it, the MQTT
 * broker stand-in stubs/server/src/MqttStandIn.java run as its own process.
 */
final class CameraStandIns {

    static final long IMEI = 862798050145099L;

    final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    final List<Map<String, String>> forms = Collections.synchronizedList(new ArrayList<>());
    final Map<String, String> answers = new HashMap<>();
    private HttpServer server;
    private Process broker;
    File brokerLog;
    String baseUrl;

    void start() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    /** Starts the broker stand-in and points the app's MQTT settings at it. */
    void startBroker() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        brokerLog = File.createTempFile("mqtt-stand-in", ".log");
        broker = new ProcessBuilder("java", "stubs/server/src/MqttStandIn.java", "--port", String.valueOf(port),
                "--data", "stubs/server/data/mqtt", "--http", baseUrl, "--log", brokerLog.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket s = new Socket("localhost", port)) {
                break;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
                Thread.sleep(100);
            }
        }
        System.setProperty("robolectric.bindRealServices", "true");
        MapSettings session = MapSettings.factory.from(context());
        session.setMqttEnable(true);
        session.setRabbitMqttInfo("{\"server_ip\":\"localhost\",\"server_port\":\"" + port + "\",\"username\":\"demo\",\"password\":\"\"}");
    }

    String brokerLog() throws IOException {
        return new String(Files.readAllBytes(brokerLog.toPath()), StandardCharsets.UTF_8);
    }

    void stop() {
        server.stop(0);
        if (broker != null) broker.destroy();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : exchange.getRequestURI().getPath();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        forms.add(form);
        calls.add(method);
        String json = answers.getOrDefault(method, "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}");
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The form fields of each request to method, in order. */
    List<Map<String, String>> formsOf(String method) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (calls) {
            for (int i = 0; i < calls.size(); i++) if (calls.get(i).equals(method)) out.add(forms.get(i));
        }
        return out;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until condition holds (or 10 s pass); returns the condition. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The option the single vehicle screen hands each camera screen as "toolTipModel". */
    static SingleVehicleOptionItem cameraOption(String cameraType, int channels) {
        VideoData video = new VideoData();
        video.setStreamingServer("media.stand-in");
        video.setStorageServer("storage.stand-in");
        video.setCameraTypeName(cameraType);
        video.setTotalChannel(channels);
        return new SingleVehicleOptionItem(new ArrayList<>(), video, null);
    }
}
