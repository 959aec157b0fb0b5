package welratec.trakzee.network

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a mobileservice call: a status text ("SUCCESS" on success), a message and
 * the method's data.
 */
open class ApiResponse<T>(
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: T? = null,
) {
    val isSuccess: Boolean
        get() = status.equals("SUCCESS", ignoreCase = true)

    val isSuccessful: Boolean
        get() = isSuccess

    companion object {
        /** The answer a failed call is turned into: status "ERROR", no data. */
        fun <T> error(): ApiResponse<T> = ApiResponse(status = "ERROR")
    }
}
