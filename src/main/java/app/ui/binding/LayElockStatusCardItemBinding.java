/*
 * Wraps an e-lock status card layout so its nine child views can be reached through typed fields
 * instead of repeated lookups. Either inflate overload turns the layout into a view tree and hands
 * the root to bind. bind finds each child in a fixed order and calls the private constructor only
 * when all of them are present. Because bind is the only way to get an instance, every public
 * field is non-null and points into the tree held by rootView.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_elock_status_card_item,
 * with the views its callers use: ElockStatusAdapter.
 */
public final class LayElockStatusCardItemBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to LinearLayout, so the layout's top element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatImageView ivBatteryStatus;

  @NonNull
  public final AppCompatImageView ivLockStatus;

  @NonNull
  public final LinearLayout mapContainer;

  @NonNull
  public final AppCompatImageView mapToggle;

  @NonNull
  public final AppCompatTextView tvBatteryPercentage;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvVehicleName;

  /**
   * Private so that an instance can exist only after bind has found every view; it only stores the
   * references it is given.
   */
  private LayElockStatusCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatImageView ivBatteryStatus,
      @NonNull AppCompatImageView ivLockStatus,
      @NonNull LinearLayout mapContainer,
      @NonNull AppCompatImageView mapToggle,
      @NonNull AppCompatTextView tvBatteryPercentage,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvVehicleName) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.ivBatteryStatus = ivBatteryStatus;
    this.ivLockStatus = ivLockStatus;
    this.mapContainer = mapContainer;
    this.mapToggle = mapToggle;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvVehicleName = tvVehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes get no LayoutParams from a container and
   * the view is returned detached.
   */
  @NonNull
  public static LayElockStatusCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayElockStatusCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so LayoutParams can be built for
    // the parent's type while attaching is left to the next step. A true attachToParent needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.lay_elock_status_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws, the view is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayElockStatusCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; a binding is returned only if the end of the block is reached.
    missingId: {
      id = R.id.constraintCard;
      // findChildViewById has a generic return type, so a view with this id but of another class
      // throws ClassCastException here rather than yielding null.
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.ivBatteryStatus;
      AppCompatImageView ivBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ivLockStatus;
      AppCompatImageView ivLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapToggle;
      AppCompatImageView mapToggle = ViewBindings.findChildViewById(rootView, id);
      if (mapToggle == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      AppCompatTextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or this cast throws even when every child was
      // found.
      return new LayElockStatusCardItemBinding((LinearLayout) rootView,
          constraintCard,
          ivBatteryStatus,
          ivLockStatus,
          mapContainer,
          mapToggle,
          tvBatteryPercentage,
          tvDateTime,
          tvLocation,
          tvVehicleName);
    }
    // Lookups run in alphabetical order of id names, so only the first absent view is reported. If
    // ivLockStatus and mapToggle were both missing, the break happens at ivLockStatus and the
    // message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
