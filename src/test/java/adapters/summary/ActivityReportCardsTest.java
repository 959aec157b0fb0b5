/*
 * Checks under Robolectric that each activity or driving report's summary card adapter binds the
 * first row read for that report's server method and shows the vehicle number "MH12AB1234". served
 * loads stubs/server/data/METHOD.json, takes its "data" member and converts it with Gson into the
 * report's model list. firstCard hands those rows to the adapter, creates and binds one holder at
 * position 0, and flattens its texts with texts; assertShowsVehicle then searches that text. The
 * tests differ only in the method name, model type and adapter.
 */
package adapters.summary;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.IgnitionSummaryItem;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.models.POISummaryItem;
import welratec.trakzee.models.RFIDDataItem;
import welratec.trakzee.models.StopSummaryItem;
import welratec.trakzee.models.TollDistanceItem;
import welratec.trakzee.models.TravelAndStopSummaryItem;
import welratec.trakzee.models.TripSummaryItem;

/**
 * Summary cards of the activity and driving reports: the rows the stand-in server serves
 * for each report's summary method (stubs/server/data) are read into the report's model and bound
 * by its card adapter; the card shows the served vehicle. One test a report.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityReportCardsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() moves the activity through its start-up lifecycle so it can serve as the Context
        // for inflating card layouts; the AppCompat theme lets those layouts resolve AppCompat
        // theme attributes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    /** The "data" list of the stand-in's answer to METHOD, as the app's ApiResponse reads it. */
    private static <T> ArrayList<T> served(String method, Type type) throws IOException {
        // The path is relative, so it resolves against the directory the tests run from; a missing
        // file throws IOException and fails the test.
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data", method + ".json")), StandardCharsets.UTF_8);
        JsonObject answer = new Gson().fromJson(text, JsonObject.class);
        // The TypeToken type gives Gson the element class, so rows become model objects; an absent
        // "data" member yields null, and firstCard then fails on rows.size().
        return new Gson().fromJson(answer.get("data"), type);
    }

    /**
     * Walks the view tree depth first, parent before children, appending each TextView's text and
     * a '|', e.g. a card with texts "Stop" and "MH12AB1234" yields "Stop|MH12AB1234|". Subclasses
     * of TextView such as EditText and Button add their text too.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Binds the first served row and returns the texts the card shows. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private String firstCard(BaseBindingAdapter adapter, ArrayList<?> rows) {
        // An empty list would make the bind at position 0 fail with an index error; this assertion
        // fails first with a message naming the cause.
        assertTrue("the stand-in serves rows", rows.size() > 0);
        adapter.setItems(rows);
        FrameLayout parent = new FrameLayout(activity);
        // View type 0 is passed for every adapter; the FrameLayout only supplies layout params for
        // inflation and is never attached to anything.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((BaseBindingAdapter.BaseViewHolder) holder, 0);
        StringBuilder out = new StringBuilder();
        // Only the holder's own view tree is read, so the result holds exactly what the first card
        // shows.
        texts(holder.itemView, out);
        return out.toString();
    }

    private void assertShowsVehicle(String shown) {
        // contains matches anywhere in the joined text, so the number passes even inside a longer
        // label; the full text is the failure message.
        assertTrue(shown, shown.contains("MH12AB1234"));
    }

    @Test
    public void stoppage1217() throws IOException {
        assertShowsVehicle(firstCard(new StopSummaryAdapter(activity),
                served("getStopPageSummary", new TypeToken<ArrayList<StopSummaryItem>>() { }.getType())));
    }

    @Test
    public void travel1228() throws IOException {
        assertShowsVehicle(firstCard(new TravelSummaryAdapter(activity),
                served("getTravelSummary", new TypeToken<ArrayList<TravelAndStopSummaryItem>>() { }.getType())));
    }

    @Test
    public void ignition1427() throws IOException {
        assertShowsVehicle(firstCard(new IgnitionSummaryAdapter(activity),
                served("getIgnitionDigitalPortSummaryReport", new TypeToken<ArrayList<IgnitionSummaryItem>>() { }.getType())));
    }

    @Test
    public void inactive1328() throws IOException {
        assertShowsVehicle(firstCard(new InactiveSummaryAdapter(activity),
                served("getInactiveSummary", new TypeToken<ArrayList<InactiveSummaryItem>>() { }.getType())));
    }

    @Test
    public void tripSummary1374() throws IOException {
        assertShowsVehicle(firstCard(new TripSummaryAdapter(activity),
                served("getTripSummary", new TypeToken<ArrayList<TripSummaryItem>>() { }.getType())));
    }

    @Test
    public void poiVisit2316() throws IOException {
        assertShowsVehicle(firstCard(new PoiSummaryAdapter(activity),
                served("getTrakzeePOISummaryData", new TypeToken<ArrayList<POISummaryItem>>() { }.getType())));
    }

    @Test
    public void geofenceVisit2317() throws IOException {
        assertShowsVehicle(firstCard(new GeofenceSummaryAdapter(activity),
                served("getTrakzeeGeofenceSummaryData", new TypeToken<ArrayList<GeofenceSummaryReportItem>>() { }.getType())));
    }

    @Test
    public void rfid1785() throws IOException {
        assertShowsVehicle(firstCard(new RfidSummaryAdapter(activity),
                served("getRfidDataReport", new TypeToken<ArrayList<RFIDDataItem>>() { }.getType())));
    }

    @Test
    public void tollDistance3465() throws IOException {
        assertShowsVehicle(firstCard(new TollDistanceAdapter(activity),
                served("getTollTravelDistanceSummary", new TypeToken<ArrayList<TollDistanceItem>>() { }.getType())));
    }

    @Test
    public void objectEfficiency2891() throws IOException {
        assertShowsVehicle(firstCard(new EfficiencyAdapter(activity),
                served("getEfficiencySummary", new TypeToken<ArrayList<EfficiencySummaryItem>>() { }.getType())));
    }
}
