/*
 * Binds the activity_geofence_map layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each of eight AppCompatTextView children by id and passes them,
 * with the root, into the private constructor. The object only holds these references: callers
 * read and write the views through the public fields after bind returns. If the root is not a
 * LinearLayout or any id is absent, bind throws, so no partly filled instance is ever built.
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

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_geofence_map, with the
 * views its callers use: GeoFenceMapActivity.
 */
public final class ActivityGeofenceMapBinding implements ViewBinding {
  /**
   * The view given to bind, already cast to LinearLayout. It is exposed only through getRoot,
   * while the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvArrivalLocation;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvDepartLocation;

  @NonNull
  public final AppCompatTextView tvDepartureTime;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvGeofenceNo;

  @NonNull
  public final AppCompatTextView tvTravelDistance;

  private ActivityGeofenceMapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvArrivalLocation,
      @NonNull AppCompatTextView tvArrivalTime,
      @NonNull AppCompatTextView tvDepartLocation,
      @NonNull AppCompatTextView tvDepartureTime,
      @NonNull AppCompatTextView tvDistanceUnit,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvGeofenceNo,
      @NonNull AppCompatTextView tvTravelDistance) {
    this.rootView = rootView;
    this.tvArrivalLocation = tvArrivalLocation;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartLocation = tvDepartLocation;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDuration = tvDuration;
    this.tvGeofenceNo = tvGeofenceNo;
    this.tvTravelDistance = tvTravelDistance;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is not attached; the caller places
   * it in the UI itself.
   */
  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search the wrong view. The parent only supplies
    // layout params; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_geofence_map, parent, false);
    // addView is called on parent, so a non-null parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each step stores the id before its lookup. When a break leaves the block, id still holds the
    // id that was not found, and all later lookups are skipped.
    missingId: {
      id = R.id.tvArrivalLocation;
      // findChildViewById searches the root's children and their descendants. Its generic result
      // is cast to the declared type, so a view that has this id but another class throws
      // ClassCastException instead of breaking.
      AppCompatTextView tvArrivalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalLocation == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvDepartLocation;
      AppCompatTextView tvDepartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartLocation == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGeofenceNo;
      AppCompatTextView tvGeofenceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceNo == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      AppCompatTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      // The cast is the last step that can fail: it throws ClassCastException if the layout's root
      // is not a LinearLayout, even though every lookup succeeded.
      return new ActivityGeofenceMapBinding((LinearLayout) rootView,
          tvArrivalLocation,
          tvArrivalTime,
          tvDepartLocation,
          tvDepartureTime,
          tvDistanceUnit,
          tvDuration,
          tvGeofenceNo,
          tvTravelDistance);
    }
    // Example: if tvDuration is absent, the first five lookups succeed and the block is left at
    // its check with id = R.id.tvDuration. getResourceName then gives a name of the form
    // package:id/tvDuration for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
