package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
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
  public final ReportDetailTextView edCondition;

  @NonNull
  public final AppCompatEditText edEndTemp;

  @NonNull
  public final AppCompatEditText edStartTemp;

  @NonNull
  public final PasswordTextInputEditText editTextMax;

  @NonNull
  public final PasswordTextInputEditText editTextMin;

  @NonNull
  public final AppCompatEditText etMaxValue;

  @NonNull
  public final AppCompatEditText etMinValue;

  @NonNull
  public final ReportDetailTextView rdTvCondition;

  @NonNull
  public final ReportDetailRadioButton secondView;

  @NonNull
  public final ReportDetailTextView temperatureValue;

  @NonNull
  public final ReportDetailRadioButton thirdView;

  private PanelTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView edCondition, @NonNull AppCompatEditText edEndTemp,
      @NonNull AppCompatEditText edStartTemp, @NonNull PasswordTextInputEditText editTextMax,
      @NonNull PasswordTextInputEditText editTextMin, @NonNull AppCompatEditText etMaxValue,
      @NonNull AppCompatEditText etMinValue, @NonNull ReportDetailTextView rdTvCondition,
      @NonNull ReportDetailRadioButton secondView, @NonNull ReportDetailTextView temperatureValue,
      @NonNull ReportDetailRadioButton thirdView) {
    this.rootView = rootView;
    this.edCondition = edCondition;
    this.edEndTemp = edEndTemp;
    this.edStartTemp = edStartTemp;
    this.editTextMax = editTextMax;
    this.editTextMin = editTextMin;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.rdTvCondition = rdTvCondition;
    this.secondView = secondView;
    this.temperatureValue = temperatureValue;
    this.thirdView = thirdView;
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
    View root = inflater.inflate(R.layout.panel_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTemperatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edCondition;
      ReportDetailTextView edCondition = ViewBindings.findChildViewById(rootView, id);
      if (edCondition == null) {
        break missingId;
      }

      id = R.id.edEndTemp;
      AppCompatEditText edEndTemp = ViewBindings.findChildViewById(rootView, id);
      if (edEndTemp == null) {
        break missingId;
      }

      id = R.id.edStartTemp;
      AppCompatEditText edStartTemp = ViewBindings.findChildViewById(rootView, id);
      if (edStartTemp == null) {
        break missingId;
      }

      id = R.id.editTextMax;
      PasswordTextInputEditText editTextMax = ViewBindings.findChildViewById(rootView, id);
      if (editTextMax == null) {
        break missingId;
      }

      id = R.id.editTextMin;
      PasswordTextInputEditText editTextMin = ViewBindings.findChildViewById(rootView, id);
      if (editTextMin == null) {
        break missingId;
      }

      id = R.id.etMaxValue;
      AppCompatEditText etMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (etMaxValue == null) {
        break missingId;
      }

      id = R.id.etMinValue;
      AppCompatEditText etMinValue = ViewBindings.findChildViewById(rootView, id);
      if (etMinValue == null) {
        break missingId;
      }

      id = R.id.rdTvCondition;
      ReportDetailTextView rdTvCondition = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCondition == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailRadioButton secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.temperatureValue;
      ReportDetailTextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailRadioButton thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelTemperatureBinding((LinearLayout) rootView, edCondition, edEndTemp,
          edStartTemp, editTextMax, editTextMin, etMaxValue, etMinValue, rdTvCondition, secondView,
          temperatureValue, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
