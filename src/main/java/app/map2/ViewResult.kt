package app.map2

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Same shape as Result: Success with data or Failure with an exception and message, limited to
 * nested subclasses. Failure is a ViewResult of any T.
 */
sealed class ViewResult<out T> {

    class Success<out T>(val data: T) : ViewResult<T>()

    class Failure(val exception: Exception, val message: String?) : ViewResult<Nothing>() {

        /** The message is the exception's own. */
        constructor(exception: Exception) : this(exception, exception.localizedMessage!!)

        // Falls back to the exception's own message when bit 2 of the mask is set; the
        // exception must then carry a message.
        constructor(exception: Exception, message: String?, mask: Int, marker: DefaultConstructorMarker?) :
            this(exception, if (mask and 2 != 0) exception.localizedMessage!! else message)
    }
}
