package report;

import java.util.ArrayList;

import table.ReportRowValue;

/** A row of a report table: its cell values in the order of the table's columns. */
public interface ReportItem {
    ArrayList<ReportRowValue> getTableRowData();
}
