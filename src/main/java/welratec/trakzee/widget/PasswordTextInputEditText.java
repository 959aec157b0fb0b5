package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Password field of the change-password and alert forms; used in layouts and looked up by id.
 */
public class PasswordTextInputEditText extends TextInputEditText {
  public PasswordTextInputEditText(Context context) {
    super(context);
  }

  public PasswordTextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PasswordTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
