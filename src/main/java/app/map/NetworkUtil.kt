/*
 * Reports whether the device's active network is connected and shows the no-connection dialog;
 * instance hands the object to callers that need an instance field.
 */
package app.map

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rmadeindia.rvms.bike.R

/** Network state and the no-connection dialog. */
object NetworkUtil {
    /** The same object, for callers that reach it through an instance field. */
    @JvmField
    val instance: NetworkUtil = this

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or a missing connectivity service counts as offline.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        // No active network, or one still connecting, returns false.
        return info != null && info.isConnected
    }

    @JvmStatic
    fun showNoInternetDialog(context: Context) {
        // Its one button only dismisses the dialog; nothing retries the connection.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.internet_connection_not_available)
            .setMessage(R.string.server_is_out_of_reach_please_try_again_later)
            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
