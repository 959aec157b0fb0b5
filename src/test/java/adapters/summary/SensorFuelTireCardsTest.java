/*
 * Binds every row read for each sensor, fuel and tire report method through that report's card
 * adapter under Robolectric. data reads stubs/server/data/METHOD.json, requires its "status" to be
 * "SUCCESS" and returns the "data" member, which rows converts with Gson into the model list.
 * bindAll gives the list to the adapter with setData, then creates and binds one holder per
 * position with a RecyclerView as parent, gathering each card's texts with collect. Each test
 * either checks that the cards number two or, through assertCardsShow, that card i shows the i-th
 * expected vehicle number; some tests also cover a second detail or events method.
 */
package adapters.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.List;

import app.filter.BaseBindingAdapter;
import welratec.trakzee.models.AcMisusedSummaryItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.FuelTripSummaryItem;
import welratec.trakzee.models.LockUnlockSummaryItem;
import welratec.trakzee.models.TireEventsModel;
import welratec.trakzee.models.VelraTroSummaryItem;
import welratec.trakzee.models.ViolationSummaryItem;

/**
 * Report summary cards: the rows the stand-in server serves for each report's method
 * (stubs/server/data/METHOD.json, the "data" array) are read into the report's model and bound by
 * its card adapter; every card shows the row's vehicle.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorFuelTireCardsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The resumed activity is the Context for every adapter and inflation; the AppCompat theme
        // lets the card layouts resolve AppCompat attributes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private static JsonElement data(String method) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data/" + method + ".json")), StandardCharsets.UTF_8);
        JsonObject response = JsonParser.parseString(text).getAsJsonObject();
        // The status check runs before the rows are used, so a file whose response is not
        // "SUCCESS" stops here rather than failing later during binding.
        assertEquals("SUCCESS", response.get("status").getAsString());
        return response.get("data");
    }

    private static <T> ArrayList<T> rows(String method, Type type) throws IOException {
        // An absent or JSON null "data" gives null here, and bindAll then fails at items.size().
        return new Gson().fromJson(data(method), type);
    }

    /**
     * Keeps one string per TextView in pre-order, so assertCardsShow's List.contains needs a view
     * whose whole text equals the expected value, not just a substring.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Binds every row as the RecyclerView would and returns the texts of each card. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<List<String>> bindAll(BaseBindingAdapter adapter, List<?> items) {
        // The RecyclerView with a LinearLayoutManager is only the parent given to
        // onCreateViewHolder, so inflation gets RecyclerView layout params; it never holds the
        // cards.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setData(items);
        // The adapter must report exactly as many positions as rows given, so an adapter that adds
        // or drops positions fails here before any binding.
        assertEquals(items.size(), adapter.getItemCount());
        List<List<String>> cards = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created for each position rather than reused, so texts left by one
            // bind cannot carry into the next card.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder((BaseBindingAdapter.BaseViewHolder) holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            cards.add(texts);
        }
        return cards;
    }

    private void assertCardsShow(List<List<String>> cards, String... expected) {
        // The card count must match the expected values, then card i must contain expected[i] as a
        // full text, e.g. two cards showing "MH12AB1234" and "MH12CD5678" pass in that order and
        // fail if the order is swapped.
        assertEquals(expected.length, cards.size());
        for (int i = 0; i < expected.length; i++) {
            assertTrue(cards.get(i) + " lacks " + expected[i], cards.get(i).contains(expected[i]));
        }
    }

    @Test
    public void acSummary1429() throws IOException {
        ArrayList<AcSummaryItem> items = rows("getAcDigitalInputSummaryReport", new TypeToken<ArrayList<AcSummaryItem>>() { }.getType());
        assertCardsShow(bindAll(new AcSummaryAdapter(activity), items), "MH12AB1234", "MH12CD5678");
    }

    @Test
    public void acMisusedSummary1361() throws IOException {
        ArrayList<AcMisusedSummaryItem> items = rows("getAcMisusedSummaryReport", new TypeToken<ArrayList<AcMisusedSummaryItem>>() { }.getType());
        assertCardsShow(bindAll(new AcMisusedSummaryAdapter(activity), items), "MH12AB1234", "MH12CD5678");
    }

    @Test
    public void analogSummaryAndDetail1397() throws IOException {
        ArrayList<AnalogDataSummaryItem> items = rows("getAnalogDataSummaryReport", new TypeToken<ArrayList<AnalogDataSummaryItem>>() { }.getType());
        assertCardsShow(bindAll(new AnalogDataSummaryAdapter(activity), items), "MH12AB1234", "MH12CD5678");
        ArrayList<AnalogDataDetailItem> detail = rows("getAnalogDataDetailReport", new TypeToken<ArrayList<AnalogDataDetailItem>>() { }.getType());
        // The detail rows are only counted; their card texts are not checked.
        assertEquals(2, bindAll(new AnalogDataDetailAdapter(activity), detail).size());
    }

    @Test
    public void elockViolationSummary3230() throws IOException {
        ArrayList<ViolationSummaryItem> items = rows("getElockViolationSummary", new TypeToken<ArrayList<ViolationSummaryItem>>() { }.getType());
        // Here and in the following tests only the card count is checked, so each of these
        // methods' files is expected to hold two rows.
        assertEquals(2, bindAll(new ViolationSummaryAdapter(activity), items).size());
    }

    @Test
    public void lockUnlockSummary3232() throws IOException {
        ArrayList<LockUnlockSummaryItem> items = rows("getElockUnlockSummary", new TypeToken<ArrayList<LockUnlockSummaryItem>>() { }.getType());
        assertEquals(2, bindAll(new LockUnlockSummaryAdapter(), items).size());
    }

    @Test
    public void fuelAbnormalSummary3459() throws IOException {
        ArrayList<FuelAbnormalSummaryItem> items = rows("getFuelAbnormalSummary", new TypeToken<ArrayList<FuelAbnormalSummaryItem>>() { }.getType());
        assertEquals(2, bindAll(new FuelAbnormalSummaryAdapter(activity), items).size());
    }

    @Test
    public void fuelEconomySummary3036() throws IOException {
        ArrayList<FuelEconomySummaryItem> items = rows("getFuelEconomySummary", new TypeToken<ArrayList<FuelEconomySummaryItem>>() { }.getType());
        assertEquals(2, bindAll(new FuelEconomySummaryAdapter(activity), items).size());
    }

    @Test
    public void fuelConsumption3455() throws IOException {
        ArrayList<FuelConsumptionItem> items = rows("getTrakzeeFuelConsumption", new TypeToken<ArrayList<FuelConsumptionItem>>() { }.getType());
        assertEquals(2, bindAll(new FuelConsumptionAdapter(activity), items).size());
    }

    @Test
    public void fuelTripCostSummary3287() throws IOException {
        ArrayList<FuelTripSummaryItem> items = rows("getFuelTripSummary", new TypeToken<ArrayList<FuelTripSummaryItem>>() { }.getType());
        assertEquals(2, bindAll(new FuelTripSummaryAdapter(activity, null), items).size());
    }

    @Test
    public void tireEvent2671AndTireEvents2927() throws IOException {
        ArrayList<VelraTroSummaryItem> items = rows("getVelraTroSummary", new TypeToken<ArrayList<VelraTroSummaryItem>>() { }.getType());
        // Summary and events rows go through separate adapters, and each method's file must yield
        // exactly two cards.
        assertEquals(2, bindAll(new VelraTroSummaryAdapter(activity), items).size());
        ArrayList<TireEventsModel> events = rows("getObjectVelraTroSummaryReport", new TypeToken<ArrayList<TireEventsModel>>() { }.getType());
        assertEquals(2, bindAll(new TireEventsAdapter(activity), events).size());
    }
}
