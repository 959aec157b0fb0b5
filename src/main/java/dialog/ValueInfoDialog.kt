package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows what a value field of the alert form means (title, explanation). */
class ValueInfoDialog(private val context: Context, private val title: String, private val text: String) {
    fun show() {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }
}
