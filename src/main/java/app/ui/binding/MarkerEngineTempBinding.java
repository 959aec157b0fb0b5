/*
 * Gives typed access to the tvTime, tvXValue and tvYValue text views of an engine temperature
 * chart marker laid out in a ConstraintLayout. The inflate overloads pass through to bind, which
 * returns a binding only when all three views are present.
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
 * Chart marker of the engine temperature graph (EngineTempMarkerView).
 */
public final class MarkerEngineTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvXValue;

  @NonNull
  public final AppCompatTextView tvYValue;

  private MarkerEngineTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvXValue,
      @NonNull AppCompatTextView tvYValue) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvXValue = tvXValue;
    this.tvYValue = tvYValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerEngineTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerEngineTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only lends LayoutParams, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.marker_engine_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerEngineTempBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw below can name whichever of tvTime,
    // tvXValue or tvYValue was absent first.
    int id;
    missingId: {
      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvXValue;
      AppCompatTextView tvXValue = ViewBindings.findChildViewById(rootView, id);
      if (tvXValue == null) {
        break missingId;
      }

      id = R.id.tvYValue;
      AppCompatTextView tvYValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYValue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view message.
      return new MarkerEngineTempBinding((ConstraintLayout) rootView, tvTime, tvXValue, tvYValue);
    }
    // getResourceName returns the package:type/entry form, so a missing tvYValue is reported with
    // a name ending in id/tvYValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
