/*
 * Checks ColumnValueComparator on EngineTempretureSummaryModel rows built by row(), which sets
 * only the object number and the maximum temperature.
 */
package app.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.obd.graph.ColumnValueComparator;
import welratec.trakzee.models.EngineTempretureSummaryModel;

/** The engine temperature table's column sort: text columns ignore case, unknown columns keep the order. */
public class ColumnValueComparatorTest {

    private static EngineTempretureSummaryModel row(String object, double maxTemperature) {
        EngineTempretureSummaryModel row = new EngineTempretureSummaryModel();
        row.setObjectNumber(object);
        row.setMaxTemperature(maxTemperature);
        return row;
    }

    @Test
    public void objectColumnIgnoresCaseAndNumbersCompareByValue() {
        assertEquals(0, new ColumnValueComparator("object").compare(row("mh12ab1234", 1), row("MH12AB1234", 2)));
        // 9.5 must sort before 10.0; comparing the two as text would put "10.0" first, so this
        // column compares numbers.
        assertTrue(new ColumnValueComparator("max_temperature").compare(row("A", 9.5), row("B", 10.0)) < 0);
    }

    @Test
    public void anUnknownColumnComparesEqual() {
        // An unrecognised column gives 0, so a stable sort keeps the rows in their existing order.
        assertEquals(0, new ColumnValueComparator("no_such_column").compare(row("A", 1), row("B", 2)));
    }
}
