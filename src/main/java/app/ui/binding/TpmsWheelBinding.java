/*
 * Binds the tpms_wheel layout: five text views, an image view and a plain divider view under a
 * ConstraintLayout root. inflate creates the tree and hands the root to bind. bind resolves the
 * seven children in declaration order and either returns an instance with every field set or
 * throws, naming the first missing id. Because the references are final, a row can be updated
 * repeatedly through one instance without repeating the id lookups.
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

/**
 * Wheel row of the TPMS list (TpmsWheelAdapter2).
 */
public final class TpmsWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Position, pressure, temperature, battery and distance each get their own text view. The
   * binding leaves all formatting and units to the caller.
   */
  @NonNull
  public final AppCompatTextView wheelPositionText;

  @NonNull
  public final AppCompatTextView pressureText;

  @NonNull
  public final AppCompatTextView temperatureText;

  @NonNull
  public final AppCompatTextView batteryText;

  @NonNull
  public final AppCompatTextView distanceText;

  @NonNull
  public final AppCompatImageView wheelIcon;

  /**
   * divider is typed as plain View, so any view class under that id satisfies the lookup. The
   * other six fields require their exact widget classes.
   */
  @NonNull
  public final View divider;

  private TpmsWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView wheelPositionText, @NonNull AppCompatTextView pressureText,
      @NonNull AppCompatTextView temperatureText, @NonNull AppCompatTextView batteryText,
      @NonNull AppCompatTextView distanceText, @NonNull AppCompatImageView wheelIcon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.wheelPositionText = wheelPositionText;
    this.pressureText = pressureText;
    this.temperatureText = temperatureText;
    this.batteryText = batteryText;
    this.distanceText = distanceText;
    this.wheelIcon = wheelIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TpmsWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TpmsWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflated row root is returned rather than the
    // parent. When attachToParent is true, the addView below attaches it, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.tpms_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TpmsWheelBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order wheelPositionText, pressureText, temperatureText,
    // batteryText, distanceText, wheelIcon, divider. For example, if batteryText is missing, the
    // block exits with id set to R.id.batteryText and the remaining three are not searched.
    missingId: {
      id = R.id.wheelPositionText;
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so bind fails here on
      // wheelPositionText whatever the layout contains.
      AppCompatTextView wheelPositionText = ViewBindings.findChildViewById(rootView, id);
      if (wheelPositionText == null) {
        break missingId;
      }

      id = R.id.pressureText;
      AppCompatTextView pressureText = ViewBindings.findChildViewById(rootView, id);
      if (pressureText == null) {
        break missingId;
      }

      id = R.id.temperatureText;
      AppCompatTextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.batteryText;
      AppCompatTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.wheelIcon;
      // Declaring the local as AppCompatImageView makes the generic lookup cast its result. An
      // unrelated view class under wheelIcon throws ClassCastException at this line.
      AppCompatImageView wheelIcon = ViewBindings.findChildViewById(rootView, id);
      if (wheelIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field is non-null as the annotations
      // declare.
      return new TpmsWheelBinding((ConstraintLayout) rootView, wheelPositionText, pressureText,
          temperatureText, batteryText, distanceText, wheelIcon, divider);
    }
    // The id left by the last failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
