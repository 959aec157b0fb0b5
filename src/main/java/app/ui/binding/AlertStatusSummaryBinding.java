/*
 * Resolves sixteen child views of one inflated alert-status summary layout and exposes nine text
 * views as final fields, so callers set text on them without searching the view tree again.
 * inflate builds the tree from the layout resource and passes its top view to bind. bind looks up
 * each child by ID in a fixed order and either builds the object or throws, naming the first ID it
 * could not find. getRoot returns the top ConstraintLayout for the caller to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class AlertStatusSummaryBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it so the caller can add it to a window,
   * dialog or list row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor sets each public field once, from a lookup that bind has already checked, so
   * none of them is null once bind returns.
   */
  @NonNull
  public final AppCompatTextView tvAlertType;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDateValue;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNameValue;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Private, so instances come only from bind, which has checked every argument. Many parameters
   * share the type AppCompatTextView, so swapping two arguments at the call in bind would still
   * compile and would silently show text in the wrong view.
   */
  private AlertStatusSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull ConstraintLayout layAlert, @NonNull AppCompatTextView tvAlertType,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvDateLabel,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvDateValue,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvDurationLabel, @NonNull AppCompatTextView tvLabelClosure,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNameLabel,
      @NonNull AppCompatTextView tvNameValue, @NonNull AppCompatTextView tvVehicleNo,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.tvAlertType = tvAlertType;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvDateValue = tvDateValue;
    this.tvDriverName = tvDriverName;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvNameValue = tvNameValue;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertStatusSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a non-null parent only supplies layout parameters. The
    // view is added by hand below, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_alert_status_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertStatusSummaryBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one ends in an exception naming its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the error path after it. At that
    // point id still holds the ID whose lookup returned null.
    missingId: {
      // The ID cvDormeRa feeds the argument cv, and layAlertType feeds layAlert. Keep these
      // pairs aligned when the layout IDs change.
      id = R.id.cvDormeRa;
      // The return type of findChildViewById is inferred from this variable. A view of another
      // class under this ID therefore fails with ClassCastException at this assignment rather than
      // yielding null.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.layAlertType;
      ConstraintLayout layAlert = ViewBindings.findChildViewById(rootView, id);
      if (layAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertType;
      AppCompatTextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      AppCompatTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateValue;
      AppCompatTextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelClosure;
      AppCompatTextView tvLabelClosure = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClosure == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      AppCompatTextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      AppCompatTextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view. The cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new AlertStatusSummaryBinding((ConstraintLayout) rootView, cv, layAlert, tvAlertType,
          tvComment, tvDateLabel, tvDateTime, tvDateValue, tvDriverName, tvDuration, tvDurationLabel,
          tvLabelClosure, tvLocation, tvNameLabel, tvNameValue, tvVehicleNo, viewBottomDivider);
    }
    // Example: if tvComment and tvDuration are both missing, the block breaks at tvComment first.
    // The message then reads "Missing required view with ID: <package>:id/tvComment", and
    // tvDuration goes unreported until the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
