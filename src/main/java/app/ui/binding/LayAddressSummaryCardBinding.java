/*
 * Binds the address summary card layout, a LinearLayout root with five text views, so callers can
 * reach them as fields. inflate creates the view tree and passes its root to bind. bind resolves
 * the five ids in order and stops at the first one it cannot find, reporting it by resource name.
 * A successful bind leaves every field non-null for the binding's lifetime.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_address_summary_card, with
 * the views its callers use: PoiSummaryAdapter, PoiSummaryInflater.
 */
public final class LayAddressSummaryCardBinding implements ViewBinding {
  /**
   * getRoot returns this value, typed as LinearLayout, which narrows the View return type of
   * ViewBinding.getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView driverNameText;

  @NonNull
  public final AppCompatTextView poiNameText;

  @NonNull
  public final AppCompatTextView poiTypeText;

  @NonNull
  public final AppCompatTextView vehicleNumberText;

  @NonNull
  public final AppCompatTextView visitedText;

  /**
   * Reached only from bind, after all five text views were found, so every argument is non-null.
   */
  private LayAddressSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView driverNameText,
      @NonNull AppCompatTextView poiNameText,
      @NonNull AppCompatTextView poiTypeText,
      @NonNull AppCompatTextView vehicleNumberText,
      @NonNull AppCompatTextView visitedText) {
    this.rootView = rootView;
    this.driverNameText = driverNameText;
    this.poiNameText = poiNameText;
    this.poiTypeText = poiTypeText;
    this.vehicleNumberText = vehicleNumberText;
    this.visitedText = visitedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddressSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAddressSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asked to attach, so the root is added by hand
    // below and bind always receives the card's own root.
    View root = inflater.inflate(R.layout.lay_address_summary_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAddressSummaryCardBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.driverNameText;
      // A null here breaks out of the labeled block with id still set to R.id.driverNameText,
      // skipping the remaining lookups.
      AppCompatTextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.poiNameText;
      AppCompatTextView poiNameText = ViewBindings.findChildViewById(rootView, id);
      if (poiNameText == null) {
        break missingId;
      }

      id = R.id.poiTypeText;
      AppCompatTextView poiTypeText = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeText == null) {
        break missingId;
      }

      id = R.id.vehicleNumberText;
      AppCompatTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The last of the five lookups. Passing it is the only path to the constructor call below.
      id = R.id.visitedText;
      AppCompatTextView visitedText = ViewBindings.findChildViewById(rootView, id);
      if (visitedText == null) {
        break missingId;
      }

      return new LayAddressSummaryCardBinding((LinearLayout) rootView,
          driverNameText,
          poiNameText,
          poiTypeText,
          vehicleNumberText,
          visitedText);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
