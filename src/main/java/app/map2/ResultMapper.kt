package app.map2

import welratec.trakzee.network.ApiResponse

/**
 * A successful response with data becomes a Success; any other, a successful one with null data
 * included, becomes a Failure that carries the response message.
 */
fun <T> ApiResponse<T>.toResult(): Result<T> {
    val data = data
    if (isSuccess && data != null) return Result.Success(data)
    val message = message
    // An empty or null message yields a plain Exception; any other message yields an
    // IllegalStateException.
    return if (message == null || message.length == 0) Result.Failure(Exception(message), message)
    else Result.Failure(IllegalStateException(message), message)
}
