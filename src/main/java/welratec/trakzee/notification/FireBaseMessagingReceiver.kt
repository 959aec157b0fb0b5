/*
 * Receives Firebase Cloud Messaging pushes and turns the message's data map into a local
 * notification, but only while the stored settings report a logged-in user and swState is on.
 * onCreate must run first, because it creates the MapSettings helper and the NotificationUtils
 * builder that both later steps use. Each message goes through handleConfigChange, which may
 * rewrite server settings or update a screen row depending on alert_type, and then
 * showNotification posts the notification. Exceptions from parsing or posting are caught, so a bad
 * payload does not crash the service.
 */
package welratec.trakzee.notification

import android.util.Log
import app.map.MapSettings
import app.notification.NotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.network.ProgressHelper
import welratec.trakzee.roomdatabase.AppDatabase

class FireBaseMessagingReceiver : FirebaseMessagingService() {

    /**
     * Created in onCreate; later calls reach it only through safe calls, so while it is null
     * nothing is posted.
     */
    private var notificationBuilder: NotificationUtils? = null
    private lateinit var helper : MapSettings

    override fun onCreate() {
        super.onCreate()
        helper = MapSettings(this)
        notificationBuilder = NotificationUtils(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("FCM", "Call onMessageReceived\n$remoteMessage")

        try {
            // When either flag is false the whole payload is ignored, including any config change
            // it carries.
            if (helper.isLoggedIn && helper.swState){
                val title = remoteMessage.data["title"] ?: ""
                val body = remoteMessage.data["body"] ?: ""
                // A missing sound key becomes the literal "no sound"; present values are
                // lowercased, so "Default" becomes "default".
                val sound = remoteMessage.data["sound"]?.lowercase() ?: "no sound"
                // A missing key gives 0, which matches no branch in handleConfigChange;
                // non-numeric text such as "abc" throws and the outer catch drops the whole
                // message.
                val alertType = remoteMessage.data["alert_type"]?.toInt() ?: 0
                val vehicleId = remoteMessage.data["vehicle_id"]?.toInt() ?: 0
                val vehicleNo = remoteMessage.data["vehicle_no"] ?: ""
                val attachmentUrl = remoteMessage.data["attachment_url"] ?: ""
                val voiceMsg = remoteMessage.data["voice_msg"] ?: ""
                // Runs before the notification is built, so settings from a -1 message are already
                // stored in helper when showNotification receives it.
                handleConfigChange(remoteMessage.data, alertType)
                showNotification(title, body, sound,voiceMsg, alertType, vehicleId, vehicleNo, attachmentUrl)
            }
        }catch (e : Exception){
            e.message
        }


    }

    private fun handleConfigChange(data: Map<String, String>, alertType: Int) {
        when (alertType) {
            // server connection settings changed
            -1 -> {
                val baseUrlString = data["base_url"] ?: ""
                if (baseUrlString.isNotBlank()) {
                    ProgressHelper.SessionManager.clearSession()
                    helper.baseUrl = baseUrlString
                }
                val ip = data["ip_address"] ?: ""
                if (ip.isNotEmpty())
                {
                    helper.setIp(ip)
                }

                val serverName = data["server_name"] ?: ""
                if (serverName.isNotEmpty()) {
                    helper.serverName = serverName
                }
            }
            // a screen's access changed
            4 ->{
                // Non-numeric screen_id throws here and reaches the catch in onMessageReceived, so
                // the notification is skipped too.
                val menuId = data["screen_id"]?.toInt() ?: 0
                // The database call runs on IO inside a fresh scope, and onMessageReceived does
                // not wait for it, so the notification may be posted before the update finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        AppDatabase.getInstance(this@FireBaseMessagingReceiver).screenDao().updateScreen(menuId)
                    }
                }
            }
        }
    }

    private fun showNotification(
        title: String,
        body: String,
        sound: String,
        voiceMsg: String,
        alertType: Int,
        vehicleId: Int,
        vehicleNo: String,
        attachmentUrl: String
    ) {
        try {
            val builder = notificationBuilder?.buildNotification(
                helper,title, body,
                sound,
                voiceMsg,
                alertType,
                vehicleId,
                vehicleNo,
                attachmentUrl
            )
            // toInt keeps only the low 32 bits of the millisecond clock, so the id can be
            // negative; two messages in the same millisecond share an id and the later one
            // replaces the earlier.
            val notificationId = System.currentTimeMillis().toInt()
            notificationBuilder?.getNotificationManager()?.notify(notificationId, builder?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("TAG", "onNewToken: getFcmToken  -->  received")
    }
}
