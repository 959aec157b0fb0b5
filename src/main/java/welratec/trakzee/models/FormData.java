/*
 * Gson model of a form made of a header string, a list of table form items and a method name,
 * marked Serializable.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FormData implements Serializable {
    @SerializedName("main_header")
    private String mainHeader;
    /**
     * Has no initializer, so the list is null until Gson or the setter fills it. The getter
     * returns the stored list itself.
     */
    @SerializedName("table_form_items")
    private ArrayList<TableFormItem> tableFormItems;
    @SerializedName("method_name")
    private String methodName;

    /**
     * The method name has a getter but no setter, so only deserialization sets it.
     */
    public final String getMethodName() {
        return this.methodName;
    }

    public final String getMainHeader() {
        return this.mainHeader;
    }

    public final void setMainHeader(String mainHeader) {
        this.mainHeader = mainHeader;
    }

    public final ArrayList<TableFormItem> getTableFormItems() {
        return this.tableFormItems;
    }

    public final void setTableFormItems(ArrayList<TableFormItem> tableFormItems) {
        this.tableFormItems = tableFormItems;
    }
}
