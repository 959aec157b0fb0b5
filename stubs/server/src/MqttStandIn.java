/*
 * Stand-in for the MQTT broker the app's dashcam screens talk to (dialog.MqttClientManager; the
 * address comes from the login answer's mqtt_info). The real broker and the dashcams behind it are
 * outside hosts, so this program only does what the app needs to run on this machine:
 *
 *   java stubs/server/src/MqttStandIn.java --port 18830 --data stubs/server/data/mqtt
 *        [--http http://127.0.0.1:8089/] [--log FILE]
 *
 * - MQTT 3.1.1 over TCP: CONNECT, SUBSCRIBE, UNSUBSCRIBE, PUBLISH (QoS 0 and 1), PINGREQ,
 *   DISCONNECT. Every packet is logged (client, topic, payload) to stdout and the log file.
 * - A PUBLISH goes to every client subscribed to that exact topic (no wildcards), at QoS 0.
 * - The device's part: a PUBLISH on a topic that has a data file DATA/<topic without leading
 *   slash>.json (e.g. /SnapshotCameraServices -> SnapshotCameraServices.json) is answered on the
 *   request's "topic_name" with that file, its {{BASE_URL}} replaced by the --http address and
 *   {{IMEI}}, {{CHANNEL}} by the request's imei_no and channel_no.
 *
 * Only the JDK is needed.
 */

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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

public class MqttStandIn {

    private final Path dataDir;
    private final String httpBase;
    private final PrintStream logFile;
    private final Map<String, List<Client>> subscribers = new ConcurrentHashMap<>();

    MqttStandIn(Path dataDir, String httpBase, PrintStream logFile) {
        this.dataDir = dataDir;
        this.httpBase = httpBase;
        this.logFile = logFile;
    }

    public static void main(String[] args) throws IOException {
        int port = 18830;
        String data = "stubs/server/data/mqtt";
        String http = "http://127.0.0.1:8089/";
        String log = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = args[i + 1]; break;
                case "--http": http = args[i + 1]; break;
                case "--log": log = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]
                        + " (options: --port N --data DIR --http URL --log FILE)");
            }
        }
        PrintStream logFile = log == null ? null : new PrintStream(new FileOutputStream(log, true), true, "UTF-8");
        MqttStandIn broker = new MqttStandIn(Paths.get(data), http, logFile);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        broker.log("MQTT stand-in listening on " + port);
        while (true) {
            Socket socket = server.accept();
            Thread thread = new Thread(() -> broker.serve(new Client(socket)));
            thread.setDaemon(true);
            thread.start();
        }
    }

    synchronized void log(String line) {
        System.out.println(line);
        if (logFile != null) logFile.println(line);
    }

    static final class Client {
        final Socket socket;
        String id = "?";

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int header, byte[] body) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(header);
            int length = body.length;
            do {
                int digit = length % 128;
                length /= 128;
                out.write(length > 0 ? digit | 0x80 : digit);
            } while (length > 0);
            out.write(body);
            out.flush();
        }
    }

    void serve(Client client) {
        try (Socket socket = client.socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                int header = in.read();
                if (header < 0) break;
                int length = 0;
                int multiplier = 1;
                int digit;
                do {
                    digit = in.readUnsignedByte();
                    length += (digit & 0x7f) * multiplier;
                    multiplier *= 128;
                } while ((digit & 0x80) != 0);
                byte[] body = new byte[length];
                in.readFully(body);
                if (!handle(client, header, body)) break;
            }
        } catch (IOException e) {
            log("client " + client.id + " dropped: " + e.getMessage());
        }
        for (List<Client> list : subscribers.values()) list.remove(client);
    }

    private static int u16(byte[] b, int at) {
        return ((b[at] & 0xff) << 8) | (b[at + 1] & 0xff);
    }

    private static String str(byte[] b, int at) {
        return new String(b, at + 2, u16(b, at), StandardCharsets.UTF_8);
    }

    /** Returns false when the client disconnects. */
    private boolean handle(Client client, int header, byte[] body) throws IOException {
        int type = header >> 4;
        switch (type) {
            case 1: { // CONNECT: protocol name, level, flags, keep-alive, then the client id
                int at = 2 + u16(body, 0) + 4;
                client.id = str(body, at);
                log("CONNECT " + client.id);
                client.send(0x20, new byte[]{0, 0});
                return true;
            }
            case 3: { // PUBLISH
                int qos = (header >> 1) & 3;
                String topic = str(body, 0);
                int at = 2 + u16(body, 0);
                int packetId = 0;
                if (qos > 0) {
                    packetId = u16(body, at);
                    at += 2;
                }
                String payload = new String(body, at, body.length - at, StandardCharsets.UTF_8);
                log("PUBLISH " + client.id + " " + topic + " " + payload);
                if (qos == 1) client.send(0x40, new byte[]{(byte) (packetId >> 8), (byte) packetId});
                deliver(topic, payload);
                answerAsDevice(topic, payload);
                return true;
            }
            case 8: { // SUBSCRIBE: packet id, then topic + requested QoS pairs; all granted at QoS 0
                int packetId = u16(body, 0);
                int at = 2;
                StringBuilder granted = new StringBuilder();
                int count = 0;
                while (at < body.length) {
                    String topic = str(body, at);
                    at += 2 + u16(body, at) + 1;
                    subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(client);
                    log("SUBSCRIBE " + client.id + " " + topic);
                    count++;
                }
                byte[] ack = new byte[2 + count];
                ack[0] = (byte) (packetId >> 8);
                ack[1] = (byte) packetId;
                client.send(0x90, ack);
                return true;
            }
            case 10: { // UNSUBSCRIBE
                int packetId = u16(body, 0);
                int at = 2;
                while (at < body.length) {
                    String topic = str(body, at);
                    at += 2 + u16(body, at);
                    List<Client> list = subscribers.get(topic);
                    if (list != null) list.remove(client);
                    log("UNSUBSCRIBE " + client.id + " " + topic);
                }
                client.send(0xb0, new byte[]{(byte) (packetId >> 8), (byte) packetId});
                return true;
            }
            case 12: // PINGREQ
                client.send(0xd0, new byte[0]);
                return true;
            case 14: // DISCONNECT
                log("DISCONNECT " + client.id);
                return false;
            default: // PUBACK etc. from the client need no answer
                return true;
        }
    }

    private void deliver(String topic, String payload) throws IOException {
        List<Client> list = subscribers.get(topic);
        if (list == null) return;
        byte[] t = topic.getBytes(StandardCharsets.UTF_8);
        byte[] p = payload.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[2 + t.length + p.length];
        body[0] = (byte) (t.length >> 8);
        body[1] = (byte) t.length;
        System.arraycopy(t, 0, body, 2, t.length);
        System.arraycopy(p, 0, body, 2 + t.length, p.length);
        for (Client c : list) {
            try {
                c.send(0x30, body);
            } catch (IOException e) {
                list.remove(c);
            }
        }
    }

    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private void answerAsDevice(String topic, String payload) throws IOException {
        String name = topic.startsWith("/") ? topic.substring(1) : topic;
        Path file = dataDir.resolve(name + ".json");
        String replyTopic = field(payload, "topic_name");
        if (!Files.isRegularFile(file) || replyTopic.isEmpty()) return;
        String answer = new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                .replace("{{BASE_URL}}", httpBase)
                .replace("{{IMEI}}", field(payload, "imei_no"))
                .replace("{{CHANNEL}}", field(payload, "channel_no"));
        log("ANSWER " + replyTopic + " " + answer.trim());
        deliver(replyTopic, answer);
    }
}
