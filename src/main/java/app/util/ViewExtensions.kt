package app.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.map2.ViewResult

/** Kotlin callers' extension forms of the statics in UtilsKt and ErrorHandlingKt. */
fun View.setVisible(visible: Boolean) = UtilsKt.setVisible(this, visible)

fun showError2(failure: ViewResult.Failure, activity: FragmentActivity) = ErrorHandlingKt.showError2(failure, activity)
