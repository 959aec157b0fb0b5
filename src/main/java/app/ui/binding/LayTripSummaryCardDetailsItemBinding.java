/*
 * Binds thirteen child views of the lay_trip_summary_card_details_item layout to final fields: a
 * ConstraintLayout, a LinearLayout, an image view and ten text views. inflate always routes the
 * new root through bind. bind looks up each id in order and either returns a fully populated
 * object or throws, naming the first absent id. The root is cast to LinearLayout, so the layout's
 * top element must be one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_trip_summary_card_details_item, with the views its callers use: TripListAdapter.
 */
public final class LayTripSummaryCardDetailsItemBinding implements ViewBinding {
  /**
   * The root LinearLayout, separate from mapContainer even though both have the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout found below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  /**
   * A LinearLayout looked up by id below the root. Its type matches the root's, but it is a
   * different view.
   */
  @NonNull
  public final LinearLayout mapContainer;

  /**
   * An image view, the only non-text leaf view in this binding.
   */
  @NonNull
  public final AppCompatImageView mapToggle;

  /**
   * Ten text views, tvAlerts through tvTripTitle, each bound by its own id in alphabetical order.
   */
  @NonNull
  public final AppCompatTextView tvAlerts;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEndDateTime;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvStartDateTime;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvTravelDistance;

  @NonNull
  public final AppCompatTextView tvTravelDuration;

  @NonNull
  public final AppCompatTextView tvTripTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Ten parameters are
   * AppCompatTextView, so the argument order in bind must mirror this list exactly, or views land
   * in the wrong fields without a compile error.
   */
  private LayTripSummaryCardDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull LinearLayout mapContainer,
      @NonNull AppCompatImageView mapToggle,
      @NonNull AppCompatTextView tvAlerts,
      @NonNull AppCompatTextView tvDistanceUnit,
      @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvEndDateTime,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvStartDateTime,
      @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvTravelDistance,
      @NonNull AppCompatTextView tvTravelDuration,
      @NonNull AppCompatTextView tvTripTitle) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.mapContainer = mapContainer;
    this.mapToggle = mapToggle;
    this.tvAlerts = tvAlerts;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDriverName = tvDriverName;
    this.tvEndDateTime = tvEndDateTime;
    this.tvEndLocation = tvEndLocation;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStartLocation = tvStartLocation;
    this.tvTravelDistance = tvTravelDistance;
    this.tvTravelDuration = tvTravelDuration;
    this.tvTripTitle = tvTripTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can create matching layout params, and attach is
    // always false here. Adding happens below when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_trip_summary_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTripSummaryCardDetailsItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Any null lookup leaves this block with id set to that lookup's id, and control reaches the
    // throw at the end.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // The generic lookup takes LinearLayout from the variable type. A view with this id but a
      // different class raises ClassCastException here rather than the missing-view message.
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapToggle;
      AppCompatImageView mapToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapToggle == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      AppCompatTextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEndDateTime;
      AppCompatTextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      AppCompatTextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      AppCompatTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      AppCompatTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      // Last lookup. Only after it passes can the constructor run, so no field is ever null.
      id = R.id.tvTripTitle;
      AppCompatTextView tvTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException if the layout's top
      // element is another type.
      return new LayTripSummaryCardDetailsItemBinding((LinearLayout) rootView,
          constraintCard,
          mapContainer,
          mapToggle,
          tvAlerts,
          tvDistanceUnit,
          tvDriverName,
          tvEndDateTime,
          tvEndLocation,
          tvStartDateTime,
          tvStartLocation,
          tvTravelDistance,
          tvTravelDuration,
          tvTripTitle);
    }
    // Turns the failed int id into its resource name, so the error names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
