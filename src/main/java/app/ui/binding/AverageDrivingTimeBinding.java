/*
 * Binds the average-driving-time widget layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each required child by
 * id, hands the progress panel to a nested binding, and returns a binding that holds the root and
 * the public views. If any required child is absent, bind throws instead of returning a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

/**
 * The references are resolved once, at bind time, and every field is final. A layout inflated
 * again therefore needs a new binding.
 */
public final class AverageDrivingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View panelAverageDrive;

  /**
   * Nested binding that AverageDriveProgressBinding.bind builds from the view found under the
   * panelAverageDriveProgress id.
   */
  @NonNull
  public final AverageDriveProgressBinding averageDriveProgress;

  @NonNull
  public final AppCompatTextView tvAverageHrs;

  @NonNull
  public final AppCompatTextView tvAverageHrsUnit;

  @NonNull
  public final DashboardLabelTextView tvBy;

  @NonNull
  public final AppCompatTextView tvDrivers;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVehicles;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * bind also requires constraintLayout, guideline and ivAverageDrive, so binding fails if the
   * layout lacks any of them.
   */
  private AverageDrivingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivAverageDrive, @NonNull View panelAverageDrive,
      @NonNull AverageDriveProgressBinding averageDriveProgress,
      @NonNull AppCompatTextView tvAverageHrs, @NonNull AppCompatTextView tvAverageHrsUnit,
      @NonNull DashboardLabelTextView tvBy, @NonNull AppCompatTextView tvDrivers,
      @NonNull DashboardLabelTextView tvTitle, @NonNull AppCompatTextView tvVehicles) {
    this.rootView = rootView;
    this.panelAverageDrive = panelAverageDrive;
    this.averageDriveProgress = averageDriveProgress;
    this.tvAverageHrs = tvAverageHrs;
    this.tvAverageHrsUnit = tvAverageHrsUnit;
    this.tvBy = tvBy;
    this.tvDrivers = tvDrivers;
    this.tvTitle = tvTitle;
    this.tvVehicles = tvVehicles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AverageDrivingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AverageDrivingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without adding the view. Attachment is done separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.lay_widget_average_driving_time, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AverageDrivingTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a check breaks out of this block, id still
    // names the view that was missing. The checks run in order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the views below rootView and returns null when no view has this
      // id.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAverageDrive;
      AppCompatImageView ivAverageDrive = ViewBindings.findChildViewById(rootView, id);
      if (ivAverageDrive == null) {
        break missingId;
      }

      id = R.id.panelAverageDrive;
      View panelAverageDrive = ViewBindings.findChildViewById(rootView, id);
      if (panelAverageDrive == null) {
        break missingId;
      }

      id = R.id.panelAverageDriveProgress;
      View panelAverageDriveProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelAverageDriveProgress == null) {
        break missingId;
      }
      // The panel's own children are resolved by the nested binding. The panel view is looked up
      // first so that, if it is absent, the error names this id.
      AverageDriveProgressBinding averageDriveProgress = AverageDriveProgressBinding.bind(panelAverageDriveProgress);

      id = R.id.tvAverageHrs;
      AppCompatTextView tvAverageHrs = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHrs == null) {
        break missingId;
      }

      id = R.id.tvAverageHrsUnit;
      AppCompatTextView tvAverageHrsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHrsUnit == null) {
        break missingId;
      }

      id = R.id.tvBy;
      DashboardLabelTextView tvBy = ViewBindings.findChildViewById(rootView, id);
      if (tvBy == null) {
        break missingId;
      }

      id = R.id.tvDrivers;
      AppCompatTextView tvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      AppCompatTextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type makes this
      // line throw ClassCastException.
      return new AverageDrivingTimeBinding((ConstraintLayout) rootView, constraintLayout, guideline,
          ivAverageDrive, panelAverageDrive, averageDriveProgress, tvAverageHrs, tvAverageHrsUnit,
          tvBy, tvDrivers, tvTitle, tvVehicles);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
