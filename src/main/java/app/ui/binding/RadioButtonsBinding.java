/*
 * Wraps an already inflated LinearLayout holding two report-detail radio buttons with ids
 * rdRbPower and rdRbScheduleType, exposed as powerRadio and scheduleTypeRadio. There is no inflate
 * method, so the view must be created elsewhere and passed to bind. bind throws a
 * NullPointerException naming the first button missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class RadioButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailRadioButton powerRadio;

  @NonNull
  public final ReportDetailRadioButton scheduleTypeRadio;

  private RadioButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailRadioButton rdRbPower,
      @NonNull ReportDetailRadioButton rdRbScheduleType) {
    this.rootView = rootView;
    this.powerRadio = rdRbPower;
    this.scheduleTypeRadio = rdRbScheduleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // rdRbPower is checked first, so when both buttons are absent the message names rdRbPower.
    missingId: {
      id = R.id.rdRbPower;
      ReportDetailRadioButton rdRbPower = (ReportDetailRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rdRbPower);
      if (rdRbPower == null) {
        break missingId;
      }

      id = R.id.rdRbScheduleType;
      ReportDetailRadioButton rdRbScheduleType = (ReportDetailRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rdRbScheduleType);
      if (rdRbScheduleType == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new RadioButtonsBinding((LinearLayout) rootView, rdRbPower, rdRbScheduleType);
    }
    // The resource name comes back in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
