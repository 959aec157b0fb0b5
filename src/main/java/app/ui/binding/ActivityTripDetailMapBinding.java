/*
 * Binds activity_trip_detail_map, a CoordinatorLayout root holding one included bottom-sheet panel
 * that is wrapped in its own nested binding. bind finds the included view and passes it to the
 * nested binding's bind. It throws a NullPointerException naming the id when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_trip_detail_map, with
 * the views its callers use: BindingInflater, FuelTripDetailMapActivity, TripDetailMapActivity.
 */
public final class ActivityTripDetailMapBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots in this package, this root is a CoordinatorLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TripDetailMapPanelBottomSheetBinding panelBottomSheet;

  private ActivityTripDetailMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TripDetailMapPanelBottomSheetBinding panelBottomSheet) {
    this.rootView = rootView;
    this.panelBottomSheet = panelBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies the root's LayoutParams; attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDetailMapBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // id is stored first so that the code after the block can report which view was missing.
    missingId: {
      id = R.id.panelBottomSheet;
      View panelBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheetView == null) {
        break missingId;
      }
      // The included root is found as a plain View and wrapped by the nested binding's bind.
      TripDetailMapPanelBottomSheetBinding panelBottomSheet =
          TripDetailMapPanelBottomSheetBinding.bind(panelBottomSheetView);

      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityTripDetailMapBinding((CoordinatorLayout) rootView,
          panelBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
