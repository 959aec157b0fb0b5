/*
 * Wraps the panel_fuel layout and its one required child, the ReportDetailEditText fuelValueInput,
 * which bind finds by id before it builds the holder.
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

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelFuel) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText fuelValueInput;

  /**
   * Private; bind supplies a root already cast to LinearLayout and a fuelValueInput it has found.
   */
  private PanelFuelBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText fuelValueInput) {
    this.rootView = rootView;
    this.fuelValueInput = fuelValueInput;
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
    // The inflater never attaches. When attachToParent is true the addView call below does, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.panel_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFuelBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break means fuelValueInput is missing and id already holds
    // R.id.fuelValueInput for the message.
    missingId: {
      id = R.id.fuelValueInput;
      ReportDetailEditText fuelValueInput = ViewBindings.findChildViewById(rootView, id);
      if (fuelValueInput == null) {
        break missingId;
      }

      return new PanelFuelBinding((LinearLayout) rootView, fuelValueInput);
    }
    // Converts id to its resource name so the exception text shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
