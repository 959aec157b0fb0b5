/*
 * Tests the expense summary and the category-wise expense screens under Robolectric through a
 * DetailScreenRunner. The runner opens a screen by id, answers its server methods with served rows
 * and records every request body in its shared requests list. Each test gets a new runner in
 * setUp, which tearDown stops. The category-wise tests reach the screen's private filterDialog by
 * reflection and drive its radio buttons and list rows. They then read the latest recorded request
 * of a method, polling while the main looper idles, to check which ids the screen sent.
 */
package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rmadeindia.rvms.bike.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.dashboard2.MainViewModel;

import java.lang.reflect.Field;
import java.util.List;

import app.filter3.ExpenseFilterDialog;
import welratec.trakzee.reports.DetailScreenRunner;
import welratec.trakzee.reports.subtype.CategoryWiseExpenseDetailActivity;

/**
 * Expense reports: the expense summary (3030) and the category-wise expense (3213) with
 * its filter dialog (company, branch, object, expense category, type, sub type) and its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseReportsTest {

    /**
     * Recreated for every test; its requests, calls and bodies hold what the screens sent, so
     * nothing carries over between tests.
     */
    private DetailScreenRunner runner;

    @Before
    public void setUp() throws Exception {
        runner = new DetailScreenRunner();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so each runner created in setUp is stopped.
        runner.stop();
    }

    @Test
    public void expenseSummaryShowsTheServedVehicles() throws Exception {
        Fragment summary = runner.open("3030", "expenseReport");
        // Equal counts alone would pass with wrong content, so showsServed also checks that the
        // served values appear in the activity.
        assertEquals(DetailScreenRunner.servedRows("expenseReport").size(),
                DetailScreenRunner.tableRows(summary).size());
        assertTrue(DetailScreenRunner.showsServed(summary.requireActivity(), "expenseReport"));
    }

    /** Tapping the total expense title sorts the rows by amount: 4300.0 comes before 18000.0. */
    @Test
    public void totalExpenseTitleSortsByAmount() throws Exception {
        Fragment summary = runner.open("3213", "getExpenseSubTypeSummary");
        // The category-wise screen opens with its filter showing (filterOf asserts this);
        // dismissing it and settling lets the table take the taps.
        filterOf(summary).dismiss();
        DetailScreenRunner.settle();
        String title = summary.getString(R.string.total_expense);
        // Breadth-first walk of the screen's view tree: add appends children at the tail while pop
        // takes from the head. The walk stops at the first TextView whose text equals the title,
        // and the click goes to that text's parent.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(summary.requireView()));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            } else if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                ((View) v.getParent()).performClick();
                break;
            }
        }
        // Sorted by numeric amount, 4300.0 comes before 18000.0. A plain string order would put
        // "18000.0" first, because '1' sorts before '4'.
        List<?> rows = DetailScreenRunner.tableRows(summary);
        assertEquals("4300.0", ((welratec.trakzee.models.ExpenseSubtypeSummaryItem) rows.get(0)).getTotalExpense());
        assertEquals("18000.0", ((welratec.trakzee.models.ExpenseSubtypeSummaryItem) rows.get(1)).getTotalExpense());
    }

    /**
     * getDeclaredField searches only the screen's own class, so the field must be declared there
     * and not in a superclass. The isShowing assertion makes every caller fail early if the screen
     * did not open its filter.
     */
    private ExpenseFilterDialog filterOf(Fragment screen) throws Exception {
        Field f = screen.getClass().getDeclaredField("filterDialog");
        f.setAccessible(true);
        ExpenseFilterDialog dialog = (ExpenseFilterDialog) f.get(screen);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the row of the dialog's list that shows the text. */
    private static void tapRow(ExpenseFilterDialog dialog, String text) {
        View root = dialog.getWindow().getDecorView();
        // Until the decor view is measured and laid out at 1080x1920, the RecyclerView has no
        // child rows to search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewGroup rows = dialog.getBinding().recyclerView;
        // Only the rows attached after layout are searched; a row beyond the laid-out height is
        // not found and ends in the AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && text.equals(name.getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Returns the latest body starting with the method name and a space, or null if there is none.
     * The space keeps one method name from matching a longer name that begins with it. The list is
     * read under its own lock because replies are recorded off the test thread.
     */
    private String lastBody(String method) {
        String last = null;
        synchronized (runner.requests) {
            for (String body : runner.requests) if (body.startsWith(method + " ")) last = body;
        }
        return last;
    }

    /** Runs the main looper until a request of the method whose body holds the text came (at most 10 s). */
    private String waitForBody(String method, String text) throws InterruptedException {
        // Each round lets 20 ms of looper time pass and sleeps 20 ms of real time, so the server
        // thread can answer and the screen can handle the reply. Only the latest body of the
        // method is tested, so an older matching body that was followed by another request does
        // not count.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            String body = lastBody(method);
            if (body != null && body.contains(text)) return body;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        throw new AssertionError("no " + method + " with " + text + "; last: " + lastBody(method));
    }

    /** The company, branch and object lists the main shell loads at its start (the filters' data). */
    private void shellLoadsFilterData() throws InterruptedException {
        // A bare FragmentActivity is enough to own MainViewModel. getUserVehicle is the request
        // this load waits for before the filter's company, branch and object data is used.
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ViewModelProvider(shell).get(MainViewModel.class).loadInitialData();
        runner.waitFor("getUserVehicle");
    }

    @Test
    public void filterByCategoryAndTypeReloadsTheSummary() throws Exception {
        shellLoadsFilterData();
        Fragment summary = runner.open("3213", "getExpenseSubTypeSummary");
        ExpenseFilterDialog filter = filterOf(summary);
        filter.findViewById(R.id.rbExpenseCategory).performClick();
        // Picking the category tab requests expenseType, and the test waits for it so the category
        // rows are filled before the tap.
        runner.waitFor("expenseType");
        tapRow(filter, "Variable");
        // Checking the radio group switches the dialog's list to the expense types.
        filter.getBinding().radioGroup.check(R.id.rbExpenseType);
        tapRow(filter, "Fuel");
        filter.getBinding().toolbarLayout.toolbar.getMenu().performIdentifierAction(R.id.menu_apply, 0);

        // The reload must carry the ids of the picked category and type, and the vehicle ids the
        // shell load supplied. Closing the dialog is part of applying the filter.
        String body = waitForBody("getExpenseSubTypeSummary", "\"expense_category_id\":4470");
        assertFalse(filter.isShowing());
        assertTrue(body, body.contains("\"expense_type_id\":4472"));
        assertTrue(body, body.contains("\"vehicle_id\":\"101,102,103\""));
    }

    @Test
    public void checkingACategoryBeforeItsTypesArriveKeepsTheFilterOpen() throws Exception {
        Fragment summary = runner.open("3213", "getExpenseSubTypeSummary");
        ExpenseFilterDialog filter = filterOf(summary);
        // There is deliberately no waitFor("expenseType") here: the row is tapped while the types
        // are still unanswered, and the dialog must stay open.
        filter.findViewById(R.id.rbExpenseCategory).performClick();
        tapRow(filter, "Variable");
        assertTrue(filter.isShowing());
    }

    @Test
    public void rowOpensItsDetailWithTheRowsIds() throws Exception {
        Fragment summary = runner.open("3213", "getExpenseSubTypeSummary");
        filterOf(summary).dismiss();
        // Laying out the whole window gives the RecyclerView its rows. Child 1 is the second row,
        // whose category and sub type ids the detail request must carry.
        View screen = summary.requireActivity().getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ViewGroup rows = summary.requireView().findViewById(R.id.recyclerView);
        rows.getChildAt(1).performClick();

        CategoryWiseExpenseDetailActivity detail =
                (CategoryWiseExpenseDetailActivity) runner.openStarted("getExpenseSubTypeDetail");
        List<?> shown = DetailScreenRunner.tableRows(detail);
        assertEquals(DetailScreenRunner.servedRows("getExpenseSubTypeDetail").size(), shown.size());
        assertTrue(DetailScreenRunner.showsServed(detail, "getExpenseSubTypeDetail"));
        String body = lastBody("getExpenseSubTypeDetail");
        assertTrue(body, body.contains("\"expense_category_id\":4471"));
        assertTrue(body, body.contains("\"sub_type_id\":4481"));
    }

    @Test
    public void detailShowsItsRowsAgainAfterRotation() throws Exception {
        // The detail is opened directly with an empty summary item and vehicle 101, without going
        // through the summary screen.
        android.content.Intent intent = new android.content.Intent(DetailScreenRunner.context(), CategoryWiseExpenseDetailActivity.class)
                .putExtra("serialObject", new welratec.trakzee.models.ExpenseSubtypeSummaryItem()).putExtra("vehicle_id", "101");
        org.robolectric.android.controller.ActivityController<CategoryWiseExpenseDetailActivity> screen =
                Robolectric.buildActivity(CategoryWiseExpenseDetailActivity.class, intent).setup();
        runner.waitFor("getExpenseSubTypeDetail");
        // Clearing the calls makes the next waitFor wait for the request made after recreation,
        // instead of returning at once on the first one.
        runner.calls.clear();
        // recreate destroys the activity and builds a new instance, as a rotation does, so
        // screen.get() below reads the new instance's rows.
        screen.recreate();
        runner.waitFor("getExpenseSubTypeDetail");
        assertEquals(DetailScreenRunner.servedRows("getExpenseSubTypeDetail").size(),
                DetailScreenRunner.tableRows(screen.get()).size());
    }
}
