/*
 * Binds the panel_low_battery layout: its root LinearLayout, one ReportDetailEditText and two
 * ReportDetailRadioButton views become final public fields. inflate builds the views and passes
 * the root to bind. bind checks editTextBatteryLevel, rdRbLowBttryBasedOn and rgPercentLimit in
 * that order and throws a NullPointerException naming the first one it cannot find.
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
 * Panel of the add-alert form (ActivityAddAlertBinding.panelLowBattery) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelLowBatteryBinding implements ViewBinding {
  /**
   * Root of the inflated or bound layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText editTextBatteryLevel;

  @NonNull
  public final ReportDetailRadioButton rdRbLowBttryBasedOn;

  /**
   * Declared with the same type as rdRbLowBttryBasedOn, so the two are told apart only by their
   * position in the constructor call.
   */
  @NonNull
  public final ReportDetailRadioButton rgPercentLimit;

  private PanelLowBatteryBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText editTextBatteryLevel, @NonNull ReportDetailRadioButton rdRbLowBttryBasedOn, @NonNull ReportDetailRadioButton rgPercentLimit) {
    this.rootView = rootView;
    this.editTextBatteryLevel = editTextBatteryLevel;
    this.rdRbLowBttryBasedOn = rdRbLowBttryBasedOn;
    this.rgPercentLimit = rgPercentLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the panel root and not parent. The explicit
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.panel_low_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLowBatteryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a failed lookup can still be reported after the
    // break leaves the block.
    int id;
    missingId: {
      id = R.id.editTextBatteryLevel;
      ReportDetailEditText editTextBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (editTextBatteryLevel == null) {
        break missingId;
      }

      id = R.id.rdRbLowBttryBasedOn;
      ReportDetailRadioButton rdRbLowBttryBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbLowBttryBasedOn == null) {
        break missingId;
      }

      id = R.id.rgPercentLimit;
      ReportDetailRadioButton rgPercentLimit = ViewBindings.findChildViewById(rootView, id);
      if (rgPercentLimit == null) {
        break missingId;
      }

      // Only reached with all three views found; the LinearLayout cast throws ClassCastException
      // if the layout root has another type.
      return new PanelLowBatteryBinding((LinearLayout) rootView, editTextBatteryLevel, rdRbLowBttryBasedOn, rgPercentLimit);
    }
    // Example: a layout lacking rdRbLowBttryBasedOn stops at the second lookup. rgPercentLimit is
    // never checked, and the message carries only the second id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
