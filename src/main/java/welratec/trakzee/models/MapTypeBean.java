package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class MapTypeBean implements Serializable {

    @SerializedName("map_id")
    private int mapId;

    @SerializedName("map_name")
    private String mapName;

    @SerializedName("default_map")
    private boolean defaultMap;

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
}
