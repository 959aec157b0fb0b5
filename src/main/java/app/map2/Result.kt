package app.map2

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Either Success carrying data or Failure carrying an exception and a message; Value holds an
 * untyped object. Failure is a Result of any T.
 */
sealed class Result<out T> {

    class Success<out T>(val data: T) : Result<T>()

    class Failure(val exception: Exception, val message: String?) : Result<Nothing>() {

        /** The message is the exception's own. */
        constructor(exception: Exception) : this(exception, exception.localizedMessage!!)

        // Falls back to the exception's own message when bit 2 of the mask is set; the
        // exception must then carry a message.
        constructor(exception: Exception, message: String?, mask: Int, marker: DefaultConstructorMarker?) :
            this(exception, if (mask and 2 != 0) exception.localizedMessage!! else message)
    }

    /**
     * Holds the value as Object, so callers must cast it to get a typed result back.
     */
    class Value(val value: Any?) : Result<Nothing>()
}
