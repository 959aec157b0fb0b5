package dialog;

import android.util.Log;

import ie.IMqttActionListener;
import ie.IMqttToken;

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
