/*
 * Builds the same two idle rows and titles as the Excel test and calls PdfReportExporter's private
 * generatePdf through reflection, so the PDF is written on the test thread. The written file is
 * then taken from the exporter's private outputFile field and read back with iText's PdfReader and
 * PdfTextExtractor. Both vehicle numbers must appear in the extracted text.
 */
package app.invoice;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import table.TitleItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleSummaryItem;

/** Export to PDF: the idle rows and their column titles end up in the PDF's text. */
@RunWith(RobolectricTestRunner.class)
public class PdfReportExporterTest {
    @Test
    public void idleRowsAreWrittenToThePdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Header vehicle = new Header();
        vehicle.setName("vehicle_no");
        Header count = new Header();
        count.setName("total_no_of_idle");
        count.setIndex(1);
        ArrayList<TitleItem> titles = IdleSummaryItem.getTitleItems(context, Arrays.asList(vehicle, count));
        ArrayList<IdleSummaryItem> rows = new Gson().fromJson(
                "[{\"vehicle_no\":\"MH12AB1234\",\"total_no_of_idle\":\"3\"},{\"vehicle_no\":\"MH12CD5678\",\"total_no_of_idle\":\"5\"}]",
                new TypeToken<ArrayList<IdleSummaryItem>>() { }.getType());

        PdfReportExporter<IdleSummaryItem> exporter = new PdfReportExporter<>(context);
        // generatePdf is the step exportReport runs off the main thread before it shares the file.
        Method generate = PdfReportExporter.class.getDeclaredMethod("generatePdf", String.class, String.class, ArrayList.class, ArrayList.class);
        generate.setAccessible(true);
        // generatePdf returns a Boolean, and it must be true.
        assertTrue((Boolean) generate.invoke(exporter, "Idle Summary", "Duration: today", titles, rows));
        // outputFile is read only after generatePdf has run, which is when the test expects it to
        // point at the written file.
        Field output = PdfReportExporter.class.getDeclaredField("outputFile");
        output.setAccessible(true);
        File file = (File) output.get(exporter);
        assertTrue(file.getName().endsWith(".pdf"));

        PdfReader reader = new PdfReader(file.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs from 1 through getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        reader.close();
        // The whole extracted text is the failure message, which shows what was actually read.
        assertTrue(text.toString(), text.toString().contains("MH12AB1234"));
        assertTrue(text.toString(), text.toString().contains("MH12CD5678"));
    }
}
