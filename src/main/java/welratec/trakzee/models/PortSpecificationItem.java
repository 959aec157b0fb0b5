/*
 * Gson model that pairs a property's name and category with the port selected for it, plus a
 * clickable flag. The nested entity class carries that port's id and name and is Serializable too,
 * so a whole item, selection included, can go through Java serialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PortSpecificationItem implements Serializable {

    @SerializedName("property_name")
    private String propertyName;

    @SerializedName("property_category")
    private String propertyCategory;

    /**
     * Null until the JSON supplies selected_port_allocation_data_entity or the setter runs, so
     * callers must check it before reading the port.
     */
    @SerializedName("selected_port_allocation_data_entity")
    private PortAllocationDataEntity selectedPortAllocationDataEntity;

    private boolean clickable;

    public final String getPropertyName() {
        return this.propertyName;
    }

    public final void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public final String getPropertyCategory() {
        return this.propertyCategory;
    }

    public final void setPropertyCategory(String propertyCategory) {
        this.propertyCategory = propertyCategory;
    }

    public final PortAllocationDataEntity getSelectedPortAllocationDataEntity() {
        return this.selectedPortAllocationDataEntity;
    }

    public final void setSelectedPortAllocationDataEntity(PortAllocationDataEntity selectedPortAllocationDataEntity) {
        this.selectedPortAllocationDataEntity = selectedPortAllocationDataEntity;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Static nested class, so it holds no reference to an outer item and can be built or
     * deserialized on its own.
     */
    public static final class PortAllocationDataEntity implements Serializable {

        @SerializedName("port_allocation_id")
        private int portAllocationId;

        @SerializedName("port_name")
        private String portName;

        public final int getPortAllocationId() {
            return this.portAllocationId;
        }

        public final void setPortAllocationId(int portAllocationId) {
            this.portAllocationId = portAllocationId;
        }

        public final String getPortName() {
            return this.portName;
        }

        public final void setPortName(String portName) {
            this.portName = portName;
        }
    }
}
