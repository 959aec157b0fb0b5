/*
 * Binds a fuel trip summary card with thirty-two child views to typed fields. The views are trip
 * and driver texts, start and end date, location and odometer fields, and containers such as
 * cardView, constraintCard and expandContainer. inflate turns the layout into a view tree and
 * passes its root to bind. bind runs all thirty-two lookups in alphabetical order of their ids and
 * constructs the binding only if each one succeeds, so every public field is non-null. On the
 * first absent view, bind throws NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.lay_fuel_trip_summary_card_details_item, with the views its callers use:
 * FuelTripAdapter.
 */
public final class LayFuelTripSummaryCardDetailsItemBinding implements ViewBinding {
  /**
   * The root of the tree bind was given; its cast to LinearLayout means the layout must start with
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alertsText;

  /**
   * Typed as plain View, so the element with this id may be of any view class; it is the only
   * field with no narrower type.
   */
  @NonNull
  public final View anchorView;

  /**
   * Must be an androidx CardView in the layout, since bind assigns the lookup result to that
   * class.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A ConstraintLayout distinct from cardView; bind looks up both, and neither may be absent.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final AppCompatTextView distanceUnitText;

  @NonNull
  public final AppCompatTextView driverNameText;

  @NonNull
  public final AppCompatTextView endDateTimeText;

  @NonNull
  public final AppCompatTextView endLocationText;

  /**
   * endOdometerDigit0 to endOdometerDigit6 are seven separate text views for the end odometer,
   * each found by its own id; all seven must exist.
   */
  @NonNull
  public final AppCompatTextView endOdometerDigit0;

  @NonNull
  public final AppCompatTextView endOdometerDigit1;

  @NonNull
  public final AppCompatTextView endOdometerDigit2;

  @NonNull
  public final AppCompatTextView endOdometerDigit3;

  @NonNull
  public final AppCompatTextView endOdometerDigit4;

  @NonNull
  public final AppCompatTextView endOdometerDigit5;

  @NonNull
  public final AppCompatTextView endOdometerDigit6;

  /**
   * Held as a LinearLayout group, so a caller can handle the whole expandable section through one
   * reference.
   */
  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final AppCompatTextView fuelCostText;

  @NonNull
  public final AppCompatTextView fuelUsageText;

  @NonNull
  public final AppCompatTextView idleTimeText;

  @NonNull
  public final AppCompatTextView startDateTimeText;

  @NonNull
  public final AppCompatTextView startLocationText;

  /**
   * startOdometerDigit0 to startOdometerDigit6 mirror the seven end digits and are each just as
   * required.
   */
  @NonNull
  public final AppCompatTextView startOdometerDigit0;

  @NonNull
  public final AppCompatTextView startOdometerDigit1;

  @NonNull
  public final AppCompatTextView startOdometerDigit2;

  @NonNull
  public final AppCompatTextView startOdometerDigit3;

  @NonNull
  public final AppCompatTextView startOdometerDigit4;

  @NonNull
  public final AppCompatTextView startOdometerDigit5;

  @NonNull
  public final AppCompatTextView startOdometerDigit6;

  @NonNull
  public final AppCompatTextView stopTimeText;

  @NonNull
  public final AppCompatTextView travelDistanceText;

  @NonNull
  public final AppCompatTextView travelDurationText;

  @NonNull
  public final AppCompatTextView tripNoText;

  /**
   * Takes the root plus all thirty-two views in the same order bind finds them; because it is
   * private, nothing else can pass a partial or null set.
   */
  private LayFuelTripSummaryCardDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alertsText,
      @NonNull View anchorView,
      @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintCard,
      @NonNull AppCompatTextView distanceUnitText,
      @NonNull AppCompatTextView driverNameText,
      @NonNull AppCompatTextView endDateTimeText,
      @NonNull AppCompatTextView endLocationText,
      @NonNull AppCompatTextView endOdometerDigit0,
      @NonNull AppCompatTextView endOdometerDigit1,
      @NonNull AppCompatTextView endOdometerDigit2,
      @NonNull AppCompatTextView endOdometerDigit3,
      @NonNull AppCompatTextView endOdometerDigit4,
      @NonNull AppCompatTextView endOdometerDigit5,
      @NonNull AppCompatTextView endOdometerDigit6,
      @NonNull LinearLayout expandContainer,
      @NonNull AppCompatTextView fuelCostText,
      @NonNull AppCompatTextView fuelUsageText,
      @NonNull AppCompatTextView idleTimeText,
      @NonNull AppCompatTextView startDateTimeText,
      @NonNull AppCompatTextView startLocationText,
      @NonNull AppCompatTextView startOdometerDigit0,
      @NonNull AppCompatTextView startOdometerDigit1,
      @NonNull AppCompatTextView startOdometerDigit2,
      @NonNull AppCompatTextView startOdometerDigit3,
      @NonNull AppCompatTextView startOdometerDigit4,
      @NonNull AppCompatTextView startOdometerDigit5,
      @NonNull AppCompatTextView startOdometerDigit6,
      @NonNull AppCompatTextView stopTimeText,
      @NonNull AppCompatTextView travelDistanceText,
      @NonNull AppCompatTextView travelDurationText,
      @NonNull AppCompatTextView tripNoText) {
    this.rootView = rootView;
    this.alertsText = alertsText;
    this.anchorView = anchorView;
    this.cardView = cardView;
    this.constraintCard = constraintCard;
    this.distanceUnitText = distanceUnitText;
    this.driverNameText = driverNameText;
    this.endDateTimeText = endDateTimeText;
    this.endLocationText = endLocationText;
    this.endOdometerDigit0 = endOdometerDigit0;
    this.endOdometerDigit1 = endOdometerDigit1;
    this.endOdometerDigit2 = endOdometerDigit2;
    this.endOdometerDigit3 = endOdometerDigit3;
    this.endOdometerDigit4 = endOdometerDigit4;
    this.endOdometerDigit5 = endOdometerDigit5;
    this.endOdometerDigit6 = endOdometerDigit6;
    this.expandContainer = expandContainer;
    this.fuelCostText = fuelCostText;
    this.fuelUsageText = fuelUsageText;
    this.idleTimeText = idleTimeText;
    this.startDateTimeText = startDateTimeText;
    this.startLocationText = startLocationText;
    this.startOdometerDigit0 = startOdometerDigit0;
    this.startOdometerDigit1 = startOdometerDigit1;
    this.startOdometerDigit2 = startOdometerDigit2;
    this.startOdometerDigit3 = startOdometerDigit3;
    this.startOdometerDigit4 = startOdometerDigit4;
    this.startOdometerDigit5 = startOdometerDigit5;
    this.startOdometerDigit6 = startOdometerDigit6;
    this.stopTimeText = stopTimeText;
    this.travelDistanceText = travelDistanceText;
    this.travelDurationText = travelDurationText;
    this.tripNoText = tripNoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is returned unattached and without
   * container LayoutParams.
   */
  @NonNull
  public static LayFuelTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelTripSummaryCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create LayoutParams for the parent's type
    // without adding the root yet.
    View root = inflater.inflate(R.layout.lay_fuel_trip_summary_card_details_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so that flag needs a
      // non-null parent.
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a bind failure leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static LayFuelTripSummaryCardDetailsItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Any null lookup breaks out of this block with id still set, and the statement after the
    // block turns it into the error; only the final return leaves normally.
    missingId: {
      id = R.id.alertsText;
      // An id present on a view of another class fails here with ClassCastException, because the
      // generic result is cast to the declared type.
      AppCompatTextView alertsText = ViewBindings.findChildViewById(rootView, id);
      if (alertsText == null) {
        break missingId;
      }

      id = R.id.anchorView;
      // Because the target type is View, this lookup fails only when the id is absent, never on
      // the view's class.
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The layout's element with this id must be a CardView or a subclass, or this assignment
      // throws.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.distanceUnitText;
      AppCompatTextView distanceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      AppCompatTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.endDateTimeText;
      AppCompatTextView endDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeText == null) {
        break missingId;
      }

      id = R.id.endLocationText;
      AppCompatTextView endLocationText = ViewBindings.findChildViewById(rootView, id);
      if (endLocationText == null) {
        break missingId;
      }

      // The seven end digits are checked as seven separate lookups, so a layout with only six
      // digit views fails at the missing one.
      id = R.id.endOdometerDigit0;
      AppCompatTextView endOdometerDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit0 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit1;
      AppCompatTextView endOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit2;
      AppCompatTextView endOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit3;
      AppCompatTextView endOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit4;
      AppCompatTextView endOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit5;
      AppCompatTextView endOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.endOdometerDigit6;
      AppCompatTextView endOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (endOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      // The expandable container is required like every text view; without it no binding is built.
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.fuelCostText;
      AppCompatTextView fuelCostText = ViewBindings.findChildViewById(rootView, id);
      if (fuelCostText == null) {
        break missingId;
      }

      id = R.id.fuelUsageText;
      AppCompatTextView fuelUsageText = ViewBindings.findChildViewById(rootView, id);
      if (fuelUsageText == null) {
        break missingId;
      }

      id = R.id.idleTimeText;
      AppCompatTextView idleTimeText = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeText == null) {
        break missingId;
      }

      id = R.id.startDateTimeText;
      AppCompatTextView startDateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeText == null) {
        break missingId;
      }

      id = R.id.startLocationText;
      AppCompatTextView startLocationText = ViewBindings.findChildViewById(rootView, id);
      if (startLocationText == null) {
        break missingId;
      }

      // Start digits come after the start location in alphabetical order, so with both the
      // location and a digit absent, startLocationText is the one reported.
      id = R.id.startOdometerDigit0;
      AppCompatTextView startOdometerDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit0 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit1;
      AppCompatTextView startOdometerDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit1 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit2;
      AppCompatTextView startOdometerDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit2 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit3;
      AppCompatTextView startOdometerDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit3 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit4;
      AppCompatTextView startOdometerDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit4 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit5;
      AppCompatTextView startOdometerDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit5 == null) {
        break missingId;
      }

      id = R.id.startOdometerDigit6;
      AppCompatTextView startOdometerDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (startOdometerDigit6 == null) {
        break missingId;
      }

      id = R.id.stopTimeText;
      AppCompatTextView stopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeText == null) {
        break missingId;
      }

      id = R.id.travelDistanceText;
      AppCompatTextView travelDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceText == null) {
        break missingId;
      }

      id = R.id.travelDurationText;
      AppCompatTextView travelDurationText = ViewBindings.findChildViewById(rootView, id);
      if (travelDurationText == null) {
        break missingId;
      }

      id = R.id.tripNoText;
      // tripNoText is checked last, so a binding exists only after all thirty-two lookups have
      // returned non-null.
      AppCompatTextView tripNoText = ViewBindings.findChildViewById(rootView, id);
      if (tripNoText == null) {
        break missingId;
      }

      // All children were found at this point; the cast still needs the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new LayFuelTripSummaryCardDetailsItemBinding((LinearLayout) rootView,
          alertsText,
          anchorView,
          cardView,
          constraintCard,
          distanceUnitText,
          driverNameText,
          endDateTimeText,
          endLocationText,
          endOdometerDigit0,
          endOdometerDigit1,
          endOdometerDigit2,
          endOdometerDigit3,
          endOdometerDigit4,
          endOdometerDigit5,
          endOdometerDigit6,
          expandContainer,
          fuelCostText,
          fuelUsageText,
          idleTimeText,
          startDateTimeText,
          startLocationText,
          startOdometerDigit0,
          startOdometerDigit1,
          startOdometerDigit2,
          startOdometerDigit3,
          startOdometerDigit4,
          startOdometerDigit5,
          startOdometerDigit6,
          stopTimeText,
          travelDistanceText,
          travelDurationText,
          tripNoText);
    }
    // Only the first absent id in alphabetical order is reported. If endOdometerDigit3 through
    // endOdometerDigit6 were all missing, id holds R.id.endOdometerDigit3 at the break. The
    // message therefore names that digit, in package:type/entry form, and none of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
