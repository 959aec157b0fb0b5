package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Radio group of the start-up screen setting, whose listener receives only the checked id.
 */
public class MyRadioGroup extends RadioGroup {
  /** Told the id of the radio button that became checked. */
  public interface OnCheckedChangeListener {
    void onCheckedChanged(int checkedId);
  }

  public MyRadioGroup(Context context) {
    super(context);
  }

  public MyRadioGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    super.setOnCheckedChangeListener(
        listener == null ? null : (group, checkedId) -> listener.onCheckedChanged(checkedId));
  }
}
