package welratec.trakzee.widget.rulerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ruler-style value picker of the dash-cam recording dialog; used in layouts and looked up by id.
 */
public class RulerValuePicker extends FrameLayout {
  public RulerValuePicker(Context context) {
    super(context);
  }

  public RulerValuePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RulerValuePicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
