/*
 * Checks report 1200's POI list and its row tap. The runner opens the screen and waits for
 * getPOISummary, and the table must hold exactly as many rows as were served. Tapping row 1
 * through the adapter's private click handler must start AddPOIActivity in update mode for that
 * POI.
 */
package report.poisummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import welratec.trakzee.models.POIItem;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.reports.addpoi.AddPOIActivity;

/**
 * POI list (report 1200): the drawer's POI screen lists getPOISummary's places; a tapped row opens
 * AddPOIActivity to update that POI.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiSummaryTest {

    private final DetailScreenRunner runner;

    /**
     * JUnit builds a new instance for each test, so creating the runner here still gives every
     * test its own runner, stopped in tearDown.
     */
    public PoiSummaryTest() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void aPoiRowOpensItsUpdateScreen() throws Exception {
        Fragment screen = runner.open("1200", "getPOISummary");
        assertTrue(screen instanceof PoiSummaryFragment);
        List<?> rows = DetailScreenRunner.tableRows(screen);
        assertEquals(DetailScreenRunner.servedRows("getPOISummary").size(), rows.size());
        assertEquals("Hinjewadi Office", ((POIItem) rows.get(1)).getPlaceName());
        assertTrue(DetailScreenRunner.showsServed(screen.requireActivity(), "getPOISummary"));

        // onRowClick is private to ReportTableAdapterUtil and the fragment's adapter field is
        // private too, so both are reached by reflection. The adapter is invoked with position 1,
        // the Hinjewadi Office row.
        java.lang.reflect.Method click = table.ReportTableAdapterUtil.class.getDeclaredMethod("onRowClick", int.class);
        click.setAccessible(true);
        java.lang.reflect.Field adapter = PoiSummaryFragment.class.getDeclaredField("adapter");
        adapter.setAccessible(true);
        click.invoke(adapter.get(screen), 1);
        Intent started = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(AddPOIActivity.class.getName(), started.getComponent().getClassName());
        // Row 1's POI number arrives as a string extra.
        assertEquals("32", started.getStringExtra("poiNumber"));
        assertEquals("update", started.getStringExtra("poiDataIU"));
    }
}
