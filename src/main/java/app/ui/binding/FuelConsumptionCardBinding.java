/*
 * Binds the fuel_consumption_card layout: a LinearLayout root and seven text views exposed as
 * final fields. Either inflate overload inflates the layout and calls bind, and bind may also be
 * called on an existing view from this layout. bind looks up the seven ids one after another and
 * constructs the binding only when all are present; the first absent id is reported in a
 * NullPointerException.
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
 * Hand-written binding (the generated one is missing) for R.layout.fuel_consumption_card, with the
 * views its callers use: FuelConsumptionAdapter, FuelConsumptionBindingInflater.
 */
public final class FuelConsumptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven public text views are final and non-null on any instance, because bind constructs
   * the binding only after all seven lookups succeed.
   */
  @NonNull
  public final AppCompatTextView consumptionDistance;

  @NonNull
  public final AppCompatTextView consumptionDuration;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView distanceMileage;

  @NonNull
  public final AppCompatTextView hourMileage;

  @NonNull
  public final AppCompatTextView vehicleNumber;

  @NonNull
  public final AppCompatTextView workingDuration;

  /**
   * Reached only from bind; every child parameter is an AppCompatTextView, so the compiler would
   * accept a reordered argument list even though it would wire the wrong views.
   */
  private FuelConsumptionCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView consumptionDistance,
      @NonNull AppCompatTextView consumptionDuration,
      @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView distanceMileage,
      @NonNull AppCompatTextView hourMileage,
      @NonNull AppCompatTextView vehicleNumber,
      @NonNull AppCompatTextView workingDuration) {
    this.rootView = rootView;
    this.consumptionDistance = consumptionDistance;
    this.consumptionDuration = consumptionDuration;
    this.distance = distance;
    this.distanceMileage = distanceMileage;
    this.hourMileage = hourMileage;
    this.vehicleNumber = vehicleNumber;
    this.workingDuration = workingDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelConsumptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout_ attributes are
    // not applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelConsumptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_consumption_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelConsumptionCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Leaving this block by break skips the constructor call; id then names the view that was not
    // found.
    missingId: {
      id = R.id.consumptionDistance;
      AppCompatTextView consumptionDistance = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDistance == null) {
        break missingId;
      }

      id = R.id.consumptionDuration;
      AppCompatTextView consumptionDuration = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDuration == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // Each step repeats the same pattern: set id first, then look it up, so the message after
      // the block always names the failing view.
      id = R.id.distanceMileage;
      AppCompatTextView distanceMileage = ViewBindings.findChildViewById(rootView, id);
      if (distanceMileage == null) {
        break missingId;
      }

      id = R.id.hourMileage;
      AppCompatTextView hourMileage = ViewBindings.findChildViewById(rootView, id);
      if (hourMileage == null) {
        break missingId;
      }

      id = R.id.vehicleNumber;
      AppCompatTextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.workingDuration;
      AppCompatTextView workingDuration = ViewBindings.findChildViewById(rootView, id);
      if (workingDuration == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new FuelConsumptionCardBinding((LinearLayout) rootView,
          consumptionDistance,
          consumptionDuration,
          distance,
          distanceMileage,
          hourMileage,
          vehicleNumber,
          workingDuration);
    }
    // For example, if hourMileage is absent, the four lookups before it succeed, the break leaves
    // id equal to R.id.hourMileage, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
