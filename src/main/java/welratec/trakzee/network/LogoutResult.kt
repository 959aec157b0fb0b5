package welratec.trakzee.network

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The answer of "doLogout" and of the server lookups: a status, a message and rows of key/value
 * data. A result made from a failed request (empty / errorResult) is a connection error, which
 * lets the caller try the next server URL.
 */
class LogoutResult(
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: ArrayList<JsonObject>? = null,
) {
    @Transient
    private var connectionError: Boolean = false

    fun isSuccess(): Boolean = status.equals("SUCCESS", ignoreCase = true)

    fun getServerList(): ArrayList<JsonObject>? = data

    fun isConnectionError(): Boolean = connectionError

    fun hasMoreUrls(): Boolean = connectionError

    companion object {
        @JvmStatic
        fun empty(): LogoutResult = LogoutResult().apply { connectionError = true }

        @JvmStatic
        fun errorResult(): LogoutResult = empty()
    }
}
