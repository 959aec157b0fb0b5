/*
 * Gives typed access to the single ReportDetailEditText rdEtValue inside the panel_harsh_braking
 * layout. inflate builds the tree, and bind checks for that child before calling the private
 * constructor.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelHarshBraking) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelHarshBrakingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtValue;

  private PanelHarshBrakingBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText rdEtValue) {
    this.rootView = rootView;
    this.rdEtValue = rdEtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelHarshBrakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelHarshBrakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true, addView below attaches the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_harsh_braking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelHarshBrakingBinding bind(@NonNull View rootView) {
    int id;
    // A null result for rdEtValue breaks out with id already set, so the code after the block can
    // name it in a NullPointerException.
    missingId: {
      id = R.id.rdEtValue;
      ReportDetailEditText rdEtValue = ViewBindings.findChildViewById(rootView, id);
      if (rdEtValue == null) {
        break missingId;
      }

      return new PanelHarshBrakingBinding((LinearLayout) rootView, rdEtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
