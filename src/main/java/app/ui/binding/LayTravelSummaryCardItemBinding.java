/*
 * Binds the views of the lay_travel_summary_card_item layout to typed final fields, so a caller
 * can fill one card without repeated lookups. A caller either inflates the layout through inflate,
 * which always hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up thirty child views by id in a fixed order and either builds the object with all of
 * them or throws, naming the first id it could not find. A returned binding therefore never holds
 * a null field. The top element of the layout must be a LinearLayout, because bind casts the root
 * to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_travel_summary_card_item,
 * with the views its callers use: TravelSummaryAdapter, TravelSummaryInflater.
 */
public final class LayTravelSummaryCardItemBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and reached only through getRoot, which returns it
   * as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView avgSpeedView;

  @NonNull
  public final AppCompatTextView distanceUnitView;

  @NonNull
  public final AppCompatTextView driverNameView;

  @NonNull
  public final AppCompatTextView endLocationView;

  /**
   * The four ProgressBar fields (idleProgress, inactiveProgress, runningProgress, stopProgress)
   * are looked up by their own ids, separately from the text views that share their prefixes.
   */
  @NonNull
  public final ProgressBar idleProgress;

  @NonNull
  public final AppCompatTextView idleTimeView;

  @NonNull
  public final ProgressBar inactiveProgress;

  @NonNull
  public final AppCompatTextView inactiveTimeView;

  @NonNull
  public final AppCompatTextView maxSpeedView;

  @NonNull
  public final AppCompatTextView runningDistanceView;

  @NonNull
  public final ProgressBar runningProgress;

  @NonNull
  public final AppCompatTextView runningTimeView;

  /**
   * startDigit0 to startDigit6 are seven distinct text views, each with its own id and no array
   * behind them. Code that fills them must address each field by name, and adding an eighth needs
   * a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final AppCompatTextView startDigit0;

  @NonNull
  public final AppCompatTextView startDigit1;

  @NonNull
  public final AppCompatTextView startDigit2;

  @NonNull
  public final AppCompatTextView startDigit3;

  @NonNull
  public final AppCompatTextView startDigit4;

  @NonNull
  public final AppCompatTextView startDigit5;

  @NonNull
  public final AppCompatTextView startDigit6;

  @NonNull
  public final AppCompatTextView startLocationView;

  /**
   * stopDigit0 to stopDigit6 follow the same pattern as the start digits: seven separate fields,
   * each bound by its own id.
   */
  @NonNull
  public final AppCompatTextView stopDigit0;

  @NonNull
  public final AppCompatTextView stopDigit1;

  @NonNull
  public final AppCompatTextView stopDigit2;

  @NonNull
  public final AppCompatTextView stopDigit3;

  @NonNull
  public final AppCompatTextView stopDigit4;

  @NonNull
  public final AppCompatTextView stopDigit5;

  @NonNull
  public final AppCompatTextView stopDigit6;

  @NonNull
  public final ProgressBar stopProgress;

  @NonNull
  public final AppCompatTextView stopTimeView;

  @NonNull
  public final AppCompatTextView vehicleNoView;

  /**
   * Private, so only bind creates an instance, and only after every lookup succeeded. Most
   * parameters share the type AppCompatTextView, so a swapped argument in bind would still compile
   * but wire the wrong view to a field. The parameter order must stay in step with the call in
   * bind.
   */
  private LayTravelSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView avgSpeedView,
      @NonNull AppCompatTextView distanceUnitView,
      @NonNull AppCompatTextView driverNameView,
      @NonNull AppCompatTextView endLocationView,
      @NonNull ProgressBar idleProgress,
      @NonNull AppCompatTextView idleTimeView,
      @NonNull ProgressBar inactiveProgress,
      @NonNull AppCompatTextView inactiveTimeView,
      @NonNull AppCompatTextView maxSpeedView,
      @NonNull AppCompatTextView runningDistanceView,
      @NonNull ProgressBar runningProgress,
      @NonNull AppCompatTextView runningTimeView,
      @NonNull AppCompatTextView startDigit0,
      @NonNull AppCompatTextView startDigit1,
      @NonNull AppCompatTextView startDigit2,
      @NonNull AppCompatTextView startDigit3,
      @NonNull AppCompatTextView startDigit4,
      @NonNull AppCompatTextView startDigit5,
      @NonNull AppCompatTextView startDigit6,
      @NonNull AppCompatTextView startLocationView,
      @NonNull AppCompatTextView stopDigit0,
      @NonNull AppCompatTextView stopDigit1,
      @NonNull AppCompatTextView stopDigit2,
      @NonNull AppCompatTextView stopDigit3,
      @NonNull AppCompatTextView stopDigit4,
      @NonNull AppCompatTextView stopDigit5,
      @NonNull AppCompatTextView stopDigit6,
      @NonNull ProgressBar stopProgress,
      @NonNull AppCompatTextView stopTimeView,
      @NonNull AppCompatTextView vehicleNoView) {
    this.rootView = rootView;
    this.avgSpeedView = avgSpeedView;
    this.distanceUnitView = distanceUnitView;
    this.driverNameView = driverNameView;
    this.endLocationView = endLocationView;
    this.idleProgress = idleProgress;
    this.idleTimeView = idleTimeView;
    this.inactiveProgress = inactiveProgress;
    this.inactiveTimeView = inactiveTimeView;
    this.maxSpeedView = maxSpeedView;
    this.runningDistanceView = runningDistanceView;
    this.runningProgress = runningProgress;
    this.runningTimeView = runningTimeView;
    this.startDigit0 = startDigit0;
    this.startDigit1 = startDigit1;
    this.startDigit2 = startDigit2;
    this.startDigit3 = startDigit3;
    this.startDigit4 = startDigit4;
    this.startDigit5 = startDigit5;
    this.startDigit6 = startDigit6;
    this.startLocationView = startLocationView;
    this.stopDigit0 = stopDigit0;
    this.stopDigit1 = stopDigit1;
    this.stopDigit2 = stopDigit2;
    this.stopDigit3 = stopDigit3;
    this.stopDigit4 = stopDigit4;
    this.stopDigit5 = stopDigit5;
    this.stopDigit6 = stopDigit6;
    this.stopProgress = stopProgress;
    this.stopTimeView = stopTimeView;
    this.vehicleNoView = vehicleNoView;
  }

  /**
   * Returns the same view object that bind was given. The covariant LinearLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have nothing to resolve against,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayTravelSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the add below dereferences it.
   */
  @NonNull
  public static LayTravelSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can build layout params for
    // the root from parent without adding it yet.
    View root = inflater.inflate(R.layout.lay_travel_summary_card_item, parent, false);
    if (attachToParent) {
      // The add happens here, after inflation, so that bind always receives the inflated root
      // itself in both cases.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflate either returns a complete binding or fails.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the thirty ids below. The root must be a LinearLayout.
   */
  @NonNull
  public static LayTravelSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still holding the
    // failing id. Normal completion of the block is not possible, because its last statement
    // returns.
    missingId: {
      id = R.id.avgSpeedView;
      // ViewBindings.findChildViewById searches the views below rootView. The result takes the
      // declared variable type, so a view with the right id but a different class fails with
      // ClassCastException instead of the message at the end.
      AppCompatTextView avgSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedView == null) {
        break missingId;
      }

      id = R.id.distanceUnitView;
      AppCompatTextView distanceUnitView = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitView == null) {
        break missingId;
      }

      id = R.id.driverNameView;
      AppCompatTextView driverNameView = ViewBindings.findChildViewById(rootView, id);
      if (driverNameView == null) {
        break missingId;
      }

      id = R.id.endLocationView;
      AppCompatTextView endLocationView = ViewBindings.findChildViewById(rootView, id);
      if (endLocationView == null) {
        break missingId;
      }

      id = R.id.idleProgress;
      ProgressBar idleProgress = ViewBindings.findChildViewById(rootView, id);
      if (idleProgress == null) {
        break missingId;
      }

      id = R.id.idleTimeView;
      AppCompatTextView idleTimeView = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeView == null) {
        break missingId;
      }

      id = R.id.inactiveProgress;
      ProgressBar inactiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (inactiveProgress == null) {
        break missingId;
      }

      id = R.id.inactiveTimeView;
      AppCompatTextView inactiveTimeView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTimeView == null) {
        break missingId;
      }

      id = R.id.maxSpeedView;
      AppCompatTextView maxSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedView == null) {
        break missingId;
      }

      id = R.id.runningDistanceView;
      AppCompatTextView runningDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (runningDistanceView == null) {
        break missingId;
      }

      id = R.id.runningProgress;
      ProgressBar runningProgress = ViewBindings.findChildViewById(rootView, id);
      if (runningProgress == null) {
        break missingId;
      }

      id = R.id.runningTimeView;
      AppCompatTextView runningTimeView = ViewBindings.findChildViewById(rootView, id);
      if (runningTimeView == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several ids are absent only the first is
      // reported. For example, if both startDigit3 and stopDigit0 are missing, the message names
      // startDigit3.
      id = R.id.startDigit0;
      AppCompatTextView startDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit0 == null) {
        break missingId;
      }

      id = R.id.startDigit1;
      AppCompatTextView startDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit1 == null) {
        break missingId;
      }

      id = R.id.startDigit2;
      AppCompatTextView startDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit2 == null) {
        break missingId;
      }

      id = R.id.startDigit3;
      AppCompatTextView startDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit3 == null) {
        break missingId;
      }

      id = R.id.startDigit4;
      AppCompatTextView startDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit4 == null) {
        break missingId;
      }

      id = R.id.startDigit5;
      AppCompatTextView startDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit5 == null) {
        break missingId;
      }

      id = R.id.startDigit6;
      AppCompatTextView startDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit6 == null) {
        break missingId;
      }

      id = R.id.startLocationView;
      AppCompatTextView startLocationView = ViewBindings.findChildViewById(rootView, id);
      if (startLocationView == null) {
        break missingId;
      }

      id = R.id.stopDigit0;
      AppCompatTextView stopDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit0 == null) {
        break missingId;
      }

      id = R.id.stopDigit1;
      AppCompatTextView stopDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit1 == null) {
        break missingId;
      }

      id = R.id.stopDigit2;
      AppCompatTextView stopDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit2 == null) {
        break missingId;
      }

      id = R.id.stopDigit3;
      AppCompatTextView stopDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit3 == null) {
        break missingId;
      }

      id = R.id.stopDigit4;
      AppCompatTextView stopDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit4 == null) {
        break missingId;
      }

      id = R.id.stopDigit5;
      AppCompatTextView stopDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit5 == null) {
        break missingId;
      }

      id = R.id.stopDigit6;
      AppCompatTextView stopDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (stopDigit6 == null) {
        break missingId;
      }

      id = R.id.stopProgress;
      ProgressBar stopProgress = ViewBindings.findChildViewById(rootView, id);
      if (stopProgress == null) {
        break missingId;
      }

      id = R.id.stopTimeView;
      AppCompatTextView stopTimeView = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeView == null) {
        break missingId;
      }

      id = R.id.vehicleNoView;
      AppCompatTextView vehicleNoView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoView == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new LayTravelSummaryCardItemBinding((LinearLayout) rootView,
          avgSpeedView,
          distanceUnitView,
          driverNameView,
          endLocationView,
          idleProgress,
          idleTimeView,
          inactiveProgress,
          inactiveTimeView,
          maxSpeedView,
          runningDistanceView,
          runningProgress,
          runningTimeView,
          startDigit0,
          startDigit1,
          startDigit2,
          startDigit3,
          startDigit4,
          startDigit5,
          startDigit6,
          startLocationView,
          stopDigit0,
          stopDigit1,
          stopDigit2,
          stopDigit3,
          stopDigit4,
          stopDigit5,
          stopDigit6,
          stopProgress,
          stopTimeView,
          vehicleNoView);
    }
    // Converts the int id of the failed lookup into its full resource name through rootView's
    // resources, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. No partially built binding ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
