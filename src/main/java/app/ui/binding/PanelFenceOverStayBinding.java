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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelFenceOverStay) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelFenceOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText edValue;

  @NonNull
  public final ReportDetailTextView fenceArea;

  @NonNull
  public final ReportDetailRadioButton firstView;

  @NonNull
  public final ReportDetailEditText minutes;

  @NonNull
  public final ReportDetailTextView overStayValue;

  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailRadioButton rdRbFenceOverStayValue;

  @NonNull
  public final ReportDetailTextView rdTvGeofence;

  @NonNull
  public final ReportDetailTextView secondView;

  @NonNull
  public final ReportDetailTextView thirdView;

  private PanelFenceOverStayBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText edValue, @NonNull ReportDetailTextView fenceArea,
      @NonNull ReportDetailRadioButton firstView, @NonNull ReportDetailEditText minutes,
      @NonNull ReportDetailTextView overStayValue, @NonNull ReportDetailEditText rdEtDuration,
      @NonNull ReportDetailRadioButton rdRbFenceOverStayValue,
      @NonNull ReportDetailTextView rdTvGeofence, @NonNull ReportDetailTextView secondView,
      @NonNull ReportDetailTextView thirdView) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.fenceArea = fenceArea;
    this.firstView = firstView;
    this.minutes = minutes;
    this.overStayValue = overStayValue;
    this.rdEtDuration = rdEtDuration;
    this.rdRbFenceOverStayValue = rdRbFenceOverStayValue;
    this.rdTvGeofence = rdTvGeofence;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFenceOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFenceOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_fence_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFenceOverStayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edValue;
      ReportDetailEditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.fenceArea;
      ReportDetailTextView fenceArea = ViewBindings.findChildViewById(rootView, id);
      if (fenceArea == null) {
        break missingId;
      }

      id = R.id.firstView;
      ReportDetailRadioButton firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.minutes;
      ReportDetailEditText minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.overStayValue;
      ReportDetailTextView overStayValue = ViewBindings.findChildViewById(rootView, id);
      if (overStayValue == null) {
        break missingId;
      }

      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
        break missingId;
      }

      id = R.id.rdRbFenceOverStayValue;
      ReportDetailRadioButton rdRbFenceOverStayValue = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFenceOverStayValue == null) {
        break missingId;
      }

      id = R.id.rdTvGeofence;
      ReportDetailTextView rdTvGeofence = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGeofence == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailTextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelFenceOverStayBinding((LinearLayout) rootView, edValue, fenceArea, firstView,
          minutes, overStayValue, rdEtDuration, rdRbFenceOverStayValue, rdTvGeofence, secondView,
          thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
