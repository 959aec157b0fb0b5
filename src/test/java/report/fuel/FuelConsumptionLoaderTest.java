package report.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import app.map2.ViewResult;
import app.reports.BaseReportViewModel;
import welratec.trakzee.models.FuelConsumptionItem;

/**
 * Fuel consumption report (3455): the summary fragment's loader asks the stand-in server for
 * getTrakzeeFuelConsumption and posts the rows it serves (stubs/server/data) as a Success.
 */
@RunWith(RobolectricTestRunner.class)
public class FuelConsumptionLoaderTest {
    private HttpServer server;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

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

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String method = query != null && query.startsWith("method=") ? query.substring(7) : "";
        calls.add(method);
        exchange.getRequestBody().readAllBytes();
        Path file = Paths.get("stubs/server/data/" + method + ".json");
        byte[] bytes = Files.exists(file) ? Files.readAllBytes(file)
                : "{\"status\":\"FAIL\",\"message\":\"unknown\",\"data\":null}".getBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void summaryRowsComeFromTheStandIn() throws Exception {
        BaseReportViewModel viewModel = new BaseReportViewModel();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -1);
        viewModel.fetchFuelConsumptionSummary(from, Calendar.getInstance(), "0", "0", "0");
        long end = System.currentTimeMillis() + 10000;
        while (viewModel.getFuelConsumption().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(calls.contains("getTrakzeeFuelConsumption"));
        Object result = viewModel.getFuelConsumption().getValue();
        assertTrue(String.valueOf(result), result instanceof ViewResult.Success);
        @SuppressWarnings("unchecked")
        ArrayList<FuelConsumptionItem> rows = (ArrayList<FuelConsumptionItem>) ((ViewResult.Success<?>) result).getData();
        assertEquals(2, rows.size());
    }
}
