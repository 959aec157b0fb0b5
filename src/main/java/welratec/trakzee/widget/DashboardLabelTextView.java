package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label text of the dashboard widgets and report tables; used in layouts and looked up by id.
 */
public class DashboardLabelTextView extends AppCompatTextView {
  public DashboardLabelTextView(Context context) {
    super(context);
  }

  public DashboardLabelTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DashboardLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
