package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelTire) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelTireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView firstView;

  @NonNull
  public final ReportDetailTextView fourthView;

  @NonNull
  public final ReportDetailRadioButton rdRbTire;

  @NonNull
  public final AppCompatCheckBox thirdView;

  @NonNull
  public final ReportDetailTextView tireValue;

  private PanelTireBinding(@NonNull LinearLayout rootView, @NonNull ReportDetailTextView firstView,
      @NonNull ReportDetailTextView fourthView, @NonNull ReportDetailRadioButton rdRbTire,
      @NonNull AppCompatCheckBox thirdView, @NonNull ReportDetailTextView tireValue) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.rdRbTire = rdRbTire;
    this.thirdView = thirdView;
    this.tireValue = tireValue;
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
      id = R.id.firstView;
      ReportDetailTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.fourthView;
      ReportDetailTextView fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.rdRbTire;
      ReportDetailRadioButton rdRbTire = ViewBindings.findChildViewById(rootView, id);
      if (rdRbTire == null) {
        break missingId;
      }

      id = R.id.thirdView;
      AppCompatCheckBox thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.tireValue;
      ReportDetailTextView tireValue = ViewBindings.findChildViewById(rootView, id);
      if (tireValue == null) {
        break missingId;
      }

      return new PanelTireBinding((LinearLayout) rootView, firstView, fourthView, rdRbTire,
          thirdView, tireValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
