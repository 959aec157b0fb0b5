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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelFreeWheeling) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelFreeWheelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView basedOn;

  @NonNull
  public final ReportDetailRadioButton checkBoxGeofenceAlert;

  @NonNull
  public final ReportDetailEditText edEndValue;

  @NonNull
  public final ReportDetailEditText edRpmValue;

  @NonNull
  public final ReportDetailEditText edStartValue;

  @NonNull
  public final ReportDetailEditText editTextDistance;

  @NonNull
  public final ReportDetailEditText editTextHours;

  @NonNull
  public final ReportDetailEditText editTextMinutes;

  @NonNull
  public final ReportDetailRadioButton fifthView;

  @NonNull
  public final ReportDetailTextView firstView;

  @NonNull
  public final ReportDetailTextView fourthView;

  @NonNull
  public final ReportDetailTextView freeWheelingValue;

  @NonNull
  public final PanelLayoutBinding layoutCondition;

  @NonNull
  public final ReportDetailTextView minimumDuration;

  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailEditText rdEtRpm;

  @NonNull
  public final ReportDetailEditText rdEtSpeed;

  @NonNull
  public final ReportDetailRadioButton rdRbFreeWheelingBaseOn;

  @NonNull
  public final ReportDetailTextView speedTolerance;

  @NonNull
  public final ReportDetailTextView thirdView;

  private PanelFreeWheelingBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView basedOn, @NonNull ReportDetailRadioButton checkBoxGeofenceAlert,
      @NonNull ReportDetailEditText edEndValue, @NonNull ReportDetailEditText edRpmValue,
      @NonNull ReportDetailEditText edStartValue, @NonNull ReportDetailEditText editTextDistance,
      @NonNull ReportDetailEditText editTextHours, @NonNull ReportDetailEditText editTextMinutes,
      @NonNull ReportDetailRadioButton fifthView, @NonNull ReportDetailTextView firstView,
      @NonNull ReportDetailTextView fourthView, @NonNull ReportDetailTextView freeWheelingValue,
      @NonNull PanelLayoutBinding layoutCondition, @NonNull ReportDetailTextView minimumDuration,
      @NonNull ReportDetailEditText rdEtDuration, @NonNull ReportDetailEditText rdEtRpm,
      @NonNull ReportDetailEditText rdEtSpeed,
      @NonNull ReportDetailRadioButton rdRbFreeWheelingBaseOn,
      @NonNull ReportDetailTextView speedTolerance, @NonNull ReportDetailTextView thirdView) {
    this.rootView = rootView;
    this.basedOn = basedOn;
    this.checkBoxGeofenceAlert = checkBoxGeofenceAlert;
    this.edEndValue = edEndValue;
    this.edRpmValue = edRpmValue;
    this.edStartValue = edStartValue;
    this.editTextDistance = editTextDistance;
    this.editTextHours = editTextHours;
    this.editTextMinutes = editTextMinutes;
    this.fifthView = fifthView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.freeWheelingValue = freeWheelingValue;
    this.layoutCondition = layoutCondition;
    this.minimumDuration = minimumDuration;
    this.rdEtDuration = rdEtDuration;
    this.rdEtRpm = rdEtRpm;
    this.rdEtSpeed = rdEtSpeed;
    this.rdRbFreeWheelingBaseOn = rdRbFreeWheelingBaseOn;
    this.speedTolerance = speedTolerance;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFreeWheelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFreeWheelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_free_wheeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFreeWheelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basedOn;
      ReportDetailTextView basedOn = ViewBindings.findChildViewById(rootView, id);
      if (basedOn == null) {
        break missingId;
      }

      id = R.id.checkBoxGeofenceAlert;
      ReportDetailRadioButton checkBoxGeofenceAlert = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGeofenceAlert == null) {
        break missingId;
      }

      id = R.id.edEndValue;
      ReportDetailEditText edEndValue = ViewBindings.findChildViewById(rootView, id);
      if (edEndValue == null) {
        break missingId;
      }

      id = R.id.edRpmValue;
      ReportDetailEditText edRpmValue = ViewBindings.findChildViewById(rootView, id);
      if (edRpmValue == null) {
        break missingId;
      }

      id = R.id.edStartValue;
      ReportDetailEditText edStartValue = ViewBindings.findChildViewById(rootView, id);
      if (edStartValue == null) {
        break missingId;
      }

      id = R.id.editTextDistance;
      ReportDetailEditText editTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistance == null) {
        break missingId;
      }

      id = R.id.editTextHours;
      ReportDetailEditText editTextHours = ViewBindings.findChildViewById(rootView, id);
      if (editTextHours == null) {
        break missingId;
      }

      id = R.id.editTextMinutes;
      ReportDetailEditText editTextMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinutes == null) {
        break missingId;
      }

      id = R.id.fifthView;
      ReportDetailRadioButton fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.firstView;
      ReportDetailTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      ReportDetailTextView fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.freeWheelingValue;
      ReportDetailTextView freeWheelingValue = ViewBindings.findChildViewById(rootView, id);
      if (freeWheelingValue == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      View layoutConditionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionView == null) {
        break missingId;
      }
      PanelLayoutBinding layoutCondition = PanelLayoutBinding.bind(layoutConditionView);

      id = R.id.minimumDuration;
      ReportDetailTextView minimumDuration = ViewBindings.findChildViewById(rootView, id);
      if (minimumDuration == null) {
        break missingId;
      }

      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
        break missingId;
      }

      id = R.id.rdEtRpm;
      ReportDetailEditText rdEtRpm = ViewBindings.findChildViewById(rootView, id);
      if (rdEtRpm == null) {
        break missingId;
      }

      id = R.id.rdEtSpeed;
      ReportDetailEditText rdEtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSpeed == null) {
        break missingId;
      }

      id = R.id.rdRbFreeWheelingBaseOn;
      ReportDetailRadioButton rdRbFreeWheelingBaseOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFreeWheelingBaseOn == null) {
        break missingId;
      }

      id = R.id.speedTolerance;
      ReportDetailTextView speedTolerance = ViewBindings.findChildViewById(rootView, id);
      if (speedTolerance == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailTextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelFreeWheelingBinding((LinearLayout) rootView, basedOn, checkBoxGeofenceAlert,
          edEndValue, edRpmValue, edStartValue, editTextDistance, editTextHours, editTextMinutes,
          fifthView, firstView, fourthView, freeWheelingValue, layoutCondition, minimumDuration,
          rdEtDuration, rdEtRpm, rdEtSpeed, rdRbFreeWheelingBaseOn, speedTolerance, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
