/*
 * Binds the fragment_fuel_manual_calibration layout, which holds an add-temperature button, a
 * recycler, and a no-data panel wrapped in its own nested binding. inflate builds the layout and
 * passes its root to bind. bind checks the three ids in order before calling the private
 * constructor, and getRoot returns that root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class FuelManualCalibrationFragment implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTemperature;

  /**
   * Nested binding for the view with id R.id.panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  @NonNull
  public final RecyclerView rvFuelManualCalibration;

  private FuelManualCalibrationFragment(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTemperature, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull RecyclerView rvFuelManualCalibration) {
    this.rootView = rootView;
    this.btnAddTemperature = btnAddTemperature;
    this.noDataPanel = noDataPanel;
    this.rvFuelManualCalibration = rvFuelManualCalibration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers always supply a parent, which may be null,
   * and say whether to attach.
   */
  @NonNull
  public static FuelManualCalibrationFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, while
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_fuel_manual_calibration, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it by hand after
    // inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelManualCalibrationFragment bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAddTemperature;
      Button btnAddTemperature = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemperature == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // This is built before the recycler lookup, so the nested binding is created even when the
      // recycler later turns out to be missing.
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.rvFuelManualCalibration;
      RecyclerView rvFuelManualCalibration = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFuelManualCalibration == null) {
        break missingId;
      }

      return new FuelManualCalibrationFragment((ConstraintLayout) rootView, btnAddTemperature,
          noDataPanel, rvFuelManualCalibration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
