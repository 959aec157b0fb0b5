/*
 * Tests the object form, AddObjectDetailActivity, reached from the object overview, report 2253.
 * RxJava's io scheduler is replaced by trampoline for each test, and screen rights for 2253 are
 * stored before anything opens. Row taps reach the form by taking the overview's
 * ReportTableAdapterUtil field and its private onItemClick function through reflection. Every save
 * is checked against the body recorded for addEditObjectDetail and the latest toast.
 */
package welratec.trakzee.reports.addobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import table.ReportTableAdapterUtil;
import welratec.trakzee.models.AddObjectOverview;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Add and edit an object from the object overview (2253), against the in-process
 * stand-in: a new object is saved with addEditObjectDetail after the ownership cascade filled the
 * form; a row opens the object's stored detail and saves it under its id; an empty name shows the
 * app's message and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AddObjectTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        // With trampoline, work subscribed on the io scheduler runs on the subscribing thread, so
        // those loads complete inside the step that starts them.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        runner = new DetailScreenRunner();
        // the rights login gives this user on the object screens (2253: add, modify, view)
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setRestrictScreenRights(
                "[{\"screen_id\":2253,\"is_add_delete\":true,\"is_modify\":true,\"is_view\":true}]");
    }

    @After
    public void tearDown() {
        runner.stop();
        // Resets RxJava's plugins, removing the trampoline handler set in setUp.
        RxJavaPlugins.reset();
    }

    /**
     * Runs 25 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms. That is about
     * half a second on both clocks, so posts delayed by up to that long also run.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    @Test
    public void addObjectFromTheOverview() throws Exception {
        Fragment overview = runner.open("2253", "getObjectOverview");
        overview.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        // The form is taken once getAdmin was called. The next two waits let the company and
        // branch lists, and the port specification, load before the fields are read.
        AddObjectDetailActivity form = (AddObjectDetailActivity) runner.openStarted("getAdmin");
        runner.waitFor("getBranch");
        runner.waitFor("getPortSpecification");
        assertEquals("Demo Logistics", form.getBinding().content.company.getValueText());
        assertEquals("Pune", form.getBinding().content.branch.getValueText());

        form.getBinding().content.objectName.setValueText("MH12XY0001");
        form.getBinding().content.imeiNumber.setValueText("861234567890555");
        form.getBinding().content.sim.setValueText("9876500555");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        runner.waitFor("addEditObjectDetail");

        String sent = runner.bodies.get("addEditObjectDetail");
        // A new object is sent with vehicle_id 0. The IMEI goes out as a bare number. Company 11,
        // branch 21 and reseller 2 come from what the form loaded, not from typing.
        assertTrue(sent, sent.contains("\"vehicle_id\":0") && sent.contains("\"name\":\"MH12XY0001\"")
                && sent.contains("\"imei_no\":861234567890555") && sent.contains("\"company_id\":11")
                && sent.contains("\"branch_id\":21") && sent.contains("\"reseller_id\":2"));
        assertEquals(form.getString(R.string.object_added_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void editObjectFromARow() throws Exception {
        Fragment overview = runner.open("2253", "getObjectOverview");
        @SuppressWarnings("unchecked")
        ReportTableAdapterUtil<AddObjectOverview> table = null;
        // Keeps the last declared field whose type is a ReportTableAdapterUtil.
        for (java.lang.reflect.Field f : overview.getClass().getDeclaredFields()) {
            if (ReportTableAdapterUtil.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                table = (ReportTableAdapterUtil<AddObjectOverview>) f.get(overview);
            }
        }
        List<AddObjectOverview> rows = table.getItems();
        // the user taps the third object's row
        java.lang.reflect.Field click = ReportTableAdapterUtil.class.getDeclaredField("onItemClick");
        click.setAccessible(true);
        ((kotlin.jvm.functions.Function2<Integer, AddObjectOverview, ?>) click.get(table)).invoke(2, rows.get(2));
        AddObjectDetailActivity form = (AddObjectDetailActivity) runner.openStarted("getObjectDetail");
        assertTrue(runner.bodies.get("getObjectDetail").contains("VehicleId=103"));
        assertEquals("MH14EF9012", form.getBinding().content.objectName.getValueText());

        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        runner.waitFor("addEditObjectDetail");
        String sent = runner.bodies.get("addEditObjectDetail");
        // Saving without edits sends back the stored id and IMEI of object 103.
        assertTrue(sent, sent.contains("\"vehicle_id\":103") && sent.contains("\"imei_no\":861234567890103"));
        assertEquals(form.getString(R.string.object_updated_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsKeepToTheTitlesWhileKycIsOff() throws Exception {
        // KYC is switched off before the overview opens, so the overview is built without that
        // column.
        app.map.MapSettings.factory.from(DetailScreenRunner.context()).setKycEnable(false);
        Fragment overview = runner.open("2253", "getObjectOverview");
        ReportTableAdapterUtil<?> table = null;
        for (java.lang.reflect.Field f : overview.getClass().getDeclaredFields()) {
            if (ReportTableAdapterUtil.class.isAssignableFrom(f.getType())) {
                f.setAccessible(true);
                table = (ReportTableAdapterUtil<?>) f.get(overview);
            }
        }
        // nine titles without the KYC column, and nine values in each row
        assertEquals(AddObjectOverview.getTitleItems(overview.requireActivity()).size(),
                table.getItems().get(0).getTableRowData().size());
    }

    @Test
    public void emptyNameSavesNothing() throws Exception {
        // Built with no extras, so the form is blank and the save is checked against an empty
        // name.
        AddObjectDetailActivity form = Robolectric.buildActivity(AddObjectDetailActivity.class).setup().get();
        runner.waitFor("getBranch");
        form.getBinding().content.imeiNumber.setValueText("861234567890555");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals(form.getString(R.string.add_object_name_validation), ShadowToast.getTextOfLatestToast());
        // After the toast, a further 400 ms and a drain give a save that was wrongly started time
        // to show up in the calls.
        Thread.sleep(400);
        idle();
        assertFalse(runner.calls.contains("addEditObjectDetail"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void odometerWithTwoPointsDoesNotStopTheSave() throws Exception {
        Intent intent = new Intent(DetailScreenRunner.context(), AddObjectDetailActivity.class)
                .putExtra("vehicle_id", "101");
        AddObjectDetailActivity form = Robolectric.buildActivity(AddObjectDetailActivity.class, intent).setup().get();
        runner.waitFor("getObjectDetail");
        // "1.2.3" is not a valid number, yet the save must still be sent for object 101.
        form.getBinding().content.odometer.setValueText("1.2.3");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        runner.waitFor("addEditObjectDetail");
        assertTrue(runner.bodies.get("addEditObjectDetail").contains("\"vehicle_id\":101"));
    }
}
