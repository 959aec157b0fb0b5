package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelJobRouteDeviation) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelJobRouteDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton basedOn;

  @NonNull
  public final ReportDetailTextView deviationDistance;

  @NonNull
  public final ReportDetailTextView deviationDuration;

  @NonNull
  public final ReportDetailEditText editTextDistance;

  @NonNull
  public final ReportDetailEditText editTextMinute;

  @NonNull
  public final ReportDetailRadioButton fifthView;

  @NonNull
  public final AppCompatTextView fourthView;

  @NonNull
  public final PanelLayoutBinding layoutDeviation;

  @NonNull
  public final ReportDetailCheckBox rdCbRouteDeviation;

  @NonNull
  public final ReportDetailRadioButton routeDeviationRadio;

  @NonNull
  public final ReportDetailEditText thirdView;

  private PanelJobRouteDeviationBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton basedOn, @NonNull ReportDetailTextView deviationDistance,
      @NonNull ReportDetailTextView deviationDuration,
      @NonNull ReportDetailEditText editTextDistance, @NonNull ReportDetailEditText editTextMinute,
      @NonNull ReportDetailRadioButton fifthView, @NonNull AppCompatTextView fourthView,
      @NonNull PanelLayoutBinding layoutDeviation, @NonNull ReportDetailCheckBox rdCbRouteDeviation,
      @NonNull ReportDetailRadioButton routeDeviationRadio,
      @NonNull ReportDetailEditText thirdView) {
    this.rootView = rootView;
    this.basedOn = basedOn;
    this.deviationDistance = deviationDistance;
    this.deviationDuration = deviationDuration;
    this.editTextDistance = editTextDistance;
    this.editTextMinute = editTextMinute;
    this.fifthView = fifthView;
    this.fourthView = fourthView;
    this.layoutDeviation = layoutDeviation;
    this.rdCbRouteDeviation = rdCbRouteDeviation;
    this.routeDeviationRadio = routeDeviationRadio;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelJobRouteDeviationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelJobRouteDeviationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_job_route_deviation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelJobRouteDeviationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.basedOn;
      ReportDetailRadioButton basedOn = ViewBindings.findChildViewById(rootView, id);
      if (basedOn == null) {
        break missingId;
      }

      id = R.id.deviationDistance;
      ReportDetailTextView deviationDistance = ViewBindings.findChildViewById(rootView, id);
      if (deviationDistance == null) {
        break missingId;
      }

      id = R.id.deviationDuration;
      ReportDetailTextView deviationDuration = ViewBindings.findChildViewById(rootView, id);
      if (deviationDuration == null) {
        break missingId;
      }

      id = R.id.editTextDistance;
      ReportDetailEditText editTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistance == null) {
        break missingId;
      }

      id = R.id.editTextMinute;
      ReportDetailEditText editTextMinute = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinute == null) {
        break missingId;
      }

      id = R.id.fifthView;
      ReportDetailRadioButton fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      AppCompatTextView fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.layoutDeviation;
      View layoutDeviationView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviationView == null) {
        break missingId;
      }
      PanelLayoutBinding layoutDeviation = PanelLayoutBinding.bind(layoutDeviationView);

      id = R.id.rdCbRouteDeviation;
      ReportDetailCheckBox rdCbRouteDeviation = ViewBindings.findChildViewById(rootView, id);
      if (rdCbRouteDeviation == null) {
        break missingId;
      }

      id = R.id.routeDeviationRadio;
      ReportDetailRadioButton routeDeviationRadio = ViewBindings.findChildViewById(rootView, id);
      if (routeDeviationRadio == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailEditText thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelJobRouteDeviationBinding((LinearLayout) rootView, basedOn, deviationDistance,
          deviationDuration, editTextDistance, editTextMinute, fifthView, fourthView,
          layoutDeviation, rdCbRouteDeviation, routeDeviationRadio, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
