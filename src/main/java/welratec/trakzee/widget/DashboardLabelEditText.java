package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the feedback form; used in layouts and looked up by id.
 */
public class DashboardLabelEditText extends AppCompatEditText {
  public DashboardLabelEditText(Context context) {
    super(context);
  }

  public DashboardLabelEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DashboardLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
