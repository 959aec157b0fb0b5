/*
 * Binds the vehicle_cost_card_details_item layout, a ConstraintLayout root holding four text
 * views: one for the vehicle and three for cost figures. Both inflate methods build the view tree
 * and delegate to bind. bind resolves the four ids in order and builds the binding only if all of
 * them are present. Otherwise it throws a NullPointerException naming the first absent id.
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
 * Card of the vehicle cost detail report (VehicleCostAdapter).
 */
public final class VehicleCostCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleInfo;

  @NonNull
  public final AppCompatTextView tvCostPerDay;

  @NonNull
  public final AppCompatTextView tvCostPerHour;

  @NonNull
  public final AppCompatTextView tvCostPerDistance;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null. The
   * three cost parameters share a type, so their order must match the call in bind.
   */
  private VehicleCostCardDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvVehicleInfo, @NonNull AppCompatTextView tvCostPerDay,
      @NonNull AppCompatTextView tvCostPerHour, @NonNull AppCompatTextView tvCostPerDistance) {
    this.rootView = rootView;
    this.tvVehicleInfo = tvVehicleInfo;
    this.tvCostPerDay = tvCostPerDay;
    this.tvCostPerHour = tvCostPerHour;
    this.tvCostPerDistance = tvCostPerDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCostCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCostCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_cost_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCostCardDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the failing view. For example, if
    // tvCostPerHour is missing, two lookups succeed and the error names tvCostPerHour.
    missingId: {
      id = R.id.tvVehicleInfo;
      AppCompatTextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      id = R.id.tvCostPerDay;
      AppCompatTextView tvCostPerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerDay == null) {
        break missingId;
      }

      id = R.id.tvCostPerHour;
      AppCompatTextView tvCostPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerHour == null) {
        break missingId;
      }

      id = R.id.tvCostPerDistance;
      AppCompatTextView tvCostPerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPerDistance == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here.
      return new VehicleCostCardDetailsItemBinding((ConstraintLayout) rootView, tvVehicleInfo,
          tvCostPerDay, tvCostPerHour, tvCostPerDistance);
    }
    // Looks up the readable resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
