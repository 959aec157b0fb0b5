/*
 * Binds the tooltip_humidity_info layout, a label text and a value text under a ConstraintLayout
 * root, to final fields. Inflate creates the tree and calls bind, which resolves both views by id
 * and throws a NullPointerException naming the first one missing.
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
 * Humidity block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipHumidityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView humidityLabel;

  @NonNull
  public final AppCompatTextView humidityValue;

  private TooltipHumidityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView humidityLabel, @NonNull AppCompatTextView humidityValue) {
    this.rootView = rootView;
    this.humidityLabel = humidityLabel;
    this.humidityValue = humidityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipHumidityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipHumidityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, and a given parent still supplies its
    // LayoutParams. Attaching below then needs a non-null parent.
    View root = inflater.inflate(R.layout.tooltip_humidity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipHumidityInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw after this block, with id holding the view that was
    // not found.
    missingId: {
      id = R.id.humidityLabel;
      AppCompatTextView humidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (humidityLabel == null) {
        break missingId;
      }

      id = R.id.humidityValue;
      AppCompatTextView humidityValue = ViewBindings.findChildViewById(rootView, id);
      if (humidityValue == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout.
      return new TooltipHumidityInfoBinding((ConstraintLayout) rootView, humidityLabel,
          humidityValue);
    }
    // If humidityLabel is missing, the message names it and humidityValue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
