package app.format

import androidx.core.text.HtmlCompat

/** Turns a server or app message into the plain text a toast shows (HTML tags and entities resolved). */
object MessageFormatter {
    @JvmStatic
    fun format(message: String?): String {
        if (message.isNullOrEmpty()) return ""
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }
}
