/*
 * Builds SOCActivity with a TooltipBean under the SOCItem extra and the title Battery under
 * SOCTitle. Each test then checks either the list of state-of-charge entries or the no-data panel.
 * Robolectric's main looper is idled before the toolbar title and the laid-out row are checked.
 */
package welratec.trakzee.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import welratec.trakzee.main.SOCActivity;
import welratec.trakzee.models.ObdParameterData;
import welratec.trakzee.models.TooltipBean;

/** The SOC screen lists the state-of-charge values the tooltip handed it, or its no-data panel. */
@RunWith(RobolectricTestRunner.class)
public class SocTest {

    private SOCActivity open(TooltipBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SOCActivity.class)
                .putExtra("SOCItem", bean).putExtra("SOCTitle", "Battery");
        return Robolectric.buildActivity(SOCActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheSocValues() {
        ObdParameterData charge = new ObdParameterData();
        charge.setName("State of charge");
        ArrayList<ObdParameterData> values = new ArrayList<>();
        values.add(charge);
        TooltipBean bean = new TooltipBean();
        bean.setSocData(values);
        SOCActivity activity = open(bean);
        // One entry goes in, so the adapter holds one item.
        assertEquals(1, activity.getBinding().socList.getAdapter().getItemCount());
        // shown under its title: the toolbar holds the title, a laid-out row the value's name
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Battery", activity.getSupportActionBar().getTitle());
        View row = activity.getBinding().socList.getChildAt(0);
        // The row must be visible and laid out with a real height, not only bound.
        assertTrue(row.isShown() && row.getHeight() > 0);
        assertEquals("State of charge", ((android.widget.TextView) row.findViewById(com.rmadeindia.rvms.bike.R.id.nameText)).getText().toString());
    }

    @Test
    public void showsTheNoDataPanelWithoutValues() {
        // A bean with no SOC data set.
        SOCActivity activity = open(new TooltipBean());
        // Without values, the no-data panel's container is visible.
        assertEquals(View.VISIBLE, activity.getBinding().noDataPanel.container.getVisibility());
    }
}
