/*
 * Wraps an already inflated service section whose root is a LinearLayout. bind finds the service
 * text input and the service-based-on radio button by id and keeps both with the root. With no
 * inflate method, callers must create the view tree themselves and pass its root in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

public final class ReportServiceBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final ReportDetailEditText serviceEditText;

  @NonNull public final ReportDetailRadioButton serviceBasedOnRadio;

  private ReportServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText serviceEditText,
      @NonNull ReportDetailRadioButton serviceBasedOnRadio) {
    this.rootView = rootView;
    this.serviceEditText = serviceEditText;
    this.serviceBasedOnRadio = serviceBasedOnRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root passed in must be a LinearLayout that contains both ids. A missing id throws
   * NullPointerException naming it, and a different root class throws ClassCastException at the
   * final cast.
   */
  @NonNull
  public static ReportServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.rdEtService;
      ReportDetailEditText serviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (serviceEditText == null) {
        break missingId;
      }

      id = R.id.rdRbServiceBasedOn;
      ReportDetailRadioButton serviceBasedOnRadio = ViewBindings.findChildViewById(rootView, id);
      if (serviceBasedOnRadio == null) {
        break missingId;
      }

      return new ReportServiceBinding((LinearLayout) rootView, serviceEditText, serviceBasedOnRadio);
    }
    // If rdEtService is missing, id still holds it, so the message names rdEtService and
    // rdRbServiceBasedOn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
