/*
 * Posts one local notification that opens BottomNavigationActivity with a flag marking it as
 * coming from this notification. It can add up to three action buttons: call, an
 * isWhatsapp-flagged action, and email. On Android O and later a high-importance channel is
 * created on first use. Each button is a broadcast to ExpiredVehicleNotificationReceiver built
 * from one shared intent whose flags change between buttons, and each gets its own request code so
 * they stay distinct. The notification always uses id 100, so posting again replaces the previous
 * one.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.rmadeindia.rvms.bike.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.receiver.ExpiredVehicleNotificationReceiver

class TalmeRioNotifier {
    fun showTalmeRioNotification(
        context: Context,
        title: String,
        message: String,
        hasCallData: Boolean,
        hasEmailData: Boolean,
        callNumber: String,
        email: String,
    ) {
        val notificationIntent = Intent(context, BottomNavigationActivity::class.java)
        notificationIntent.putExtra("isFromTalmeRioLocalNotification", true)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call reuses a matching
        // PendingIntent and refreshes its extras.
        val stackBuilder = PendingIntent.getActivity(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: NotificationCompat.Builder
        // The channel is looked up by id first, so it is created only once and keeps the
        // importance it was created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel =
                notificationManager.getNotificationChannel("com.rmadeindia.rvms.bikeexpired_vehicle_notification_channel_id")
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(
                    "com.rmadeindia.rvms.bikeexpired_vehicle_notification_channel_id",
                    "com.rmadeindia.rvms.bikeexpired_vehicle_notification_channel_name",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder = NotificationCompat.Builder(
                context,
                "com.rmadeindia.rvms.bikeexpired_vehicle_notification_channel_id"
            )
        } else {
            // Below O the platform has no channels, so the id given to the builder here has no
            // effect.
            builder =
                NotificationCompat.Builder(context, "com.rmadeindia.rvms.bike.expired_vehicle_notification_channel")
        }
        // DEFAULT_ALL asks for the default sound, vibration and lights on older versions; on O and
        // later the channel decides these.
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setContentIntent(stackBuilder)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        // One intent serves every button. Its extras carry both contact values and the
        // notification id 100. The isSupportCall and isWhatsapp flags are rewritten before each
        // PendingIntent is made, so each button keeps the flag values current at that moment.
        val callIntent =
            Intent(context, ExpiredVehicleNotificationReceiver::class.java)
        callIntent.putExtra("supportCallData", callNumber)
        callIntent.putExtra("supportEmailData", email)
        callIntent.putExtra(
            "talmeRioLocalNotificationId",
            EXPIRED_VEHICLE_NOTIFICATION_ID
        )
        // Each button gets its own request code (101, 103, 102). The intents differ only in
        // extras, which don't make PendingIntents distinct, so a shared code with
        // FLAG_UPDATE_CURRENT would leave every button with the last flags written.
        if (hasCallData) {
            callIntent.putExtra("isSupportCall", true)
            val callPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    EXPIRED_VEHICLE_CALL_NOTIFICATION_ID,
                    callIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            builder.addAction(
                R.drawable.ic_tooltip_call,
                context.getString(R.string.call),
                callPendingIntent
            )
        }
        // the WhatsApp action reuses the support call number
        if (hasCallData) {
            // Clears the call flag set above, so the receiver sees only isWhatsapp. With
            // hasCallData and hasEmailData both true, the buttons carry isSupportCall/isWhatsapp
            // as true/absent, false/true and false/false.
            callIntent.putExtra("isSupportCall", false)
            callIntent.putExtra("isWhatsapp", true)
            val emailPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    EXPIRED_VEHICLE_WHATSAPP_NOTIFICATION_ID,
                    callIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            builder.addAction(
                R.drawable.ic_notification_whatsapp,
                context.getString(R.string.whatsapp),
                emailPendingIntent
            )
        }
        if (hasEmailData) {
            // Both flags false marks the email button, which appears whenever hasEmailData is
            // true, regardless of the call buttons.
            callIntent.putExtra("isSupportCall", false)
            callIntent.putExtra("isWhatsapp", false)
            val emailPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    EXPIRED_VEHICLE_EMAIL_NOTIFICATION_ID,
                    callIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            builder.addAction(
                R.drawable.ic_tooltip_message,
                context.getString(R.string.email),
                emailPendingIntent
            )
        }
        notificationManager.notify(EXPIRED_VEHICLE_NOTIFICATION_ID, builder.build())
    }

    companion object {
        /**
         * 100 is both the posted notification id and the value passed to the receiver as
         * talmeRioLocalNotificationId.
         */
        private const val EXPIRED_VEHICLE_NOTIFICATION_ID = 100
        private const val EXPIRED_VEHICLE_CALL_NOTIFICATION_ID = 101
        private const val EXPIRED_VEHICLE_EMAIL_NOTIFICATION_ID = 102
        private const val EXPIRED_VEHICLE_WHATSAPP_NOTIFICATION_ID = 103
    }
}
