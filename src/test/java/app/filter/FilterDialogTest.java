package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.map.MapSettings;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

/**
 * Job 11, company / branch / model filter (app.filter.FilterDialog): the branch list is asked for
 * with the companies the user checked, and Apply hands the checked company, branch and model ids
 * to the screen; without a company Apply shows the app's message and reports nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MapSettings session = MapSettings.factory.from(host);
        session.saveServerConfig("demo", "stand-in", "127.0.0.1", baseUrl);
        session.setBaseUrl(baseUrl);
        ArrayList<FilterItems> companies = new ArrayList<>();
        companies.add(new FilterItems("Acme Logistics", 7, false, new ArrayList<>()));
        companies.add(new FilterItems("Blue Freight", 9, false, new ArrayList<>()));
        VTSApplication.Companion.getInstance().setFilterData(companies);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getRawQuery().substring("method=".length());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        requests.add(method + "?" + URLDecoder.decode(body.toString(StandardCharsets.UTF_8), StandardCharsets.UTF_8));
        String json;
        if (method.equals("getBranch")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"branch_id\":\"21\",\"branch_name\":\"Pune\"}]}";
        } else if (method.equals("getVehicleModel")) {
            json = "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"id\":4,\"name\":\"Tipper\"}]}";
        } else {
            json = "{\"status\":\"FAIL\",\"message\":\"\",\"data\":null}";
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void settle(String method) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && requests.stream().noneMatch(r -> r.startsWith(method))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Checks the row of the list whose name is the given text, as a tap on its box does. */
    private static void check(FilterDialog dialog, String name) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            android.widget.TextView text = row.findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                ((CompoundButton) row.findViewById(R.id.ch_main)).setChecked(true);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void checkedCompanyReachesTheBranchRequestAndApplyReportsTheSelection() throws Exception {
        List<String> applied = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, modelIds) -> applied.add(companyIds + "|" + branchIds + "|" + modelIds));
        dialog.show();
        settle("getVehicleModel");
        check(dialog, "Blue Freight");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbBranch)).setChecked(true);
        settle("getBranch");
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("getBranch?") && r.endsWith("CompanyId=9")));
        check(dialog, "Pune");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbVehicleModel)).setChecked(true);
        settle("getVehicleModel");
        check(dialog, "Tipper");
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("9|21|4"), applied);
    }

    @Test
    public void applyWithoutACompanyShowsTheMessageAndReportsNothing() throws Exception {
        List<String> applied = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, modelIds) -> applied.add(companyIds));
        dialog.show();
        settle("getVehicleModel");
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
