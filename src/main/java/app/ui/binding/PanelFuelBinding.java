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
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelFuel) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText edValue;

  @NonNull
  public final ReportDetailTextView fuelValue;

  @NonNull
  public final ReportDetailEditText fuelValueInput;

  @NonNull
  public final ReportDetailEditText rdEtValue;

  @NonNull
  public final ReportDetailTextView secondView;

  private PanelFuelBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText edValue,
      @NonNull ReportDetailTextView fuelValue, @NonNull ReportDetailEditText fuelValueInput,
      @NonNull ReportDetailEditText rdEtValue, @NonNull ReportDetailTextView secondView) {
    this.rootView = rootView;
    this.edValue = edValue;
    this.fuelValue = fuelValue;
    this.fuelValueInput = fuelValueInput;
    this.rdEtValue = rdEtValue;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFuelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edValue;
      ReportDetailEditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.fuelValue;
      ReportDetailTextView fuelValue = ViewBindings.findChildViewById(rootView, id);
      if (fuelValue == null) {
        break missingId;
      }

      id = R.id.fuelValueInput;
      ReportDetailEditText fuelValueInput = ViewBindings.findChildViewById(rootView, id);
      if (fuelValueInput == null) {
        break missingId;
      }

      id = R.id.rdEtValue;
      ReportDetailEditText rdEtValue = ViewBindings.findChildViewById(rootView, id);
      if (rdEtValue == null) {
        break missingId;
      }

      id = R.id.secondView;
      ReportDetailTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new PanelFuelBinding((LinearLayout) rootView, edValue, fuelValue, fuelValueInput,
          rdEtValue, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
