/*
 * Connects to an MQTT broker whose address and credentials come from JSON saved in the map
 * settings, subscribes and publishes on topics, and turns incoming messages into snapshot
 * responses. The constructor builds the client only when that JSON parses and MQTT is enabled.
 * Otherwise client stays null, so subscribe, publish, connect and disconnect do nothing and
 * isConnected returns false. connect has to succeed first: only then is a new session id made and
 * the message callback attached. Every result reaches the caller through the
 * MqttConnectionCallback methods.
 */
package dialog;

import android.content.Context;
import android.util.Log;

import app.map.MapSettings;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.eclipse.paho.android.service.MqttAndroidClient;

import welratec.trakzee.models.MqttInfo;
import welratec.trakzee.models.SnapShotResponse;

import welratec.trakzee.network.ApiResponse;

import com.google.gson.Gson;

public final class MqttClientManager {

    private static String TAG = MqttClientManager.class.getSimpleName();

    private final Context context;
    private final MqttConnectionCallback onConnectionCallback;
    /**
     * Receives connection and snapshot events; it starts as the listener passed to the
     * constructor.
     */
    private MqttConnectionCallback callback;

    /**
     * Empty until the first successful connect, then a random UUID string.
     */
    private String sessionId = "";

    private boolean connected = false;
    /**
     * Generated by Paho for each manager, so every instance joins the broker under its own id.
     */
    private String clientId;
    private MqttAndroidClient client;
    private MqttConnectOptions connectOptions;

    public MqttClientManager(Context context, MqttConnectionCallback onConnectionCallback) {
        this.context = context;
        this.onConnectionCallback = onConnectionCallback;
        this.callback = onConnectionCallback;

        MapSettings sessionManager = MapSettings.factory.from(context);

        MqttInfo sharedPref = new Gson().fromJson(
                sessionManager.getRabbitMqttInfo(),
                MqttInfo.class
        );

        if (sharedPref != null && sessionManager.isMqttEnable()) {
            String brokerUrl = sharedPref.getServerIp() + ":" + sharedPref.getServerPort();
            clientId = MqttAsyncClient.generateClientId();
            client = new MqttAndroidClient(context, "tcp://" + brokerUrl, clientId);
            connectOptions = new MqttConnectOptions();
            String username = sharedPref.getUsername();
            // A missing username or password becomes an empty string, so the options never receive
            // null.
            connectOptions.setUserName(username == null ? "" : username);
            String password = sharedPref.getPassword();
            connectOptions.setPassword((password != null ? password : "").toCharArray());
        }
    }

    public final void subscribe(String topicName) throws MqttException {
        MqttAndroidClient mqttClient = client;
        if (mqttClient != null) {
            // Subscribes at QoS 1 (at-least-once delivery) with the context as user context; the
            // listener only logs the outcome.
            mqttClient.subscribe(
                    topicName,
                    1,
                    context,
                    new SubscribeListener()
            );
        }
    }

    public final void publish(String topicName, String payload) throws MqttException {
        Log.d("MQTT", "Publish Message");
        // The payload is sent as UTF-8 bytes, the same charset messageArrived uses to decode; a
        // null payload throws here even when there is no client.
        MqttMessage message = new MqttMessage(payload.getBytes(StandardCharsets.UTF_8));
        MqttAndroidClient mqttClient = client;
        if (mqttClient != null) {
            mqttClient.publish(topicName, message);
        }
    }

    private void setMessageCallback() {
        MqttAndroidClient mqttClient = client;
        if (mqttClient != null) {
            mqttClient.setCallback(new MqttCallback() {
                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    Log.d(TAG, "Message Arrived");
                    if (message != null) {
                        byte[] payload = message.getPayload();
                        if (payload != null) {
                            String json = new String(payload, StandardCharsets.UTF_8);
                            // Goes through SnapShotResponseType so Gson keeps the
                            // ApiResponse<SnapShotResponse> type argument; JSON that does not
                            // parse makes Gson throw before the listener is called.
                            ApiResponse<SnapShotResponse> snapShotResponse = new Gson().fromJson(
                                    json,
                                    new SnapShotResponseType().getType()
                            );
                            callback.onSnapshotReceived(snapShotResponse);
                            Log.d(TAG, json);
                        }
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    Log.d(TAG, "Connection Lost" + (cause == null ? null : cause.getLocalizedMessage()));
                    if (client != null) {
                        callback.onConnectionChanged(connected);
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {}
            });
        }
    }

    public final void connect() {
        try {
            connected = false;
            MqttAndroidClient mqttClient = client;
            IMqttToken token;
            if (mqttClient == null) {
                token = null;
            } else {
                // The token completes asynchronously, and its outcome arrives through the action
                // callback set below.
                token = mqttClient.connect(connectOptions);
            }
            if (token != null) {
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // A fresh session id is made on each successful connect, so reconnecting
                        // changes it.
                        setSessionId(UUID.randomUUID().toString());
                        Log.d(TAG, "Connection Success");
                        callback.onConnected();
                        // The message callback is attached only here, after onConnected has been
                        // delivered.
                        setMessageCallback();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        Log.d(TAG, "Connection Fail");
                        callback.onConnectionFailed(exception);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Ends the connection and hands back the service binding and receivers the client took. */
    public final void disconnect() {
        MqttAndroidClient mqttClient = client;
        if (mqttClient != null) {
            // The service drops a client it disconnects, so only a client left unconnected is closed.
            try {
                if (mqttClient.isConnected()) {
                    mqttClient.disconnect();
                } else {
                    mqttClient.close();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttClient.unregisterResources();
        }
    }

    public final String getSessionId() {
        return sessionId;
    }

    /** The session id under the name the snapshot screen reads (mSessionId). */
    public final String getMSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Asks the live client rather than reading the connected field.
     */
    public final boolean isConnected() {
        MqttAndroidClient mqttClient = client;
        if (mqttClient == null) {
            return false;
        }
        return mqttClient.isConnected();
    }

    /**
     * Implemented by the caller; the manager delivers its connect, failure, connection-change and
     * snapshot events only through these methods.
     */
    public interface MqttConnectionCallback {
        void onSnapshotReceived(ApiResponse<SnapShotResponse> snapShotResponse);

        void onConnected();

        void onConnectionChanged(boolean connected);

        void onConnectionFailed(Throwable exception);
    }
}
