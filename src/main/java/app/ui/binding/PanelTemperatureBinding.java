/*
 * Binds the panel_temperature layout: a LinearLayout root with one ReportDetailTextView and two
 * PasswordTextInputEditText fields, editTextMin and editTextMax. Each inflate overload ends in
 * bind. bind looks the three views up in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelTemperature) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView rdTvCondition;

  @NonNull
  public final PasswordTextInputEditText editTextMin;

  @NonNull
  public final PasswordTextInputEditText editTextMax;

  private PanelTemperatureBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView rdTvCondition, @NonNull PasswordTextInputEditText editTextMin, @NonNull PasswordTextInputEditText editTextMax) {
    this.rootView = rootView;
    this.rdTvCondition = rdTvCondition;
    this.editTextMin = editTextMin;
    this.editTextMax = editTextMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call inflates unattached so that it returns the panel root for bind, not the parent.
    View root = inflater.inflate(R.layout.panel_temperature, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order rdTvCondition, editTextMin, editTextMax, and the first failure
    // decides the message. If editTextMin and editTextMax were both absent, id would be
    // R.id.editTextMin at the break.
    missingId: {
      id = R.id.rdTvCondition;
      ReportDetailTextView rdTvCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCondition == null) {
        break missingId;
      }

      id = R.id.editTextMin;
      PasswordTextInputEditText editTextMin = ViewBindings.findChildViewById(rootView, id);
      if (editTextMin == null) {
        break missingId;
      }

      id = R.id.editTextMax;
      PasswordTextInputEditText editTextMax = ViewBindings.findChildViewById(rootView, id);
      if (editTextMax == null) {
        break missingId;
      }

      // The constructor receives only views already checked for null here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PanelTemperatureBinding((LinearLayout) rootView, rdTvCondition, editTextMin, editTextMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
