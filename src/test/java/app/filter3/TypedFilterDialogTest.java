/*
 * Exercises the alert-type, company/branch/driver and ADAS filter dialogs on an
 * AddAnnouncementActivity, pressing Apply on their toolbars and reading back what their callbacks
 * and filters hold. twoCompanies seeds the application's shared data map with companies and
 * branches and returns matching drivers, which the dialogs receive through addDrivers before they
 * are shown. Calling untick and then onCheckChanged or onChildCheckChanged reproduces a tap on a
 * check box. Each test starts from a cleared MapSettings singleton and idles the main looper after
 * Apply.
 */
package app.filter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.rmadeindia.rvms.bike.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.map.MapSettings;
import app.model.FilterItem;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity;

/**
 * Typed filters: the alert-type filter refuses Apply while no alert type is checked,
 * shows its own message and reports nothing to the screen that opened it. The company, branch
 * and driver filters applied with several companies (and branches) close on back and keep them.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedFilterDialogTest {

    @Before
    public void setUp() throws Exception {
        // Resets the static MapSettings instance so settings left by an earlier test don't carry
        // over.
        java.lang.reflect.Field f = MapSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void alertTypeFilterWithoutATypeShowsItsMessageAndReportsNothing() {
        FragmentActivity host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        List<String> reported = new ArrayList<>();
        AlertTypeFilterDialog dialog = new AlertTypeFilterDialog(host,
                (companyIds, branchIds, objectIds, alertTypes) -> reported.add(alertTypes));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // This dialog's toolbar is toolbarPanel, not panelToolbar as in the other dialogs.
        Toolbar toolbar = dialog.findViewById(R.id.toolbarPanel);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.please_select_alert_type), ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());
        // The dialog stays open so the user can still pick a type.
        assertTrue(dialog.isShowing());
    }

    /** Two companies with a branch each, and a driver in each of them. */
    private static ArrayList<DriverItem.Driver> twoCompanies() {
        // Companies go under key 1 and branches under key 2 of the application's data map, which
        // the dialogs read from; the company ids are 7 and 9.
        ArrayList<FilterItem> companies = new ArrayList<>();
        companies.add(new FilterItem("Acme Logistics", 7));
        companies.add(new FilterItem("Blue Freight", 9));
        VTSApplication.Companion.getInstance().getDataMap().put(1, companies);
        ArrayList<FilterItem> branches = new ArrayList<>();
        // The third argument is the owning company's id: Pune belongs to 7, while Nashik and
        // Satara belong to 9.
        branches.add(new FilterItem("Pune", 21, 7));
        branches.add(new FilterItem("Nashik", 22, 9));
        branches.add(new FilterItem("Satara", 23, 9));
        VTSApplication.Companion.getInstance().getDataMap().put(2, branches);
        ArrayList<DriverItem.Driver> drivers = new ArrayList<>();
        // Builds driver 31 in company 7, branch 21, and driver 32 in company 9, branch 22; branch
        // 23 gets no driver.
        for (int i = 0; i < 2; i++) {
            DriverItem.Driver driver = new DriverItem.Driver();
            driver.setDriverId(31 + i);
            driver.setDriverName(i == 0 ? "Ravi Patil" : "Amit Rao");
            driver.setCompanyId(i == 0 ? 7 : 9);
            driver.setBranchId(21 + i);
            drivers.add(driver);
        }
        return drivers;
    }

    /** Unticks the item with the id, and "All" with it, as a tap on its box does. */
    private static void untick(List<FilterItem> items, int id) {
        for (FilterItem item : items) {
            if (item.getId() == id || item.getId() == 0) item.setChecked(false);
        }
    }

    /**
     * Presses Apply on the toolbar with the given id and idles the main looper, so the callback
     * has run by the time this returns.
     */
    private static void apply(android.app.Dialog dialog, int toolbarId) {
        Toolbar toolbar = dialog.findViewById(toolbarId);
        toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void driverFiltersAppliedWithTwoCompaniesCloseOnBackAndKeepThem() {
        FragmentActivity host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        ArrayList<DriverItem.Driver> drivers = twoCompanies();
        List<String> reported = new ArrayList<>();
        SimpleFilterDialog simple = new SimpleFilterDialog(host, (companyIds, branchIds, driverIds) -> reported.add(companyIds));
        simple.addDrivers(drivers);
        FilterDialog rating = new FilterDialog(host, (companyIds, branchIds, driverIds, ratings) -> reported.add(companyIds));
        rating.addDrivers(drivers);
        // Each dialog goes through apply, then reopen and back, then reopen and apply. Both
        // applies must report companies 7 and 9 joined by a comma, so a back press after Apply
        // leaves the applied selection in place.
        for (android.app.Dialog dialog : new android.app.Dialog[]{simple, rating}) {
            dialog.show();
            apply(dialog, R.id.panelToolbar);
            dialog.show();
            // Back closes the dialog without calling the callback, which is why reported ends with
            // four entries, two per dialog.
            dialog.onBackPressed();
            assertFalse(dialog.isShowing());
            dialog.show();
            apply(dialog, R.id.panelToolbar);
        }
        assertEquals(List.of("7,9", "7,9", "7,9", "7,9"), reported);
    }

    @Test
    public void adasFilterAppliedWithTwoCompaniesAndBranchesRestoresThemOnBack() {
        FragmentActivity host = Robolectric.buildActivity(AddAnnouncementActivity.class).setup().get();
        ArrayList<DriverItem.Driver> drivers = twoCompanies();
        List<String> reported = new ArrayList<>();
        AdasFilterDialog dialog = new AdasFilterDialog(host);
        dialog.setApplyCallback((companyIds, branchIds, driverIds, events) -> {
            reported.add(companyIds + "|" + branchIds);
            // The callback is a Kotlin function type returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        dialog.addDrivers(drivers);
        ArrayList<AdasEventFilterModel> events = new ArrayList<>();
        events.add(new AdasEventFilterModel(5, "Lane departure", true));
        dialog.setAdasEvents(events);
        dialog.show();
        // Unticks the branch Satara (23), then tells the dialog that a child box changed.
        untick(dialog.getDeviceFilter().getAllItems(), 23);
        dialog.onChildCheckChanged(false);
        // Apply reports both companies and the two remaining branches in the order getCheckedIds
        // gives them: 7,9|22,21.
        apply(dialog, R.id.layoutToolbar);
        dialog.show();
        // Blue Freight unticked, then back: the applied companies and branches stand again
        untick(dialog.getVehicleFilter().getAllItems(), 9);
        // Tells the dialog that a company box changed, as a tap on it does.
        dialog.onCheckChanged(false);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        // Back must restore company 9 and its branch to match the last Apply, and it must not
        // report again, so reported still holds only that one Apply.
        assertEquals("7,9|22,21", dialog.getVehicleFilter().getCheckedIds() + "|" + dialog.getDeviceFilter().getCheckedIds());
        assertEquals(List.of("7,9|22,21"), reported);
    }
}
