/*
 * Parses the runner's served utilization summary with Gson and passes its first item to the detail
 * activity, which is started by class name. The detail must request its trips and list the 2
 * served ones. Clicking its first row must open PlaybackActivity for vehicle 101.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rmadeindia.rvms.bike.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rent.model.VehicleUtilizationItem;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/** The vehicle utilization detail of a summary row lists its trips; a trip opens its playback. */
@RunWith(RobolectricTestRunner.class)
public class VehicleUtilizationDetailTest {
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
    public void detailListsTripsAndATripOpensPlayback() throws Exception {
        // The row comes from the same JSON the runner serves for the summary report, so the detail
        // receives a row shaped like the summary's.
        VehicleUtilizationItem row = new Gson().fromJson(
                DetailScreenRunner.servedData("getVehicleOnRentVehicleUtilizationSummaryReport"), VehicleUtilizationItem.class)
                .getItemList().get(0);
        Activity detail = runner.startDetail("welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity",
                "vehicleUtilizationData", row, "getVehicleOnRentVehicleUtilizationDetailReport");
        List<?> trips = DetailScreenRunner.tableRows(detail);
        assertEquals(2, trips.size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getVehicleOnRentVehicleUtilizationDetailReport"));

        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Forces a 360 by 640 layout so the RecyclerView creates child views that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 360, 640);
        rows.getChildAt(0).performClick();
        // Read from the application's shadow; the playback intent must carry vehicleId 101.
        Intent playback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(101, playback.getIntExtra("vehicleId", 0));
    }
}
