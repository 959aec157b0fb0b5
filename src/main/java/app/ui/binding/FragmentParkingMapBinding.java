/*
 * Binds fragment_parking_map, a ConstraintLayout screen with a map container, a bottom sheet with
 * a shadow view, a guideline and an object recycler. The app bar is looked up outside the labeled
 * block, while every other child must exist or bind throws a NullPointerException naming the first
 * missing id. Besides the root, only the recycler is exposed as a field, and only the
 * three-argument inflate overload exists.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class FragmentParkingMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView objectRecycler;

  /**
   * appBarLayout10 is the only parameter allowed to be null; rootView and root are the same
   * instance.
   */
  private FragmentParkingMapBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppBarLayout appBarLayout10, @NonNull View bottomShadow,
      @NonNull FrameLayout bottomSheet, @NonNull View guideline,
      @NonNull ConstraintLayout root, @NonNull FrameLayout mapContainer,
      @NonNull BaseRecyclerView rvObject) {
    this.rootView = rootView;
    this.objectRecycler = rvObject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand so bind receives the inflated
    // root. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingMapBinding bind(@NonNull View rootView) {
    // The app bar is optional in this layout, so it is not checked for null.
    AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, R.id.appBarLayout10);

    // id is set before each search, so a break leaves it on the first missing view, e.g.
    // bottomSheet when only bottomShadow was found.
    int id;
    missingId: {
      id = R.id.bottomShadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a non-ConstraintLayout root throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.rvObject;
      BaseRecyclerView rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      // root is passed both as rootView and as root, and appBarLayout10 may still be null at this
      // point.
      return new FragmentParkingMapBinding(root, appBarLayout10, bottomShadow,
          bottomSheet, guideline, root, mapContainer, rvObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
