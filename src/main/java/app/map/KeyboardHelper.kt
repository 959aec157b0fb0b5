package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import java.io.File

/**
 * Soft-keyboard helper of the screens (LoginActivity before the login call, the report filters).
 */
object KeyboardHelper {

    /** Hides the soft keyboard that the given view's window shows. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens a document (its address or path) in the app that views it (ObjectDocumentActivity's download). */
    @JvmStatic
    fun openDocument(context: Context, path: String) {
        // A local path goes through the app's FileProvider, as a content URI the viewer may read.
        val uri = if (path.startsWith("/")) FileProvider.getUriForFile(context, context.packageName + ".provider", File(path)) else Uri.parse(path)
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
