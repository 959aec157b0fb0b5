package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows an explanation text under a title, with an OK button. */
class InfoTextDialog(private val context: Context, private val title: String, private val text: String) {
    fun show() {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }
}
