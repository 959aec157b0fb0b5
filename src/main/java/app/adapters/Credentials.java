/*
 * Holds a user name and password. The mask constructor puts "" in place of each argument whose bit
 * is set (1 userid, 2 userName, 4 password), so the no-argument constructor, using mask 7, leaves
 * both fields empty.
 */
package app.adapters;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Credentials {

    private String password;
    private String userName;

    public Credentials() {
        this(null, null, null, 7, null);
    }

    public Credentials(String userid, String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public Credentials(String userid, String userName, String password, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : userid, (mask & 2) != 0 ? "" : userName, (mask & 4) != 0 ? "" : password);
    }

    public final String getPassword() {
        return password;
    }

    public final String getUserName() {
        return userName;
    }
}
