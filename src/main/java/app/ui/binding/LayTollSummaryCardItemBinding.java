/*
 * Binds a toll summary row of five text views for cost, distance, driver, toll count and vehicle
 * number under a LinearLayout root. inflate parses the layout and hands it to bind. bind resolves
 * the views in that order and returns a binding only when all five exist. Otherwise it throws an
 * exception naming the first id it could not find, so callers never hold a partly filled binding.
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
 * Hand-written binding (the generated one is missing) for R.layout.lay_toll_summary_card_item,
 * with the views its callers use: TollDistanceAdapter, TollDistanceInflater.
 */
public final class LayTollSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each text field is a view inside the inflated tree; callers set its text directly and the
   * binding stores no data of its own.
   */
  @NonNull
  public final AppCompatTextView costView;

  @NonNull
  public final AppCompatTextView distanceView;

  @NonNull
  public final AppCompatTextView driverView;

  @NonNull
  public final AppCompatTextView tollCountView;

  @NonNull
  public final AppCompatTextView vehicleNoView;

  private LayTollSummaryCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView costView,
      @NonNull AppCompatTextView distanceView,
      @NonNull AppCompatTextView driverView,
      @NonNull AppCompatTextView tollCountView,
      @NonNull AppCompatTextView vehicleNoView) {
    this.rootView = rootView;
    this.costView = costView;
    this.distanceView = distanceView;
    this.driverView = driverView;
    this.tollCountView = tollCountView;
    this.vehicleNoView = vehicleNoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTollSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTollSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters for the root; attaching is a separate step, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.lay_toll_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTollSummaryCardItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // costView is checked first, so a layout missing every text view reports costView.
      id = R.id.costView;
      AppCompatTextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.distanceView;
      AppCompatTextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.driverView;
      AppCompatTextView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.tollCountView;
      AppCompatTextView tollCountView = ViewBindings.findChildViewById(rootView, id);
      if (tollCountView == null) {
        break missingId;
      }

      id = R.id.vehicleNoView;
      AppCompatTextView vehicleNoView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoView == null) {
        // Example: if only vehicleNoView is absent, four lookups succeed first, then this break
        // sends control to the throw with id set to R.id.vehicleNoView.
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast.
      return new LayTollSummaryCardItemBinding((LinearLayout) rootView,
          costView,
          distanceView,
          driverView,
          tollCountView,
          vehicleNoView);
    }
    // getResourceName returns the package:id/name form, so the message identifies the absent view
    // by its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
