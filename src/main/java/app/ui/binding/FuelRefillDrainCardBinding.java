/*
 * Binds the views of the fuel_refill_drain_card layout to final fields: eight text views and one
 * horizontal bar chart under a LinearLayout root. Callers then reach these views without searching
 * the tree again. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each child by id in a fixed order, throws on the first one absent, and only then calls the
 * private constructor. So an instance exists only when every field holds a non-null view.
 */
package app.ui.binding;

import welratec.trakzee.widget.chart.BaseBarHorizontalChart;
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
 * Hand-written binding (the generated one is missing) for R.layout.fuel_refill_drain_card, with
 * the views its callers use: TalveBexAdapter.
 */
public final class FuelRefillDrainCardBinding implements ViewBinding {
  /**
   * Root of the card; getRoot returns it typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatTextView drainText;

  @NonNull
  public final AppCompatTextView fillText;

  @NonNull
  public final AppCompatTextView fuelConsumedText;

  @NonNull
  public final AppCompatTextView idleText;

  @NonNull
  public final AppCompatTextView lastFuelLevelText;

  @NonNull
  public final AppCompatTextView runningText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  /** The drain/fill bar pair of the card (TalveBexAdapter). */
  @NonNull
  public final BaseBarHorizontalChart inactiveChart;

  /**
   * Private so that bind is the only way in, and bind has already checked every argument for null
   * before calling.
   */
  private FuelRefillDrainCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView distanceText,
      @NonNull AppCompatTextView drainText,
      @NonNull AppCompatTextView fillText,
      @NonNull AppCompatTextView fuelConsumedText,
      @NonNull AppCompatTextView idleText,
      @NonNull AppCompatTextView lastFuelLevelText,
      @NonNull AppCompatTextView runningText,
      @NonNull AppCompatTextView vehicleNumberText,
      @NonNull BaseBarHorizontalChart inactiveChart) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.drainText = drainText;
    this.fillText = fillText;
    this.fuelConsumedText = fuelConsumedText;
    this.idleText = idleText;
    this.lastFuelLevelText = lastFuelLevelText;
    this.runningText = runningText;
    this.vehicleNumberText = vehicleNumberText;
    this.inactiveChart = inactiveChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelRefillDrainCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // card's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelRefillDrainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so parent only supplies layout
    // params here; the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fuel_refill_drain_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelRefillDrainCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so only
    // the first absent view is reported and later lookups do not run. For example, if distanceText
    // and drainText are found but fillText is not, id is R.id.fillText at the break and the
    // message names fillText.
    missingId: {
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

      id = R.id.fillText;
      AppCompatTextView fillText = ViewBindings.findChildViewById(rootView, id);
      if (fillText == null) {
        break missingId;
      }

      id = R.id.fuelConsumedText;
      AppCompatTextView fuelConsumedText = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumedText == null) {
        break missingId;
      }

      id = R.id.idleText;
      AppCompatTextView idleText = ViewBindings.findChildViewById(rootView, id);
      if (idleText == null) {
        break missingId;
      }

      id = R.id.lastFuelLevelText;
      AppCompatTextView lastFuelLevelText = ViewBindings.findChildViewById(rootView, id);
      if (lastFuelLevelText == null) {
        break missingId;
      }

      id = R.id.runningText;
      AppCompatTextView runningText = ViewBindings.findChildViewById(rootView, id);
      if (runningText == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.inactiveChart;
      // The result is cast to BaseBarHorizontalChart at this assignment, so a view of another type
      // under this id throws ClassCastException rather than reaching the null check.
      BaseBarHorizontalChart inactiveChart = ViewBindings.findChildViewById(rootView, id);
      if (inactiveChart == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new FuelRefillDrainCardBinding((LinearLayout) rootView,
          distanceText,
          drainText,
          fillText,
          fuelConsumedText,
          idleText,
          lastFuelLevelText,
          runningText,
          vehicleNumberText,
          inactiveChart);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
