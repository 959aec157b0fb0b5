package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Label text of a required form field; used in layouts and looked up by id.
 */
public class AsteriskTextView extends AppCompatTextView {
  public AsteriskTextView(Context context) {
    super(context);
  }

  public AsteriskTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AsteriskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
