/*
 * Binds the panel_over_stay layout's root LinearLayout, two AppCompatEditText views, a
 * ReportDetailTextView and a ReportDetailEditText into final public fields. inflate produces the
 * view tree and hands its root to bind. bind checks edEndOverStay, edStartOverStay,
 * overStayMinutes and overStayValue in that order, then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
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

  /**
   * The end and start fields are plain AppCompatEditText views, not the ReportDetail types used by
   * the other two fields.
   */
  @NonNull
  public final AppCompatEditText edEndOverStay;

  @NonNull
  public final AppCompatEditText edStartOverStay;

  /**
   * overStayMinutes is a text view while overStayValue is an edit text; the lookup assigns each by
   * its declared type, so a swapped view class in the layout fails with ClassCastException.
   */
  @NonNull
  public final ReportDetailTextView overStayMinutes;

  @NonNull
  public final ReportDetailEditText overStayValue;

  private PanelOverStayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edEndOverStay, @NonNull AppCompatEditText edStartOverStay, @NonNull ReportDetailTextView overStayMinutes, @NonNull ReportDetailEditText overStayValue) {
    this.rootView = rootView;
    this.edEndOverStay = edEndOverStay;
    this.edStartOverStay = edStartOverStay;
    this.overStayMinutes = overStayMinutes;
    this.overStayValue = overStayValue;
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
    // Passing parent with attach false gives the root layout parameters while keeping the returned
    // view the panel root; the explicit addView that follows needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.panel_over_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelOverStayBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the exception after the block can name it.
    int id;
    missingId: {
      // The end field is checked before the start field, so when both are missing the message
      // names edEndOverStay.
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

      // Reached with all four views found; the LinearLayout cast is the last point that can fail,
      // with ClassCastException for any other root type.
      return new PanelOverStayBinding((LinearLayout) rootView, edEndOverStay, edStartOverStay, overStayMinutes, overStayValue);
    }
    // Example: a layout missing only overStayValue passes the first three lookups, breaks on the
    // fourth, and reports overStayValue by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
