package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fuel sensor choices of getSensorDetailData: the brands (each with its models), the sensor
 * types and the sensor output units.
 */
public final class FuelSensorDropDownItem {
    @SerializedName("sensor_brand")
    private ArrayList<SensorBrand> sensorBrand = new ArrayList<>();

    @SerializedName("sensor_type")
    private ArrayList<SensorOption> sensorType = new ArrayList<>();

    @SerializedName("sensor_output_unit")
    private ArrayList<SensorOption> sensorOutputUnit = new ArrayList<>();

    public final ArrayList<SensorBrand> getSensorBrand() {
        return this.sensorBrand;
    }

    public final ArrayList<SensorOption> getSensorType() {
        return this.sensorType;
    }

    public final ArrayList<SensorOption> getSensorOutputUnit() {
        return this.sensorOutputUnit;
    }

    /** One choice: its id and name. */
    public static class SensorOption {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name = "";

        public final int getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }
    }

    /** A sensor brand with its models. */
    public static final class SensorBrand extends SensorOption {
        @SerializedName("sensor_model")
        private ArrayList<SensorOption> sensorModel = new ArrayList<>();

        public final ArrayList<SensorOption> getSensorModel() {
            return this.sensorModel;
        }
    }
}
