/*
 * Drives the report date filter activity under Robolectric: it lays out the range list at a fixed
 * 1080 by 1920 size, clicks the row at adapter position 2, drains the main looper, then reads the
 * finished activity's result through its shadow.
 */
package welratec.trakzee.widget.filter.datefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.rmadeindia.rvms.bike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import app.map.DateFormatter;

/**
 * Dates: the report date filter lists the preset ranges; tapping "Yesterday" returns
 * RESULT_OK with yesterday's bounds and its position.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportDateDialogFilterTest {

    @Test
    public void presetRangeIsReturned() {
        // The extra starts at 1, so a 2 in the result can only come from the tapped row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDateDialogFilter.class)
                .putExtra("datePosition", 1);
        Activity activity = Robolectric.buildActivity(ReportDateDialogFilter.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvDateRange);
        // A RecyclerView makes no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(2) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(8, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        row.itemView.findViewById(R.id.layoutDateRange).performClick();
        // Runs work posted to the main looper, so the click's result and finish are in place
        // before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        Intent result = shadow.getResultIntent();
        assertEquals(2, result.getIntExtra("datePosition", -1));
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(result.getLongExtra("from", 0));
        // Only the day of year is compared, so the time of day inside the range's start does not
        // matter.
        assertEquals(DateFormatter.getCalendarRange("yesterday").get(0).get(Calendar.DAY_OF_YEAR), from.get(Calendar.DAY_OF_YEAR));
    }
}
