package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label text of the vehicle tooltips and the drawer; used in layouts and looked up by id.
 */
public class TooltipLabelTextView extends AppCompatTextView {
  public TooltipLabelTextView(Context context) {
    super(context);
  }

  public TooltipLabelTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TooltipLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
