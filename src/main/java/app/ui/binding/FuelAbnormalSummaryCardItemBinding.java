/*
 * Binds the fuel_abnormal_summary_card_item layout: a LinearLayout root plus eleven text views
 * held in final fields. Callers go through either inflate overload, which inflates the layout and
 * hands it to bind, or call bind directly on a view already inflated from this layout. bind
 * resolves each id in turn and builds the binding only once all eleven are present; otherwise it
 * throws a NullPointerException naming the first id it could not find.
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
 * R.layout.fuel_abnormal_summary_card_item, with the views its callers use:
 * FuelAbnormalSummaryAdapter, FuelAbnormalSummaryBindingInflater.
 */
public final class FuelAbnormalSummaryCardItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All eleven public fields are AppCompatTextViews and are never null on a constructed binding,
   * since bind returns only after every lookup succeeded.
   */
  @NonNull
  public final AppCompatTextView actualDistanceMileage;

  @NonNull
  public final AppCompatTextView actualDurationMileage;

  @NonNull
  public final AppCompatTextView consumption;

  @NonNull
  public final AppCompatTextView distance;

  @NonNull
  public final AppCompatTextView distanceVariationPercentage;

  @NonNull
  public final AppCompatTextView durationVariationPercentage;

  @NonNull
  public final AppCompatTextView noVariation;

  @NonNull
  public final AppCompatTextView predefinedMileageDistance;

  @NonNull
  public final AppCompatTextView predefinedMileageDuration;

  @NonNull
  public final AppCompatTextView vehicleNo;

  @NonNull
  public final AppCompatTextView workHours;

  /**
   * Only bind calls this; because every child parameter has the same type, the compiler cannot
   * catch a reordering, so the argument list in bind must follow this order.
   */
  private FuelAbnormalSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actualDistanceMileage,
      @NonNull AppCompatTextView actualDurationMileage,
      @NonNull AppCompatTextView consumption,
      @NonNull AppCompatTextView distance,
      @NonNull AppCompatTextView distanceVariationPercentage,
      @NonNull AppCompatTextView durationVariationPercentage,
      @NonNull AppCompatTextView noVariation,
      @NonNull AppCompatTextView predefinedMileageDistance,
      @NonNull AppCompatTextView predefinedMileageDuration,
      @NonNull AppCompatTextView vehicleNo,
      @NonNull AppCompatTextView workHours) {
    this.rootView = rootView;
    this.actualDistanceMileage = actualDistanceMileage;
    this.actualDurationMileage = actualDurationMileage;
    this.consumption = consumption;
    this.distance = distance;
    this.distanceVariationPercentage = distanceVariationPercentage;
    this.durationVariationPercentage = durationVariationPercentage;
    this.noVariation = noVariation;
    this.predefinedMileageDistance = predefinedMileageDistance;
    this.predefinedMileageDuration = predefinedMileageDuration;
    this.vehicleNo = vehicleNo;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives callers the root LinearLayout to add to a container or hand to a view holder.
    return rootView;
  }

  @NonNull
  public static FuelAbnormalSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelAbnormalSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; parent is still passed so layout params
    // can be generated from it.
    View root = inflater.inflate(R.layout.fuel_abnormal_summary_card_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelAbnormalSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and leaves id
    // set to the id that failed.
    missingId: {
      id = R.id.actualDistanceMileage;
      // A null result means the id was not found under rootView; a view found with the wrong class
      // fails the assignment with ClassCastException rather than returning null.
      AppCompatTextView actualDistanceMileage = ViewBindings.findChildViewById(rootView, id);
      if (actualDistanceMileage == null) {
        break missingId;
      }

      id = R.id.actualDurationMileage;
      AppCompatTextView actualDurationMileage = ViewBindings.findChildViewById(rootView, id);
      if (actualDurationMileage == null) {
        break missingId;
      }

      id = R.id.consumption;
      AppCompatTextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceVariationPercentage;
      AppCompatTextView distanceVariationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (distanceVariationPercentage == null) {
        break missingId;
      }

      id = R.id.durationVariationPercentage;
      AppCompatTextView durationVariationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (durationVariationPercentage == null) {
        break missingId;
      }

      // noVariation is looked up like every other view, so the layout must contain it even when a
      // caller keeps it hidden.
      id = R.id.noVariation;
      AppCompatTextView noVariation = ViewBindings.findChildViewById(rootView, id);
      if (noVariation == null) {
        break missingId;
      }

      id = R.id.predefinedMileageDistance;
      AppCompatTextView predefinedMileageDistance = ViewBindings.findChildViewById(rootView, id);
      if (predefinedMileageDistance == null) {
        break missingId;
      }

      id = R.id.predefinedMileageDuration;
      AppCompatTextView predefinedMileageDuration = ViewBindings.findChildViewById(rootView, id);
      if (predefinedMileageDuration == null) {
        break missingId;
      }

      id = R.id.vehicleNo;
      AppCompatTextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.workHours;
      AppCompatTextView workHours = ViewBindings.findChildViewById(rootView, id);
      if (workHours == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, even though every
      // child lookup succeeded.
      return new FuelAbnormalSummaryCardItemBinding((LinearLayout) rootView,
          actualDistanceMileage,
          actualDurationMileage,
          consumption,
          distance,
          distanceVariationPercentage,
          durationVariationPercentage,
          noVariation,
          predefinedMileageDistance,
          predefinedMileageDuration,
          vehicleNo,
          workHours);
    }
    // Only reached through a break; for example, if vehicleNo is absent from the layout, id still
    // equals R.id.vehicleNo and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised immediately so a broken layout fails where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
