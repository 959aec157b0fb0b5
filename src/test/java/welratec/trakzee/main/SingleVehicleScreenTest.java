package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The vehicle's screen polls its tooltip widgets and shows the served vehicle. */
public class SingleVehicleScreenTest extends SingleVehicleScreenBase {

    @Test
    public void openingAVehiclePollsItsTooltipAndShowsIt() throws Exception {
        // vehicle 103 as the live map's search passes it: the screen shows its own tooltip (getTrackingWidgets.103.json)
        SingleVehicleActivity activity = open(new com.google.gson.Gson().fromJson("{\"vehicle_id\":103,\"vehicle_number\":"
                + "\"MH14EF9012\",\"vehicle_status\":\"STOP\",\"vehicle_type\":\"Bus\"}", welratec.trakzee.models.LiveTrackingModel.class));
        assertTrue(server.calls.toString(), server.calls.contains("getTrackingWidgets"));
        assertEquals("103", request("getTrackingWidgets").get("vehicle_id"));
        assertEquals("MH14EF9012", activity.getBinding().panelVehicleToolbar.tvVehicleName.getText().toString());
        assertEquals("Stopped since 07:58", activity.getBinding().panelVehicleToolbar.tvSinceLastDataTime.getText().toString());
    }

    /** MH12AB1234's screen, measured and laid out at a phone's size (360 x 640). */
    private SingleVehicleActivity openAtPhoneSize() throws Exception {
        SingleVehicleActivity activity = open(vehicle101());
        android.view.View root = activity.getBinding().getRoot();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(360, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        return activity;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // real text widths
    public void eachMapButtonsWordFitsAtAPhonesWidth() throws Exception {
        SingleVehicleActivity activity = openAtPhoneSize();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(activity.getBinding().panelMapButtons.getRoot()));
        int labels = 0;
        while (!views.isEmpty()) {
            android.view.View v = views.pop();
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
            } else if (v instanceof android.widget.TextView && v.isShown()) {
                // a word broken across lines gives more lines than the label has words
                android.widget.TextView label = (android.widget.TextView) v;
                assertTrue(label.getText() + ": " + label.getLineCount() + " lines",
                        label.getLineCount() <= label.getText().toString().split(" ").length);
                labels++;
            }
        }
        assertTrue(labels >= 7);
    }

    @Test
    public void aTooltipCategoryRowOpensItsDetail() throws Exception {
        // the served category 66 (getTrackingWidgets.json) is a row of the tooltip's category list; a tap opens its widgets
        SingleVehicleActivity activity = openAtPhoneSize();
        android.view.ViewGroup list = activity.findViewById(com.rmadeindia.rvms.bike.R.id.rvMultiInfoWidgetData);
        assertEquals("Object information", app.ui.binding.TooltipMultipleInfoItemBinding.bind(list.getChildAt(0)).tvLabel.getText().toString());
        list.getChildAt(0).performClick();
        android.content.Intent detail = nextStarted();
        assertEquals(TooltipWidgetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Object information", ((welratec.trakzee.models.WidgetTooltipData) detail.getSerializableExtra("tooltipWidgetData")).getLabel());
    }
}
