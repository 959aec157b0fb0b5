package app.util

import android.view.View

/**
 * Row click helpers of the filter adapters (written from their callers, which name the same
 * action several ways): each runs the action when the view is clicked.
 */
object ViewUtils {
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = setOnSafeClickListener(view, action)

    @JvmStatic
    fun onViewClick(view: View, action: (View) -> Unit) = setOnSafeClickListener(view, action)
}

/** Runs [action] when the view is clicked. */
fun View.clickWithDebounce(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
