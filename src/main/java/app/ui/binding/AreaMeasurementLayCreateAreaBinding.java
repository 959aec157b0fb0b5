/*
 * Wraps a create-area panel, a LinearLayout holding a ConstraintLayout and two text views, as
 * final fields. bind looks up clCreateArea, tvCreateAreaMeasurement and tvMaxAreaReached in that
 * order and builds the object only when all three are found. Otherwise it throws a
 * NullPointerException naming the first id absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of ActivityAreaMeasurementBinding, with the views its callers reach
 * through it.
 */
public final class AreaMeasurementLayCreateAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCreateArea;

  @NonNull
  public final AppCompatTextView tvCreateAreaMeasurement;

  @NonNull
  public final AppCompatTextView tvMaxAreaReached;

  private AreaMeasurementLayCreateAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCreateArea,
      @NonNull AppCompatTextView tvCreateAreaMeasurement,
      @NonNull AppCompatTextView tvMaxAreaReached) {
    this.rootView = rootView;
    this.clCreateArea = clCreateArea;
    this.tvCreateAreaMeasurement = tvCreateAreaMeasurement;
    this.tvMaxAreaReached = tvMaxAreaReached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaMeasurementLayCreateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaMeasurementLayCreateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_measurement_lay_create_area, parent, false);
    // attachToParent true requires a non-null parent. Adding here keeps root as the panel's own
    // view, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaMeasurementLayCreateAreaBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.clCreateArea;
      ConstraintLayout clCreateArea = ViewBindings.findChildViewById(rootView, id);
      if (clCreateArea == null) {
        break missingId;
      }

      id = R.id.tvCreateAreaMeasurement;
      // Each lookup is reached only after the ones before it succeed, so a layout lacking
      // clCreateArea never has its two text views checked.
      AppCompatTextView tvCreateAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAreaMeasurement == null) {
        break missingId;
      }

      id = R.id.tvMaxAreaReached;
      AppCompatTextView tvMaxAreaReached = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAreaReached == null) {
        break missingId;
      }

      // Reached only after all three lookups; rootView must be a LinearLayout for this cast, or a
      // ClassCastException is thrown.
      return new AreaMeasurementLayCreateAreaBinding((LinearLayout) rootView,
          clCreateArea,
          tvCreateAreaMeasurement,
          tvMaxAreaReached);
    }
    // For example, with clCreateArea present but tvMaxAreaReached missing, id was last set to
    // R.id.tvMaxAreaReached and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
