/*
 * Checks the other expense report: the fragment shows one table row and one card per served
 * vehicleCostReport row. Its request carries the screen id and the fragment's own from and to
 * dates. Tapping a card starts VehicleCostCardDetail titled with that row's vehicle_info. A second
 * test builds the detail directly from an item that has one cost per distance, day and hour, and
 * checks only its title.
 */
package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.BaseBindingFragment;
import welratec.trakzee.reports.DetailScreenRunner;

/** Other expense (3031): the served vehicle costs show as cards, and a card opens its charts titled with the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class OtherExpenseReportTest {
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void servedCostsShowAsCardsAndACardOpensItsCharts() throws Exception {
        Fragment report = runner.open("3031", "vehicleCostReport");
        JsonArray served = DetailScreenRunner.servedRows("vehicleCostReport");
        assertEquals(served.size(), DetailScreenRunner.tableRows(report).size());
        // bodies maps each method to its recorded request body.
        String body = runner.bodies.get("vehicleCostReport");
        BaseBindingFragment<?> screen = (BaseBindingFragment<?>) report;
        assertTrue(body, body.contains("\"ScreenId\":\"3031\""));
        // Both dates are matched as epoch milliseconds from the fragment's own calendars, so the
        // body must hold exactly the instants the fragment holds.
        assertTrue(body, body.contains("\"from_date\":" + screen.getFromDate().getTimeInMillis()));
        assertTrue(body, body.contains("\"to_date\":" + screen.getToDate().getTimeInMillis()));

        RecyclerView cards = report.requireView().findViewById(R.id.rvCardReportData);
        assertEquals(served.size(), cards.getAdapter().getItemCount());
        assertTrue(DetailScreenRunner.showsServed(report.requireActivity(), "vehicleCostReport"));
        // Cards exist as children only after measure and layout. The first child corresponds to
        // served.get(0), whose vehicle_info the title must show.
        cards.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 360, 640);
        cards.getChildAt(0).performClick();

        Activity detail = runner.openStarted(null);
        assertTrue(detail instanceof VehicleCostCardDetail);
        assertEquals("Monthly", detail.getIntent().getStringExtra("duration_type"));
        // The title is compared with the first served row's vehicle_info.
        assertEquals(served.get(0).getAsJsonObject().get("vehicle_info").getAsString(),
                ((AppCompatActivity) detail).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aVehicleWithOneCostOfEachKindOpensItsCharts() {
        // The item has one value for each cost kind. Only the title is asserted, so setup
        // completing without an exception is the main check on the charts.
        welratec.trakzee.models.VehicleCostSummaryItem item = new welratec.trakzee.models.VehicleCostSummaryItem();
        item.setVehicleInfo("MH12AB1234");
        item.setCostPerDistance1(12.5);
        item.setCostPerDay1(850.0);
        item.setCostPerHour1(95.0);
        android.content.Intent intent = new android.content.Intent(DetailScreenRunner.context(), VehicleCostCardDetail.class)
                .putExtra("vehicleCostDetails", item).putExtra("duration_type", "Monthly");
        VehicleCostCardDetail detail = org.robolectric.Robolectric.buildActivity(VehicleCostCardDetail.class, intent).setup().get();
        assertEquals("MH12AB1234", detail.getSupportActionBar().getTitle().toString());
    }
}
