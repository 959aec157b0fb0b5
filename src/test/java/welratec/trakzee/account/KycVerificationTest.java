/*
 * Opens the KYC screen with the extras the object overview supplies and checks it against what the
 * stub server returns. No answers are registered here, so the expected documents, remark and
 * categories are the ones the runner serves for those calls without setup. Edit mode loads the
 * saved KYC, and submit checks fields locally before any update is sent; a new KYC only loads the
 * proof categories.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welratec.trakzee.main.KYCVerificationActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * KYC verification as the object overview opens it: the proof categories and, in edit mode,
 * the saved documents and status remark are shown and submitted (a typed document number with them);
 * a new KYC without a document type shows the first validation message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class KycVerificationTest {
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
     * Builds the screen for vehicle 101 and user 5001 with the given status. isEditMode is added
     * only when asked for, so its absence, not a false value, marks a new KYC.
     */
    private KYCVerificationActivity open(int kycStatus, boolean editMode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCVerificationActivity.class)
                .putExtra("vehicle_id", 101).putExtra("userId", 5001).putExtra("kycStatus", kycStatus);
        if (editMode) intent.putExtra("isEditMode", true);
        return Robolectric.buildActivity(KYCVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void editModeShowsTheSavedDocumentsAndSubmitsThem() throws Exception {
        // Status 3 with edit mode makes the screen fetch the saved KYC, whose remark row is then
        // expected to be visible.
        KYCVerificationActivity activity = open(3, true);
        server.waitFor("getVehicleKycData");
        assertEquals("Electricity bill", activity.getBinding().tvAddressProofType.getValueText());
        assertEquals("DL-0420110012345", activity.getBinding().tvIdentityProofNumber.getValueText());
        assertEquals(View.VISIBLE, activity.getBinding().tvRemark.getVisibility());
        assertEquals("Pending verification", activity.getBinding().tvRemark.getValueText());

        // a cleared number is refused by the length check (nothing sent), a typed one is submitted
        activity.getBinding().tvIdentityProofNumber.getValueEditText().setText("");
        activity.getBinding().btnSubmit.performClick();
        // Settling lets the toast be posted, and it makes the check that no update was sent
        // meaningful only after the click's work has run.
        DetailScreenRunner.settle();
        assertEquals(activity.getString(R.string.identity_proof_number_validation_message), ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls.contains("updateVehicleKycData"));
        activity.getBinding().tvIdentityProofNumber.getValueEditText().setText("DL-7788990011");
        activity.getBinding().btnSubmit.performClick();
        server.waitFor("updateVehicleKycData");
        String body = server.bodies.get("updateVehicleKycData");
        // The body must carry both the registration number kept from the loaded data and the newly
        // typed identity number.
        assertTrue(body, body.contains("RC-MH12AB1234") && body.contains("DL-7788990011"));
        assertEquals(activity.getString(R.string.kyc_data_updated_message), ShadowToast.getTextOfLatestToast());
        // A successful update hands RESULT_OK back to the caller and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newKycWithoutADocumentTypeShowsTheMessageAndSendsNothing() throws Exception {
        KYCVerificationActivity activity = open(0, false);
        server.waitFor("getProofCategoryDropdownData");
        activity.getBinding().btnSubmit.performClick();
        DetailScreenRunner.settle();
        assertEquals(activity.getString(R.string.address_proof_type_validation_message), ShadowToast.getTextOfLatestToast());
        // Status 0 without edit mode makes no saved-data request. The address proof type message
        // is the one expected when nothing is chosen, and it stops the submit.
        assertFalse(server.calls.contains("getVehicleKycData"));
        assertFalse(server.calls.contains("updateVehicleKycData"));
    }
}
