/*
 * Handles a tap on a support action of a local notification. It first cancels the notification
 * whose id the intent carries, then opens a dialer, a WhatsApp chat or an email composer.
 * isSupportCall takes priority over isWhatsapp, and when both are false the email route runs. Each
 * started activity gets FLAG_ACTIVITY_NEW_TASK because a receiver's context has no task of its
 * own.
 */
package welratec.trakzee.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.map.MapSettings

class ExpiredVehicleNotificationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) {
            return
        }
        try {
            val supportCallData = intent.getStringExtra("supportCallData")
            val supportEmailData = intent.getStringExtra("supportEmailData")
            val isSupportCall = intent.getBooleanExtra("isSupportCall", false)
            val isWhatsapp = intent.getBooleanExtra("isWhatsapp", false)
            // A missing extra gives id 0, so cancel then targets notification 0.
            val notificationId = intent.getIntExtra("talmeRioLocalNotificationId", 0)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
            if (isSupportCall) {
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                dialIntent.data = Uri.parse("tel:$supportCallData")
                context.startActivity(dialIntent)
            } else if (isWhatsapp) {
                // Unlike the call and email routes, the number comes from stored MapSettings, not
                // from the intent's extras.
                val url = "https://api.whatsapp.com/send?phone=" + MapSettings.factory.from(context).supportWhatsAppNumber
                val whatsAppIntent = Intent(Intent.ACTION_VIEW)
                whatsAppIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                whatsAppIntent.data = Uri.parse(url)
                context.startActivity(whatsAppIntent)
            } else if (!isSupportCall && !isWhatsapp) {
                val sendTo = "mailto:$supportEmailData"
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                val mailIntent = Intent(Intent.ACTION_SENDTO)
                mailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mailIntent.data = Uri.parse(sendTo)
                context.startActivity(mailIntent)
            }
        } catch (e: Exception) {
            // Also catches ActivityNotFoundException, which startActivity throws when no installed
            // app handles the intent.
            e.printStackTrace()
        }
    }
}
