package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.componentes.ReportDetailEditText;

/**
 * Panel of the add-alert form (ActivityAddAlertBinding.panelOverStay) with the fields AddAlertActivity
 * reads and fills.
 */
public final class PanelOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edEndOverStay;

  @NonNull
  public final AppCompatEditText edStartOverStay;

  @NonNull
  public final AppCompatTextView firstView;

  @NonNull
  public final ReportDetailTextView overStayMinutes;

  @NonNull
  public final ReportDetailEditText overStayValue;

  @NonNull
  public final AppCompatTextView secondView;

  @NonNull
  public final ReportDetailTextView thirdView;

  private PanelOverStayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edEndOverStay, @NonNull AppCompatEditText edStartOverStay,
      @NonNull AppCompatTextView firstView, @NonNull ReportDetailTextView overStayMinutes,
      @NonNull ReportDetailEditText overStayValue, @NonNull AppCompatTextView secondView,
      @NonNull ReportDetailTextView thirdView) {
    this.rootView = rootView;
    this.edEndOverStay = edEndOverStay;
    this.edStartOverStay = edStartOverStay;
    this.firstView = firstView;
    this.overStayMinutes = overStayMinutes;
    this.overStayValue = overStayValue;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelOverStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOverStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelOverStayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edEndOverStay;
      AppCompatEditText edEndOverStay = ViewBindings.findChildViewById(rootView, id);
      if (edEndOverStay == null) {
        break missingId;
      }

      id = R.id.edStartOverStay;
      AppCompatEditText edStartOverStay = ViewBindings.findChildViewById(rootView, id);
      if (edStartOverStay == null) {
        break missingId;
      }

      id = R.id.firstView;
      AppCompatTextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.overStayMinutes;
      ReportDetailTextView overStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (overStayMinutes == null) {
        break missingId;
      }

      id = R.id.overStayValue;
      ReportDetailEditText overStayValue = ViewBindings.findChildViewById(rootView, id);
      if (overStayValue == null) {
        break missingId;
      }

      id = R.id.secondView;
      AppCompatTextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.thirdView;
      ReportDetailTextView thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new PanelOverStayBinding((LinearLayout) rootView, edEndOverStay, edStartOverStay,
          firstView, overStayMinutes, overStayValue, secondView, thirdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
