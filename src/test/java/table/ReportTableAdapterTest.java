/*
 * Builds a FixTableLayout in a bare Robolectric activity and binds a ReportTableAdapter to it
 * directly, with no runner involved. The first test parses three idle rows and lays the table out
 * at a fixed 1080×1920 so the lists bind their rows. It then checks the titles, the frozen column
 * and the body cells, and drives sorting, filtering and a row click through the adapter. The
 * second test fills 200 rows, scrolls so row views are recycled, and checks that the row binder
 * saw each frozen cell with its own row.
 */
package table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;
import com.welratec.report.overview.widget.ObservableScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.IdleSummaryItem;

/**
 * Summary table: idle rows as the stand-in serves them (getIdleSummary) and the columns the
 * report customization names fill the FixTableLayout: titles in the header, vehicles in the frozen
 * column, values in the body; a title tap sorts, search narrows, a row tap reports its item.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTableAdapterTest {
    /**
     * Idle counts are 3, 5 and 1, so a sort by count puts the third vehicle first when ascending
     * and the second first when descending.
     */
    private static final String ROWS = "[{\"vehicle_no\":\"MH12AB1234\",\"vehicle_id\":101,\"total_no_of_idle\":\"3\",\"total_idle_time\":\"00:42\"},"
            + "{\"vehicle_no\":\"MH12CD5678\",\"vehicle_id\":102,\"total_no_of_idle\":\"5\",\"total_idle_time\":\"01:35\"},"
            + "{\"vehicle_no\":\"MH14EF9012\",\"vehicle_id\":103,\"total_no_of_idle\":\"1\",\"total_idle_time\":\"00:10\"}]";

    /**
     * Builds a showable column for screen 1246. index orders the column, and name is the row's
     * JSON key for that column.
     */
    private static Header header(int index, String name) {
        Header header = new Header();
        header.setIndex(index);
        header.setName(name);
        header.setShowable(true);
        header.setScreenId(1246);
        return header;
    }

    /**
     * Every child must hold a TextView with id android.R.id.text1; its text is collected in child
     * order.
     */
    private static List<String> texts(ViewGroup group) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView text = child.findViewById(android.R.id.text1);
            out.add(text.getText().toString());
        }
        return out;
    }

    @Test
    public void idleRowsFillTheTableAndSortSearchAndClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FixTableLayout table = new FixTableLayout(activity);
        // A fixed content size, so that the measure and layout below use the same bounds.
        activity.setContentView(table, new ViewGroup.LayoutParams(1080, 1920));

        ArrayList<TitleItem> titles = IdleSummaryItem.getTitleItems(activity,
                Arrays.asList(header(0, "vehicle_no"), header(1, "total_no_of_idle"), header(2, "total_idle_time")));
        // The adapter starts with no rows; setData supplies them once the click listener is set.
        ReportTableAdapter<IdleSummaryItem> adapter = new ReportTableAdapter<>(table, titles, new ArrayList<>(), "");
        ArrayList<IdleSummaryItem> rows = new Gson().fromJson(ROWS, new TypeToken<ArrayList<IdleSummaryItem>>() { }.getType());
        final IdleSummaryItem[] clicked = new IdleSummaryItem[1];
        // The listener is a Kotlin function, so it must return Unit. The one-element array lets
        // the lambda record the clicked item.
        adapter.setOnItemClick((position, item) -> {
            clicked[0] = item;
            return kotlin.Unit.INSTANCE;
        });
        adapter.setData(rows);
        // The RecyclerViews create and bind row views only once measured and laid out. Idling the
        // main looper then runs the work they posted.
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();

        LinearLayout titleStrip = (LinearLayout) ((ObservableScrollView) table.findViewById(R.id.titleView)).getChildAt(0);
        // Only two titles appear in the scrolling strip, because the vehicle_no column is shown as
        // the frozen left column instead.
        assertEquals(Arrays.asList(activity.getString(R.string.total_no_of_idle), activity.getString(R.string.total_idle_time)), texts(titleStrip));
        RecyclerView left = table.findViewById(R.id.leftViews);
        RecyclerView body = table.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("MH12AB1234", "MH12CD5678", "MH14EF9012"), texts(left));
        // The first body row holds the first item's remaining values: count, then time.
        assertEquals(Arrays.asList("3", "00:42"), texts((ViewGroup) body.getChildAt(0)));

        // Tap on "total no. of idle": ascending by number, then descending.
        titleStrip.getChildAt(0).performClick();
        // With counts 3, 5 and 1, ascending order starts with MH14EF9012 (count 1).
        assertEquals("MH14EF9012", adapter.getItem(0).getVehicleNo());
        titleStrip.getChildAt(0).performClick();
        // A second tap reverses the order, so MH12CD5678 (count 5) leads.
        assertEquals("MH12CD5678", adapter.getItem(0).getVehicleNo());

        // Only MH14EF9012 contains EF90. The filter publishes its result on the main looper, hence
        // the idle.
        adapter.getFilter().filter("EF90");
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
        // Filtering narrows the items shown, but getAllData still holds all three.
        assertEquals(3, adapter.getAllData().size());

        // Laying out again lets the left list rebind to the one filtered row before it is clicked.
        table.layout(0, 0, 1080, 1920);
        left.getChildAt(0).performClick();
        assertTrue(clicked[0] != null && "MH14EF9012".equals(clicked[0].getVehicleNo()));
    }

    @Test
    public void scrolledRowsStyleTheirOwnFrozenCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FixTableLayout table = new FixTableLayout(activity);
        activity.setContentView(table, new ViewGroup.LayoutParams(1080, 1920));
        ArrayList<TitleItem> titles = IdleSummaryItem.getTitleItems(activity, Arrays.asList(header(0, "vehicle_no"), header(1, "total_no_of_idle")));
        ReportTableAdapter<IdleSummaryItem> adapter = new ReportTableAdapter<>(table, titles, new ArrayList<>(), "");
        // The binder receives the row position and the row's text and image views. The first text
        // view is the frozen cell, tagged here with the vehicle number at that same position.
        adapter.setRowBinder((position, texts, images) -> {
            texts.get(0).setTag(adapter.getItem(position).getVehicleNo());
            return kotlin.Unit.INSTANCE;
        });
        ArrayList<IdleSummaryItem> rows = new ArrayList<>();
        // 200 rows far exceed one screen, so scrolling must recycle row views.
        for (int i = 0; i < 200; i++) {
            rows.add(new Gson().fromJson("{\"vehicle_no\":\"V" + i + "\"}", IdleSummaryItem.class));
        }
        adapter.setData(rows);
        table.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        table.layout(0, 0, 1080, 1920);
        RecyclerView left = table.findViewById(R.id.leftViews);
        RecyclerView body = table.findViewById(R.id.recyclerView);
        // Scrolling down 2400 px and back up 1000 px means the rows now on screen were bound after
        // recycling, some of them while scrolling in reverse.
        body.scrollBy(0, 2400);
        body.scrollBy(0, -1000);

        // Each frozen cell was handed to the row binder of its own row.
        for (int i = 0; i < left.getChildCount(); i++) {
            TextView text = left.getChildAt(i).findViewById(android.R.id.text1);
            // Each cell shows its row's vehicle number and carries the tag the binder set for that
            // position. A cell bound under another row's position would have a different tag.
            assertEquals(text.getText().toString(), text.getTag());
        }
    }
}
