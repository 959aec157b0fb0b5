/*
 * Binds the stoppage info panel: a vehicle image and four text views for location, arrival,
 * departure and duration, held under a LinearLayout root. Both inflate overloads pass the inflated
 * root to bind. bind finds the five children in a fixed order and either builds the binding or
 * throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityStoppageMapBinding, with the views its callers reach
 * through it.
 */
public final class StoppageMapPanelStoppageInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot unchanged; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgVehicle;

  @NonNull
  public final AppCompatTextView tvArrivalTime;

  @NonNull
  public final AppCompatTextView tvDepartureTime;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLocation;

  private StoppageMapPanelStoppageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgVehicle,
      @NonNull AppCompatTextView tvArrivalTime,
      @NonNull AppCompatTextView tvDepartureTime,
      @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageMapPanelStoppageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageMapPanelStoppageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the panel root, not the parent; when
    // attachToParent is true, parent must be non-null for the manual add.
    View root = inflater.inflate(R.layout.stoppage_map_panel_stoppage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageMapPanelStoppageInfoBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The break leaves this block on the first null lookup with id pointing at that view. For
    // example, if tvDepartureTime is missing, id holds R.id.tvDepartureTime and neither tvDuration
    // nor tvLocation is looked up.
    missingId: {
      id = R.id.imgVehicle;
      // A view found under this id but of another class fails at this assignment with
      // ClassCastException.
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      AppCompatTextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvDepartureTime;
      AppCompatTextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Only runs once all five views were found; the root cast requires a LinearLayout.
      return new StoppageMapPanelStoppageInfoBinding((LinearLayout) rootView,
          imgVehicle,
          tvArrivalTime,
          tvDepartureTime,
          tvDuration,
          tvLocation);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
