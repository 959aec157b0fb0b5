/*
 * Describes one selectable map read by Gson from JSON: its id, name, whether it is the default,
 * and a nested list of Type entries, each with its own id and name. It only stores and returns
 * these values and has no selection logic of its own.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class MapTypeBean implements Serializable {

    @SerializedName("map_id")
    private int mapId;

    @SerializedName("map_name")
    private String mapName;

    @SerializedName("default_map")
    private boolean defaultMap;

    /**
     * Stays null when the JSON has no types key; getTypes returns this same list, so a change made
     * through it changes this bean.
     */
    @SerializedName("types")
    private ArrayList<Type> types;

    public final int getMapId() {
        return this.mapId;
    }

    public final void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public final String getMapName() {
        return this.mapName;
    }

    public final void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public final boolean isDefaultMap() {
        return this.defaultMap;
    }

    public final void setDefaultMap(boolean defaultMap) {
        this.defaultMap = defaultMap;
    }

    public final ArrayList<Type> getTypes() {
        return this.types;
    }

    public final void setTypes(ArrayList<Type> types) {
        this.types = types;
    }

    /**
     * Serializable like the outer class, because Java serialization of the types list needs each
     * element to be serializable too.
     */
    public static final class Type implements Serializable {

        @SerializedName("type_id")
        private int typeId;

        @SerializedName("type_name")
        private String typeName;

        public final int getTypeId() {
            return this.typeId;
        }

        public final void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        public final void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
