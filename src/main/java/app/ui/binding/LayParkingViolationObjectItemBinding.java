/*
 * Binds a parking violation row whose only required child is the vehicle number text view. inflate
 * parses the layout and passes it to bind, which returns the binding or throws naming tvVehicleNo
 * if that id is absent.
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
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_parking_violation_object_item, with the views its callers use:
 * ParkingDetailAdapter, ParkingItemInflater.
 */
public final class LayParkingViolationObjectItemBinding implements ViewBinding {
  /**
   * Top view of the row and the result of getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  private LayParkingViolationObjectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVehicleNo) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, so that combination needs a real
    // container.
    View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Only one required view, so any failure here always names tvVehicleNo.
      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      return new LayParkingViolationObjectItemBinding((LinearLayout) rootView,
          tvVehicleNo);
    }
    // The message carries the full resource name of tvVehicleNo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
