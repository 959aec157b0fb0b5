/*
 * Gives typed access to the one ReportDetailRadioButton inside the panel_security layout, with a
 * LinearLayout root. Inflation always goes through bind, which either returns a complete binding
 * or throws if the radio button cannot be found.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelSecurity) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton rdRbSecurity;

  private PanelSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton rdRbSecurity) {
    this.rootView = rootView;
    this.rdRbSecurity = rdRbSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the panel's root, not the parent. addView
    // below then does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.panel_security, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children and returns null when the root is not a
      // ViewGroup. In that case the code also takes the missing-id path.
      id = R.id.rdRbSecurity;
      ReportDetailRadioButton rdRbSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rdRbSecurity == null) {
        break missingId;
      }

      return new PanelSecurityBinding((LinearLayout) rootView, rdRbSecurity);
    }
    // getResourceName turns the failed id into its resource name, so the exception names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
