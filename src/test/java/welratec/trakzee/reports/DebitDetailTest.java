/*
 * Opens debit report screen 2450 through DetailScreenRunner, taps the first summary row by
 * invoking the table adapter's private click function, then builds the detail activity that tap
 * started. The test checks the detail's class and that the detail request sent the same FromDate
 * and ToDate pair as the summary request. It also checks that the table holds every served detail
 * row and that one served value is drawn.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The debit report (2450): a summary row opens the debit entries of the summary's period. */
@RunWith(RobolectricTestRunner.class)
public class DebitDetailTest {

    /**
     * A new runner per test gives each test its own server, request log and bodies.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private String range(String method) {
        // bodies keeps only each method's last URL-decoded body; if the pattern is absent, find()
        // returns false and group() throws IllegalStateException.
        Matcher m = Pattern.compile("FromDate=[^&]*&ToDate=[^&]*").matcher(runner.bodies.get(method));
        m.find();
        return m.group();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void debitRowOpensItsEntries() throws Exception {
        Fragment summary = runner.open("2450", "getZalvaDex");
        List<Object> rows = (List<Object>) DetailScreenRunner.tableRows(summary);
        java.lang.reflect.Field click = table.ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        // The summary keeps its table adapter in the field named "adapter"; its onItemClick
        // function is invoked below with position 0 and the first row.
        java.lang.reflect.Field field = summary.getClass().getDeclaredField("adapter");
        field.setAccessible(true);
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) click.get(field.get(summary))).invoke(0, rows.get(0));
        Activity detail = runner.openStarted("getDebitDetailReport");
        assertEquals("welratec.trakzee.reports.debit.DebitDetail", detail.getClass().getName());
        // Equal ranges show that the row passed its period on: the same "FromDate=…&ToDate=…" text
        // must appear in both request bodies.
        assertEquals(range("getZalvaDex"), range("getDebitDetailReport"));
        assertEquals(DetailScreenRunner.servedRows("getDebitDetailReport").size(), DetailScreenRunner.tableRows(detail).size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getDebitDetailReport"));
    }
}
