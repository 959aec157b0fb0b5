/*
 * Checks the tire status report, screen 1760, from first load to a filtered reload. setUp puts one
 * company under data map key 1 and one branch under key 2, and sets two tire brands, before any
 * screen opens. The test then drives the real filter dialog: brand mode, a tap on a brand row and
 * the apply action. Finally it reads the body sent with the next getTireStatusData call.
 */
package welratec.trakzee.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.filter3.TireBrandFilterDialog;
import app.model.FilterItem;
import report1760.Report1760Fragment;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

/**
 * The tire status report (1760) opens from ReportActivity as the drawer starts it, shows the tires the
 * stand-in served, and asks again with the company and tire brand chosen in its filter dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TireStatusReportTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
        // The company and branch lists the main shell loads at start-up, and the tire brands the dialog offers.
        ArrayList<FilterItem> companies = new ArrayList<>();
        companies.add(new FilterItem("Demo Logistics", 11));
        VTSApplication.Companion.getInstance().getDataMap().put(1, companies);
        ArrayList<FilterItem> branches = new ArrayList<>();
        branches.add(new FilterItem("Pune", 21, 11));
        VTSApplication.Companion.getInstance().getDataMap().put(2, branches);
        ArrayList<TireBrandFilterItem> brands = new ArrayList<>();
        for (String name : new String[]{"MRF", "Apollo"}) {
            TireBrandFilterItem brand = new TireBrandFilterItem();
            brand.setTireBrandName(name);
            // Ids are list position plus 4, so the first brand gets 4 and the second gets 5, which
            // is the TireBrand=5 the request is checked for.
            brand.setTireBrandId(brands.size() + 4);
            brands.add(brand);
        }
        VTSApplication.Companion.getInstance().setTireBrandFilters(brands);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    @Test
    public void showsTheServedTiresAndAsksWithTheChosenCompanyAndTireBrand() throws Exception {
        Fragment fragment = runner.open("1760", "getTireStatusData");
        assertEquals(DetailScreenRunner.servedRows("getTireStatusData").size(),
                DetailScreenRunner.tableRows(fragment).size());
        assertTrue(DetailScreenRunner.showsServed(fragment.requireActivity(), "getTireStatusData"));

        // With earlier calls cleared, the wait below refers to the reload sent by apply.
        runner.calls.clear();
        TireBrandFilterDialog dialog = (TireBrandFilterDialog) ((Report1760Fragment) fragment).getFilterDialog();
        dialog.show();
        dialog.getBinding().tireBrandRadio.setChecked(true);
        RecyclerView list = dialog.getBinding().filterRecycler;
        // Measured and laid out at 1080 by 1920 so the list creates the row views clicked below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks the row whose name matches the second brand set up above.
            if ("Apollo".contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) row.performClick();
        }
        // Runs the apply item as if it were tapped in the dialog's toolbar menu.
        dialog.getBinding().toolbarPanel.toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        runner.waitFor("getTireStatusData");

        // Each value is checked on its own rather than as one string, so the parameter order in
        // the body does not matter here.
        String request = runner.bodies.get("getTireStatusData");
        assertTrue(request, request.contains("CompanyId=11"));
        assertTrue(request, request.contains("TireBrand=5"));
        assertTrue(request, request.contains("Action=Filter"));
    }
}
