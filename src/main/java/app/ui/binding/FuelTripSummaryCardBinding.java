/*
 * Binds the fuel trip summary card item layout, whose root is a ConstraintLayout, to typed
 * references for its progress bars, play-back icon and value and label text views. inflate creates
 * the view tree detached and hands it to bind. bind resolves 33 child views in a fixed order and
 * throws a NullPointerException naming the first missing one; otherwise it passes them all to the
 * private constructor. The constructor keeps 18 of them as public fields, and the other 15 must
 * still exist for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class FuelTripSummaryCardBinding implements ViewBinding {
  /**
   * Root of the inflated card and the value getRoot returns. bind fills it by casting the view it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image view held as a field. ivArrow and ivDottedLine are resolved in bind only to
   * require their presence.
   */
  @NonNull
  public final AppCompatImageView ivPlayBack;

  /**
   * progressbarIdle, progressbarRunning and progressbarStop are separate views. bind resolves them
   * one after another, so the first of them that is absent is the one reported.
   */
  @NonNull
  public final ProgressBar progressbarIdle;

  @NonNull
  public final ProgressBar progressbarRunning;

  @NonNull
  public final ProgressBar progressbarStop;

  /**
   * Text views are kept selectively. For cost and usage, only the label views are stored as
   * fields, while tvCost and tvUsage are required by bind but not held here.
   */
  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvCostLabel;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvIdleDuration;

  @NonNull
  public final AppCompatTextView tvIgnitionEnd;

  @NonNull
  public final AppCompatTextView tvIgnitionStart;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvRunningDuration;

  @NonNull
  public final AppCompatTextView tvStopDuration;

  @NonNull
  public final AppCompatTextView tvTripCount;

  @NonNull
  public final AppCompatTextView tvTripLabel;

  @NonNull
  public final AppCompatTextView tvUsageLabel;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  /**
   * Parameters follow bind's lookup order after the root, and only views with a matching public
   * field are assigned. Adding a field therefore means adding a lookup in bind, a parameter here
   * and an assignment.
   */
  private FuelTripSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTripCard, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDottedLine, @NonNull AppCompatImageView ivPlayBack,
      @NonNull ConstraintLayout layVehicleName, @NonNull ProgressBar progressbarIdle,
      @NonNull ProgressBar progressbarRunning, @NonNull ProgressBar progressbarStop,
      @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAvgSpeed,
      @NonNull AppCompatTextView tvAvgSpeedLabel, @NonNull AppCompatTextView tvCost,
      @NonNull AppCompatTextView tvCostLabel, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvIdle, @NonNull AppCompatTextView tvIdleDuration,
      @NonNull AppCompatTextView tvIgnitionEnd, @NonNull AppCompatTextView tvIgnitionEndLabel,
      @NonNull AppCompatTextView tvIgnitionStart, @NonNull AppCompatTextView tvIgnitionStartLabel,
      @NonNull AppCompatTextView tvMaxSpeed, @NonNull AppCompatTextView tvMaxSpeedLabel,
      @NonNull AppCompatTextView tvRunning, @NonNull AppCompatTextView tvRunningDuration,
      @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvStopDuration,
      @NonNull AppCompatTextView tvTripCount, @NonNull AppCompatTextView tvTripLabel,
      @NonNull AppCompatTextView tvUsage, @NonNull AppCompatTextView tvUsageLabel,
      @NonNull AppCompatTextView tvVehicleNumber, @NonNull View viewBottomDivider,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPlayBack = ivPlayBack;
    this.progressbarIdle = progressbarIdle;
    this.progressbarRunning = progressbarRunning;
    this.progressbarStop = progressbarStop;
    this.tvAlert = tvAlert;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvCostLabel = tvCostLabel;
    this.tvDistance = tvDistance;
    this.tvIdleDuration = tvIdleDuration;
    this.tvIgnitionEnd = tvIgnitionEnd;
    this.tvIgnitionStart = tvIgnitionStart;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStopDuration = tvStopDuration;
    this.tvTripCount = tvTripCount;
    this.tvTripLabel = tvTripLabel;
    this.tvUsageLabel = tvUsageLabel;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here. Inflation is always detached, so the returned
   * view is the card root itself rather than parent, and parent only contributes LayoutParams.
   * Passing attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FuelTripSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_fuel_trip_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelTripSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the next id into id before searching. When a lookup returns null and breaks
    // out of this labelled block, id names exactly that view. Because checks run in the order
    // written, a layout missing both tvCost and tvUsage reports tvCost, the earlier one.
    missingId: {
      id = R.id.cvTripCard;
      // findChildViewById looks among rootView's descendants. Its generic result is cast to the
      // declared local type on assignment, so a view with this id but a different class fails with
      // ClassCastException rather than the missing-view error.
      CardView cvTripCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTripCard == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDottedLine;
      AppCompatImageView ivDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.ivPlayBack;
      AppCompatImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      // The three progress bars are looked up consecutively between layVehicleName and tvAlert,
      // and all three are stored.
      id = R.id.progressbarIdle;
      ProgressBar progressbarIdle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarIdle == null) {
        break missingId;
      }

      id = R.id.progressbarRunning;
      ProgressBar progressbarRunning = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRunning == null) {
        break missingId;
      }

      id = R.id.progressbarStop;
      ProgressBar progressbarStop = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStop == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      // Label views such as tvAvgSpeedLabel are required even when no field keeps them. Removing
      // one from the layout makes bind throw for every use of this binding.
      id = R.id.tvAvgSpeedLabel;
      AppCompatTextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AppCompatTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostLabel;
      AppCompatTextView tvCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLabel == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      AppCompatTextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tvIgnitionEnd;
      AppCompatTextView tvIgnitionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionEnd == null) {
        break missingId;
      }

      id = R.id.tvIgnitionEndLabel;
      AppCompatTextView tvIgnitionEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionEndLabel == null) {
        break missingId;
      }

      id = R.id.tvIgnitionStart;
      AppCompatTextView tvIgnitionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionStart == null) {
        break missingId;
      }

      id = R.id.tvIgnitionStartLabel;
      AppCompatTextView tvIgnitionStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnitionStartLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedLabel;
      AppCompatTextView tvMaxSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningDuration;
      AppCompatTextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      AppCompatTextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tvTripCount;
      AppCompatTextView tvTripCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCount == null) {
        break missingId;
      }

      id = R.id.tvTripLabel;
      AppCompatTextView tvTripLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTripLabel == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      AppCompatTextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.tvUsageLabel;
      AppCompatTextView tvUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageLabel == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // The two dividers are looked up as plain View, so a view of any class carrying these ids
      // satisfies the check.
      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null views. The cast then requires rootView
      // to be a ConstraintLayout.
      return new FuelTripSummaryCardBinding((ConstraintLayout) rootView, cvTripCard, ivArrow,
          ivDottedLine, ivPlayBack, layVehicleName, progressbarIdle, progressbarRunning,
          progressbarStop, tvAlert, tvAvgSpeed, tvAvgSpeedLabel, tvCost, tvCostLabel, tvDistance,
          tvIdle, tvIdleDuration, tvIgnitionEnd, tvIgnitionEndLabel, tvIgnitionStart,
          tvIgnitionStartLabel, tvMaxSpeed, tvMaxSpeedLabel, tvRunning, tvRunningDuration, tvStop,
          tvStopDuration, tvTripCount, tvTripLabel, tvUsage, tvUsageLabel, tvVehicleNumber,
          viewBottomDivider, viewDivider);
    }
    // Reached only through a break. getResourceName returns the full package:id/name form, so a
    // layout lacking ivArrow after cvTripCard was found gives a message ending in id/ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
