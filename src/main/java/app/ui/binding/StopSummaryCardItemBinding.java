/*
 * Binds one card of the stop summary. It holds seven text views for vehicle number, total stops,
 * stop time, maximum stop, its duration and address, and an alert, under a ConstraintLayout root.
 * inflate loads the card layout and passes its root to bind. bind looks the seven views up in
 * order and builds the holder only if all exist, otherwise throwing with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Card of the stop summary report (StopSummaryAdapter).
 */
public final class StopSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All seven fields are text views, so counts and durations shown on the card arrive as text set
   * by the caller.
   */
  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final AppCompatTextView totalStopText;

  @NonNull
  public final AppCompatTextView stopTimeText;

  @NonNull
  public final AppCompatTextView maxStopText;

  /**
   * Together with maxStopText and maxStoppageAddressText, these describe one stop on the card, not
   * a list of stops.
   */
  @NonNull
  public final AppCompatTextView maxStoppageTimeText;

  @NonNull
  public final AppCompatTextView maxStoppageAddressText;

  /**
   * Like the other fields, it is non-null once bound and holds whatever text the layout gives
   * until the caller sets it.
   */
  @NonNull
  public final AppCompatTextView alertText;

  private StopSummaryCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vehicleNumberText, @NonNull AppCompatTextView totalStopText,
      @NonNull AppCompatTextView stopTimeText, @NonNull AppCompatTextView maxStopText,
      @NonNull AppCompatTextView maxStoppageTimeText,
      @NonNull AppCompatTextView maxStoppageAddressText, @NonNull AppCompatTextView alertText) {
    this.rootView = rootView;
    this.vehicleNumberText = vehicleNumberText;
    this.totalStopText = totalStopText;
    this.stopTimeText = stopTimeText;
    this.maxStopText = maxStopText;
    this.maxStoppageTimeText = maxStoppageTimeText;
    this.maxStoppageAddressText = maxStoppageAddressText;
    this.alertText = alertText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the card and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stop_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      id = R.id.totalStopText;
      AppCompatTextView totalStopText = ViewBindings.findChildViewById(rootView, id);
      if (totalStopText == null) {
        break missingId;
      }

      id = R.id.stopTimeText;
      AppCompatTextView stopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeText == null) {
        break missingId;
      }

      id = R.id.maxStopText;
      AppCompatTextView maxStopText = ViewBindings.findChildViewById(rootView, id);
      if (maxStopText == null) {
        break missingId;
      }

      id = R.id.maxStoppageTimeText;
      AppCompatTextView maxStoppageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (maxStoppageTimeText == null) {
        break missingId;
      }

      id = R.id.maxStoppageAddressText;
      AppCompatTextView maxStoppageAddressText = ViewBindings.findChildViewById(rootView, id);
      if (maxStoppageAddressText == null) {
        break missingId;
      }

      // The last lookup; reaching the return after it means all seven views were found.
      id = R.id.alertText;
      AppCompatTextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the card's root is not a ConstraintLayout.
      return new StopSummaryCardItemBinding((ConstraintLayout) rootView, vehicleNumberText,
          totalStopText, stopTimeText, maxStopText, maxStoppageTimeText, maxStoppageAddressText,
          alertText);
    }
    // The message carries the full resource name, e.g. one ending in id/alertText when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
