package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.rent.model.RentStatusItem;
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity;

/** Rent status (screen 2743): the served item shows as a row, and the row opens its map titled with the invoice. */
@RunWith(RobolectricTestRunner.class)
public class RentStatusReportTest {
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
        // The map draws on osmdroid here (Google Maps needs Play services).
        app.map.MapSettings.factory.from(DetailScreenRunner.context())
                .setSelectedMapProvider(welratec.trakzee.extra.MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void servedItemRowOpensItsMap() throws Exception {
        Fragment report = runner.open("2743", "getVehicleOnRentVehicleStatusReport");
        List<?> rows = DetailScreenRunner.tableRows(report);
        assertEquals(1, rows.size());
        String invoiceNo = DetailScreenRunner.servedData("getVehicleOnRentVehicleStatusReport")
                .getAsJsonObject().get("invoice_no").getAsString();
        assertEquals(invoiceNo, ((RentStatusItem) rows.get(0)).getInvoiceNo());

        RecyclerView table = report.requireView().findViewById(R.id.recyclerView);
        table.measure(0, 0);
        table.layout(0, 0, 360, 640);
        table.getChildAt(0).performClick();

        Activity map = runner.openStarted(null);
        assertTrue(map instanceof RentStatusDetailMapActivity);
        assertEquals(invoiceNo, ((AppCompatActivity) map).getSupportActionBar().getTitle().toString());
    }
}
