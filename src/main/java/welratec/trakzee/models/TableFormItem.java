/*
 * Describes one input field of a form as Gson reads it: a label and hint, a min and max bound, a
 * validation String, an int element type, a request key and a default value. It holds data only,
 * and nothing here applies the bounds or the validation.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TableFormItem implements Serializable {

    @SerializedName("label")
    private String label;

    /**
     * The bounds are longs left at 0 when absent, so a missing pair reads as 0 to 0. Nothing here
     * checks that min is not above max.
     */
    @SerializedName("min")
    private long min;

    @SerializedName("max")
    private long max;

    @SerializedName("hint")
    private String hint;

    @SerializedName("validation")
    private String validation;

    /**
     * An int code whose meaning is set by the code that reads it; it is 0 when absent.
     */
    @SerializedName("element_type")
    private int elementType;

    @SerializedName("request_key")
    private String requestKey;

    @SerializedName("default_value")
    private String defaultValue;

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final long getMin() {
        return this.min;
    }

    public final void setMin(long min) {
        this.min = min;
    }

    public final long getMax() {
        return this.max;
    }

    public final void setMax(long max) {
        this.max = max;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final String getValidation() {
        return this.validation;
    }

    public final void setValidation(String validation) {
        this.validation = validation;
    }

    public final int getElementType() {
        return this.elementType;
    }

    public final void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public final String getRequestKey() {
        return this.requestKey;
    }

    public final void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
