/*
 * Logs under the MQTT tag whether a subscribe request succeeded or failed. The token and exception
 * are ignored, so failures go no further than the log.
 */
package dialog;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class SubscribeListener implements IMqttActionListener {
    SubscribeListener() {}

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.d("MQTT", "Subscribe");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.d("MQTT", "Subscribe Fail");
    }
}
