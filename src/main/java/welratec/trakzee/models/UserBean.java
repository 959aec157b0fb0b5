/*
 * Gson model for a user record holding two strings read from the keys userid and username; either
 * stays null when its key is missing, and there is no logic beyond accessors.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class UserBean implements Serializable {

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    public final String getUserid() {
        return this.userid;
    }

    public final void setUserid(String userid) {
        this.userid = userid;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
