package app.map2

import welratec.trakzee.network.ApiResponse

/**
 * Null data on a successful response is reported as a Failure, built as a failed one's below.
 * The message of every Failure comes from the exception built from the response message.
 */
fun <T> ApiResponse<T>.toViewResult(): ViewResult<T> {
    if (isSuccess) {
        val data = data
        return if (data == null) {
            ViewResult.Failure(if (message.isNullOrEmpty()) Exception(message) else IllegalStateException(message), message)
        } else {
            ViewResult.Success(data)
        }
    } else {
        val message = message
        // No message gives a plain Exception; a non-empty one gives an IllegalStateException.
        return if (message == null || message.length == 0) ViewResult.Failure(Exception(message), message)
        else ViewResult.Failure(IllegalStateException(message), message)
    }
}
