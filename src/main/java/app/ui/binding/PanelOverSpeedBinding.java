/*
 * Binds the panel_over_speed layout's root LinearLayout, two ReportDetailEditText views and one
 * ReportDetailRadioButton into final public fields. inflate produces the view tree and passes its
 * root to bind. bind resolves speedValue, durationSeconds and rdRbValueOverSpeed in that order and
 * throws a NullPointerException naming the first missing id, so every constructed binding has all
 * three references set.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelOverSpeed) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelOverSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * speedValue and durationSeconds share a type; they are distinguished only by id and by argument
   * position.
   */
  @NonNull
  public final ReportDetailEditText speedValue;

  @NonNull
  public final ReportDetailEditText durationSeconds;

  @NonNull
  public final ReportDetailRadioButton rdRbValueOverSpeed;

  private PanelOverSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText speedValue, @NonNull ReportDetailEditText durationSeconds,
      @NonNull ReportDetailRadioButton rdRbValueOverSpeed) {
    this.rootView = rootView;
    this.speedValue = speedValue;
    this.durationSeconds = durationSeconds;
    this.rdRbValueOverSpeed = rdRbValueOverSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelOverSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOverSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the panel root is returned; it is added to parent below only when
    // requested, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.panel_over_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelOverSpeedBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failing id survives the break out of the block.
    int id;
    missingId: {
      // Looked up first, so when several views are missing this is the one named if it is among
      // them.
      id = R.id.speedValue;
      ReportDetailEditText speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.durationSeconds;
      ReportDetailEditText durationSeconds = ViewBindings.findChildViewById(rootView, id);
      if (durationSeconds == null) {
        break missingId;
      }

      id = R.id.rdRbValueOverSpeed;
      ReportDetailRadioButton rdRbValueOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rdRbValueOverSpeed == null) {
        break missingId;
      }

      // Only reached after all three lookups succeeded; swapping the two edit-text arguments would
      // compile and silently exchange the fields.
      return new PanelOverSpeedBinding((LinearLayout) rootView, speedValue, durationSeconds,
          rdRbValueOverSpeed);
    }
    // Example: if only rdRbValueOverSpeed is absent, the first two lookups pass, the third breaks,
    // and the message names rdRbValueOverSpeed's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
