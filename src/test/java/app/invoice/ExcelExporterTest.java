/*
 * Builds idle-summary column titles from two Header entries, parses two idle rows from JSON with
 * Gson, and hands both to ExcelExporter.writeWorkbook, which returns the written workbook file. An
 * .xlsx file is a zip of XML parts, so the test reads every entry into one string and looks for
 * the title and the row values in it.
 */
package app.invoice;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import table.TitleItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleSummaryItem;

/** Export to Excel: the idle rows and their column titles end up in the .xlsx sheet. */
@RunWith(RobolectricTestRunner.class)
public class ExcelExporterTest {
    @Test
    public void idleRowsAreWrittenToTheWorkbook() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Header vehicle = new Header();
        vehicle.setName("vehicle_no");
        Header count = new Header();
        // The header names are the same keys the row JSON uses.
        count.setName("total_no_of_idle");
        count.setIndex(1);
        ArrayList<TitleItem> titles = IdleSummaryItem.getTitleItems(context, Arrays.asList(vehicle, count));
        ArrayList<IdleSummaryItem> rows = new Gson().fromJson(
                "[{\"vehicle_no\":\"MH12AB1234\",\"total_no_of_idle\":\"3\"},{\"vehicle_no\":\"MH12CD5678\",\"total_no_of_idle\":\"5\"}]",
                new TypeToken<ArrayList<IdleSummaryItem>>() { }.getType());

        File file = new ExcelExporter<IdleSummaryItem>(context).writeWorkbook("Idle Summary", "Duration: today", "idle_summary", titles, rows);

        // The returned file must carry the .xlsx extension.
        assertTrue(file.getName().endsWith(".xlsx"));
        StringBuilder xml = new StringBuilder();
        // Appends every zip entry decoded as UTF-8, so a value is found whichever XML part of the
        // workbook holds it.
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                try (InputStream in = zip.getInputStream(entry)) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    xml.append(out.toString(StandardCharsets.UTF_8.name()));
                }
            }
        }
        // Checks for the title, both vehicle numbers and the second row's idle count, 5.
        for (String expected : new String[]{"Idle Summary", "MH12AB1234", "MH12CD5678", "5"}) {
            assertTrue(expected, xml.toString().contains(expected));
        }
    }
}
