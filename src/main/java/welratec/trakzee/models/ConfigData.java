/*
 * Holds five on/off feature flags that Gson reads from the is_* keys of a JSON config; each
 * boolean is false unless the JSON sets it to true. Getters keep the isX form and setters drop the
 * is prefix, so the flag under is_sms_config is read with isSmsConfig and written with
 * setSmsConfig.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class ConfigData implements Serializable {
    @SerializedName("is_email_config")
    private boolean isEmailConfig;

    public final boolean isEmailConfig() {
        return this.isEmailConfig;
    }

    public final void setEmailConfig(boolean isEmailConfig) {
        this.isEmailConfig = isEmailConfig;
    }

    @SerializedName("is_sms_config")
    private boolean isSmsConfig;

    public final boolean isSmsConfig() {
        return this.isSmsConfig;
    }

    public final void setSmsConfig(boolean isSmsConfig) {
        this.isSmsConfig = isSmsConfig;
    }

    @SerializedName("is_immobilize")
    private boolean isImmobilize;

    public final boolean isImmobilize() {
        return this.isImmobilize;
    }

    public final void setImmobilize(boolean isImmobilize) {
        this.isImmobilize = isImmobilize;
    }

    @SerializedName("is_security")
    private boolean isSecurity;

    public final boolean isSecurity() {
        return this.isSecurity;
    }

    public final void setSecurity(boolean isSecurity) {
        this.isSecurity = isSecurity;
    }

    @SerializedName("is_boot")
    private boolean isBoot;

    public final boolean isBoot() {
        return this.isBoot;
    }

    public final void setBoot(boolean isBoot) {
        this.isBoot = isBoot;
    }

}
