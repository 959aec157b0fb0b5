/*
 * Binds the level-two geofence summary card layout and exposes eight of its text views under
 * descriptive names. inflate builds the tree from lay_geofence_summary_card_level2_item and passes
 * it to bind. bind finds thirteen required children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. The card, the two location icons, the name
 * container and the duration label are looked up and passed to the constructor, but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class GeofenceSummaryCardBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout; the CardView is a child found by ID, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each text field holds the view from the matching tv... ID; for example, endLocationText is
   * R.id.tvEndLocation. The fields are renamed, so match them to the layout by ID, not by name.
   */
  @NonNull
  public final AppCompatTextView endLocationText;

  @NonNull
  public final AppCompatTextView endTimeText;

  @NonNull
  public final AppCompatTextView geofenceDistanceText;

  /**
   * The distance label is kept as a field, while the duration label is checked for by bind and
   * then dropped.
   */
  @NonNull
  public final AppCompatTextView geofenceDistanceLabel;

  @NonNull
  public final AppCompatTextView geofenceDurationText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatTextView startTimeText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  /**
   * Parameter order follows bind's lookup order. Only the root and the eight text views are
   * assigned.
   */
  private GeofenceSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGeofenceCard, @NonNull AppCompatImageView ivEndLocation,
      @NonNull AppCompatImageView ivStartLocation, @NonNull ConstraintLayout layGeoFenceName,
      @NonNull AppCompatTextView endLocationText, @NonNull AppCompatTextView endTimeText,
      @NonNull AppCompatTextView geofenceDistanceText,
      @NonNull AppCompatTextView geofenceDistanceLabel,
      @NonNull AppCompatTextView geofenceDurationText,
      @NonNull AppCompatTextView geofenceDurationLabel, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatTextView startTimeText, @NonNull AppCompatTextView vehicleNumberText) {
    this.rootView = rootView;
    this.endLocationText = endLocationText;
    this.endTimeText = endTimeText;
    this.geofenceDistanceText = geofenceDistanceText;
    this.geofenceDistanceLabel = geofenceDistanceLabel;
    this.geofenceDurationText = geofenceDurationText;
    this.locationText = locationText;
    this.startTimeText = startTimeText;
    this.vehicleNumberText = vehicleNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If a parent is given, it only supplies layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.lay_geofence_summary_card_level2_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null records its ID and breaks out. The throw after the block is
    // reached only that way.
    missingId: {
      CardView cvGeofenceCard = ViewBindings.findChildViewById(rootView, R.id.cvGeofenceCard);
      if (cvGeofenceCard == null) {
        id = R.id.cvGeofenceCard;
        break missingId;
      }

      AppCompatImageView ivEndLocation = ViewBindings.findChildViewById(rootView, R.id.ivEndLocation);
      if (ivEndLocation == null) {
        id = R.id.ivEndLocation;
        break missingId;
      }

      AppCompatImageView ivStartLocation = ViewBindings.findChildViewById(rootView, R.id.ivStartLocation);
      if (ivStartLocation == null) {
        id = R.id.ivStartLocation;
        break missingId;
      }

      ConstraintLayout layGeoFenceName = ViewBindings.findChildViewById(rootView, R.id.layGeoFenceName);
      if (layGeoFenceName == null) {
        id = R.id.layGeoFenceName;
        break missingId;
      }

      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, R.id.tvEndLocation);
      if (tvEndLocation == null) {
        id = R.id.tvEndLocation;
        break missingId;
      }

      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, R.id.tvEndTime);
      if (tvEndTime == null) {
        id = R.id.tvEndTime;
        break missingId;
      }

      AppCompatTextView tvGeofenceDistance = ViewBindings.findChildViewById(rootView, R.id.tvGeofenceDistance);
      if (tvGeofenceDistance == null) {
        id = R.id.tvGeofenceDistance;
        break missingId;
      }

      AppCompatTextView tvGeofenceDistanceLabel = ViewBindings.findChildViewById(rootView, R.id.tvGeofenceDistanceLabel);
      if (tvGeofenceDistanceLabel == null) {
        id = R.id.tvGeofenceDistanceLabel;
        break missingId;
      }

      AppCompatTextView tvGeofenceDuration = ViewBindings.findChildViewById(rootView, R.id.tvGeofenceDuration);
      if (tvGeofenceDuration == null) {
        id = R.id.tvGeofenceDuration;
        break missingId;
      }

      AppCompatTextView tvGeofenceDurationLabel = ViewBindings.findChildViewById(rootView, R.id.tvGeofenceDurationLabel);
      if (tvGeofenceDurationLabel == null) {
        id = R.id.tvGeofenceDurationLabel;
        break missingId;
      }

      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tvLocation);
      if (tvLocation == null) {
        id = R.id.tvLocation;
        break missingId;
      }

      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, R.id.tvStartTime);
      if (tvStartTime == null) {
        id = R.id.tvStartTime;
        break missingId;
      }

      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, R.id.tvVehicleNumber);
      if (tvVehicleNumber == null) {
        id = R.id.tvVehicleNumber;
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup. A wrong root type
      // therefore shows up as ClassCastException only when all the children exist.
      return new GeofenceSummaryCardBinding((ConstraintLayout) rootView, cvGeofenceCard,
          ivEndLocation, ivStartLocation, layGeoFenceName, tvEndLocation, tvEndTime,
          tvGeofenceDistance, tvGeofenceDistanceLabel, tvGeofenceDuration, tvGeofenceDurationLabel,
          tvLocation, tvStartTime, tvVehicleNumber);
    }
    // getResourceName gives the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
