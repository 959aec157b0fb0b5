/*
 * Binds the fragment_map_card layout, whose root is a CoordinatorLayout holding a FrameLayout with
 * the id map_container. bind casts the root, checks that the container exists, and throws naming
 * that id if it does not. The binding exposes only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class MapCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the root is stored. root and mapContainer are accepted but not kept, so the container
   * must be found from getRoot.
   */
  private MapCardBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout root,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives the CoordinatorLayout itself; attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported if that view is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // container check.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.map_container;
      // Even though the container is not stored, this lookup makes bind throw when the layout
      // lacks map_container.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new MapCardBinding((CoordinatorLayout) rootView, root, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
