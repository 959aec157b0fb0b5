/*
 * Wraps the trip_summary_card layout, a ConstraintLayout root with nine text views, in an object
 * whose final fields give typed access to each view. Both inflate methods create the view tree and
 * pass it to bind. bind alone finds the children, checking them one at a time in field order. It
 * either returns a complete binding or throws a NullPointerException that names the first id it
 * could not find. Each call to bind builds a new instance, and instances share no state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the trip summary report (TripSummaryAdapter).
 */
public final class TripSummaryCardBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot, for example to hand to a list item holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvTripsLabel;

  @NonNull
  public final AppCompatTextView tvTotalTrips;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  /**
   * The parameter order matches the order bind passes its locals. All nine child parameters have
   * the same type, so swapping two of them would compile and quietly show data in the wrong view.
   */
  private TripSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo, @NonNull AppCompatTextView tvTripsLabel,
      @NonNull AppCompatTextView tvTotalTrips, @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvAlerts, @NonNull AppCompatTextView tvAvgSpeed,
      @NonNull AppCompatTextView tvMaxSpeed) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTripsLabel = tvTripsLabel;
    this.tvTotalTrips = tvTotalTrips;
    this.tvDriverName = tvDriverName;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvAlerts = tvAlerts;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if tvDuration is missing, five lookups succeed and the message ends with
    // id/tvDuration.
    missingId: {
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTripsLabel;
      AppCompatTextView tvTripsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripsLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTrips;
      AppCompatTextView tvTotalTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrips == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after all nine
      // lookups have succeeded.
      return new TripSummaryCardBinding((ConstraintLayout) rootView, tvVehicleNo, tvTripsLabel,
          tvTotalTrips, tvDriverName, tvDistance, tvDuration, tvAlerts, tvAvgSpeed, tvMaxSpeed);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
