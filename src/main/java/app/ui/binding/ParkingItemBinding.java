/*
 * Binds the parking_item layout, whose root is a ConstraintLayout, to two AppCompatTextView
 * children, an AppCompatImageView, an AppCompatCheckBox and a plain View. Both inflate overloads
 * end in bind, which looks up all five children in declaration order. Construction happens only
 * once all five are found, so each field of a created binding holds a view. A missing child
 * instead raises a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the parking mode list (ParkingListAdapter).
 */
public final class ParkingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final AppCompatCheckBox parkingCheckBox;

  /**
   * Typed only as View, so any view class with the id R.id.blinkView satisfies the lookup.
   */
  @NonNull
  public final View blinkView;

  private ParkingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNumberText, @NonNull AppCompatTextView locationText,
      @NonNull AppCompatImageView vehicleIcon, @NonNull AppCompatCheckBox parkingCheckBox,
      @NonNull View blinkView) {
    this.rootView = rootView;
    this.vehicleNumberText = vehicleNumberText;
    this.locationText = locationText;
    this.vehicleIcon = vehicleIcon;
    this.parkingCheckBox = parkingCheckBox;
    this.blinkView = blinkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so the returned view is its ConstraintLayout root.
    // The parent's layout params still apply, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.parking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the error names the first missing child. For
    // example, a row without vehicleIcon breaks with id = R.id.vehicleIcon, and parkingCheckBox
    // and blinkView are never searched.
    missingId: {
      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.locationText;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.parkingCheckBox;
      AppCompatCheckBox parkingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (parkingCheckBox == null) {
        break missingId;
      }

      id = R.id.blinkView;
      View blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ParkingItemBinding((ConstraintLayout) rootView, vehicleNumberText, locationText,
          vehicleIcon, parkingCheckBox, blinkView);
    }
    // Only the break path reaches this point. The id left from the failed step becomes its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
