/*
 * A generic Gson model whose type parameter decides what the data key parses into. Every field is
 * nullable and defaults to null, so keys missing from the JSON leave null instead of failing.
 */
package welratec.trakzee.network

import com.google.gson.annotations.SerializedName

/** The answer of "doLogin": the user rows in data, plus the update/block dialog texts. */
class LoginResult<T>(
    @SerializedName("status") var status: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: T? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("update_text") var updateText: String? = null,
    @SerializedName("update_button_text") var updateButtonText: String? = null,
    @SerializedName("block_text") var blockText: String? = null,
    @SerializedName("block_button_text") var blockButtonText: String? = null,
) {
    /**
     * Read-only alias for data: both return the same object.
     */
    val users: T?
        get() = data
}
