/*
 * Robolectric tests of the expense drill-down, backed by canned DetailScreenRunner replies.
 * ExpenseWiseDetail is built from an intent that carries an ExpenseSummaryItem for vehicle 101 and
 * a date range. Clicking a cost row there either starts ExpenseDetailSummaryActivity and stores
 * the category, or shows a no-data toast. The ExpenseDetailSummaryActivity tests wait for
 * getNewExpenseDetailReport and then check the request body, the adapter rows, the table and card
 * text, and the total. Some tests replace or clear the replies from setUp. The find and holds
 * helpers walk the view tree to locate text.
 */
package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.DetailScreenRunner.context;

import android.content.Intent;
import android.view.View;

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

import welratec.trakzee.extra.ApplicationPrefs;
import welratec.trakzee.models.ExpenseDetail;
import welratec.trakzee.models.ExpenseSummaryItem;
import welratec.trakzee.reports.DetailScreenRunner;

/**
 * Expense report drill-down: a vehicle's cost split opens the category detail,
 * which loads getNewExpenseDetailReport for that vehicle and category from an in-process stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseDrillDownTest {

    private DetailScreenRunner server;

    @Before
    public void setUp() throws Exception {
        server = new DetailScreenRunner();
        // The column customization lists three showable, printable columns in index order:
        // expense_type, expense_date and total_amount.
        server.answers.put("getReportCustomization", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"header\":["
                + "{\"index\":0,\"showable\":true,\"printable\":true,\"name\":\"expense_type\"},"
                + "{\"index\":1,\"showable\":true,\"printable\":true,\"name\":\"expense_date\"},"
                + "{\"index\":2,\"showable\":true,\"printable\":true,\"name\":\"total_amount\"}]}}");
        // The two Fuel rows, R-1 first, carry 1450.5 and 300.0, which sum to 1750.5 as checked by
        // theTotalLabelShowsTheSumOfTheEntries.
        server.answers.put("getNewExpenseDetailReport", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"vehicle_info\":\"MH12AB1234\",\"expense_data\":["
                + "{\"reference_no\":\"R-1\",\"expense_type\":\"Diesel\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"17-12-2026 07:10:00\",\"expense_category\":\"Fuel\",\"expense_from\":\"--\",\"expense_to\":\"--\",\"filled_litres\":\"10\",\"per_ltr_cost\":\"95\",\"current_work_hour\":\"2\",\"expense_bill\":\"--\",\"total_amount\":1450.5,\"current_odometer\":1200,\"currency_unit\":\"INR\",\"description\":\"--\"},"
                + "{\"reference_no\":\"R-2\",\"expense_type\":\"Petrol\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"16-12-2026 09:00:00\",\"expense_category\":\"Fuel\",\"expense_from\":\"--\",\"expense_to\":\"--\",\"filled_litres\":\"10\",\"per_ltr_cost\":\"95\",\"current_work_hour\":\"2\",\"expense_bill\":\"--\",\"total_amount\":300.0,\"current_odometer\":1200,\"currency_unit\":\"INR\",\"description\":\"--\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one cost entry; its category id is what a row click stores and later sends as
     * expense_category.
     */
    private static ExpenseSummaryItem.Costs cost(int category, String name, double value) {
        ExpenseSummaryItem.Costs c = new ExpenseSummaryItem.Costs();
        c.setExpenseCategory(category);
        c.setName(name);
        c.setValue(value);
        return c;
    }

    /**
     * The unavoidable list gets Fuel 4472 worth 1750.5 and the avoidable list gets Fine 4477 worth
     * 0.0. The zero-value entry is the one aCategoryWithoutCostShowsNoDataAndOpensNothing clicks.
     */
    private static ExpenseSummaryItem summary() {
        ExpenseSummaryItem item = new ExpenseSummaryItem();
        item.setVehicleId(101);
        item.setVehicleInfo("MH12AB1234");
        item.setCurrencyUnit("INR");
        item.getUnavoidableCosts().add(cost(4472, "Fuel", 1750.5));
        item.getAvoidableCosts().add(cost(4477, "Fine", 0.0));
        return item;
    }

    /**
     * The "from" millis given here are expected back verbatim as from_date in the detail request,
     * for example 1765000000000.
     */
    private static Intent drillIntent(Class<?> screen) {
        return new Intent(context(), screen)
                .putExtra("expenseSummaryData", summary())
                .putExtra("from", 1_765_000_000_000L)
                .putExtra("to", 1_765_900_000_000L)
                .putExtra("datePosition", 1);
    }

    /**
     * The RecyclerView only has child rows after a measure and layout pass. The width is exactly
     * 1080 and the height at most 1920; without this, getChildAt(0) would have nothing to return.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void categoryDetailLoadsTheVehiclesExpensesOfThatCategory() throws Exception {
        ExpenseWiseDetail costs = Robolectric.buildActivity(ExpenseWiseDetail.class, drillIntent(ExpenseWiseDetail.class)).setup().get();
        // The first unavoidable row is the Fuel cost with category 4472 and a nonzero value.
        firstRow(costs.findViewById(R.id.rvUnavoidable)).performClick();
        Intent next = shadowOf(costs).getNextStartedActivity();
        assertEquals(ExpenseDetailSummaryActivity.class.getName(), next.getComponent().getClassName());
        // Besides the started intent, the click stores the chosen category in ApplicationPrefs.
        assertEquals(4472, ApplicationPrefs.getExpenseCategory());

        // The detail is built from the very intent the list started, so it sees the same extras.
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class, next).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        // The body is JSON text, so fields are matched as "key":value substrings.
        String body = server.bodies.get("getNewExpenseDetailReport");
        assertTrue(body, body.contains("\"vehicle_id\":101"));
        assertTrue(body, body.contains("\"expense_category\":4472"));
        assertTrue(body, body.contains("\"from_date\":1765000000000"));
        // Adapter rows keep the served order, so R-1 comes first.
        ArrayList<ExpenseDetail> rows = detail.getTableAdapter().getItems();
        assertEquals(2, rows.size());
        assertEquals("R-1", rows.get(0).getReferenceNo());
        assertTrue(welratec.trakzee.reports.DetailScreenRunner.showsServed(detail, "getNewExpenseDetailReport"));
    }

    @Test
    public void aCategoryWithoutCostShowsNoDataAndOpensNothing() {
        ExpenseWiseDetail costs = Robolectric.buildActivity(ExpenseWiseDetail.class, drillIntent(ExpenseWiseDetail.class)).setup().get();
        // The first avoidable row is the Fine entry whose value is 0.0.
        firstRow(costs.findViewById(R.id.rvAvoidable)).performClick();
        assertNull(shadowOf(costs).getNextStartedActivity());
        assertNotNull(ShadowToast.getLatestToast());
        // A zero-value category starts no activity and only shows the no_data toast.
        assertEquals(costs.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailTableShowsTheServedDescription() throws Exception {
        // The stand-in's own column list and rows; the table binds the bill attachment into its last column.
        server.answers.clear();
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class,
                drillIntent(ExpenseDetailSummaryActivity.class)).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        DetailScreenRunner.settle();
        // holds needs one TextView whose whole text equals the description; a partial match does
        // not count.
        assertTrue(holds(detail.getWindow().getDecorView(), "Diesel at Hinjewadi pump"));
    }

    @Test
    public void theDetailCardsShowEachValueBesideItsCaption() throws Exception {
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class,
                drillIntent(ExpenseDetailSummaryActivity.class)).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        DetailScreenRunner.settle();
        // The value cell is found by its exact text. Its caption is expected as the first child of
        // the same parent, reading reference_number.
        android.widget.TextView reference = find(firstRow(detail.findViewById(R.id.recyclerView)), "R-1");
        assertEquals(detail.getString(R.string.reference_number),
                ((android.widget.TextView) ((android.view.ViewGroup) reference.getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void theBillButtonOfAnExpenseWithoutBillOpensNothing() throws Exception {
        // The reply matches R-1 from setUp except that expense_bill is an empty string.
        server.answers.put("getNewExpenseDetailReport", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"vehicle_info\":\"MH12AB1234\",\"expense_data\":["
                + "{\"reference_no\":\"R-1\",\"expense_type\":\"Diesel\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"17-12-2026 07:10:00\",\"expense_category\":\"Fuel\",\"expense_from\":\"--\",\"expense_to\":\"--\",\"filled_litres\":\"10\",\"per_ltr_cost\":\"95\",\"current_work_hour\":\"2\",\"expense_bill\":\"\",\"total_amount\":1450.5,\"current_odometer\":1200,\"currency_unit\":\"INR\",\"description\":\"--\"}]}}");
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class,
                drillIntent(ExpenseDetailSummaryActivity.class)).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        DetailScreenRunner.settle();
        // With an empty bill, clicking the row's bill button must start no viewer.
        firstRow(detail.findViewById(R.id.recyclerView)).findViewById(R.id.billAttachmentButton).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theDetailTableShowsAnExpenseServedWithoutBill() throws Exception {
        app.map.MapSettings.factory.from(context()).setDefaultReportView(0); // table view
        // This row omits the litres, odometer, from/to and bill fields; the table must still
        // render its amount 1450.5.
        server.answers.put("getNewExpenseDetailReport", "{\"status\":\"SUCCESS\",\"message\":\"\",\"data\":{\"vehicle_info\":\"MH12AB1234\",\"expense_data\":["
                + "{\"reference_no\":\"R-1\",\"expense_type\":\"Diesel\",\"expense_sub_type\":\"--\",\"expense_by\":\"demo\",\"expense_date\":\"17-12-2026 07:10:00\",\"expense_category\":\"Fuel\",\"total_amount\":1450.5,\"currency_unit\":\"INR\",\"description\":\"--\"}]}}");
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class,
                drillIntent(ExpenseDetailSummaryActivity.class)).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        DetailScreenRunner.settle();
        assertTrue(holds(detail.getWindow().getDecorView(), "1450.5"));
    }

    @Test
    public void theTotalLabelShowsTheSumOfTheEntries() throws Exception {
        ExpenseDetailSummaryActivity detail = Robolectric.buildActivity(ExpenseDetailSummaryActivity.class,
                drillIntent(ExpenseDetailSummaryActivity.class)).setup().get();
        server.waitFor("getNewExpenseDetailReport");
        DetailScreenRunner.settle();
        // The total shown is 1450.5 + 300.0 = 1750.5 from the two served rows.
        assertEquals("1750.5", ((android.widget.TextView) detail.findViewById(R.id.tvTotalAmt)).getText().toString());
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the string exactly,
     * or null when none does.
     */
    private static android.widget.TextView find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return (android.widget.TextView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.TextView found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A depth-first check that is true once any TextView, including subclasses such as buttons,
     * holds exactly this text.
     */
    private static boolean holds(View v, String text) {
        if (v instanceof android.widget.TextView) return text.contentEquals(((android.widget.TextView) v).getText());
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (holds(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
