/*
 * Runs the engine temperature summary and detail screens against a DetailScreenRunner that answers
 * named server methods from its answers map and records each request body in bodies. The summary
 * test opens ReportActivity for screen 2678, waits for the summary request, reads the private
 * table adapter by reflection, then fires the table's item-click function to check the detail
 * Intent. The detail tests start EngineTemperatureDetailActivity directly with a summary row
 * extra, which fixes the vehicle and redirect screen its request must carry. Every test shares the
 * HEADERS column answer.
 */
package app.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;
import static welratec.trakzee.reports.DetailScreenRunner.success;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.obd.graph.EngineBrareRiaFragment;
import kotlin.jvm.functions.Function2;
import table.ReportTableAdapter;
import table.ReportTableAdapterUtil;
import welratec.trakzee.models.EngineTempretureSummaryModel;
import welratec.trakzee.reports.ReportActivity;
import welratec.trakzee.reports.enginetemperature.EngineTemperatureDetailActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Engine temperature: ReportActivity screen "2678" loads its columns and then the summary
 * (getEngineBrareRiaReport) at once in "Open" mode; a row opens the detail screen, which asks
 * getEngineTemperatureDetailReport for that vehicle and fills its table and graphs.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTemperatureReportTest {

    /**
     * Answers server calls for one test; it is stopped after each test.
     */
    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The getReportCustomization answer: four showable, printable columns with indexes 0 to 3,
     * named after the row JSON keys used below.
     */
    private static final String HEADERS = success("{\"header\":["
            + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"object\"},"
            + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"max_temperature\"},"
            + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"time\"},"
            + "{\"index\":3,\"showable\":true,\"printable\":true,\"name\":\"engine_temperature\"}]}");

    @Test
    @SuppressWarnings("unchecked")
    public void summaryShowsTheServedRowsAndARowOpensItsDetail() throws Exception {
        server.answers.put("getReportCustomization", HEADERS);
        server.answers.put("getEngineBrareRiaReport", success("["
                + "{\"object\":\"MH12AB1234\",\"vehicle_id\":101,\"redirect_screen_id\":\"2679\",\"max_temperature\":96.5},"
                + "{\"object\":\"MH12CD5678\",\"vehicle_id\":102,\"redirect_screen_id\":\"2679\",\"max_temperature\":88.0}]"));
        Intent intent = new Intent(context(), ReportActivity.class).putExtra("screenId", "2678").putExtra("screenTag", "engine");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // ReportActivity adds the screen's fragment under the screenTag extra, so that tag finds
        // it here.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("engine");
        assertTrue(fragment instanceof EngineBrareRiaFragment);
        server.waitFor("getEngineBrareRiaReport");
        String sent = server.bodies.get("getEngineBrareRiaReport");
        // The request must be sent in Open mode for screen 2678 and include a user_id field; the
        // body is the failure message.
        assertTrue(sent, sent.contains("Action=Open") && sent.contains("ScreenId=2678") && sent.contains("user_id="));

        // The fragment keeps its table adapter in a private field, which is read through
        // reflection.
        java.lang.reflect.Field f = EngineBrareRiaFragment.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ReportTableAdapter<EngineTempretureSummaryModel> table = (ReportTableAdapter<EngineTempretureSummaryModel>) f.get(fragment);
        assertEquals(2, table.getItems().size());
        // Rows keep the order they were served in, so MH12CD5678 is second.
        assertEquals("MH12CD5678", table.getItems().get(1).getObjectNumber());
        assertTrue(DetailScreenRunner.showsServed(activity, "getEngineBrareRiaReport"));

        // A tap on the first row, as the table reports it.
        java.lang.reflect.Field click = ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        ((Function2<Integer, EngineTempretureSummaryModel, ?>) click.get(table)).invoke(0, table.getItems().get(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(EngineTemperatureDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the whole summary row under EngineTemperatureData, and its
        // vehicle id must be 101.
        EngineTempretureSummaryModel row = (EngineTempretureSummaryModel) detail.getSerializableExtra("EngineTemperatureData");
        assertEquals(101, row.getVehicleId());
    }

    @Test
    public void detailAsksForTheRowsVehicleAndShowsItsSamples() throws Exception {
        server.answers.put("getReportCustomization", HEADERS);
        server.answers.put("getEngineTemperatureDetailReport", success("{\"max\":100.0,\"min\":0.0,\"report_graph_data\":["
                + "{\"time\":\"17-12-2026 07:10:00\",\"time_milli\":1797491400000,\"engine_temperature\":72.5,\"engine_load\":35.0},"
                + "{\"time\":\"17-12-2026 07:25:00\",\"time_milli\":1797492300000,\"engine_temperature\":88.0,\"engine_load\":61.0}]}"));
        EngineTempretureSummaryModel row = new EngineTempretureSummaryModel();
        row.setVehicleId(101);
        row.setObjectNumber("MH12AB1234");
        row.setRedirectScreenId("2679");
        Intent intent = new Intent(context(), EngineTemperatureDetailActivity.class)
                .putExtra("EngineTemperatureData", row).putExtra("from", 1797465600000L).putExtra("to", 1797495000000L);
        EngineTemperatureDetailActivity activity = Robolectric.buildActivity(EngineTemperatureDetailActivity.class, intent).setup().get();
        server.waitFor("getEngineTemperatureDetailReport");
        String sent = server.bodies.get("getEngineTemperatureDetailReport");
        // The detail request takes vehicle_id and redirect_screen_id from the row, and its
        // ScreenId is the row's redirect screen, 2679, not the summary's 2678.
        assertTrue(sent, sent.contains("vehicle_id=101") && sent.contains("redirect_screen_id=2679") && sent.contains("ScreenId=2679"));
        // The action bar title is the row's object number.
        assertEquals("MH12AB1234", activity.getSupportActionBar().getTitle().toString());

        java.lang.reflect.Field f = EngineTemperatureDetailActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        ReportTableAdapter<?> table = (ReportTableAdapter<?>) f.get(activity);
        assertEquals(2, table.getItems().size());
        assertTrue(DetailScreenRunner.showsServed(activity, "getEngineTemperatureDetailReport"));
        // At least one graph fragment must be registered once the screen is up.
        assertFalse(EngineTemperatureDetailActivity.FragmentRegistry.getFragments().isEmpty());
    }

    @Test
    public void detailSurvivesBeingRecreated() throws Exception {
        // No detail answer is registered here, because this test only needs the screen to survive
        // being recreated.
        server.answers.put("getReportCustomization", HEADERS);
        EngineTempretureSummaryModel row = new EngineTempretureSummaryModel();
        row.setVehicleId(101);
        row.setObjectNumber("MH12AB1234");
        row.setRedirectScreenId("2679");
        Intent intent = new Intent(context(), EngineTemperatureDetailActivity.class).putExtra("EngineTemperatureData", row);
        org.robolectric.android.controller.ActivityController<EngineTemperatureDetailActivity> controller =
                Robolectric.buildActivity(EngineTemperatureDetailActivity.class, intent).setup();
        server.waitFor("getEngineTemperatureDetailReport");
        controller.recreate(); // as on rotation: the manager restores the graph tabs
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // After recreation the registry must hold exactly two graph fragments, neither none nor
        // more than two.
        assertEquals(2, EngineTemperatureDetailActivity.FragmentRegistry.getFragments().size());
    }
}
