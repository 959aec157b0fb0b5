/*
 * Checks AreaMeasurementActivity on the osmdroid map by passing GeoPoints straight to
 * singleTapConfirmedHelper, as map taps would. After each tap, the shown rows and texts are
 * compared with what the number of corners allows. The expected area and perimeter are computed
 * independently with SphericalUtil from the same corners, then compared within small tolerances.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.rmadeindia.rvms.bike.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;

/**
 * Area measurement on the osmdroid map: map taps add the corners; the coordinates show from
 * one point, the perimeter from two, the area (and finishing) from three, and the area shown is the
 * spherical area of the corners in acres and hectares.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaMeasurementActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears MapSettings' static instance field so factory.from builds fresh settings here
        // rather than reusing ones from an earlier test. The OSM provider is then chosen before
        // any activity is built.
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        MapSettings.factory.from(RuntimeEnvironment.getApplication()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of idling with 10 ms sleeps let the map and the activity's posted updates
        // settle after each step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void threeTappedCornersShowPerimeterAndAreaAndAllowFinishing() throws Exception {
        AreaMeasurementActivity activity = Robolectric.buildActivity(AreaMeasurementActivity.class).setup().get();
        idle();
        TextView finish = activity.findViewById(R.id.tvFinishMeasurement);
        View perimeterRow = activity.findViewById(R.id.llPerimeter);
        View areaRow = activity.findViewById(R.id.llArea);
        // The corners form a right triangle with legs of 0.01° of latitude and of longitude. At
        // 18.52° N those legs are about 1.11 km and 1.05 km, so the area is roughly 58.7 hectares.
        LatLng[] corners = {new LatLng(18.52, 73.85), new LatLng(18.52, 73.86), new LatLng(18.53, 73.86)};

        activity.singleTapConfirmedHelper(new GeoPoint(corners[0].latitude, corners[0].longitude));
        idle();
        // One corner shows its latitude/longitude to six decimals, while the perimeter row stays
        // hidden.
        assertTrue(((TextView) activity.findViewById(R.id.tvCoordinates)).getText().toString().contains("18.520000/73.850000"));
        assertEquals(View.GONE, perimeterRow.getVisibility());

        activity.singleTapConfirmedHelper(new GeoPoint(corners[1].latitude, corners[1].longitude));
        idle();
        assertEquals(View.VISIBLE, perimeterRow.getVisibility());
        assertEquals(View.GONE, areaRow.getVisibility());
        // With two corners the perimeter shows, but the area stays hidden and finishing stays
        // disabled until a third corner exists.
        assertFalse(finish.isEnabled());

        activity.singleTapConfirmedHelper(new GeoPoint(corners[2].latitude, corners[2].longitude));
        idle();
        assertEquals(View.VISIBLE, areaRow.getVisibility());
        assertTrue(finish.isEnabled());
        String area = ((TextView) activity.findViewById(R.id.tvArea)).getText().toString();
        Matcher m = Pattern.compile("([0-9.]+) Acres \\(([0-9.]+) Hectares\\)").matcher(area);
        assertTrue(area, m.matches());
        // computeArea returns square metres, so dividing by 10000 gives hectares, the second group
        // in the shown text.
        double hectares = SphericalUtil.computeArea(new ArrayList<>(Arrays.asList(corners))) / 10000.0;
        assertEquals(hectares, Double.parseDouble(m.group(2)), 0.01);
        // Acres are hectares × 2.4710538, about 145 for this triangle. The tolerance is wider than
        // for hectares because any rounding in the shown text scales up with the unit.
        assertEquals(hectares * 2.4710538, Double.parseDouble(m.group(1)), 0.05);

        finish.performClick();
        idle();
        // Finishing after three corners shows the create-area panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clCreateArea).getVisibility());
    }

    /** The perimeter of three corners runs round the shape, back from the last corner to the first. */
    @Test
    public void perimeterOfThreeCornersIncludesTheClosingEdge() throws Exception {
        AreaMeasurementActivity activity = Robolectric.buildActivity(AreaMeasurementActivity.class).setup().get();
        idle();
        LatLng[] corners = {new LatLng(18.52, 73.85), new LatLng(18.52, 73.86), new LatLng(18.53, 73.86)};
        for (LatLng corner : corners) {
            activity.singleTapConfirmedHelper(new GeoPoint(corner.latitude, corner.longitude));
            idle();
        }
        String perimeter = ((TextView) activity.findViewById(R.id.tvPerimeter)).getText().toString();
        Matcher m = Pattern.compile("([0-9.]+) Feet \\(([0-9.]+) Miles\\) Perimeter").matcher(perimeter);
        assertTrue(perimeter, m.matches());
        ArrayList<LatLng> ring = new ArrayList<>(Arrays.asList(corners));
        // Adding the first corner again closes the ring, so computeLength includes the edge from
        // the last corner back to the first. Metres × 0.000621371 gives miles, roughly 2.3 here.
        ring.add(corners[0]);
        assertEquals(SphericalUtil.computeLength(ring) * 0.000621371, Double.parseDouble(m.group(2)), 0.01);
    }
}
