/*
 * Opens FindNearByActivity with a tooltip for vehicle 101 while a DetailScreenRunner answers
 * server calls from its answers map, keyed by method name. setUp gives default answers for the
 * nearby vehicles, the POI categories and the POIs of a category; a test can replace an entry
 * before start to change what is served. The tests read each request body from server.bodies and
 * the rows from the rvNearBy list, which shows the vehicles first and the POIs after a category
 * button is tapped.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welratec.trakzee.main.findnearby.FindNearByActivity;
import welratec.trakzee.models.TooltipBean;
import welratec.trakzee.models.VehicleInfo;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Find nearby: the vehicle screen's option opens FindNearByActivity with the vehicle's
 * tooltip; the list shows the vehicles the server finds around it, and a POI category lists the
 * POIs of that category.
 */
@RunWith(RobolectricTestRunner.class)
public class NearByFragmentTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // Two nearby vehicles; the first one becomes row 0 of the list.
        server.answers.put("getFindNearByData", success("[{\"vehicle_id\":102,\"vehicle_no\":\"GJ01AB1234\",\"location\":\"Ashram Road\",\"distance\":\"1.2 km\"},"
                + "{\"vehicle_id\":103,\"vehicle_no\":\"GJ01CD5678\",\"location\":\"CG Road\",\"distance\":\"2.8 km\"}]"));
        server.answers.put("getPOICategory", success("[{\"category_id\":7,\"category_name\":\"Fuel Station\"}]"));
        server.answers.put("getPOIByCategory", success("[{\"poi_name\":\"City Fuel\",\"address\":\"SG Highway\",\"distance\":\"0.9 km\"}]"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs the main looper 150 times with 20 ms sleeps in between, about three seconds in all.
     * This gives server answers arriving on other threads time to have their main-thread callbacks
     * run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String row(RecyclerView list, int i) {
        // Lays out the list so its rows exist as children; each row is a single TextView.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    private FindNearByActivity start() throws InterruptedException {
        VehicleInfo info = new VehicleInfo();
        info.setVehicleId(101);
        info.setVehicleName("GJ01XY0001");
        info.setLat(23.02);
        info.setLng(72.57);
        TooltipBean tooltip = new TooltipBean();
        tooltip.setVehicleInfo(info);
        // The tooltip travels in the toolTipModel extra, and its vehicle id, 101, is what the
        // nearby request must carry.
        Intent intent = new Intent(context(), FindNearByActivity.class).putExtra("toolTipModel", tooltip);
        FindNearByActivity activity = Robolectric.buildActivity(FindNearByActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsTheServedVehiclesAndThePoisOfACategory() throws Exception {
        FindNearByActivity activity = start();
        // The request body is the failure message.
        assertTrue(server.bodies.get("getFindNearByData"), server.bodies.get("getFindNearByData").contains("\"vehicle_id\":101"));
        RecyclerView list = activity.findViewById(R.id.rvNearBy);
        assertEquals(2, list.getAdapter().getItemCount());
        // A vehicle row reads: number, two spaces, distance, a line break, then location.
        assertEquals("GJ01AB1234  1.2 km\nAshram Road", row(list, 0));

        LinearLayout categories = activity.findViewById(R.id.llNearByCategories);
        // The served category is the second child of the category bar.
        Button fuel = (Button) categories.getChildAt(1);
        assertEquals("Fuel Station", fuel.getText().toString());
        fuel.performClick();
        idle();
        // The POI request carries the tapped category's id, 7. Its answer replaces the two vehicle
        // rows with a single POI row.
        assertTrue(server.bodies.get("getPOIByCategory").contains("\"category_id\":7"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("City Fuel  0.9 km\nSG Highway", row(list, 0));
    }

    @Test
    public void nothingNearbyShowsTheEmptyText() throws Exception {
        // An empty array overrides the default vehicles before the screen starts.
        server.answers.put("getFindNearByData", success("[]"));
        FindNearByActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNearByEmpty).getVisibility());
    }
}
