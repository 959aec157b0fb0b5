/*
 * Wraps a layout whose root is itself a ReportDetailRadioButton, so no child lookup is done. bind
 * casts the given view and stores that one object as both rootView and radioButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class ReportDetailRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ReportDetailRadioButton rootView;

  @NonNull
  public final ReportDetailRadioButton radioButton;

  private ReportDetailRadioButtonBinding(@NonNull ReportDetailRadioButton rootView,
      @NonNull ReportDetailRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ReportDetailRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailRadioButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a message naming rootView, since the
    // @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReportDetailRadioButton radioButton = (ReportDetailRadioButton) rootView;
    return new ReportDetailRadioButtonBinding((ReportDetailRadioButton) rootView, radioButton);
  }
}
