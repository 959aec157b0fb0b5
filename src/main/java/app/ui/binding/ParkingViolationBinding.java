/*
 * Binds the parking violation screen: a scrolling root with exit and view-on-map buttons, a sound
 * check box and a list of violating objects. inflate builds the layout, and bind checks seven ids
 * in order, throwing on the first one that is absent. The image, the title text and the inner
 * linear layout must exist, but only four views are exposed as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class ParkingViolationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnViewOnMap;

  @NonNull
  public final AppCompatCheckBox chkSound;

  @NonNull
  public final BaseRecyclerView rvViolationObject;

  /**
   * Private; bind is the only caller, so every argument arrives non-null.
   */
  private ParkingViolationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnExit, @NonNull AppCompatButton btnViewOnMap,
      @NonNull AppCompatCheckBox chkSound, @NonNull AppCompatImageView ivCarParking,
      @NonNull LinearLayout linearLayout3, @NonNull BaseRecyclerView rvViolationObject,
      @NonNull CustomTextView tvParkingViolation) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnViewOnMap = btnViewOnMap;
    this.chkSound = chkSound;
    this.rvViolationObject = rvViolationObject;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent solely through the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_parking_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingViolationBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnViewOnMap;
      AppCompatButton btnViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnMap == null) {
        break missingId;
      }

      id = R.id.chkSound;
      AppCompatCheckBox chkSound = ViewBindings.findChildViewById(rootView, id);
      if (chkSound == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case locals, so this local is ivCarParking while the layout id
      // is iv_car_parking.
      id = R.id.iv_car_parking;
      AppCompatImageView ivCarParking = ViewBindings.findChildViewById(rootView, id);
      if (ivCarParking == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rvViolationObject;
      BaseRecyclerView rvViolationObject = ViewBindings.findChildViewById(rootView, id);
      if (rvViolationObject == null) {
        break missingId;
      }

      id = R.id.tv_parking_violation;
      CustomTextView tvParkingViolation = ViewBindings.findChildViewById(rootView, id);
      if (tvParkingViolation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, and it runs only after all
      // seven lookups succeed.
      return new ParkingViolationBinding((NestedScrollView) rootView, btnExit, btnViewOnMap,
          chkSound, ivCarParking, linearLayout3, rvViolationObject, tvParkingViolation);
    }
    // Example: with tv_parking_violation absent, id still holds its id after the break, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
