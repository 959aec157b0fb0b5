/*
 * Binds the two text views of the tooltip_address_info layout, a label and a value under a
 * ConstraintLayout root, to final fields. Inflate creates the tree and calls bind, which looks
 * both views up by id and throws a NullPointerException naming the first one missing.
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
 * Address block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView addressValue;

  private TooltipAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressLabel, @NonNull AppCompatTextView addressValue) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressValue = addressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams but is not attached here. The view is added
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipAddressInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block by break, skipping the return, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.addressLabel;
      AppCompatTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressValue;
      AppCompatTextView addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a ConstraintLayout.
      return new TooltipAddressInfoBinding((ConstraintLayout) rootView, addressLabel, addressValue);
    }
    // Only the first missing view is reported. If addressLabel is absent, addressValue is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
