/*
 * Binds the panel_fence_over_stay layout to its LinearLayout root and three typed children: a
 * ReportDetailEditText, a ReportDetailRadioButton and a ReportDetailTextView. inflate builds the
 * tree and calls bind. bind finds each child by id and builds the holder on full success;
 * otherwise it throws a NullPointerException with the missing id's name.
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
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelFenceOverStay) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelFenceOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;




  @NonNull
  public final ReportDetailEditText minutes;



  @NonNull
  public final ReportDetailRadioButton rdRbFenceOverStayValue;

  @NonNull
  public final ReportDetailTextView rdTvGeofence;



  /**
   * Private, so instances come only from bind, which has already checked all three children.
   */
  private PanelFenceOverStayBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailEditText minutes,
      @NonNull ReportDetailRadioButton rdRbFenceOverStayValue,
      @NonNull ReportDetailTextView rdTvGeofence) {
    this.rootView = rootView;
    this.minutes = minutes;
    this.rdRbFenceOverStayValue = rdRbFenceOverStayValue;
    this.rdTvGeofence = rdTvGeofence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelFenceOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelFenceOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The addView below does that and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.panel_fence_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelFenceOverStayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed check jump straight to the error code while id still
    // holds the failing lookup. For example, if minutes is found but rdRbFenceOverStayValue is
    // missing, the message names rdRbFenceOverStayValue.
    missingId: {
      id = R.id.minutes;
      ReportDetailEditText minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.rdRbFenceOverStayValue;
      ReportDetailRadioButton rdRbFenceOverStayValue = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFenceOverStayValue == null) {
        break missingId;
      }

      id = R.id.rdTvGeofence;
      ReportDetailTextView rdTvGeofence = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGeofence == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException if it is not.
      return new PanelFenceOverStayBinding((LinearLayout) rootView, minutes, rdRbFenceOverStayValue, rdTvGeofence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
