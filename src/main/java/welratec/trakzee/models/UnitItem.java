/*
 * Gson model with three lists of name/value string pairs, one per JSON key, all using the same
 * Entity type, so the lists differ only by the key they were read from; there is no logic beyond
 * accessors.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class UnitItem implements Serializable {

    /**
     * Each list stays null when its key is absent, and the getters hand back the stored list
     * itself, not a copy.
     */
    @SerializedName("distance_counter_entity")
    private ArrayList<Entity> distanceCounterEntity;

    @SerializedName("unit_of_distance_entity")
    private ArrayList<Entity> unitOfDistanceEntity;

    @SerializedName("speed_detection_entity")
    private ArrayList<Entity> speedDetectionEntity;

    public final ArrayList<Entity> getDistanceCounterEntity() {
        return this.distanceCounterEntity;
    }

    public final void setDistanceCounterEntity(ArrayList<Entity> distanceCounterEntity) {
        this.distanceCounterEntity = distanceCounterEntity;
    }

    public final ArrayList<Entity> getUnitOfDistanceEntity() {
        return this.unitOfDistanceEntity;
    }

    public final void setUnitOfDistanceEntity(ArrayList<Entity> unitOfDistanceEntity) {
        this.unitOfDistanceEntity = unitOfDistanceEntity;
    }

    public final ArrayList<Entity> getSpeedDetectionEntity() {
        return this.speedDetectionEntity;
    }

    public final void setSpeedDetectionEntity(ArrayList<Entity> speedDetectionEntity) {
        this.speedDetectionEntity = speedDetectionEntity;
    }

    /**
     * A pair of strings; value is kept as text with no numeric conversion, and either field is
     * null when its key is missing.
     */
    public static final class Entity implements Serializable {

        @SerializedName("value")
        private String value;

        @SerializedName("name")
        private String name;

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
    }
}
