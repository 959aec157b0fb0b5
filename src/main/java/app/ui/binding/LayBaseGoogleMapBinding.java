/*
 * Binds the base map layout, whose root is a ConstraintLayout, exposing a FrameLayout container
 * and a MapScaleView. bind looks the two up in order and throws naming the first it cannot find.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_base_google_map, with the
 * views its callers use: MapFragment.
 */
public final class LayBaseGoogleMapBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout. bind casts to that type, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseMapContainer;

  @NonNull
  public final MapScaleView mapScaleView;

  /**
   * Called only from bind once both child lookups succeeded.
   */
  private LayBaseGoogleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseMapContainer,
      @NonNull MapScaleView mapScaleView) {
    this.rootView = rootView;
    this.baseMapContainer = baseMapContainer;
    this.mapScaleView = mapScaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayBaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the ConstraintLayout root and not the parent.
    View root = inflater.inflate(R.layout.lay_base_google_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBaseGoogleMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.baseMapContainer;
      FrameLayout baseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMapContainer == null) {
        break missingId;
      }

      id = R.id.mapScaleView;
      // The cast on assignment requires the view with this id to be a MapScaleView or subclass;
      // any other class throws a ClassCastException.
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after both lookups have already
      // passed.
      return new LayBaseGoogleMapBinding((ConstraintLayout) rootView,
          baseMapContainer,
          mapScaleView);
    }
    // If both views are absent, baseMapContainer is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
