/*
 * Uploads attachment records that the local Room database holds as unsynced, as a foreground
 * service. Each start posts an ongoing notification, then launches an IO coroutine that reads the
 * unsynced rows and sends each one to MobileServiceApi as a multipart request with text fields. A
 * successful response marks the row as synced, writes it back and advances the notification
 * progress. The service stops itself when the list is empty, after any exception and after the
 * loop ends.
 */
package welratec.trakzee.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat.Builder
import androidx.core.content.ContextCompat
import com.rmadeindia.rvms.bike.R
import id.zelory.compressor.Compressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.network.SessionManager
import welratec.trakzee.network.MobileServiceApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.map.MapSettings
import welratec.trakzee.roomdatabase.AppDatabase
import java.io.File

class ObjectDocumentSyncService : Service() {

    /**
     * Binding returns null, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Each access calls getInstance again; no database reference is held in a field.
     */
    private val appDatabase: AppDatabase
        get() = AppDatabase.getInstance(this)
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: Builder? = null
    /**
     * Each access reads the settings again through the factory.
     */
    private val sessionManager: MapSettings
        get() = MapSettings.factory.from(this)
    /**
     * Each access builds a new API client from the base URL, user id and selected project id read
     * at that moment.
     */
    private val vtsService: MobileServiceApi
        get() = SessionManager.getInstance(
            sessionManager.baseUrl,
            sessionManager.userId,
            sessionManager.selectedProjectId
        ).create(MobileServiceApi::class.java)

    /**
     * Every start call posts the notification and launches its own sync coroutine. START_STICKY
     * asks the system to recreate the service if it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startSyncNotification()
        syncVehicleDocuments()
        return START_STICKY
    }

    private fun startSyncNotification() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder = Builder(this, notification_channel_id)
        // From Android O, notifications need a channel, so one is created with low importance if
        // none exists under this id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager?.getNotificationChannel(notification_channel_id) == null) {
                val notificationChannel = NotificationChannel(
                    notification_channel_id,
                    notification_channel_name,
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager?.createNotificationChannel(notificationChannel)
            }

            notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            notificationBuilder?.setContentTitle(getString(R.string.app_name))
            notificationBuilder?.setContentText(getString(R.string.attachment_upload_text))
            // Both branches build the same notification under id 1000, which is reused later for
            // progress updates.
            startForeground(1000, notificationBuilder?.build())
        } else {
            notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder?.setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            notificationBuilder?.setContentTitle(getString(R.string.app_name))
            notificationBuilder?.setContentText(getString(R.string.attachment_upload_text))
            startForeground(1000, notificationBuilder?.build())
        }
        notificationManager?.notify(1000, notificationBuilder?.build())
    }

    private fun syncVehicleDocuments() {
        // The whole pass, including database reads and network calls, runs on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            val unsyncedAttachment = appDatabase.attachmentDao().getUnsynced()
            // With an empty list, stopSelf is requested here. The loop then runs zero times and
            // reaches the final stopSelf.
            if (unsyncedAttachment.isEmpty()) {
                stopSelf()
            }
            var progressPoint = 0

            unsyncedAttachment.forEach {
                val attachmentFile = File(it.attachmentPath)
                // The server path is vehicleId/fileName. For example, vehicle 12 with /x/doc.jpg
                // gives "12/doc.jpg".
                val path = "${it.vehicleId}/${attachmentFile.name}"
                // Images are compressed before upload, other documents are sent as PDF
                val imageCompress = withContext(Dispatchers.IO) {
                    if (it.attachmentDocumentType == 0) {
                        Compressor.compress(this@ObjectDocumentSyncService, attachmentFile)
                    } else null
                }
                val attachment = if (it.attachmentDocumentType == 0) {
                    imageCompress?.let {
                        MultipartBody.Part.createFormData("data", attachmentFile.name,
                            it.asRequestBody("image/*".toMediaTypeOrNull()))
                    }
                } else {
                    MultipartBody.Part.createFormData("data", attachmentFile.name,
                        attachmentFile.asRequestBody("application/pdf".toMediaTypeOrNull()))
                }
                val attachmentName = it.attachmentName.toTextBody()
                val filePath = path.toTextBody()
                // The date format comes from the current settings rather than the attachment row.
                val userDateFormat = sessionManager.userDateFormat.toTextBody()
                val issueDate = it.issueDate.toTextBody()
                val expiryDate = it.expiryDate.toTextBody()
                val documentName = it.documentName.toTextBody()
                try {
                    val response = vtsService.uploadMiniImage(
                        it.vehicleId,
                        it.companyId,
                        it.attachmentType,
                        attachmentName,
                        filePath,
                        userDateFormat,
                        issueDate,
                        expiryDate,
                        documentName,
                        attachment
                    )
                    // A response that is not a success leaves the row unsynced and does not
                    // advance progress.
                    if (response.isSuccess) {
                        it.isSync = true
                        appDatabase.attachmentDao().update(it)
                        progressPoint += 1
                        // Progress counts only successes. For example, 2 of 5 gives 40.0, shown as
                        // setProgress(100, 40).
                        val uploadProgress = (progressPoint.toDouble() / unsyncedAttachment.size) * 100
                        // This branch runs only when every row has succeeded, because the count
                        // grows only on success.
                        if (progressPoint == unsyncedAttachment.size) {
                            // setProgress(0, 0, false) removes the progress bar before the
                            // completion text is posted.
                            notificationBuilder?.setProgress(0, 0, false)
                            notificationManager?.notify(1000, notificationBuilder?.build())
                            notificationBuilder?.setContentText(getString(R.string.attachment_upload_completed_text))
                            // The completion message is posted under a separate id, 1001, rather
                            // than replacing 1000.
                            notificationManager?.notify(1001, notificationBuilder?.build())
                            stopSelf()
                        } else {
                            notificationBuilder?.setProgress(100, uploadProgress.toInt(), false)
                            notificationManager?.notify(1000, notificationBuilder?.build())
                        }
                    }
                } catch (e: Exception) {
                    // An exception ends this attachment only; the loop goes on with the next one.
                    e.printStackTrace()
                    // The same completion notification is posted here as on full success, then
                    // stopSelf is requested.
                    notificationBuilder?.setProgress(0, 0, false)
                    notificationManager?.notify(1000, notificationBuilder?.build())
                    notificationBuilder?.setContentText(getString(R.string.attachment_upload_completed_text))
                    notificationManager?.notify(1001, notificationBuilder?.build())
                    stopSelf()
                }
            }
            // This is reached after every row has been tried, whatever their results.
            stopSelf()
        }
    }

    /**
     * Wraps a string as a text/plain request part for the multipart upload.
     */
    private fun String.toTextBody(): RequestBody {
        return toRequestBody("text/plain".toMediaTypeOrNull())
    }

    companion object {
        /**
         * These channel id and name constants are used only when the notification channel is
         * created and looked up.
         */
        private const val notification_channel_id = "com.example.app_notification_id"
        private const val notification_channel_name = "com.example.app_notification_name"
    }

}
