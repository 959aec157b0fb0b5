/*
 * Holds a set of connection settings read from JSON: server address, port, user name and password.
 * Being Serializable, the object can be written and read back whole through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MqttInfo implements Serializable {

    @SerializedName("server_ip")
    private String serverIp;

    /**
     * The port is kept as text, just as the JSON gives it, so any caller that needs a number has
     * to parse it.
     */
    @SerializedName("server_port")
    private String serverPort;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    public final String getServerIp() {
        return this.serverIp;
    }

    public final void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public final String getServerPort() {
        return this.serverPort;
    }

    public final void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
