/*
 * Wraps a layout whose root view is itself a ReportDetailEditText, so the binding's root and
 * editText are the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class EditTextBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private EditTextBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the @NonNull annotation, so a null argument fails with the message
    // "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root of any other type makes this cast throw
    // ClassCastException.
    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new EditTextBinding((ReportDetailEditText) rootView, editText);
  }
}
