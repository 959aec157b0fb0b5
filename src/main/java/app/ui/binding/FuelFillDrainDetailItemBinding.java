/*
 * Binds the fuel_fill_drain_detail_item layout, a LinearLayout root with an image, three text
 * views and a plain divider view, to final fields. The inflate overloads inflate the layout and
 * pass it to bind, which finds each child by id and builds the binding only when all five exist. A
 * missing child produces a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fuel_fill_drain_detail_item,
 * with the views its callers use: FuelFillDrainAdapter.
 */
public final class FuelFillDrainDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvDiff;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the other fields
   * require their AppCompat class.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private; bind supplies the views in this order once every lookup has succeeded.
   */
  private FuelFillDrainDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvDiff,
      @NonNull AppCompatTextView tvLocation,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDateTime = tvDateTime;
    this.tvDiff = tvDiff;
    this.tvLocation = tvLocation;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; parent must be non-null if
    // attachToParent is true, since addView follows.
    View root = inflater.inflate(R.layout.fuel_fill_drain_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A null lookup breaks out of this block, skipping the return below with id left on the
    // failing view.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDiff;
      AppCompatTextView tvDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // class cast.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root element must be a LinearLayout or this cast throws ClassCastException.
      return new FuelFillDrainDetailItemBinding((LinearLayout) rootView,
          ivIcon,
          tvDateTime,
          tvDiff,
          tvLocation,
          viewDivider);
    }
    // id holds the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
