/*
 * Groups the status of four vehicle commands, boot, security, immobilize and door, each read by
 * Gson into the nested Status type. A Status carries the message, the current and new command
 * status, the last action, a switch-enable flag and a general status string, all as received.
 * Nothing here is computed: each getter returns the field as stored, and any Status whose key is
 * missing stays null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class StatusCommandBean implements Serializable {

    /**
     * Each Status is null when its key is absent from the JSON, so callers should check it before
     * reading from it.
     */
    @SerializedName("status_boot")
    private Status statusBoot;

    @SerializedName("status_security")
    private Status statusSecurity;

    @SerializedName("status_immobilize")
    private Status statusImmobilize;

    /** The door lock's status (getDoorCommandStatus, DoorActivity). */
    @SerializedName("status_door")
    private Status statusDoor;

    public final Status getStatusBoot() {
        return this.statusBoot;
    }

    public final void setStatusBoot(Status statusBoot) {
        this.statusBoot = statusBoot;
    }

    public final Status getStatusSecurity() {
        return this.statusSecurity;
    }

    public final void setStatusSecurity(Status statusSecurity) {
        this.statusSecurity = statusSecurity;
    }

    public final Status getStatusImmobilize() {
        return this.statusImmobilize;
    }

    public final void setStatusImmobilize(Status statusImmobilize) {
        this.statusImmobilize = statusImmobilize;
    }

    public final Status getStatusDoor() {
        return this.statusDoor;
    }

    public static final class Status implements Serializable {

        @SerializedName("message")
        private String message;

        /**
         * current_status and new_command_status are separate keys, and nothing here keeps them in
         * step.
         */
        @SerializedName("current_status")
        private String currentStatus;

        @SerializedName("last_action")
        private String lastAction;

        @SerializedName("new_command_status")
        private String newCommandStatus;

        /**
         * Defaults to false when "is_switch_enable" is absent.
         */
        @SerializedName("is_switch_enable")
        private boolean isSwitchEnable;

        /**
         * In code, this general "status" string is unrelated to currentStatus; each is read from
         * its own key.
         */
        @SerializedName("status")
        private String status;

        public final String getMessage() {
            return this.message;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final String getCurrentStatus() {
            return this.currentStatus;
        }

        public final void setCurrentStatus(String currentStatus) {
            this.currentStatus = currentStatus;
        }

        public final String getLastAction() {
            return this.lastAction;
        }

        public final void setLastAction(String lastAction) {
            this.lastAction = lastAction;
        }

        public final String getNewCommandStatus() {
            return this.newCommandStatus;
        }

        public final void setNewCommandStatus(String newCommandStatus) {
            this.newCommandStatus = newCommandStatus;
        }

        public final boolean isSwitchEnable() {
            return this.isSwitchEnable;
        }

        public final void setSwitchEnable(boolean isSwitchEnable) {
            this.isSwitchEnable = isSwitchEnable;
        }

        public final String getStatus() {
            return this.status;
        }

        public final void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the same field as getNewCommandStatus; both names read newCommandStatus and
         * neither changes it.
         */
        public final String sendNewCommandStatus() {
            return this.newCommandStatus;
        }
    }
}
