/*
 * Wraps a view that is itself the report detail text view, so the binding's root and its text
 * field are the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ReportDetailTextBinding implements ViewBinding {
  @NonNull
  private final ReportDetailTextView rootView;

  @NonNull
  public final ReportDetailTextView text;

  private ReportDetailTextBinding(@NonNull ReportDetailTextView rootView,
      @NonNull ReportDetailTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ReportDetailTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailTextBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null is rejected here with a NullPointerException
    // whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is of any other type.
    ReportDetailTextView text = (ReportDetailTextView) rootView;

    return new ReportDetailTextBinding((ReportDetailTextView) rootView, text);
  }
}
