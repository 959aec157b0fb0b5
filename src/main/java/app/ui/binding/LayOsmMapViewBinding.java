/*
 * Binds the map layout, giving callers its osmdroid map view and the scale view drawn beside it
 * under a ConstraintLayout root. inflate parses the layout and delegates to bind, which requires
 * both children and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.rmadeindia.rvms.bike.R;
import org.osmdroid.views.MapView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_osm_map_view, with the
 * views its callers use: MapFragment.
 */
public final class LayOsmMapViewBinding implements ViewBinding {
  /**
   * Unlike the row bindings, this root is a ConstraintLayout; bind casts to that type, so the
   * layout's top element must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapScaleView mapScaleView;

  private LayOsmMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView,
      @NonNull MapScaleView mapScaleView) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.mapScaleView = mapScaleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added to it afterwards, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_osm_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOsmMapViewBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Map view is resolved first, so if both views were missing the exception names mapView.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapScaleView;
      MapScaleView mapScaleView = ViewBindings.findChildViewById(rootView, id);
      if (mapScaleView == null) {
        break missingId;
      }

      // Both views were found, so the binding is built with non-null fields.
      return new LayOsmMapViewBinding((ConstraintLayout) rootView,
          mapView,
          mapScaleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
