/*
 * Binds the panel_door layout to a holder of six child views: two AppCompatTextView fields, three
 * ReportDetailTextView fields and one ReportDetailRadioButton. inflate creates the tree and defers
 * to bind. bind checks the six ids in a fixed order and builds the holder only when all are
 * present; otherwise it throws a NullPointerException naming the first absent id. The fields are
 * final and set once, so a holder points at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelDoor) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelDoorBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView firstView;

  @NonNull
  public final ReportDetailTextView fourthView;

  @NonNull
  public final ReportDetailRadioButton rdRbDoor;

  @NonNull
  public final AppCompatTextView secondView;

  @NonNull
  public final ReportDetailTextView stateRadio;

  @NonNull
  public final ReportDetailTextView thirdView;

  private PanelDoorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firstView,
      @NonNull ReportDetailTextView fourthView, @NonNull ReportDetailRadioButton rdRbDoor,
      @NonNull AppCompatTextView secondView, @NonNull ReportDetailTextView stateRadio,
      @NonNull ReportDetailTextView thirdView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.rdRbDoor = rdRbDoor;
    this.secondView = secondView;
    this.stateRadio = stateRadio;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed in only for layout parameters. Attaching happens in the next step, and a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.panel_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelDoorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run firstView, fourthView, rdRbDoor, secondView, stateRadio, thirdView, and this
    // order decides which id is reported when several are missing. For example, if both rdRbDoor
    // and thirdView are absent, id still holds R.id.rdRbDoor at the break and thirdView is never
    // looked up.
    missingId: {
      id = R.id.firstView;
      AppCompatTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      ReportDetailTextView fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.rdRbDoor;
      ReportDetailRadioButton rdRbDoor = ViewBindings.findChildViewById(rootView, id);
      if (rdRbDoor == null) {
        break missingId;
      }

      id = R.id.secondView;
      AppCompatTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.stateRadio;
      ReportDetailTextView stateRadio = ViewBindings.findChildViewById(rootView, id);
      if (stateRadio == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailTextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelDoorBinding((LinearLayout) rootView, firstView, fourthView, rdRbDoor,
          secondView, stateRadio, thirdView);
    }
    // getResourceName turns the numeric id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
