package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Shows a value of the alert form with its label (title, current value). */
class ValuePickerDialog(private val context: Context, private val title: String, private val text: String) {
    fun show() {
        AlertDialog.Builder(context).setTitle(title).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }
}
