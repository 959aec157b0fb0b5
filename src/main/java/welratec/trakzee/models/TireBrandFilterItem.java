/*
 * Holds one tire brand for a filter list: Gson fills the name and the int id, and a checked flag
 * is kept alongside with its own getter and setter.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TireBrandFilterItem implements Serializable {

    @SerializedName("tire_brand_name")
    private String tireBrandName;

    @SerializedName("tire_brand_id")
    private int tireBrandId;

    private boolean checked;

    public TireBrandFilterItem() {
    }

    public final String getTireBrandName() {
        return this.tireBrandName;
    }

    public final void setTireBrandName(String tireBrandName) {
        this.tireBrandName = tireBrandName;
    }

    public final int getTireBrandId() {
        return this.tireBrandId;
    }

    public final void setTireBrandId(int tireBrandId) {
        this.tireBrandId = tireBrandId;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
