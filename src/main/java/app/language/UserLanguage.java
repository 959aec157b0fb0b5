/*
 * Language record with an int id and three strings, mapped to JSON keys through Gson annotations
 * and to user_language rows by the DAO. The strings start as empty strings, so a JSON object that
 * lacks a key leaves "" rather than null. Each string setter throws on null through Kotlin's
 * parameter check.
 */
package app.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserLanguage {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * The JSON key is googlecode, while the DAO's column is google_code.
     */
    @Expose
    @SerializedName("googlecode")
    private String googleCode = "";
    @Expose
    @SerializedName("code")
    private String code = "";
    @Expose
    @SerializedName("name")
    private String name = "";

    public final String getCode() {
        return this.code;
    }

    public final String getGoogleCode() {
        return this.googleCode;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.code = str;
    }

    public final void setGoogleCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.googleCode = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }
}
