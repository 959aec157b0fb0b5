/*
 * Binds the tooltip_tanker_door_info layout: a label and three door text views under a
 * ConstraintLayout root. inflate creates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind checks the four children in a fixed order and stops at the first one missing.
 * The door views are separate fields rather than an array, so code that fills them has to address
 * each one by name.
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
 * Tanker door block of the vehicle tooltip (VehicleTooltipController).
 */
public final class TooltipTankerDoorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tankerDoorLabel;

  @NonNull
  public final AppCompatTextView door1Text;

  @NonNull
  public final AppCompatTextView door2Text;

  @NonNull
  public final AppCompatTextView door3Text;

  private TooltipTankerDoorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tankerDoorLabel, @NonNull AppCompatTextView door1Text,
      @NonNull AppCompatTextView door2Text, @NonNull AppCompatTextView door3Text) {
    this.rootView = rootView;
    this.tankerDoorLabel = tankerDoorLabel;
    this.door1Text = door1Text;
    this.door2Text = door2Text;
    this.door3Text = door3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipTankerDoorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipTankerDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout params. Attaching happens separately below, so
    // the value returned is always the inflated view and never the parent.
    View root = inflater.inflate(R.layout.tooltip_tanker_door_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipTankerDoorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tankerDoorLabel, door1Text, door2Text, door3Text. If door2Text is absent,
    // the block exits with id holding R.id.door2Text, and door3Text is never searched.
    missingId: {
      id = R.id.tankerDoorLabel;
      AppCompatTextView tankerDoorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tankerDoorLabel == null) {
        break missingId;
      }

      id = R.id.door1Text;
      AppCompatTextView door1Text = ViewBindings.findChildViewById(rootView, id);
      if (door1Text == null) {
        break missingId;
      }

      id = R.id.door2Text;
      AppCompatTextView door2Text = ViewBindings.findChildViewById(rootView, id);
      if (door2Text == null) {
        break missingId;
      }

      id = R.id.door3Text;
      AppCompatTextView door3Text = ViewBindings.findChildViewById(rootView, id);
      if (door3Text == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the layout's root is
      // not a ConstraintLayout.
      return new TooltipTankerDoorInfoBinding((ConstraintLayout) rootView, tankerDoorLabel,
          door1Text, door2Text, door3Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
