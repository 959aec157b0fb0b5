/*
 * Wraps one inflated area_measurement_lay_measurement tree and exposes its ten named child views
 * as final fields, so callers reach them without their own findViewById calls. Either inflate
 * overload builds the tree and hands its root to bind, or a caller passes an existing root
 * straight to bind. bind looks up every id in a fixed order and builds the instance only when all
 * ten are present. The first absent one ends the lookups with a NullPointerException naming its
 * resource.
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
public final class AreaMeasurementLayMeasurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clMeasurement;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llCoordinates;

  @NonNull
  public final LinearLayout llPerimeter;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvCoordinates;

  @NonNull
  public final AppCompatTextView tvFinishMeasurement;

  @NonNull
  public final AppCompatTextView tvPerimeter;

  @NonNull
  public final AppCompatTextView tvUndo;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is a non-null view from
   * the same tree.
   */
  private AreaMeasurementLayMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMeasurement,
      @NonNull LinearLayout llActions,
      @NonNull LinearLayout llArea,
      @NonNull LinearLayout llCoordinates,
      @NonNull LinearLayout llPerimeter,
      @NonNull AppCompatTextView tvArea,
      @NonNull AppCompatTextView tvCoordinates,
      @NonNull AppCompatTextView tvFinishMeasurement,
      @NonNull AppCompatTextView tvPerimeter,
      @NonNull AppCompatTextView tvUndo) {
    this.rootView = rootView;
    this.clMeasurement = clMeasurement;
    this.llActions = llActions;
    this.llArea = llArea;
    this.llCoordinates = llCoordinates;
    this.llPerimeter = llPerimeter;
    this.tvArea = tvArea;
    this.tvCoordinates = tvCoordinates;
    this.tvFinishMeasurement = tvFinishMeasurement;
    this.tvPerimeter = tvPerimeter;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the root, and nothing is
   * attached; the caller adds the root wherever it goes.
   */
  @NonNull
  public static AreaMeasurementLayMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaMeasurementLayMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so parent only supplies layout params and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.area_measurement_lay_measurement, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaMeasurementLayMeasurementBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each lookup sets id before searching, and any null breaks to the throw below. If llArea is
    // absent, id still holds R.id.llArea, so the message names that view and the later ids are
    // never searched.
    missingId: {
      id = R.id.clMeasurement;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and yields null when the id is not found.
      ConstraintLayout clMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (clMeasurement == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llArea;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.llCoordinates;
      LinearLayout llCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (llCoordinates == null) {
        break missingId;
      }

      id = R.id.llPerimeter;
      LinearLayout llPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (llPerimeter == null) {
        break missingId;
      }

      id = R.id.tvArea;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCoordinates;
      AppCompatTextView tvCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinates == null) {
        break missingId;
      }

      id = R.id.tvFinishMeasurement;
      AppCompatTextView tvFinishMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishMeasurement == null) {
        break missingId;
      }

      id = R.id.tvPerimeter;
      AppCompatTextView tvPerimeter = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimeter == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      AppCompatTextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast needs the layout's root to be
      // a LinearLayout or it throws ClassCastException.
      return new AreaMeasurementLayMeasurementBinding((LinearLayout) rootView,
          clMeasurement,
          llActions,
          llArea,
          llCoordinates,
          llPerimeter,
          tvArea,
          tvCoordinates,
          tvFinishMeasurement,
          tvPerimeter,
          tvUndo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
