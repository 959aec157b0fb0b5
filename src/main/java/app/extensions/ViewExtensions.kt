package app.extensions

import android.view.View

/** View helpers for Java callers. */
object ViewExtensions {
    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun visibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
