/*
 * Binds activity_fuel_usage_detail_map, a CoordinatorLayout holding a map container and an
 * included bottom sheet. bind requires both children, checked in that order, and throws a
 * NullPointerException naming the first missing one. The bottom-sheet include is wrapped as a
 * BottomSheetBinding and exposed as panelBottomSheet.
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

public final class FuelUsageDetailMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of the included bottom sheet, whose root is the view found under the panelBottomSheet
   * id.
   */
  @NonNull
  public final BottomSheetBinding panelBottomSheet;

  private FuelUsageDetailMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull BottomSheetBinding panelBottomSheet) {
    this.rootView = rootView;
    this.panelBottomSheet = panelBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is manual so bind gets the
    // CoordinatorLayout itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_usage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelUsageDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      // Runs only after the include was found; its own children are resolved inside
      // BottomSheetBinding.bind.
      BottomSheetBinding binding_panelBottomSheet = BottomSheetBinding.bind(panelBottomSheet);

      // The cast expects the layout's top element to be a CoordinatorLayout; another type throws
      // ClassCastException.
      return new FuelUsageDetailMapBinding((CoordinatorLayout) rootView, mapContainer,
          binding_panelBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
