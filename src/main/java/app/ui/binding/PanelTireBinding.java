/*
 * Holds the ReportDetailRadioButton rdRbTire found in the panel_tire layout, together with its
 * LinearLayout root. Both inflate overloads hand the inflated root to bind. bind returns a binding
 * only after the button lookup succeeds.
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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelTire) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelTireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbTire;

  private PanelTireBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailRadioButton rdRbTire) {
    this.rootView = rootView;
    this.rdRbTire = rdRbTire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelTireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the panel root; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.panel_tire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelTireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdRbTire;
      ReportDetailRadioButton rdRbTire = ViewBindings.findChildViewById(rootView, id);
      if (rdRbTire == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PanelTireBinding((LinearLayout) rootView, rdRbTire);
    }
    // Reached only through the break. id holds R.id.rdTvTire's sole lookup, R.id.rdRbTire, which
    // getResourceName turns into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
