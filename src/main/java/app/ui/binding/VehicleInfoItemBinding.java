/*
 * Binds one vehicle-info row: an icon, a label, a value and a bottom divider inside a
 * ConstraintLayout root. inflate creates the row and passes its root to bind. bind checks four
 * child ids in order, casts the root partway through, and builds the binding or throws with the
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class VehicleInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Kept public, unlike many dividers in the other bindings, so callers can change it per row.
   */
  @NonNull
  public final View viewBottomDivider;

  /**
   * ly is the root itself, passed a second time, and is not stored.
   */
  private VehicleInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout ly,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that bind gets its root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_vehicle_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast happens after ivIcon is found but before tvLabel. A root of the wrong type
      // therefore throws ClassCastException here, even if later ids are missing.
      ConstraintLayout ly = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // ly fills both the rootView and the ly parameter.
      return new VehicleInfoItemBinding(ly, icon, ly, label, value, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
