/*
 * Tests the fuel consumption loader without a screen. The view model is asked for data from
 * yesterday to now, with all three filter ids "0". The test polls until the LiveData holds a
 * value, then checks that the runner saw the request and that a Success with two rows was posted.
 * It also checks that screen 3455 shows the served rows.
 */
package report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

import app.map2.ViewResult;
import app.reports.BaseReportViewModel;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Fuel consumption report (3455): the summary fragment's loader asks the stand-in server for
 * getTrakzeeFuelConsumption and posts the rows it serves (stubs/server/data) as a Success.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelConsumptionLoaderTest {
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void summaryRowsComeFromTheStandIn() throws Exception {
        BaseReportViewModel viewModel = new BaseReportViewModel();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        viewModel.fetchFuelConsumptionSummary(from, Calendar.getInstance(), "0", "0", "0");
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 s of real time. Idling the main looper delivers values posted from
        // the background, and the short sleep gives the background call time to answer.
        while (viewModel.getFuelConsumption().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(server.calls.contains("getTrakzeeFuelConsumption"));
        Object result = viewModel.getFuelConsumption().getValue();
        assertTrue(String.valueOf(result), result instanceof ViewResult.Success);
        @SuppressWarnings("unchecked")
        ArrayList<FuelConsumptionItem> rows = (ArrayList<FuelConsumptionItem>) ((ViewResult.Success<?>) result).getData();
        assertEquals(2, rows.size());
        assertTrue(DetailScreenRunner.showsServed(server.open("3455", "getTrakzeeFuelConsumption").requireActivity(), "getTrakzeeFuelConsumption"));
    }
}
