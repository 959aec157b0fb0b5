/*
 * Holds one vehicle data reading as received in JSON. It has a name, a value kept as text, an
 * overall percentage, and a list of Range entries. Each Range pairs a percentage with a type text.
 * Gson fills the nested list from the "range" array, and if that key is absent the list stays null
 * rather than empty.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ObdData implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    @SerializedName("percentage")
    private double percentage;

    /**
     * Declared as ArrayList, which is Serializable, so the whole reading, ranges included, can go
     * through Java serialization.
     */
    @SerializedName("range")
    private ArrayList<Range> range;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final double getPercentage() {
        return this.percentage;
    }

    public final void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public final ArrayList<Range> getRange() {
        return this.range;
    }

    public final void setRange(ArrayList<Range> range) {
        this.range = range;
    }

    /**
     * Must be Serializable for the same reason as the outer class, since it sits inside the
     * serialized range list.
     */
    public static final class Range implements Serializable {

        @SerializedName("percentage")
        private double percentage;

        @SerializedName("type")
        private String type;

        public final double getPercentage() {
            return this.percentage;
        }

        public final void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }
}
