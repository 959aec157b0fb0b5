package welratec.trakzee.util

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.io.File
import java.net.URL

/**
 * Downloads one file (a rent invoice or its attachment) into the app's folder off the main thread
 * and announces the outcome with the broadcast "com.rmadeindia.rvms.bike.downloadAttachments"
 * (extra downloadStatus), which the rent overview listens to.
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(EXTRA_URL).orEmpty()
        val folder = intent?.getStringExtra(EXTRA_FOLDER).orEmpty()
        Thread {
            val ok = try {
                val dir = File(getExternalFilesDir(null) ?: filesDir, folder).apply { mkdirs() }
                val target = File(dir, url.substringAfterLast('/').ifEmpty { "download" })
                URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            sendBroadcast(Intent(ACTION_DONE).setPackage(packageName).putExtra("downloadStatus", ok))
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_FOLDER = "folder"
        const val ACTION_DONE = "com.rmadeindia.rvms.bike.downloadAttachments"

        /** The intent that starts a download of url into folder (under the app's files). */
        @JvmStatic
        fun getDownloadIntent(context: Context, url: String, folder: String): Intent =
            Intent(context, DownloadService::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_FOLDER, folder)
    }
}
