/*
 * Wraps an add-point panel, a LinearLayout root with one ConstraintLayout child exposed as
 * clAddPoint. inflate builds the view and passes it to bind, which throws a NullPointerException
 * naming clAddPoint when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityAreaMeasurementBinding, with the views its callers reach
 * through it.
 */
public final class AreaMeasurementLayAddPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAddPoint;

  private AreaMeasurementLayAddPointBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAddPoint) {
    this.rootView = rootView;
    this.clAddPoint = clAddPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaMeasurementLayAddPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaMeasurementLayAddPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching happens below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.area_measurement_lay_add_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaMeasurementLayAddPointBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.clAddPoint;
      // A view under this id that is not a ConstraintLayout fails the generic lookup's cast with a
      // ClassCastException rather than reaching the null check.
      ConstraintLayout clAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (clAddPoint == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new AreaMeasurementLayAddPointBinding((LinearLayout) rootView,
          clAddPoint);
    }
    // With a single lookup, this path always names clAddPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
