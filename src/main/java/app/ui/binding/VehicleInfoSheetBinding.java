/*
 * Binds the vehicle info bottom sheet, whose root is a ConstraintLayout, and exposes its close
 * button, info list and title. inflate inflates bottom_sheet_vehicle_info, attaches it on request
 * and calls bind. bind requires four child ids in order and throws a NullPointerException naming
 * the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class VehicleInfoSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from id ivClose.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Bound from id rvVehicleInfo.
   */
  @NonNull
  public final RecyclerView vehicleInfoList;

  /**
   * Bound from id tvTitle; the lookup searches only this sheet's subtree, so other layouts can use
   * the same id without a clash.
   */
  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * The vehicleInfo layout is required by bind but is not stored.
   */
  private VehicleInfoSheetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeButton, @NonNull RecyclerView vehicleInfoList,
      @NonNull AppCompatTextView titleLabel, @NonNull ConstraintLayout vehicleInfo) {
    this.root = root;
    this.closeButton = closeButton;
    this.vehicleInfoList = vehicleInfoList;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind gets the sheet root and not the parent;
    // attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup that fails skips construction, and id still holds the id that was
    // not found.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvVehicleInfo;
      RecyclerView vehicleInfoList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      ConstraintLayout vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the sheet's root is not a
      // ConstraintLayout.
      return new VehicleInfoSheetBinding((ConstraintLayout) rootView, closeButton, vehicleInfoList,
          titleLabel, vehicleInfo);
    }
    // For example, a missing close icon gives a message that ends in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
