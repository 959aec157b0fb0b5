/*
 * Binds the efficiency summary card layout, a LinearLayout root with nine text views, the largest
 * set among these bindings. Both inflate overloads end in bind. bind resolves the nine ids one by
 * one in alphabetical order of the fields. It constructs the binding only when all nine resolve,
 * and otherwise throws a NullPointerException naming the first absent id. Every field is final and
 * non-null once the binding exists, so callers can write to the views without null checks.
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
 * R.layout.lay_efficiency_summary_card_item, with the views its callers use: EfficiencyAdapter,
 * EfficiencyInflater.
 */
public final class LayEfficiencySummaryCardItemBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the nine text views, all typed AppCompatTextView. A view with one of these ids but a
   * different class fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView avgWorkingTimeView;

  @NonNull
  public final AppCompatTextView efficiencyView;

  @NonNull
  public final AppCompatTextView idleTimeView;

  @NonNull
  public final AppCompatTextView minWorkingHoursView;

  @NonNull
  public final AppCompatTextView runningDurationView;

  @NonNull
  public final AppCompatTextView stopDurationView;

  @NonNull
  public final AppCompatTextView vehicleCategoryView;

  @NonNull
  public final AppCompatTextView vehicleLabelView;

  @NonNull
  public final AppCompatTextView workingTimeView;

  /**
   * Private, reached only from bind after all nine lookups returned views. The argument order
   * matches the lookup order.
   */
  private LayEfficiencySummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView avgWorkingTimeView,
      @NonNull AppCompatTextView efficiencyView,
      @NonNull AppCompatTextView idleTimeView,
      @NonNull AppCompatTextView minWorkingHoursView,
      @NonNull AppCompatTextView runningDurationView,
      @NonNull AppCompatTextView stopDurationView,
      @NonNull AppCompatTextView vehicleCategoryView,
      @NonNull AppCompatTextView vehicleLabelView,
      @NonNull AppCompatTextView workingTimeView) {
    this.rootView = rootView;
    this.avgWorkingTimeView = avgWorkingTimeView;
    this.efficiencyView = efficiencyView;
    this.idleTimeView = idleTimeView;
    this.minWorkingHoursView = minWorkingHoursView;
    this.runningDurationView = runningDurationView;
    this.stopDurationView = stopDurationView;
    this.vehicleCategoryView = vehicleCategoryView;
    this.vehicleLabelView = vehicleLabelView;
    this.workingTimeView = workingTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEfficiencySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEfficiencySummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation so bind receives the card's own LinearLayout root
    // rather than the parent. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.lay_efficiency_summary_card_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEfficiencySummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.avgWorkingTimeView;
      // findChildViewById searches the views below rootView, skipping rootView itself. The
      // assignment then casts the result to AppCompatTextView.
      AppCompatTextView avgWorkingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (avgWorkingTimeView == null) {
        break missingId;
      }

      id = R.id.efficiencyView;
      AppCompatTextView efficiencyView = ViewBindings.findChildViewById(rootView, id);
      if (efficiencyView == null) {
        break missingId;
      }

      id = R.id.idleTimeView;
      AppCompatTextView idleTimeView = ViewBindings.findChildViewById(rootView, id);
      if (idleTimeView == null) {
        break missingId;
      }

      // A null here exits with id at R.id.minWorkingHoursView, and the five lookups after it never
      // run.
      id = R.id.minWorkingHoursView;
      AppCompatTextView minWorkingHoursView = ViewBindings.findChildViewById(rootView, id);
      if (minWorkingHoursView == null) {
        break missingId;
      }

      id = R.id.runningDurationView;
      AppCompatTextView runningDurationView = ViewBindings.findChildViewById(rootView, id);
      if (runningDurationView == null) {
        break missingId;
      }

      id = R.id.stopDurationView;
      AppCompatTextView stopDurationView = ViewBindings.findChildViewById(rootView, id);
      if (stopDurationView == null) {
        break missingId;
      }

      id = R.id.vehicleCategoryView;
      AppCompatTextView vehicleCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCategoryView == null) {
        break missingId;
      }

      id = R.id.vehicleLabelView;
      AppCompatTextView vehicleLabelView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabelView == null) {
        break missingId;
      }

      // Last of the nine lookups. Only after it passes does control reach the constructor call
      // below.
      id = R.id.workingTimeView;
      AppCompatTextView workingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeView == null) {
        break missingId;
      }

      // The rootView cast runs only after every child is found, so a root of the wrong type
      // surfaces as a ClassCastException rather than a missing-id message.
      return new LayEfficiencySummaryCardItemBinding((LinearLayout) rootView,
          avgWorkingTimeView,
          efficiencyView,
          idleTimeView,
          minWorkingHoursView,
          runningDurationView,
          stopDurationView,
          vehicleCategoryView,
          vehicleLabelView,
          workingTimeView);
    }
    // Example: with idleTimeView, stopDurationView and workingTimeView all absent, id holds
    // R.id.idleTimeView when the block exits. Only that id is named, in the form
    // package:id/idleTimeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
