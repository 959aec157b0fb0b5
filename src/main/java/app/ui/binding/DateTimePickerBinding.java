/*
 * Wraps the lay_element_date_time_picker layout, whose top view is itself a ReportDetailTextView,
 * so getRoot and textView return the same object and bind needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class DateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ReportDetailTextView rootView;

  @NonNull
  public final ReportDetailTextView textView;

  private DateTimePickerBinding(@NonNull ReportDetailTextView rootView,
      @NonNull ReportDetailTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ReportDetailTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the picker itself, which bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lay_element_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null view would yield a binding whose
    // fields are null; instead it fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is not a ReportDetailTextView.
    ReportDetailTextView textView = (ReportDetailTextView) rootView;

    return new DateTimePickerBinding((ReportDetailTextView) rootView, textView);
  }
}
