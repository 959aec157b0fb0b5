/*
 * Drives the VOR rental screens under Robolectric. With the build flavor set to vor, the main
 * shell starts VorVehicleActivity, whose available and on-rent tabs list rows from the answers
 * DetailScreenRunner serves. Each test opens those tabs and then follows one button. On the
 * available tab it fills the order form field by field and saves it through the menu. On the
 * on-rent tab it confirms the invoice and reads back the written PDF with iText. runner.calls and
 * runner.bodies record which methods were requested and with what body, so the assertions check
 * both the screen and the request.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.rmadeindia.rvms.bike.R;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.map.MapSettings;
import welratec.trakzee.BuildConfig;
import welratec.trakzee.main.BottomNavigationActivity;
import vor.fragments.AvailableVehicleFragment;
import vor.fragments.OnRentVehicleFragment;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.vor.activity.InvoiceActivity;
import welratec.trakzee.vor.activity.PlaceOrderActivity;
import welratec.trakzee.vor.activity.VorVehicleActivity;

/** The VOR tabs (opened by the shell in the vor setting) with the served vehicles; an order placed for the available ones; an on-rent invoice saved with its PDF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VorVehicleTest {
    private DetailScreenRunner runner;
    /**
     * BuildConfig.FLAVOR is a static field that openTabs overwrites, so its value at construction
     * is kept here and put back in tearDown; otherwise later tests in the same run would start in
     * the vor setting.
     */
    private final String flavor = BuildConfig.FLAVOR;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
        MapSettings session = MapSettings.factory.from(DetailScreenRunner.context());
        // A saved login comes first so the shell opens its logged-in start screen; the date format
        // is fixed so any dates shown do not depend on the machine's locale.
        session.saveLogin(7, "demo", "demo123", "UTC", "24", 4, false, "", "", "", "", 0, false);
        session.setUserDateFormat("dd-MM-yyyy");
    }

    @After
    public void tearDown() {
        BuildConfig.FLAVOR = flavor;
        runner.stop();
    }

    /**
     * Returns the first fragment of the wanted class among the activity's top-level fragments. If
     * none matches, it fails with that class's simple name rather than returning null.
     */
    private <T extends Fragment> T tab(VorVehicleActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The vor setting's start: the main shell after the login opens the VOR tabs. */
    private VorVehicleActivity openTabs() throws Exception {
        // The flavor must be set before the shell is built, because the shell reads it while
        // starting up to decide which screen to open.
        BuildConfig.FLAVOR = "vor";
        Robolectric.buildActivity(BottomNavigationActivity.class).setup();
        // The cast holds only if the started screen is the VOR tabs; runner.openStarted is given
        // the method name LiveTrackingOnVehicleOnRent, whose answer fills those tabs.
        return (VorVehicleActivity) runner.openStarted("LiveTrackingOnVehicleOnRent");
    }

    @Test
    public void availableVehiclesPlaceAnOrderWithTheFormFields() throws Exception {
        VorVehicleActivity tabs = openTabs();
        AvailableVehicleFragment available = tab(tabs, AvailableVehicleFragment.class);
        assertEquals(tabs.getString(R.string.settings_vor_vehicles), tabs.getSupportActionBar().getTitle());
        // The served answer gives two available rows and one on-rent row; the title check above
        // confirms the VOR vehicles screen is the one showing.
        assertEquals(2, DetailScreenRunner.tableRows(available).size());
        assertEquals(1, DetailScreenRunner.tableRows(tab(tabs, OnRentVehicleFragment.class)).size());
        assertTrue(DetailScreenRunner.showsServed(tabs, "LiveTrackingOnVehicleOnRent"));

        available.requireView().findViewById(R.id.placeOrderButton).performClick();
        PlaceOrderActivity order = (PlaceOrderActivity) runner.openStarted("getVehiclesCurrentPossition");
        order.getBinding().nameInput.setValueText("Ravi Kumar");
        order.getBinding().emailInput.setValueText("ravi@example.com");
        order.getBinding().contactNumberInput.setValueText("9876543210");
        order.getBinding().addressInput.setValueText("12 MG Road, Pune");
        order.getBinding().rentDurationInput.setValueText("2");
        // Picks the first ID proof option, so the form has a checked radio as well as the typed
        // fields.
        order.getBinding().idProofRadio.setCheckedAt(0, true);
        // The save is only pressed after the rent charges have been requested, so the form has its
        // charges before it builds the invoice.
        runner.waitFor("getChargesOfRent");
        shadowOf(order).clickMenuItem(R.id.menu_save);
        runner.waitFor("saveRentInvoice");

        String sent = runner.bodies.get("saveRentInvoice");
        // The sent body is included in the assertion message, so a failure shows what was actually
        // sent; it must carry the typed name and email and the vehicle list 101,102.
        assertTrue(sent, sent.contains("Ravi Kumar") && sent.contains("ravi@example.com") && sent.contains("101,102"));
    }

    @Test
    public void orderWithoutRentDurationShowsItsMessageAndSendsNothing() throws Exception {
        VorVehicleActivity tabs = openTabs();
        tab(tabs, AvailableVehicleFragment.class).requireView().findViewById(R.id.placeOrderButton).performClick();
        PlaceOrderActivity order = (PlaceOrderActivity) runner.openStarted("getVehiclesCurrentPossition");
        shadowOf(order).clickMenuItem(R.id.menu_save);
        // The wait gives any save request time to be sent, so the check below fails if one goes
        // out rather than passing only because it had not arrived yet.
        runner.waitFor("saveRentInvoice");

        // With the rent duration left empty, the form's toast message is the most recent toast.
        assertEquals(order.getString(R.string.please_add_valid_rent_duration), ShadowToast.getTextOfLatestToast());
        assertFalse(runner.calls.contains("saveRentInvoice"));
    }

    @Test
    public void onRentInvoiceSavesItsPdf() throws Exception {
        VorVehicleActivity tabs = openTabs();
        tab(tabs, OnRentVehicleFragment.class).requireView().findViewById(R.id.placeOrderButton).performClick();
        Activity invoice = runner.openStarted("getInvoiceBillData");
        // Guards the cast-free use below: the on-rent tab's button must lead to the invoice
        // screen, not just to any screen that loads getInvoiceBillData.
        assertTrue(invoice instanceof InvoiceActivity);
        runner.waitFor("getChargesOfRent");
        shadowOf(invoice).clickMenuItem(R.id.menu_save);
        // The served invoice already holds vehicle 103, so the app asks before saving.
        // "Yes" writes the PDF, then uploads it.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after "Yes", so the PDF is on disk before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The invoice is written under the app's external files directory: .trakzee, then the
        // folder named by R.string.pdf, then Invoice5001.pdf.
        File pdf = new File(invoice.getExternalFilesDir(".trakzee"), invoice.getString(R.string.pdf) + "/Invoice5001.pdf");
        assertTrue(pdf.exists() && pdf.length() > 0);
        // Only the first page's text is read; it must hold both the receipt number and the Sub
        // Total line.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
        assertTrue(text, text.contains("Receipt #5001") && text.contains("Sub Total"));
    }

    @Test
    public void onRentInvoiceOfAnAllVehiclesTariffKeepsEachModelToOneRow() throws Exception {
        // the served model on a tariff for all its vehicles, with the served two plans
        com.google.gson.JsonObject charges = DetailScreenRunner.servedData("getChargesOfRent").getAsJsonObject();
        // Marks the first model tariff entry of the served charges as covering all the model's
        // vehicles, leaving the rest of the served data as it is.
        charges.getAsJsonArray("model_teriff_plan_data").get(0).getAsJsonObject().addProperty("teriff_plan_type_all", true);
        // The changed answer has to be registered before the tabs open, because the invoice
        // requests getChargesOfRent while it loads.
        runner.answers.put("getChargesOfRent", DetailScreenRunner.success(charges.toString()));
        VorVehicleActivity tabs = openTabs();
        tab(tabs, OnRentVehicleFragment.class).requireView().findViewById(R.id.placeOrderButton).performClick();
        Activity invoice = runner.openStarted("getInvoiceBillData");
        runner.waitFor("getChargesOfRent");
        shadowOf(invoice).clickMenuItem(R.id.menu_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File pdf = new File(invoice.getExternalFilesDir(".trakzee"), invoice.getString(R.string.pdf) + "/Invoice5001.pdf");
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getAbsolutePath()), 1);
        // the model's row ends with its sub total, not with a second plan's charge
        String row = text.substring(text.indexOf("Activa"));
        // The row must end with 2360.0, its sub total, rather than continue with a second plan's
        // charge.
        assertTrue(text, row.substring(0, row.indexOf('\n')).trim().endsWith("2360.0"));
    }
}
