/*
 * Builds and posts the app's push notifications. buildNotification is the entry point. On Android
 * O and later it first registers a channel whose id is the sound string, via createChannel. It
 * then fills a NotificationCompat builder whose tap target and extra broadcast depend on the
 * notification type, and returns that builder without posting it. Type 2 goes to
 * showParkingNotification instead: from Android Q it posts its own full-screen alert, and below Q
 * it opens the parking screen directly. getNotificationManager fetches the NotificationManager
 * lazily and caches it. largeIcon carries a downloaded announcement image from the download step
 * to the style choice.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.rmadeindia.rvms.bike.R
import app.map.MapSettings
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.parkingmode.ParkingViolationActivity
import welratec.trakzee.service.NotificationTextToSpeechService

class NotificationUtils(base: Context) : ContextWrapper(base) {
    /**
     * Cached by getNotificationManager and null until its first call; showParkingNotification
     * fetches its own manager instead of using this field.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Assigned only on the type 1 announcement path when an http or https image is fetched; read
     * when choosing BigPictureStyle.
     */
    private var largeIcon: Bitmap? = null

    /**
     * Wraps a launch of ParkingViolationActivity carrying the vehicle id and number. It uses
     * request code 0 with FLAG_UPDATE_CURRENT, and extras don't make two intents distinct. So a
     * second call reuses the existing PendingIntent and replaces its extras with the newer
     * vehicle's.
     */
    private fun createParkingIntent(vehicleId: Int, vehicleNumber: String): PendingIntent {
        val intent = Intent(this, ParkingViolationActivity::class.java).apply {
            putExtra("parking_vehicle_id", vehicleId)
            putExtra("parking_vehicle_number", vehicleNumber)
        }
        return PendingIntent.getActivity(
            this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    /**
     * Alerts about a parking violation. From Android Q, where starting activities from the
     * background is restricted, it posts a high-priority notification with a full-screen intent.
     * On older versions it starts ParkingViolationActivity immediately with the same two extras.
     */
    private fun showParkingNotification(
        vehicleId: Int,
        vehicleNumber: String,
        message: String,
    ) {
        // raw resource id of the parking alert sound
        val ringtoneUri = Uri.parse("android.resource://" + packageName + "/2131886083")
        val notificationManager =
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val builder: NotificationCompat.Builder?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // USAGE_ALARM makes the channel sound play as an alarm rather than as an ordinary
                // notification.
                val audioAttributes: AudioAttributes? =
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM).build()

                // A channel's sound and audio attributes stay as they were when it was first
                // created, so the channel is built only when missing and later calls reuse it.
                if (notificationManager.getNotificationChannel(CHANNEL_ID_PARKING_NOTIFICATION) == null) {
                    val channel = NotificationChannel(
                        CHANNEL_ID_PARKING_NOTIFICATION,
                        CHANNEL_NAME_PARKING_NOTIFICATION,
                        NotificationManager.IMPORTANCE_HIGH
                    );
                    channel.setSound(ringtoneUri, audioAttributes);
                    notificationManager.createNotificationChannel(channel);
                }
                builder = NotificationCompat.Builder(this, CHANNEL_ID_PARKING_NOTIFICATION)
            } else {
                builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL);
            }
            val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
            builder.setSmallIcon(R.drawable.ic_bell_notification)
                .setContentTitle(applicationContext.getString(R.string.parking_violation))
                .setLargeIcon(icon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            // The full-screen intent can open the parking screen directly instead of only showing
            // a heads-up. CATEGORY_CALL marks it as an urgent alert, and auto-cancel removes it
            // once tapped.
            builder.setFullScreenIntent(
                createParkingIntent(vehicleId, vehicleNumber),
                true
            ).setCategory(NotificationCompat.CATEGORY_CALL).setAutoCancel(true)
                .setOnlyAlertOnce(true)

            val notification = builder.build()
            // The id is the current time in milliseconds cut to an Int, so successive parking
            // alerts normally get different ids and stack instead of replacing each other.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The
            // extras match those in createParkingIntent, so ParkingViolationActivity reads them
            // the same way on both paths.
            startActivity(
                Intent(
                    this, ParkingViolationActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("parking_vehicle_id", vehicleId)
                    .putExtra("parking_vehicle_number", vehicleNumber)
            )
        }
    }

    fun cancelAllNotifications() {
        val nm = getNotificationManager()
        nm?.cancelAll()
    }

    /**
     * Registers a channel whose id and name are both the sound string, so each sound choice gets
     * its own channel that buildNotification addresses by the same string. It constructs
     * NotificationChannel unconditionally, so it may only run on Android O or later, which
     * buildNotification ensures. For a voice notification it also starts
     * NotificationTextToSpeechService with voiceMessage.
     */
    fun createChannel(
        sound: String,
        voiceMessage: String,
        helper: MapSettings,
    ) {
        val mChannel = NotificationChannel(
            sound,
            sound,
            NotificationManager.IMPORTANCE_HIGH
        )
        var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (!sound.equals("", ignoreCase = true)) {
            uri = if (helper.isCustomSound) {
                Uri.parse(helper.customSound)
            } else {
                Uri.parse(
                    "android.resource://" + applicationContext.packageName + "/raw/"
                            + sound
                )
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            // The channel gets a sound only when sounds are enabled in the settings and either a
            // real sound was chosen or a custom sound is set. So "no sound" still plays the custom
            // sound when isCustomSound is true.
            if (helper.sound && (!sound.equals(
                    "no sound",
                    ignoreCase = true
                ) || helper.isCustomSound)
            ) {
                mChannel.setSound(uri, audioAttributes)
            }
        }
        if (sound.equals("Voice Notification", ignoreCase = true)) {
            val mIntent = Intent(this, NotificationTextToSpeechService::class.java)
            mIntent.putExtra("voiceSoundData", voiceMessage)
            startService(mIntent)
        }
        // From Android O the channel, not the builder, controls lights and vibration.
        // VISIBILITY_PRIVATE hides the content on a secure lock screen.
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.lightColor = Color.GREEN
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // Registering an id that already exists keeps that channel's earlier sound and vibration
        // settings; a repeat registration can only update its name and importance.
        getNotificationManager()?.createNotificationChannel(mChannel)
    }

    /**
     * Returns a filled builder for the caller to build and post; only the parking path calls
     * notify itself. The type picks the tap target and any broadcast: 1 for announcements with an
     * optional picture from imageUrl, 2 for parking, 3 for talmeRio, and anything else opens the
     * plain notification screen. The builder uses sound as its channel id, matching createChannel.
     */
    fun buildNotification(
        helper: MapSettings,
        title: String,
        body: String,
        sound: String,
        voiceMessage: String,
        notificationType: Int,
        vehicleId: Int,
        vehicleNo: String,
        imageUrl: String,
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(sound, voiceMessage, helper)
        }
        val notification = NotificationCompat.Builder(
            applicationContext, sound
        )
        val notificationIntent = Intent(this, BottomNavigationActivity::class.java)
        when (notificationType) {
            1 -> {
                // project 48 opens the plain notification screen instead of announcements
                if (helper.selectedProjectId != 48) {
                    notificationIntent.putExtra(
                        "isAnnouncementFromNotification",
                        true
                    )
                    sendBroadcast(Intent().apply {
                        action = "announcementData"
                    })
                    // runBlocking holds the calling thread until the download on the IO dispatcher
                    // finishes, so the bitmap is ready before the style is chosen below. Any
                    // exception while opening or decoding yields null, and the text style is used
                    // instead.
                    runBlocking {
                        if (imageUrl.isNotBlank() || imageUrl.isNotEmpty()) {
                            if (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(imageUrl)
                            ) {
                                largeIcon = withContext(Dispatchers.IO) {
                                    val url = URL(imageUrl)
                                    try {
                                        // use closes the stream whether decoding succeeds or
                                        // throws; decodeStream returns null for data it cannot
                                        // decode.
                                        url.openStream().use { BitmapFactory.decodeStream(it) }
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }
                        }
                    }
                } else {
                    notificationIntent.putExtra("isFromNotification", true)
                }
            }

            // The parking case posts its own notification and returns early, skipping all the
            // setup below. The returned builder therefore has only its channel id set: no content,
            // icon or tap intent.
            2 -> {
                showParkingNotification(vehicleId, vehicleNo, body)
                sendBroadcast(Intent().apply {
                    action = "parkingData"
                    putExtra("parking_vehicle_id", vehicleId)
                    putExtra("parking_vehicle_number", vehicleNo)
                })
                return notification
            }

            3 -> {
                notificationIntent.putExtra("isFromTalmeRio", true)
                sendBroadcast(Intent().apply {
                    action = "talmeRio"
                })
            }

            else -> {
                notificationIntent.putExtra("isFromNotification", true)
            }
        }

        // All these intents target BottomNavigationActivity with request code 0 and differ only in
        // extras. Each call therefore updates one shared PendingIntent, and an older notification
        // still on screen opens with the newest extras.
        val stackBuilder = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The pattern alternates off and on durations, starting with a delay: wait 500 ms, vibrate
        // 500 ms, pause 500 ms, vibrate 500 ms, pause 500 ms. That gives two pulses.
        val pattern = longArrayOf(500, 500, 500, 500, 500)
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_round)
        notification.setSmallIcon(R.drawable.ic_bell_notification)
        notification.setLargeIcon(icon)
        // BigPictureStyle is used only for type 1 when largeIcon holds a bitmap; every other case
        // shows the expanded body text.
        notification.setStyle(
            if ((notificationType == 1) && largeIcon != null) {
                NotificationCompat.BigPictureStyle().bigPicture(largeIcon)
            } else {
                NotificationCompat.BigTextStyle().bigText(body)
            }
        )
        notification.setSubText("" + applicationContext.getString(R.string.app_name))
        notification.setWhen(System.currentTimeMillis())
        notification.setContentText(body)
        notification.setContentTitle(title)
        notification.setAutoCancel(true)
        // Below Android O there are no channels, so the sound goes on the builder. It uses the
        // same URI choice and the same enabled, "no sound" and custom-sound rules as
        // createChannel. A voice notification starts the text-to-speech service instead of setting
        // a sound.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (!sound.equals("", ignoreCase = true)) {
                uri = if (helper.isCustomSound) {
                    Uri.parse(helper.customSound)
                } else {
                    Uri.parse(
                        "android.resource://" + applicationContext.packageName + "/raw/"
                                + sound
                    )
                }
            }
            if (sound.equals("Voice Notification", ignoreCase = true)) {
                val mIntent = Intent(this, NotificationTextToSpeechService::class.java)
                mIntent.putExtra("voiceSoundData", voiceMessage)
                startService(mIntent)
            } else {
                if (helper.sound && (!sound.equals(
                        "no sound",
                        ignoreCase = true
                    ) || helper.isCustomSound)
                ) {
                    notification.setSound(uri)
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // On O and later the priority comes from the channel's IMPORTANCE_HIGH, so the builder
            // priority matters only on older versions.
            notification.priority = Notification.PRIORITY_HIGH
        }
        // On O and later the channel's enableVibration governs vibration, and this pattern takes
        // effect only on older versions.
        if (helper.vibrate) {
            notification.setVibrate(pattern)
        }
        notification.setContentIntent(stackBuilder)
        notification.setGroupSummary(true)

        return notification
    }

    /**
     * Fetches the notification service once and keeps it in notificationManager; later calls
     * return the cached instance.
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    companion object {
        /**
         * Channel id and name for parking alerts; other push notifications use their sound string
         * as the channel id instead.
         */
        private const val CHANNEL_ID_PARKING_NOTIFICATION =
            "com.rmadeindia.rvms.bike_parking_notification_id"
        private const val CHANNEL_NAME_PARKING_NOTIFICATION =
            "com.rmadeindia.rvms.bike_parking_notification_name"
        private const val NOTIFICATION_CHANNEL = "com.rmadeindia.rvms.bike.ANDROID"
    }
}
