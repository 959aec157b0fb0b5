/*
 * Runs on SingleVehicleScreenBase's single-vehicle screen for vehicle 101. It taps the Live camera
 * option, finds the popup window by scanning the windows WindowManagerGlobal holds, and clicks the
 * Live row through its AdapterView. It then checks the intent that gets started. The popup search
 * and the text search are local helpers, because the popup is a separate window outside the
 * activity's view tree.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Live camera: the single-vehicle options' "Live camera", for the stand-in's MDVR
 * camera (features 4109 live, 4110 snapshot), opens the camera popup with Live and Snapshot; Live
 * opens the MDVR live video screen with the vehicle and its IMEI.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCameraOptionTest extends SingleVehicleScreenBase {

    @SuppressWarnings("unchecked")
    private static List<View> popups() throws Exception {
        // WindowManagerGlobal's private mViews list holds the root view of every window that is
        // added, including PopupWindow roots, which are reached through reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> popups = new ArrayList<>();
        // The list is copied before iterating, so windows added or removed while it is read do not
        // disturb the loop. Only shown roots whose class name contains PopupDecorView are kept.
        for (View v : new ArrayList<>((List<View>) views.get(instance))) {
            if (v.isShown() && v.getClass().getName().contains("PopupDecorView")) popups.add(v);
        }
        return popups;
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text with the same characters
        // matches; the search is depth-first and returns the first match or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void liveCameraOpensTheMdvrLiveVideo() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        clickOption(activity, "Live camera");
        List<View> popups = popups();
        assertEquals(1, popups.size());
        View popup = popups.get(0);
        assertNotNull(find(popup, "Snapshot"));
        // The popup lists Live and Snapshot but no Recording row.
        assertNull(find(popup, "Recording"));

        View row = find(popup, "Live");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
        Intent started = nextStarted();
        assertEquals("welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity", started.getComponent().getClassName());
        // The intent carries the vehicle id 101 as an int.
        assertEquals(101, started.getIntExtra("vehicleId", 0));
        // the served IMEI, as the Long the camera screens read
        assertEquals(358000000000101L, started.getLongExtra("imeiNo", 0L));
    }
}
