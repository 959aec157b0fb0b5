/*
 * Binds the ten text views of a fuel economy detail card to typed fields. inflate turns the layout
 * into a view tree and passes the root to bind. bind checks each id in alphabetical order and
 * constructs the binding only when all ten are found; otherwise it throws, naming the first id
 * that was absent. The instance holds the root and ten final references, so callers fill the card
 * by setting text on these fields.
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
 * R.layout.lay_fuel_economy_detail_card_item, with the views its callers use:
 * FuelEconomyDetailAdapter, FuelEconomyDetailInflater.
 */
public final class LayFuelEconomyDetailCardItemBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All ten fields are AppCompatTextView, so each id has to sit on an AppCompatTextView or a
   * subclass in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView consumptionText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView endLevelText;

  @NonNull
  public final AppCompatTextView endLocationText;

  @NonNull
  public final AppCompatTextView mileageDistanceText;

  @NonNull
  public final AppCompatTextView mileageDurationText;

  @NonNull
  public final AppCompatTextView startLevelText;

  @NonNull
  public final AppCompatTextView startLocationText;

  @NonNull
  public final AppCompatTextView workHoursText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what keeps
   * the public fields non-null.
   */
  private LayFuelEconomyDetailCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView consumptionText,
      @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView endLevelText,
      @NonNull AppCompatTextView endLocationText,
      @NonNull AppCompatTextView mileageDistanceText,
      @NonNull AppCompatTextView mileageDurationText,
      @NonNull AppCompatTextView startLevelText,
      @NonNull AppCompatTextView startLocationText,
      @NonNull AppCompatTextView workHoursText) {
    this.rootView = rootView;
    this.consumptionText = consumptionText;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.endLevelText = endLevelText;
    this.endLocationText = endLocationText;
    this.mileageDistanceText = mileageDistanceText;
    this.mileageDurationText = mileageDurationText;
    this.startLevelText = startLevelText;
    this.startLocationText = startLocationText;
    this.workHoursText = workHoursText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no LayoutParams are derived for the root, and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static LayFuelEconomyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelEconomyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only shapes the root's LayoutParams; the
    // attachToParent flag is handled below.
    View root = inflater.inflate(R.layout.lay_fuel_economy_detail_card_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it dereferences parent, so that combination
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelEconomyDetailCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The labeled block acts as a single exit for failures: the first null result breaks out with
    // id still set to the failing id.
    missingId: {
      id = R.id.consumptionText;
      // Each lookup searches beneath rootView for the id and casts the result to the declared
      // type.
      AppCompatTextView consumptionText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionText == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.endLevelText;
      AppCompatTextView endLevelText = ViewBindings.findChildViewById(rootView, id);
      if (endLevelText == null) {
        break missingId;
      }

      id = R.id.endLocationText;
      AppCompatTextView endLocationText = ViewBindings.findChildViewById(rootView, id);
      if (endLocationText == null) {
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

      id = R.id.startLevelText;
      AppCompatTextView startLevelText = ViewBindings.findChildViewById(rootView, id);
      if (startLevelText == null) {
        break missingId;
      }

      id = R.id.startLocationText;
      AppCompatTextView startLocationText = ViewBindings.findChildViewById(rootView, id);
      if (startLocationText == null) {
        break missingId;
      }

      id = R.id.workHoursText;
      AppCompatTextView workHoursText = ViewBindings.findChildViewById(rootView, id);
      if (workHoursText == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed; a root of any type other than LinearLayout throws
      // here.
      return new LayFuelEconomyDetailCardItemBinding((LinearLayout) rootView,
          consumptionText,
          dateText,
          distanceText,
          endLevelText,
          endLocationText,
          mileageDistanceText,
          mileageDurationText,
          startLevelText,
          startLocationText,
          workHoursText);
    }
    // Only the first absent id in lookup order is reported. For example, if dateText and
    // workHoursText were both gone, the break at dateText ends the search and the message names
    // dateText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
