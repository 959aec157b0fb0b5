package app.map2

import welratec.trakzee.network.ApiResponse

/**
 * A successful response with null data becomes a Failure, built as a failed one's below. Every
 * Failure here takes its message from the exception, which wraps the response message.
 */
fun <T> ApiResponse<T>.toResult(): Result<T> {
    if (isSuccess) {
        val data = data
        return if (data == null) {
            Result.Failure(if (message.isNullOrEmpty()) Exception(message) else IllegalStateException(message), message)
        } else {
            Result.Success(data)
        }
    } else {
        val message = message
        // An empty or null message yields a plain Exception; any other message yields an
        // IllegalStateException.
        return if (message == null || message.length == 0) Result.Failure(Exception(message), message)
        else Result.Failure(IllegalStateException(message), message)
    }
}
