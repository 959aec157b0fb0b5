/*
 * Binds the twelve text views of a fuel economy summary card to typed fields. inflate turns the
 * layout into a view tree and passes the root to bind. bind looks up each id in alphabetical order
 * and returns a binding only if every one is found, so a caller never sees a partly bound card.
 * The fields are final, and the root is exposed through getRoot.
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
 * R.layout.lay_fuel_economy_summary_card_item, with the views its callers use:
 * FuelEconomySummaryAdapter, FuelEconomySummaryInflater.
 */
public final class LayFuelEconomySummaryCardItemBinding implements ViewBinding {
  /**
   * Root view of the card, taken from the argument of bind and required by its cast to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twelve fields must map to an AppCompatTextView in the layout, because bind assigns
   * the lookup result straight to that type.
   */
  @NonNull
  public final AppCompatTextView consumptionText;

  @NonNull
  public final AppCompatTextView distanceText;

  /**
   * drainText and noDrainText, like fillText and noFillText, are separate views, and bind requires
   * both members of each pair to exist.
   */
  @NonNull
  public final AppCompatTextView drainText;

  @NonNull
  public final AppCompatTextView endLevelText;

  @NonNull
  public final AppCompatTextView fillText;

  @NonNull
  public final AppCompatTextView mileageDistanceText;

  @NonNull
  public final AppCompatTextView mileageDurationText;

  @NonNull
  public final AppCompatTextView noDrainText;

  @NonNull
  public final AppCompatTextView noFillText;

  @NonNull
  public final AppCompatTextView startLevelText;

  @NonNull
  public final AppCompatTextView vehicleNoText;

  @NonNull
  public final AppCompatTextView workHoursText;

  /**
   * Stores the root and twelve views in the order bind passes them; being private, it cannot be
   * reached with null or partial arguments from outside.
   */
  private LayFuelEconomySummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView consumptionText,
      @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView drainText,
      @NonNull AppCompatTextView endLevelText,
      @NonNull AppCompatTextView fillText,
      @NonNull AppCompatTextView mileageDistanceText,
      @NonNull AppCompatTextView mileageDurationText,
      @NonNull AppCompatTextView noDrainText,
      @NonNull AppCompatTextView noFillText,
      @NonNull AppCompatTextView startLevelText,
      @NonNull AppCompatTextView vehicleNoText,
      @NonNull AppCompatTextView workHoursText) {
    this.rootView = rootView;
    this.consumptionText = consumptionText;
    this.distanceText = distanceText;
    this.drainText = drainText;
    this.endLevelText = endLevelText;
    this.fillText = fillText;
    this.mileageDistanceText = mileageDistanceText;
    this.mileageDurationText = mileageDurationText;
    this.noDrainText = noDrainText;
    this.noFillText = noFillText;
    this.startLevelText = startLevelText;
    this.vehicleNoText = vehicleNoText;
    this.workHoursText = workHoursText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach; the root comes back
   * unattached.
   */
  @NonNull
  public static LayFuelEconomySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelEconomySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false, so the root gets LayoutParams suited to that parent
    // but is not yet added to it.
    View root = inflater.inflate(R.layout.lay_fuel_economy_summary_card_item, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true and calls addView on parent, so a null parent with that
      // flag cannot work.
      parent.addView(root);
    }
    // bind runs after any attaching, so if it throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayFuelEconomySummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break from any check below skips the return and falls through to the error path, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.consumptionText;
      // An id found on a view that is not an AppCompatTextView throws ClassCastException at this
      // assignment instead of being treated as absent.
      AppCompatTextView consumptionText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.drainText;
      AppCompatTextView drainText = ViewBindings.findChildViewById(rootView, id);
      if (drainText == null) {
        break missingId;
      }

      id = R.id.endLevelText;
      AppCompatTextView endLevelText = ViewBindings.findChildViewById(rootView, id);
      if (endLevelText == null) {
        break missingId;
      }

      id = R.id.fillText;
      AppCompatTextView fillText = ViewBindings.findChildViewById(rootView, id);
      if (fillText == null) {
        break missingId;
      }

      id = R.id.mileageDistanceText;
      AppCompatTextView mileageDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (mileageDistanceText == null) {
        break missingId;
      }

      id = R.id.mileageDurationText;
      AppCompatTextView mileageDurationText = ViewBindings.findChildViewById(rootView, id);
      if (mileageDurationText == null) {
        break missingId;
      }

      id = R.id.noDrainText;
      AppCompatTextView noDrainText = ViewBindings.findChildViewById(rootView, id);
      if (noDrainText == null) {
        break missingId;
      }

      id = R.id.noFillText;
      AppCompatTextView noFillText = ViewBindings.findChildViewById(rootView, id);
      if (noFillText == null) {
        break missingId;
      }

      id = R.id.startLevelText;
      AppCompatTextView startLevelText = ViewBindings.findChildViewById(rootView, id);
      if (startLevelText == null) {
        break missingId;
      }

      id = R.id.vehicleNoText;
      AppCompatTextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      id = R.id.workHoursText;
      AppCompatTextView workHoursText = ViewBindings.findChildViewById(rootView, id);
      if (workHoursText == null) {
        break missingId;
      }

      // All twelve lookups have succeeded when this runs; the root must still be a LinearLayout
      // for the cast to hold.
      return new LayFuelEconomySummaryCardItemBinding((LinearLayout) rootView,
          consumptionText,
          distanceText,
          drainText,
          endLevelText,
          fillText,
          mileageDistanceText,
          mileageDurationText,
          noDrainText,
          noFillText,
          startLevelText,
          vehicleNoText,
          workHoursText);
    }
    // The report covers one id only: if fillText and noFillText were both absent, the alphabetical
    // order stops the search at fillText, so the message names only fillText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
