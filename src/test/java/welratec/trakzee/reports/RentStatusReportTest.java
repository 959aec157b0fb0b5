/*
 * Checks the vehicle-on-rent status report, screen 2743, under Robolectric. One test follows the
 * served answer into a single row, clicks it for real to open the map, and checks the map's title,
 * marker, height and hidden detail panel. The other applies a filter and reads the query it sends.
 * setUp switches the map provider setting to osmdroid before any screen opens.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import app.filter.CompanyBranchFilterDialog;
import app.rent.model.RentStatusItem;
import welratec.trakzee.vor.reports.rentstatus.RentStatusDetailMapActivity;

/** Rent status (screen 2743): the served item shows as a row, and the row opens its map titled with the invoice, its position marked on a map that has room. */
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
        // The served answer is one object, read below with get("invoice_no") on the answer itself,
        // so exactly one row is expected.
        Fragment report = runner.open("2743", "getVehicleOnRentVehicleStatusReport");
        List<?> rows = DetailScreenRunner.tableRows(report);
        assertEquals(1, rows.size());
        String invoiceNo = DetailScreenRunner.servedData("getVehicleOnRentVehicleStatusReport")
                .getAsJsonObject().get("invoice_no").getAsString();
        assertEquals(invoiceNo, ((RentStatusItem) rows.get(0)).getInvoiceNo());
        assertTrue(DetailScreenRunner.showsServed(report.requireActivity(), "getVehicleOnRentVehicleStatusReport"));

        // measure(0, 0) is an unspecified measure spec. The layout then gives a 360 by 640 box so
        // the RecyclerView creates its row views; without it, getChildAt(0) would return null.
        RecyclerView table = report.requireView().findViewById(R.id.recyclerView);
        table.measure(0, 0);
        table.layout(0, 0, 360, 640);
        // Goes through the row's real click listener, unlike the ReportView.onItemClick shortcut
        // used in the other tests.
        table.getChildAt(0).performClick();

        Activity map = runner.openStarted(null);
        assertTrue(map instanceof RentStatusDetailMapActivity);
        assertEquals(invoiceNo, ((AppCompatActivity) map).getSupportActionBar().getTitle().toString());
        // The item's position is marked on the (osmdroid) map.
        Marker marker = null;
        // Polls for up to 10 seconds. Each pass advances the paused main looper by 20 ms, sleeps
        // 20 ms of real time, and keeps the last Marker overlay found. If none appears, marker
        // stays null and the assertions below throw.
        for (long end = System.currentTimeMillis() + 10000; marker == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            for (Overlay overlay : findMap(map.getWindow().getDecorView()).getOverlays()) {
                if (overlay instanceof Marker) marker = (Marker) overlay;
            }
        }
        RentStatusItem item = (RentStatusItem) rows.get(0);
        // A tolerance of 1e-6 degrees, about a tenth of a metre, allows for floating-point
        // rounding in the marker's position.
        assertEquals(item.getLatitude(), marker.getPosition().getLatitude(), 1e-6);
        assertEquals(item.getLongitude(), marker.getPosition().getLongitude(), 1e-6);
        // The map has room on the screen (the panels below it do not take all its height).
        assertTrue(findMap(map.getWindow().getDecorView()).getHeight() > 0);
        // No empty detail panel (the object status map's) leaves a blank band under the map.
        assertEquals(View.GONE, map.findViewById(R.id.layoutDetail).getVisibility());
    }

    @Test
    public void filterSelectionIsSent() throws Exception {
        Fragment report = runner.open("2743", "getVehicleOnRentVehicleStatusReport");
        // With earlier calls cleared, the wait below concerns the request made by the filter
        // rather than the one made on open.
        runner.calls.clear();
        ((CompanyBranchFilterDialog.FilterIntegration) report).onFilterApplied("11", "21", 1);
        runner.waitFor("getVehicleOnRentVehicleStatusReport");
        // The last recorded request is checked as one substring, so both the values 11, 21 and 1
        // and their order in the query are fixed.
        String sent = runner.requests.get(runner.requests.size() - 1);
        assertTrue(sent, sent.contains("company_id=11&branch_id=21&rent_status=1&Action=Filter&ScreenId=2743"));
    }

    /**
     * Depth-first search that returns the first MapView met, or null when the tree holds none.
     */
    private static MapView findMap(View view) {
        if (view instanceof MapView) return (MapView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
