/*
 * Groups the commands that can be sent to a device into two lists, keyed "gprs" and "sms" in JSON,
 * each made of Command entries with a value, a name and a message. Both lists start empty, so a
 * freshly built model returns empty lists instead of null until a setter replaces them; the
 * setters accept any list, null included.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class DeviceCommandModel implements Serializable {
    @SerializedName("gprs")
    private ArrayList<Command> gprs = new ArrayList<>();
    @SerializedName("sms")
    private ArrayList<Command> sms = new ArrayList<>();

    public final ArrayList<Command> getGprs() {
        return this.gprs;
    }

    /**
     * Replaces the list reference itself; the empty list from the initializer is dropped, not
     * filled.
     */
    public final void setGprs(ArrayList<Command> gprs) {
        this.gprs = gprs;
    }

    public final ArrayList<Command> getSms() {
        return this.sms;
    }

    public final void setSms(ArrayList<Command> sms) {
        this.sms = sms;
    }


    /**
     * Plain holder for one command; all three strings are null until Gson or a setter fills them.
     */
    public static final class Command implements Serializable {
        @SerializedName("value")
        private String value;
        @SerializedName("name")
        private String name;
        @SerializedName("message")
        private String message;

        public final String getValue() {
            return this.value;
        }

        public final void setValue(String value) {
            this.value = value;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setMessage(String message) {
            this.message = message;
        }
    }
}
