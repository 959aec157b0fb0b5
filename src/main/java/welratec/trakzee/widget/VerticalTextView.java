package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Axis label text of the fuel graph; used in layouts and looked up by id.
 */
public class VerticalTextView extends AppCompatTextView {
  public VerticalTextView(Context context) {
    super(context);
  }

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
