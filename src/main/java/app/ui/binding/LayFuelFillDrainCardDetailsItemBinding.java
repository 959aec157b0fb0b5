/*
 * Binds a fuel fill-and-drain details card, exposing a date text view and a LinearLayout
 * container. inflate builds the tree and passes its root to bind, which requires both views and
 * otherwise throws, naming the absent id.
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
 * R.layout.lay_fuel_fill_drain_card_details_item, with the views its callers use:
 * FuelFillDrainAdapter, FuelFillDrainInflater.
 */
public final class LayFuelFillDrainCardDetailsItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Private, so only bind creates instances, and only after both views were found.
   */
  private LayFuelFillDrainCardDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.lay_fuel_fill_drain_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // With only two lookups, the error path is reached either at llContainer or at tvDate.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayFuelFillDrainCardDetailsItemBinding((LinearLayout) rootView,
          llContainer,
          tvDate);
    }
    // If llContainer and tvDate are both absent, the break at llContainer happens first, so the
    // message names only llContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
