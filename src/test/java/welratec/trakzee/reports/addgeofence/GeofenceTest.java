/*
 * Tests the geofence summary and the add/edit screen it starts, using osmdroid as the map. The
 * summary is opened as report 1206. Its add menu or a row click starts AddGeofenceActivity, which
 * openStarted returns once getGeofenceCategories was called. Map taps go through
 * singleTapConfirmedHelper, and the menu items are fed to onOptionsItemSelected. Outcomes are read
 * from the last logged addNewGeofenceData request text and from toasts. Setup selects the OSM map
 * provider in MapSettings before any screen opens.
 */
package welratec.trakzee.reports.addgeofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.geofence.summary.GeofenceSummaryFragment;
import app.map.MapSettings;
import welratec.trakzee.extra.MapProvider;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Geofences (report 1206): the summary from the drawer, its type filter, and
 * the add/edit form it opens (a circle or a drawn polygon on the osmdroid map), saved and deleted
 * through addNewGeofenceData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi") // as the start command: the map fits a bounding box with 150 px padding
public class GeofenceTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
        // The provider is stored before any screen is built, so the screens opened later read OSM
        // as the selected map.
        MapSettings.factory.from(DetailScreenRunner.context()).setSelectedMapProvider(MapProvider.MAP_PROVIDER_OSM);
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private GeofenceSummaryFragment openSummary() throws Exception {
        // Opens report 1206, naming getGeofenceSummaryData as the call to wait on, and casts the
        // result to the summary fragment.
        return (GeofenceSummaryFragment) runner.open("1206", "getGeofenceSummaryData");
    }

    /** The add screen as the summary's add menu opens it, with its lists loaded. */
    private AddGeofenceActivity openAdd() throws Exception {
        GeofenceSummaryFragment summary = openSummary();
        // The menu item is handed straight to the fragment, as a toolbar tap would dispatch it.
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        return (AddGeofenceActivity) runner.openStarted("getGeofenceCategories");
    }

    /** The edit screen as a click on the summary row opens it. */
    private AddGeofenceActivity openEdit(String name) throws Exception {
        GeofenceSummaryFragment summary = openSummary();
        // The row is found by its visible name anywhere in the summary activity's window, then
        // clicked.
        click(summary.requireActivity().getWindow().getDecorView(), name);
        return (AddGeofenceActivity) runner.openStarted("getGeofenceCategories");
    }

    private void clickMenu(Activity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    /**
     * Scans every logged request and keeps the last one that begins with the method name and a
     * space. The space stops a longer method name with the same start from matching. Returns null
     * when nothing matches.
     */
    private String lastRequest(String method) {
        String found = null;
        // The scan is made under the list's own lock, since requests can be appended while it is
        // being iterated.
        synchronized (runner.requests) {
            for (String request : runner.requests) {
                if (request.startsWith(method + " ")) found = request;
            }
        }
        return found;
    }

    private void waitFinished(Activity activity) throws InterruptedException {
        // Polls for up to 10 seconds, draining the looper and sleeping 20 ms each turn, and stops
        // as soon as the activity is finishing.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void idle() {
        // A single drain of the main looper, with no sleep, for work already posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, String text) {
        View view = findByText(root, text);
        // Fails with the text in its message when no shown view carries it.
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View findByText(View view, String text) {
        // Matches only TextViews that are currently shown. contentEquals compares against any
        // CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        // The search is depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void summaryShowsTheServedGeofencesAndFiltersByType() throws Exception {
        GeofenceSummaryFragment summary = openSummary();
        List<?> rows = DetailScreenRunner.tableRows(summary);
        // The table must hold exactly as many rows as the server served for
        // getGeofenceSummaryData.
        assertEquals(DetailScreenRunner.servedRows("getGeofenceSummaryData").size(), rows.size());
        assertEquals("Polygon", ((GeofenceSummaryItem) rows.get(0)).getGeofenceType());
        assertTrue(DetailScreenRunner.showsServed(summary.requireActivity(), "getGeofenceSummaryData"));

        // The filter dialog reports company 11, branch 21 and the third shape (Polygon).
        runner.calls.clear();
        summary.onFilterApplied(3, "11", "21");
        runner.waitFor("getGeofenceSummaryData");
        String request = lastRequest("getGeofenceSummaryData");
        // Company 11 and branch 21 must reach the server as query values.
        assertTrue(request, request.contains("company_id=11") && request.contains("branch_id=21"));
        rows = DetailScreenRunner.tableRows(summary);
        // Of the served rows, only one, Pune Depot, passes the Polygon type filter.
        assertEquals(1, rows.size());
        assertEquals("Pune Depot", ((GeofenceSummaryItem) rows.get(0)).getName());
    }

    @Test
    public void aFilterAfterASearchAndAnEditShowsTheWholeNewList() throws Exception {
        GeofenceSummaryFragment summary = openSummary();
        // The search view is private, so it is read through reflection to type a query the way a
        // user would.
        java.lang.reflect.Field search = GeofenceSummaryFragment.class.getDeclaredField("searchView");
        search.setAccessible(true);
        ((androidx.appcompat.widget.SearchView) search.get(summary)).setQuery("Hinjewadi", false);
        // The sleep gives the query's filtering time to run before the looper is drained and the
        // narrowed list is clicked.
        Thread.sleep(200);
        idle();
        // Opens the editor for Hinjewadi Yard; the test never saves in it.
        click(summary.requireActivity().getWindow().getDecorView(), "Hinjewadi Yard");

        // Back from the editor without saving, the user applies a filter for all types.
        runner.calls.clear();
        // Type 0 asks for all types.
        summary.onFilterApplied(0, "11", "21");
        runner.waitFor("getGeofenceSummaryData");
        Thread.sleep(200);
        idle();
        // The list after the filter must be the full served list, not the one the earlier search
        // narrowed to one name.
        assertEquals(DetailScreenRunner.servedRows("getGeofenceSummaryData").size(), DetailScreenRunner.tableRows(summary).size());
    }

    @Test
    public void addCircleSavesIt() throws Exception {
        AddGeofenceActivity activity = openAdd();
        // One tap on the map in circle mode sets the circle at this point.
        activity.singleTapConfirmedHelper(new GeoPoint(18.52, 73.85));
        idle();
        activity.getBinding().rdEtGeofenceName.setValueText("Depot gate");
        clickMenu(activity, R.id.menu_save);
        runner.waitFor("addNewGeofenceData");
        waitFinished(activity);
        String request = lastRequest("addNewGeofenceData");
        // A circle goes out as type 1, with its point written as "(lat,lon)". The insert carries
        // CompanyId 11 and category 1.
        assertTrue(request, request.contains("GeofenceName=Depot gate") && request.contains("GeofenceType=1")
                && request.contains("GeofencePoint=(18.52,73.85)") && request.contains("CompanyId=11")
                && request.contains("Action=Insert") && request.contains("geofence_category_id=1"));
        assertEquals(activity.getString(R.string.geofence_added_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addDrawnPolygonSavesItsCorners() throws Exception {
        AddGeofenceActivity activity = openAdd();
        ((View) activity.getBinding().rdTvType.getValueTextView().getParent()).performClick();
        idle();
        // The choice is made in the dialog most recently shown.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Polygon");
        // Three taps give the polygon's three corners, in this order.
        activity.singleTapConfirmedHelper(new GeoPoint(18.50, 73.80));
        activity.singleTapConfirmedHelper(new GeoPoint(18.50, 73.90));
        activity.singleTapConfirmedHelper(new GeoPoint(18.60, 73.85));
        idle();
        activity.getBinding().rdEtGeofenceName.setValueText("Triangle yard");
        clickMenu(activity, R.id.menu_save);
        runner.waitFor("addNewGeofenceData");
        waitFinished(activity);
        String request = lastRequest("addNewGeofenceData");
        // The polygon goes out as type 3, with its corners joined by '@' in tap order. Doubles
        // print without trailing zeros, so 18.50 becomes 18.5.
        assertTrue(request, request.contains("GeofenceName=Triangle yard") && request.contains("GeofenceType=3")
                && request.contains("GeofencePoint=(18.5,73.8)@(18.5,73.9)@(18.6,73.85)"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameShowsTheMessageAndSavesNothing() throws Exception {
        AddGeofenceActivity activity = openAdd();
        activity.singleTapConfirmedHelper(new GeoPoint(18.52, 73.85));
        idle();
        clickMenu(activity, R.id.menu_save);
        // The sleep and drain give a save that was wrongly started time to be logged before the
        // call list is checked.
        Thread.sleep(500);
        idle();
        assertEquals(activity.getString(R.string.error_geofence_name), ShadowToast.getTextOfLatestToast());
        assertFalse(runner.calls.contains("addNewGeofenceData"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editRowSavesTheUpdate() throws Exception {
        AddGeofenceActivity activity = openEdit("Hinjewadi Yard");
        // Opening the row fetches that geofence's record by its id, 302.
        assertTrue(lastRequest("getGeofenceRecord").contains("GeofenceId=302"));
        activity.getBinding().rdEtDescription.setValueText("Client parking, gate 2");
        clickMenu(activity, R.id.menu_save);
        runner.waitFor("addNewGeofenceData");
        waitFinished(activity);
        String request = lastRequest("addNewGeofenceData");
        // The update keeps id 302 and the stored name, and sends only the new description as
        // changed.
        assertTrue(request, request.contains("GeofenceID=302") && request.contains("Action=Update")
                && request.contains("GeofenceName=Hinjewadi Yard") && request.contains("Description=Client parking, gate 2")
                && request.contains("GeofenceType=1"));
        assertEquals(activity.getString(R.string.geofence_updated_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editLeftUntouchedClosesOnBackWithoutAsking() throws Exception {
        // Opening a geofence fills its name and description; with no edit by the user, back closes the form.
        AddGeofenceActivity activity = openEdit("Hinjewadi Yard");
        // No confirm dialog is expected, because the fields were filled by loading, not by typing.
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteRowAfterConfirming() throws Exception {
        AddGeofenceActivity activity = openEdit("Hinjewadi Yard");
        clickMenu(activity, R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.waitFor("addNewGeofenceData");
        waitFinished(activity);
        String request = lastRequest("addNewGeofenceData");
        // A delete goes through the same method as a save, marked by both Action=Delete and
        // Mode=delete.
        assertTrue(request, request.contains("GeofenceID=302") && request.contains("Action=Delete")
                && request.contains("Mode=delete"));
        assertEquals(activity.getString(R.string.geofence_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
