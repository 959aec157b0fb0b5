/*
 * Gives typed access to the six text views of an efficiency detail card in a ConstraintLayout:
 * date, efficiency, workingTime, travelTime, stopTime and idleTime. Each inflate overload inflates
 * R.layout.object_efficiency_detail_card_item and passes the root to bind, which checks the six
 * views in that order before calling the private constructor.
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
 * Card of the object efficiency detail report (ObjectEfficiencyDetailAdapter).
 */
public final class ObjectEfficiencyDetailCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView efficiency;

  @NonNull
  public final AppCompatTextView workingTime;

  @NonNull
  public final AppCompatTextView travelTime;

  @NonNull
  public final AppCompatTextView stopTime;

  @NonNull
  public final AppCompatTextView idleTime;

  /**
   * Only bind calls this, after every lookup returned non-null, so callers can set text on any
   * field without null checks.
   */
  private ObjectEfficiencyDetailCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView date, @NonNull AppCompatTextView efficiency,
      @NonNull AppCompatTextView workingTime, @NonNull AppCompatTextView travelTime,
      @NonNull AppCompatTextView stopTime, @NonNull AppCompatTextView idleTime) {
    this.rootView = rootView;
    this.date = date;
    this.efficiency = efficiency;
    this.workingTime = workingTime;
    this.travelTime = travelTime;
    this.stopTime = stopTime;
    this.idleTime = idleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectEfficiencyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are left unset until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObjectEfficiencyDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.object_efficiency_detail_card_item, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObjectEfficiencyDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view; a layout lacking stopTime and idleTime fails with id
    // set to R.id.stopTime, and idleTime is never searched.
    missingId: {
      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.efficiency;
      AppCompatTextView efficiency = ViewBindings.findChildViewById(rootView, id);
      if (efficiency == null) {
        break missingId;
      }

      id = R.id.workingTime;
      AppCompatTextView workingTime = ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }

      id = R.id.travelTime;
      AppCompatTextView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      id = R.id.stopTime;
      AppCompatTextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.idleTime;
      AppCompatTextView idleTime = ViewBindings.findChildViewById(rootView, id);
      if (idleTime == null) {
        break missingId;
      }

      // The cast is applied to the view passed in, so binding a root of another class throws
      // ClassCastException after all lookups succeeded.
      return new ObjectEfficiencyDetailCardItemBinding((ConstraintLayout) rootView, date,
          efficiency, workingTime, travelTime, stopTime, idleTime);
    }
    // An id unknown to the resources would make getResourceName raise Resources.NotFoundException
    // instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
