/*
 * Describes one table as Gson reads it: a title, a list of header Strings and a list of lists of
 * TableData cells. A cell can hold another Table, so tables nest to any depth. Nothing here ties
 * an inner list's length to the number of headers.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Table implements Serializable {

    @SerializedName("headers")
    private List<String> headers;

    @SerializedName("title")
    private String title;

    @SerializedName("table_data")
    private ArrayList<ArrayList<TableData>> tableData;

    /**
     * Stores the three references as given, with no copying and no null checks.
     */
    public Table(List<String> headers, String title, ArrayList<ArrayList<TableData>> tableData) {
        this.headers = headers;
        this.title = title;
        this.tableData = tableData;
    }

    public final List<String> getHeaders() {
        return this.headers;
    }

    public final void setHeaders(List<String> headers) {
        this.headers = headers;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final ArrayList<ArrayList<TableData>> getTableData() {
        return this.tableData;
    }

    public final void setTableData(ArrayList<ArrayList<TableData>> tableData) {
        this.tableData = tableData;
    }
}
