package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Odometer panel of the playback and single-vehicle screens (VehicleDataBinding.panelOdometer);
 * used in layouts and looked up by id.
 */
public class OdometerPanel extends LinearLayout {
  public OdometerPanel(Context context) {
    super(context);
  }

  public OdometerPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OdometerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
