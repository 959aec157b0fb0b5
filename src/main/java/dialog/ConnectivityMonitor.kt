/*
 * Builds a Paho async client for the broker at construction and connects at once, subscribing to
 * the vehicle's topic when the connect succeeds. Incoming payloads are decoded as UTF-8 JSON on
 * the client's thread and posted to the main looper for the listener. disconnect closes the client
 * and sets the closed flag, so the next connect builds a fresh client. The flag is volatile
 * because Paho's callback thread may set it. startMonitoring reports the GPS provider state when
 * it is called.
 */
package dialog

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import welratec.trakzee.models.MqttLiveData

/**
 * Live position of one vehicle over MQTT (broker "host:port" from the rabbitMqttInfo pref). Each
 * message on the vehicle's topic is a MqttLiveData JSON and goes to the listener on the main
 * thread. [retryCallback] reconnects when the connection dropped (the screen calls it on its timer).
 */
class ConnectivityMonitor(
    private val context: Context,
    private val serverAddress: String,
    private val username: String,
    private val password: String,
    private val vehicleId: Int,
    private val listener: ConnectivityListener,
) {
    interface ConnectivityListener {
        fun onMqttData(response: MqttLiveData)
        fun onGpsStatusChanged(isGpsEnabled: Boolean)
    }

    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * The topic is the vehicle id under "vehicle/"; for example, id 42 subscribes to "vehicle/42".
     */
    private val topic get() = "vehicle/$vehicleId"

    /**
     * Connects only when the client is not connected; connect then decides whether a closed client
     * must be replaced.
     */
    val retryCallback: (() -> Unit)? = { if (!isConnected()) connect() }

    /**
     * Declared before client because client's initialiser passes this object to setCallback, and
     * property initialisers run top to bottom.
     */
    private val callback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            // The loss is only logged; nothing reconnects until connect or retryCallback is
            // called.
            Log.d(TAG, "connection lost", cause)
        }

        override fun messageArrived(topic: String?, message: MqttMessage) {
            val data = try {
                Gson().fromJson(String(message.payload, Charsets.UTF_8), MqttLiveData::class.java)
            } catch (e: Exception) {
                Log.e(TAG, "bad message on $topic", e)
                null
            } ?: return
            handler.post { listener.onMqttData(data) }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {}
    }

    /** Closed by [disconnect]; [connect] then builds a new one. */
    private var client = newClient()
    @Volatile
    private var closed = false

    /**
     * init runs after client and closed are initialised, so the first connect uses the client
     * built above.
     */
    init {
        connect()
    }

    private fun newClient() =
        MqttAsyncClient("tcp://$serverAddress", MqttAsyncClient.generateClientId(), MemoryPersistence()).apply { setCallback(callback) }

    fun isConnected(): Boolean = client.isConnected

    fun connect() {
        if (client.isConnected) return
        if (closed) {
            // A closed Paho client cannot be reused, so a new one with a fresh client id replaces
            // it.
            client = newClient()
            closed = false
        }
        val user = username
        val pass = password
        val options = MqttConnectOptions().apply {
            // A clean session keeps no state on the broker between connections, so the
            // subscription is made again after each successful connect.
            isCleanSession = true
            // Empty credentials are left unset instead of being sent as empty values.
            if (user.isNotEmpty()) userName = user
            if (pass.isNotEmpty()) setPassword(pass.toCharArray())
        }
        try {
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    // QoS 0 means each message arrives at most once and is never redelivered.
                    client.subscribe(topic, 0)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(TAG, "connect failed", exception)
                }
            })
        } catch (e: Exception) {
            // An exception thrown directly by connect is only logged, and the client stays as it
            // is.
            Log.e(TAG, "connect failed", e)
        }
    }

    fun disconnect() {
        try {
            if (client.isConnected) {
                client.disconnect(null, object : IMqttActionListener {
                    // The client is closed whether the disconnect succeeds or fails.
                    override fun onSuccess(asyncActionToken: IMqttToken?) = closeClient()

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = closeClient()
                })
            } else {
                closeClient()
            }
        } catch (e: Exception) {
            Log.e(TAG, "disconnect failed", e)
        }
    }

    private fun closeClient() {
        try {
            client.close()
            // closed is set only when close returns normally; if close throws, connect keeps using
            // the old client.
            closed = true
        } catch (e: Exception) {
            Log.e(TAG, "close failed", e)
        }
    }

    /** Watches the GPS provider and tells the listener whether it is on. */
    fun startMonitoring() {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        // The provider is checked once and the result reported; later changes are not reported by
        // this method.
        listener.onGpsStatusChanged(lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
    }

    /** Starts listening again after the network came back. */
    fun startListening() = connect()

    private companion object {
        const val TAG = "ConnectivityMonitor"
    }
}
