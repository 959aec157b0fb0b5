package util

import androidx.fragment.app.FragmentActivity
import app.map2.ViewResult
import app.util.ErrorHandlingKt

/** The report screens that import util.showError2 / util.showApiError show a failed load this way. */
fun showError2(failure: ViewResult.Failure, activity: FragmentActivity) = ErrorHandlingKt.showError2(failure, activity)

fun showApiError(failure: ViewResult.Failure, activity: FragmentActivity) = ErrorHandlingKt.showError2(failure, activity)
