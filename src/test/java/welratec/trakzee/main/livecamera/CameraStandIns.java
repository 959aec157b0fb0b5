package welratec.trakzee.main.livecamera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.map.MapSettings;
import welratec.trakzee.models.SingleVehicleOptionItem;
import welratec.trakzee.models.VideoData;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * The outside hosts of the camera tests: the in-process fleet server (DetailScreenRunner) and, where
 * a test asks for it, the MQTT broker stand-in stubs/server/src/MqttStandIn.java run as its own process.
 */
final class CameraStandIns {

    static final long IMEI = 862798050145099L;

    DetailScreenRunner server;
    private Process broker;
    File brokerLog;

    void start() throws Exception {
        server = new DetailScreenRunner();
    }

    /** Starts the broker stand-in and points the app's MQTT settings at it. */
    void startBroker() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        brokerLog = File.createTempFile("mqtt-stand-in", ".log");
        broker = new ProcessBuilder("java", "stubs/server/src/MqttStandIn.java", "--port", String.valueOf(port),
                "--data", "stubs/server/data/mqtt", "--http", server.baseUrl, "--log", brokerLog.getPath())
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
        server.stop();
        if (broker != null) broker.destroy();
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
