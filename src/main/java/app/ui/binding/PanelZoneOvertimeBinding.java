/*
 * Binds the panel_zone_overtime layout: two PasswordTextInputEditText fields and two
 * ReportDetailTextView views under a LinearLayout root. Every inflate path ends in bind, which
 * looks the four children up one after another. The binding is built only when all four exist, so
 * callers can use every field without null checks. A missing child ends binding with a
 * NullPointerException naming that child's id.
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
import com.welratec.report.detail.componentes.ReportDetailTextView;
import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelZoneOvertime) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelZoneOvertimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordTextInputEditText editTextDistance;

  @NonNull
  public final PasswordTextInputEditText editTextMinutes;

  @NonNull
  public final ReportDetailTextView secondView;

  @NonNull
  public final ReportDetailTextView thirdView;

  private PanelZoneOvertimeBinding(@NonNull LinearLayout rootView, @NonNull PasswordTextInputEditText editTextDistance, @NonNull PasswordTextInputEditText editTextMinutes, @NonNull ReportDetailTextView secondView, @NonNull ReportDetailTextView thirdView) {
    this.rootView = rootView;
    this.editTextDistance = editTextDistance;
    this.editTextMinutes = editTextMinutes;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelZoneOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelZoneOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the LinearLayout root, not the parent, comes back for bind; a
    // null parent with attach true throws at addView.
    View root = inflater.inflate(R.layout.panel_zone_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelZoneOvertimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is editTextDistance, editTextMinutes, secondView, thirdView, and binding
    // stops at the first gap. If both secondView and thirdView are missing, id is R.id.secondView
    // at the break, and thirdView is never searched.
    missingId: {
      id = R.id.editTextDistance;
      PasswordTextInputEditText editTextDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistance == null) {
        break missingId;
      }

      id = R.id.editTextMinutes;
      PasswordTextInputEditText editTextMinutes = ViewBindings.findChildViewById(rootView, id);
      if (editTextMinutes == null) {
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

      // Every argument here has passed its null check. The root cast throws ClassCastException for
      // any other layout type.
      return new PanelZoneOvertimeBinding((LinearLayout) rootView, editTextDistance, editTextMinutes, secondView, thirdView);
    }
    // getResourceName converts the integer id left by the failed step into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
