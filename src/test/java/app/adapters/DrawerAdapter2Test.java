/*
 * Builds a Robolectric activity and puts DrawerAdapter2 inside a real RecyclerView with a
 * LinearLayoutManager. It gives the adapter a one-item list, lays the list out by hand and checks
 * the class of the holder bound at position 0.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import welratec.trakzee.models.DrawerItem;

/** DrawerAdapter2's list: the last row of each group takes the group layout. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAdapter2Test {

    @Test
    public void aDrawerOfOneItemLaysOutThatItemAsItsGroupEnd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DrawerItem tripReplay = new DrawerItem();
        tripReplay.setScreenId("008800");
        ArrayList<DrawerItem> items = new ArrayList<>();
        items.add(tripReplay);
        // The click callback does nothing, because the test never taps a row.
        DrawerAdapter2 adapter = new DrawerAdapter2(activity, (item, pos) -> { });
        adapter.setDrawerItems(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out directly makes the layout manager create and bind rows now.
        // Without a layout pass the list would have no children and no holder at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getChildCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof DrawerAdapter2.DrawerGroupHolder);
    }
}
