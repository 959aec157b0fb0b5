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
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelOverSpeed) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelOverSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView durationSeconds;

  @NonNull
  public final ReportDetailEditText edValue;

  @NonNull
  public final ReportDetailEditText rdEtSpeed;

  @NonNull
  public final ReportDetailRadioButton rdRbValueOverSpeed;

  @NonNull
  public final ReportDetailTextView secondView;

  @NonNull
  public final ReportDetailTextView speedValue;

  @NonNull
  public final ReportDetailRadioButton thirdView;

  @NonNull
  public final ReportDetailEditText valueBtn;

  @NonNull
  public final ReportDetailEditText valueEdit;

  private PanelOverSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView durationSeconds, @NonNull ReportDetailEditText edValue,
      @NonNull ReportDetailEditText rdEtSpeed, @NonNull ReportDetailRadioButton rdRbValueOverSpeed,
      @NonNull ReportDetailTextView secondView, @NonNull ReportDetailTextView speedValue,
      @NonNull ReportDetailRadioButton thirdView, @NonNull ReportDetailEditText valueBtn,
      @NonNull ReportDetailEditText valueEdit) {
    this.rootView = rootView;
    this.durationSeconds = durationSeconds;
    this.edValue = edValue;
    this.rdEtSpeed = rdEtSpeed;
    this.rdRbValueOverSpeed = rdRbValueOverSpeed;
    this.secondView = secondView;
    this.speedValue = speedValue;
    this.thirdView = thirdView;
    this.valueBtn = valueBtn;
    this.valueEdit = valueEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelOverSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOverSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_over_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelOverSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.durationSeconds;
      ReportDetailTextView durationSeconds = ViewBindings.findChildViewById(rootView, id);
      if (durationSeconds == null) {
        break missingId;
      }

      id = R.id.edValue;
      ReportDetailEditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.rdEtSpeed;
      ReportDetailEditText rdEtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSpeed == null) {
        break missingId;
      }

      id = R.id.rdRbValueOverSpeed;
      ReportDetailRadioButton rdRbValueOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rdRbValueOverSpeed == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.speedValue;
      ReportDetailTextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailRadioButton thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.valueBtn;
      ReportDetailEditText valueBtn = ViewBindings.findChildViewById(rootView, id);
      if (valueBtn == null) {
        break missingId;
      }

      id = R.id.valueEdit;
      ReportDetailEditText valueEdit = ViewBindings.findChildViewById(rootView, id);
      if (valueEdit == null) {
        break missingId;
      }

      return new PanelOverSpeedBinding((LinearLayout) rootView, durationSeconds, edValue, rdEtSpeed,
          rdRbValueOverSpeed, secondView, speedValue, thirdView, valueBtn, valueEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
