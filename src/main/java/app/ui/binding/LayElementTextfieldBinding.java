/*
 * Binds a layout whose root view is itself a ReportDetailEditText, so rootView and textField refer
 * to the same object. Inflation ends in bind, which does no child lookups and just casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayElementTextfieldBinding implements ViewBinding {
  @NonNull
  private final ReportDetailEditText rootView;

  @NonNull
  public final ReportDetailEditText textField;

  private LayElementTextfieldBinding(@NonNull ReportDetailEditText rootView,
      @NonNull ReportDetailEditText textField) {
    this.rootView = rootView;
    this.textField = textField;
  }

  @Override
  @NonNull
  public ReportDetailEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static LayElementTextfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_element_textfield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayElementTextfieldBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is another view type; no missing-view
    // message is produced in this binding.
    ReportDetailEditText textField = (ReportDetailEditText) rootView;

    return new LayElementTextfieldBinding((ReportDetailEditText) rootView, textField);
  }
}
