/*
 * Tests the company, branch and model filter and the company, branch and rent status filter. Each
 * test shows a dialog over an activity, ticks rows by their visible names, switches tabs with the
 * radio buttons and presses Apply on the toolbar menu. The runner gets fixed answers for branches
 * and models, and the company rows come from a list put into the app instance before each test.
 * Each test collects what the dialog hands to its integration callback and compares it with the
 * expected ids.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Company / branch / model filter (app.filter.FilterDialog): the branch list is asked for
 * with the companies the user checked, and Apply hands the checked company, branch and model ids
 * to the screen; without a company Apply shows the app's message and reports nothing. The
 * company / branch / rent status filter applies the rent status picked before a company.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    /**
     * A new runner for each test. answers maps a method name to the JSON body returned for it.
     */
    private DetailScreenRunner server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // One branch with id 21 and one model with id 4, the ids the Apply checks expect.
        server.answers.put("getBranch", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"branch_id\":\"21\",\"branch_name\":\"Pune\"}]}");
        server.answers.put("getVehicleModel", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":[{\"id\":4,\"name\":\"Tipper\"}]}");
        // A fully set-up activity hosts the dialogs so they can be shown.
        host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        ArrayList<FilterItems> companies = new ArrayList<>();
        companies.add(new FilterItems("Acme Logistics", 7, false, new ArrayList<>()));
        companies.add(new FilterItems("Blue Freight", 9, false, new ArrayList<>()));
        // Two unticked companies, ids 7 and 9, are put into the app-wide filter data, which the
        // dialogs list as company rows.
        VTSApplication.Companion.getInstance().setFilterData(companies);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void settle(String method) throws InterruptedException {
        // Eight-second limit. On timeout the method returns quietly, and the later checks fail
        // instead.
        long end = System.currentTimeMillis() + 8000;
        // Any earlier request starting with the method counts. A second wait for a method already
        // called therefore returns at once: the second settle("getVehicleModel") in a test is met
        // by the request the first one waited for.
        while (System.currentTimeMillis() < end && server.requests.stream().noneMatch(r -> r.startsWith(method))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        DetailScreenRunner.settle();
    }

    /** Checks the row of the list whose name is the given text, as a tap on its box does. */
    private static void check(FilterDialog dialog, String name) {
        // Uses the filter dialog's list and its check box, ch_main.
        check(dialog, R.id.recyclerView, name, R.id.ch_main);
    }

    /** Checks the button (by its id) of the row of the list whose name is the given text. */
    private static void check(android.app.Dialog dialog, int listId, String name, int buttonId) {
        RecyclerView list = dialog.findViewById(listId);
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then creates the visible
        // rows. Only rows that are children after this layout can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares the row's CharSequence text without turning it into a String
            // first.
            if (text != null && name.contentEquals(text.getText())) {
                ((CompoundButton) list.getChildAt(i).findViewById(buttonId)).setChecked(true);
                return;
            }
        }
        // Fails the test when no laid-out row has that name.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void rentStatusPickedBeforeTheCompanyIsApplied() throws Exception {
        List<Integer> applied = new ArrayList<>();
        CompanyBranchFilterDialog dialog = new CompanyBranchFilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, rentStatus) -> applied.add(rentStatus));
        dialog.show();
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbRentStatus)).setChecked(true);
        // Rows on the rent status tab carry the radio button rb_main instead of the check box.
        check(dialog, R.id.rvFilter, "On Rent", R.id.rb_main);
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbCompany)).setChecked(true);
        check(dialog, R.id.rvFilter, "Blue Freight", R.id.ch_main);
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbBranch)).setChecked(true);
        // The branch list is asked for once a company is ticked and the branch tab is opened.
        settle("getBranch");
        check(dialog, R.id.rvFilter, "Pune", R.id.ch_main);
        Toolbar toolbar = dialog.findViewById(R.id.layoutToolbar);
        // Triggers Apply through the toolbar's menu item, as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The rent status picked first must still be handed over, as 1, after the company and
        // branch choices.
        assertEquals(List.of(1), applied);
    }

    @Test
    public void checkedCompanyReachesTheBranchRequestAndApplyReportsTheSelection() throws Exception {
        List<String> applied = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        // Each Apply is recorded as company ids, branch ids and model ids joined with a bar.
        dialog.setIntegration((companyIds, branchIds, modelIds) -> applied.add(companyIds + "|" + branchIds + "|" + modelIds));
        dialog.show();
        settle("getVehicleModel");
        check(dialog, "Blue Freight");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbBranch)).setChecked(true);
        settle("getBranch");
        // The branch request must end with the ticked company's id, 9.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("getBranch ") && r.endsWith("CompanyId=9")));
        check(dialog, "Pune");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbVehicleModel)).setChecked(true);
        settle("getVehicleModel");
        check(dialog, "Tipper");
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one Apply, carrying company 9, branch 21 and model 4.
        assertEquals(List.of("9|21|4"), applied);
    }

    @Test
    public void checkingAllOnTheModelTabAppliesEveryModel() throws Exception {
        List<String> applied = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, modelIds) -> applied.add(modelIds));
        dialog.show();
        settle("getVehicleModel");
        check(dialog, "Blue Freight");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbBranch)).setChecked(true);
        settle("getBranch");
        check(dialog, "Pune");
        ((android.widget.RadioButton) dialog.findViewById(R.id.rbVehicleModel)).setChecked(true);
        settle("getVehicleModel");
        // Ticks the row named by the app's all string. With one model served, every model means
        // model 4.
        check(dialog, host.getString(R.string.all));
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4"), applied);
    }

    @Test
    public void applyWithoutACompanyShowsTheMessageAndReportsNothing() throws Exception {
        List<String> applied = new ArrayList<>();
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialogFilter);
        dialog.setIntegration((companyIds, branchIds, modelIds) -> applied.add(companyIds));
        dialog.show();
        // Opens the dialog and waits for its model request, with no company ticked.
        settle("getVehicleModel");
        Toolbar toolbar = dialog.findViewById(R.id.toolbarLayout);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Apply without a company shows the app's please-select-company message.
        assertEquals(host.getString(R.string.please_select_company), ShadowToast.getTextOfLatestToast());
        assertTrue(applied.isEmpty());
        // The dialog stays open, so a company can still be picked.
        assertTrue(dialog.isShowing());
    }
}
