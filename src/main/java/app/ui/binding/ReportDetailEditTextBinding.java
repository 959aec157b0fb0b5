/*
 * Wraps a view that is itself a ReportDetailEditText, so getRoot and editText return the same
 * object. No inflate method exists here, so callers must already hold the inflated view and call
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class ReportDetailEditTextBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText editText;

  private ReportDetailEditTextBinding(@NonNull ReportDetailEditText rootView,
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
  public static ReportDetailEditTextBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and produce a binding with null fields;
    // here it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ReportDetailEditText.
    ReportDetailEditText editText = (ReportDetailEditText) rootView;

    return new ReportDetailEditTextBinding((ReportDetailEditText) rootView, editText);
  }
}
