/*
 * Collects the children of the panel_job_route_deviation layout: a ReportDetailRadioButton, two
 * ReportDetailEditText fields and a nested PanelLayoutBinding. inflate builds the tree and passes
 * it to bind. bind resolves each id, binds the nested panel from the view it finds, and only then
 * constructs this holder; a missing direct child ends with a NullPointerException naming its id.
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
  public final ReportDetailEditText editTextDistance;

  @NonNull
  public final ReportDetailEditText editTextMinute;

  /**
   * A nested holder bound last, from the view with id layoutDeviation; its children are reached
   * through its own fields.
   */
  @NonNull
  public final PanelLayoutBinding layoutDeviation;

  private PanelJobRouteDeviationBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailRadioButton basedOn, @NonNull ReportDetailEditText editTextDistance, @NonNull ReportDetailEditText editTextMinute, @NonNull PanelLayoutBinding layoutDeviation) {
    this.rootView = rootView;
    this.basedOn = basedOn;
    this.editTextDistance = editTextDistance;
    this.editTextMinute = editTextMinute;
    this.layoutDeviation = layoutDeviation;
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
    // Inflated unattached. addView below performs the attachment, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.panel_job_route_deviation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelJobRouteDeviationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run basedOn, editTextDistance, editTextMinute, layoutDeviation, and id always holds
    // the id being checked, so the message names the first missing view. For example, it names
    // editTextMinute when both editTextMinute and layoutDeviation are absent.
    missingId: {
      id = R.id.basedOn;
      ReportDetailRadioButton basedOn = ViewBindings.findChildViewById(rootView, id);
      if (basedOn == null) {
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

      id = R.id.layoutDeviation;
      View layoutDeviationView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviationView == null) {
        break missingId;
      }
      // Runs only after the three direct children are found. PanelLayoutBinding.bind checks the
      // nested contents, and whatever it throws leaves this method directly rather than through
      // the message below.
      PanelLayoutBinding layoutDeviation = PanelLayoutBinding.bind(layoutDeviationView);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new PanelJobRouteDeviationBinding((LinearLayout) rootView, basedOn, editTextDistance, editTextMinute, layoutDeviation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
