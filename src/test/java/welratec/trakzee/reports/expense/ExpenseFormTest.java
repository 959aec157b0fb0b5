/*
 * Robolectric tests of the expense list and form, run through a DetailScreenRunner. openList opens
 * screen 3023 and requires two served rows. openForm takes the activity the list started, and
 * openRow first clicks a laid-out row. Saves are located in runner.requests by reading multipart
 * fields; the tests use mode 0 for add, 1 for edit and 2 for delete. The bill test compares a
 * viewer intent with the served attachment address.
 */
package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.expense.ExpenseOverviewFragment;
import app.ui.binding.ActivityExpenseDetailBinding;
import welratec.trakzee.main.expense.ExpenseDetailActivity;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Expenses: the list from the drawer (screen 3023), a new expense from its add
 * menu, a row edited and a row deleted, each saved through the `expense` method with its mode.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseFormTest {

    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        runner.stop();
    }

    private ExpenseOverviewFragment openList() throws Exception {
        Fragment list = runner.open("3023", "expense");
        // Tests index rows 0 and 1 later, so the list must hold exactly the two served rows first.
        assertEquals(2, DetailScreenRunner.tableRows(list).size());
        assertTrue(DetailScreenRunner.showsServed(list.requireActivity(), "expense"));
        return (ExpenseOverviewFragment) list;
    }

    /** The form as the list opened it, once its company, branch, type and vehicle lists arrived. */
    private ExpenseDetailActivity openForm() throws Exception {
        ExpenseDetailActivity form = (ExpenseDetailActivity) runner.openStarted("expenseType");
        // Tests read or save the form as soon as this returns; for example,
        // editedRowIsSavedWithItsIdAndCategory reads the vehicle MH12CD5678 immediately.
        runner.waitFor("getUserVehicle");
        return form;
    }

    private static ViewGroup rows(ExpenseOverviewFragment list) {
        View screen = list.requireActivity().getWindow().getDecorView();
        // The whole window is laid out at 1080x1920 so the table's RecyclerView has child rows to
        // index.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        return list.adapter.getFixTableLayout().findViewById(R.id.recyclerView);
    }

    private ExpenseDetailActivity openRow(ExpenseOverviewFragment list, int row) throws Exception {
        // The row index counts laid-out children, so only rows that fit the layout can be opened.
        rows(list).getChildAt(row).performClick();
        return openForm();
    }

    /** The fields of the save request with that mode (multipart form fields), waiting for it. */
    private String saved(int mode) throws InterruptedException {
        // The loop polls for up to 10 seconds, advancing the main looper 20 ms and sleeping 20 ms
        // each round so callbacks and network work both progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The request list is locked while it is scanned so it cannot change mid-iteration.
            synchronized (runner.requests) {
                for (String body : runner.requests) {
                    // A save is a body starting with "expense " whose mode field equals the number
                    // as text, so mode 2 matches "2".
                    if (body.startsWith("expense ") && String.valueOf(mode).equals(field(body, "mode"))) {
                        return body;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        throw new AssertionError("no expense save with mode " + mode);
    }

    private static String field(String body, String name) {
        // The pattern finds the part header holding name="x", lazily skips any further header
        // lines up to the blank line (with optional \r), and captures the next line as the value.
        // For example, name="mode", then Content-Length: 1, then a blank line, then 1 yields "1".
        Matcher m = Pattern.compile("name=\"" + name + "\"[^\\n]*\\n(?:[^\\n]+\\n)*?\\r?\\n([^\\r\\n]*)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    /** The first row's Bill Attached icon (column 9) opens its served bill address in a viewer. */
    @Test
    public void billIconOpensTheServedBill() throws Exception {
        // The expected address is the first served expense's attachment with {{BASE_URL}} replaced
        // by the runner's base URL.
        String bill = DetailScreenRunner.servedData("expense").getAsJsonObject().getAsJsonArray("expense").get(0)
                .getAsJsonObject().get("attachment").getAsString().replace("{{BASE_URL}}", runner.baseUrl);
        // Child index 8 is the ninth cell of the row.
        View icon = ((ViewGroup) rows(openList()).getChildAt(0)).getChildAt(8).findViewById(android.R.id.icon);
        assertTrue(icon.isShown());
        icon.performClick();

        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(bill, viewer.getDataString());
        // The bill's URL path must name an existing file under stubs/server/data.
        assertTrue(Files.isRegularFile(Paths.get("stubs/server/data", Uri.parse(bill).getPath())));
    }

    @Test
    public void addFromTheListSendsTheNewExpense() throws Exception {
        ExpenseOverviewFragment list = openList();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        ExpenseDetailActivity form = openForm();
        ActivityExpenseDetailBinding view = form.getBinding();
        view.rdEtAmount.setValueText("1200");
        view.rdEtFilledLiter.setValueText("12");
        view.etReferenceNumber.setText("INV-3001");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        String body = saved(0);
        assertEquals("101", field(body, "vehicle_id"));
        assertEquals("4470", field(body, "category_id"));
        assertEquals("4472", field(body, "type_id"));
        // Amounts typed as whole numbers are sent as doubles: "1200" becomes "1200.0".
        assertEquals("1200.0", field(body, "amount"));
        assertEquals("12.0", field(body, "filled_liter"));
        assertEquals("INV-3001", field(body, "reference_no"));
        // Finding the request body does not mean the reply has arrived, so the test waits for the
        // expense response before checking the toast and finish.
        runner.waitFor("expense");
        assertEquals("Expense added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // RESULT_OK is what the form hands back to the list on a successful add.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void emptyAmountShowsTheMessageAndSendsNothing() throws Exception {
        ExpenseOverviewFragment list = openList();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        ExpenseDetailActivity form = openForm();
        // The count of expense forms is taken before saving, so an unchanged count at the end
        // proves nothing was sent.
        int sent = runner.formsOf("expense").size();
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        runner.waitFor("nothing");

        assertEquals("Please enter valid amount", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, runner.formsOf("expense").size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editedRowIsSavedWithItsIdAndCategory() throws Exception {
        ExpenseDetailActivity form = openRow(openList(), 1);
        assertEquals("MH12CD5678", form.getBinding().rdTvObject.getValueText());
        form.getBinding().rdEtAmount.setValueText("19000");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));

        // Edit uses mode 1 and carries the served row's own expense_id, here 502 for the second
        // row.
        String body = saved(1);
        assertEquals("502", field(body, "expense_id"));
        assertEquals("102", field(body, "vehicle_id"));
        assertEquals("4471", field(body, "category_id"));
        assertEquals("4481", field(body, "type_id"));
        assertEquals("19000.0", field(body, "amount"));
        // to_date is sent as epoch millis.
        assertEquals("1827532800000", field(body, "to_date"));
    }

    @Test
    public void deleteAfterConfirmationSendsModeTwo() throws Exception {
        ExpenseDetailActivity form = openRow(openList(), 0);
        form.onOptionsItemSelected(new RoboMenuItem(R.id.menu_delete));
        // The latest dialog is the delete confirmation; its positive button confirms the delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Delete uses mode 2 with the first row's id, 501.
        assertEquals("501", field(saved(2), "expense_id"));
        runner.waitFor("expense");
        assertEquals("Expense deleted successfully", ShadowToast.getTextOfLatestToast());
    }
}
