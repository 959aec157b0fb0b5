package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.map.MapSettings;
import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.ExpenseDetail;
import welratec.trakzee.models.ExpenseSummaryItem;

/**
 * Expense report drill-down (issue 8 job 9): a vehicle's cost split opens the category detail,
 * which loads getNewExpenseDetailReport for that vehicle and category from an in-process stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDrillDownTest {

    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(context());
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        bodies.put(method, URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
        calls.add(method);
        String json;
        if (method.equals("getReportCustomization")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":["
                    + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"expense_type\"},"
                    + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"expense_date\"},"
                    + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"total_amount\"}]}}";
        } else if (method.equals("getNewExpenseDetailReport")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"vehicle_info\":\"MH12AB1234\",\"expense_data\":["
                    + "{\"reference_no\":\"R-1\",\"expense_type\":\"Diesel\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"17-12-2026 07:10:00\",\"expense_category\":\"Fuel\",\"expense_from\":\"--\",\"expense_to\":\"--\",\"filled_litres\":\"10\",\"per_ltr_cost\":\"95\",\"current_work_hour\":\"2\",\"expense_bill\":\"--\",\"total_amount\":1450.5,\"current_odometer\":1200,\"currency_unit\":\"INR\",\"description\":\"--\"},"
                    + "{\"reference_no\":\"R-2\",\"expense_type\":\"Petrol\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"16-12-2026 09:00:00\",\"expense_category\":\"Fuel\",\"expense_from\":\"--\",\"expense_to\":\"--\",\"filled_litres\":\"10\",\"per_ltr_cost\":\"95\",\"current_work_hour\":\"2\",\"expense_bill\":\"--\",\"total_amount\":300.0,\"current_odometer\":1200,\"currency_unit\":\"INR\",\"description\":\"--\"}]}}";
        } else {
            json = "{\"status\":\"FAIL\",\"message\":\"Unknown method: " + method + "\",\"data\":null}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private void waitFor(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (calls.contains(method)) {
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return;
            }
            Thread.sleep(20);
        }
    }

    private static ExpenseSummaryItem.Costs cost(int category, String name, double value) {
        ExpenseSummaryItem.Costs c = new ExpenseSummaryItem.Costs();
        c.setExpenseCategory(category);
        c.setName(name);
        c.setValue(value);
        return c;
    }

    private static ExpenseSummaryItem summary() {
        ExpenseSummaryItem item = new ExpenseSummaryItem();
        item.setVehicleId(101);
        item.setVehicleInfo("MH12AB1234");
        item.setCurrencyUnit("INR");
        item.getUnavoidableCosts().add(cost(4472, "Fuel", 1750.5));
        item.getAvoidableCosts().add(cost(4477, "Fine", 0.0));
        return item;
    }

    private static Intent drillIntent(Class<?> screen) {
        return new Intent(context(), screen)
                .putExtra("expenseSummaryData", summary())
                .putExtra("from", 1_765_000_000_000L)
                .putExtra("to", 1_765_900_000_000L)
                .putExtra("datePosition", 1);
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void categoryDetailLoadsTheVehiclesExpensesOfThatCategory() throws Exception {
        ExpenseWiseDetail costs = Robolectric.buildActivity(ExpenseWiseDetail.class, drillIntent(ExpenseWiseDetail.class)).setup().get();
        firstRow(costs.findViewById(R.id.rvUnavoidable)).performClick();
        Intent next = shadowOf(costs).getNextStartedActivity();
        assertEquals(ExpenseDetailSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4472, ApplicationPrefs.getExpenseCategory());

        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class, next).setup().get();
        waitFor("getNewExpenseDetailReport");
        String body = bodies.get("getNewExpenseDetailReport");
        assertTrue(body, body.contains("\"vehicle_id\":101"));
        assertTrue(body, body.contains("\"expense_category\":4472"));
        assertTrue(body, body.contains("\"from_date\":1765000000000"));
        ArrayList<ExpenseDetail> rows = detail.getTableAdapter().getItems();
        assertEquals(2, rows.size());
        assertEquals("R-1", rows.get(0).getReferenceNo());
    }

    @Test
    public void aCategoryWithoutCostShowsNoDataAndOpensNothing() {
        ExpenseWiseDetail costs = Robolectric.buildActivity(ExpenseWiseDetail.class, drillIntent(ExpenseWiseDetail.class)).setup().get();
        firstRow(costs.findViewById(R.id.rvAvoidable)).performClick();
        assertNull(shadowOf(costs).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(costs.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }
}
