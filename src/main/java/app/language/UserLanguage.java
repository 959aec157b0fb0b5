package app.language;

import a8.Expose;
import a8.SerializedName;

import dd.Intrinsics;

/**
 * Only googleCode is serialized under a different name ("googlecode"); the other fields keep their
 * own names.
 */
public final class UserLanguage {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * The string fields start as empty strings, not null, and id starts at zero.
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
        Intrinsics.f(str, "<set-?>");
        this.code = str;
    }

    public final void setGoogleCode(String str) {
        Intrinsics.f(str, "<set-?>");
        this.googleCode = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setName(String str) {
        Intrinsics.f(str, "<set-?>");
        this.name = str;
    }
}
