/*
 * Wraps the inflated activity_area_measurement layout, exposing a back image view and three nested
 * bindings for the add-point, create-area and measurement sections. inflate produces the tree, and
 * bind resolves ivBack first and then each section in turn. Every section is wrapped in its own
 * binding before the next lookup. An absent section or view ends bind with a NullPointerException
 * naming its id, so every field of a built instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_area_measurement, with
 * the views its callers use: AreaMeasurementActivity.
 */
public final class ActivityAreaMeasurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Binding over the view with R.id.layAddPoint; the section's own children are accessed through
   * it.
   */
  @NonNull
  public final AreaMeasurementLayAddPointBinding layAddPoint;

  @NonNull
  public final AreaMeasurementLayCreateAreaBinding layCreateArea;

  @NonNull
  public final AreaMeasurementLayMeasurementBinding layMeasurement;

  private ActivityAreaMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack,
      @NonNull AreaMeasurementLayAddPointBinding layAddPoint,
      @NonNull AreaMeasurementLayCreateAreaBinding layCreateArea,
      @NonNull AreaMeasurementLayMeasurementBinding layMeasurement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layAddPoint = layAddPoint;
    this.layCreateArea = layCreateArea;
    this.layMeasurement = layMeasurement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned unattached, as needed for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts. A requested
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_area_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaMeasurementBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups stop at the first null. With ivBack present but layCreateArea and layMeasurement
    // absent, the message reports layCreateArea.
    missingId: {
      id = R.id.ivBack;
      // The result is cast to AppCompatImageView on assignment, so a view of another class under
      // this id throws ClassCastException rather than returning null.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layAddPoint;
      View layAddPointView = ViewBindings.findChildViewById(rootView, id);
      if (layAddPointView == null) {
        break missingId;
      }
      // Each section is wrapped right after its null check. Exceptions from the nested bind leave
      // this method directly, not through missingId.
      AreaMeasurementLayAddPointBinding layAddPoint =
          AreaMeasurementLayAddPointBinding.bind(layAddPointView);

      id = R.id.layCreateArea;
      View layCreateAreaView = ViewBindings.findChildViewById(rootView, id);
      if (layCreateAreaView == null) {
        break missingId;
      }
      AreaMeasurementLayCreateAreaBinding layCreateArea =
          AreaMeasurementLayCreateAreaBinding.bind(layCreateAreaView);

      id = R.id.layMeasurement;
      View layMeasurementView = ViewBindings.findChildViewById(rootView, id);
      if (layMeasurementView == null) {
        break missingId;
      }
      AreaMeasurementLayMeasurementBinding layMeasurement =
          AreaMeasurementLayMeasurementBinding.bind(layMeasurementView);

      // Reached only when all four lookups succeeded. The root itself must be a LinearLayout for
      // the cast to pass.
      return new ActivityAreaMeasurementBinding((LinearLayout) rootView,
          ivBack,
          layAddPoint,
          layCreateArea,
          layMeasurement);
    }
    // id still holds the lookup that failed, and getResourceName converts it to package:id/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
