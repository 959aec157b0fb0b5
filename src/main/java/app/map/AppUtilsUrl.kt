@file:JvmName("AppUtilsLinks")

package app.map

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

/** Opens a link (an event clip's address) in the browser, as the form screens' openUrl do. */
fun AppUtils.Companion.openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Hands a file (an event clip) to the system's download manager, saved under Downloads. */
fun AppUtils.Companion.downloadFile(context: Context, url: String) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}
