package app.report.issue7;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.reports.ReportView;

/** A summary row of issue 7 opens its detail screen, which loads and shows that row's detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private ReportScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new ReportScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @SuppressWarnings("unchecked")
    private Activity openFirstRow(String screenId, String summaryMethod, String detailMethod) throws Exception {
        Fragment summary = runner.open(screenId, summaryMethod);
        List<report.ReportItem> rows = (List<report.ReportItem>) ReportScreenRunner.tableRows(summary);
        ((ReportView<report.ReportItem>) summary).onItemClick(rows.get(0));
        return runner.openStarted(detailMethod);
    }

    @Test
    public void digitalPortRowOpensItsEvents() throws Exception {
        Activity detail = openFirstRow("1285", "getDigitalPortSummary", "getDigitalPortDetail");
        assertEquals("welratec.trakzee.reports.digitalport.DigitalPortDetailActivity", detail.getClass().getName());
        List<?> rows = ReportScreenRunner.tableRows(detail);
        int events = 0;
        for (com.google.gson.JsonElement item : ReportScreenRunner.servedRows("getDigitalPortDetail")) {
            events += item.getAsJsonObject().getAsJsonArray("events").size();
        }
        assertEquals(events, rows.size());
    }

    @Test
    public void vehicleTireRowOpensItsTireEvents() throws Exception {
        Activity detail = openFirstRow("2927", "getObjectTireReport", "getObjectVelraTroSummaryReport");
        assertEquals("welratec.trakzee.reports.vehicletireallocation.TireEvents", detail.getClass().getName());
        assertEquals(ReportScreenRunner.servedRows("getObjectVelraTroSummaryReport").size(),
                ReportScreenRunner.tableRows(detail).size());
    }
}
