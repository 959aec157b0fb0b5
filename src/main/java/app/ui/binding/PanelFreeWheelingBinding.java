/*
 * Holds the child views of the panel_free_wheeling layout: two ReportDetailRadioButton fields,
 * three ReportDetailEditText fields and a nested PanelLayoutBinding for an included sub-layout.
 * inflate builds the tree and hands it to bind. bind resolves each id in turn, binds the nested
 * panel from the view it found, and builds this holder only when every lookup succeeds. A missing
 * direct child raises a NullPointerException naming its id.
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
  public final ReportDetailRadioButton checkBoxGeofenceAlert;











  /**
   * A nested holder bound from the view with id layoutCondition, not a raw view; its own children
   * are reached through it.
   */
  @NonNull
  public final PanelLayoutBinding layoutCondition;


  @NonNull
  public final ReportDetailEditText rdEtDuration;

  @NonNull
  public final ReportDetailEditText rdEtRpm;

  @NonNull
  public final ReportDetailEditText rdEtSpeed;

  @NonNull
  public final ReportDetailRadioButton rdRbFreeWheelingBaseOn;



  private PanelFreeWheelingBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailRadioButton checkBoxGeofenceAlert,
      @NonNull PanelLayoutBinding layoutCondition, @NonNull ReportDetailEditText rdEtDuration, @NonNull ReportDetailEditText rdEtRpm,
      @NonNull ReportDetailEditText rdEtSpeed,
      @NonNull ReportDetailRadioButton rdRbFreeWheelingBaseOn) {
    this.rootView = rootView;
    this.checkBoxGeofenceAlert = checkBoxGeofenceAlert;
    this.layoutCondition = layoutCondition;
    this.rdEtDuration = rdEtDuration;
    this.rdEtRpm = rdEtRpm;
    this.rdEtSpeed = rdEtSpeed;
    this.rdRbFreeWheelingBaseOn = rdRbFreeWheelingBaseOn;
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
    // Inflated unattached and attached below by addView, so a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.panel_free_wheeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFreeWheelingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports the first missing view in this
    // order: checkBoxGeofenceAlert, layoutCondition, rdEtDuration, rdEtRpm, rdEtSpeed,
    // rdRbFreeWheelingBaseOn.
    missingId: {
      id = R.id.checkBoxGeofenceAlert;
      ReportDetailRadioButton checkBoxGeofenceAlert = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGeofenceAlert == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      View layoutConditionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionView == null) {
        break missingId;
      }
      // The container view is checked here, but its contents are checked by
      // PanelLayoutBinding.bind, which runs before the remaining lookups. Anything that call
      // throws passes straight out of this method rather than through the missing-id message
      // below.
      PanelLayoutBinding layoutCondition = PanelLayoutBinding.bind(layoutConditionView);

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

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PanelFreeWheelingBinding((LinearLayout) rootView, checkBoxGeofenceAlert,
          layoutCondition, rdEtDuration, rdEtRpm, rdEtSpeed, rdRbFreeWheelingBaseOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
