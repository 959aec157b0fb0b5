/*
 * Binds the fuel fill and drain graph screen, whose root is a ConstraintLayout, and exposes its
 * four series checkboxes, port spinner with its arrow, combined chart, ignition panel and axis
 * labels. The inflate overloads inflate activity_fuel_fill_drain_graph, add it to a parent only
 * when asked, and then call bind. bind resolves fourteen child ids in order, and the first one
 * that is missing ends the binding with a NullPointerException naming that id. The app bar,
 * guideline and divider line must be present for bind to succeed, but no field keeps them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.CustomCheckBox;
import welratec.trakzee.widget.DashboardLabelTextView;
import welratec.trakzee.widget.VerticalTextView;

/**
 * Fields are final and are set only by the private constructor, which bind calls after every
 * lookup has succeeded.
 */
public final class FuelFillDrainGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CustomCheckBox chkFuelAlgorithm;

  @NonNull
  public final CustomCheckBox chkFuelRawData;

  @NonNull
  public final CustomCheckBox chkIgnition;

  @NonNull
  public final CustomCheckBox chkSpeed;

  /**
   * Bound from id ivSpinnerArrow, the image next to the port spinner.
   */
  @NonNull
  public final AppCompatImageView imgFuelDraineSapinner;

  /**
   * Bound from id lineChartFuelDrain; a CombinedChart can draw several kinds of data series on the
   * same axes.
   */
  @NonNull
  public final CombinedChart lineChartFuelDrain;

  /**
   * Bound from id panelIgnition.
   */
  @NonNull
  public final ConstraintLayout ignitionPanel;

  /**
   * Bound from id spPortSelection.
   */
  @NonNull
  public final AppCompatSpinner spinnerFuelDrainPort;

  @NonNull
  public final DashboardLabelTextView graphXLabel;

  /**
   * Bound from tvGraphYLabel; this one and the two labels below are VerticalTextView, while the X
   * label is a DashboardLabelTextView.
   */
  @NonNull
  public final VerticalTextView graphYLabel;

  @NonNull
  public final VerticalTextView graphYLabelRight;

  @NonNull
  public final VerticalTextView graphYLabelIgnition;

  /**
   * The constructor takes the Y labels in the order graph, ignition, right, and bind passes them
   * in that same order even though the fields are declared in a different order.
   */
  private FuelFillDrainGraphBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomCheckBox algorithmCheckBox,
      @NonNull CustomCheckBox rawDataCheckBox, @NonNull CustomCheckBox ignitionCheckBox,
      @NonNull CustomCheckBox speedCheckBox, @NonNull Guideline guideline,
      @NonNull AppCompatImageView spinnerArrow, @NonNull View line1,
      @NonNull CombinedChart fuelDrainChart, @NonNull ConstraintLayout ignitionPanel,
      @NonNull AppCompatSpinner portSpinner, @NonNull DashboardLabelTextView graphXLabel,
      @NonNull VerticalTextView graphYLabel, @NonNull VerticalTextView graphYLabelIgnition,
      @NonNull VerticalTextView graphYLabelRight) {
    this.root = root;
    this.chkFuelAlgorithm = algorithmCheckBox;
    this.chkFuelRawData = rawDataCheckBox;
    this.chkIgnition = ignitionCheckBox;
    this.chkSpeed = speedCheckBox;
    this.imgFuelDraineSapinner = spinnerArrow;
    this.lineChartFuelDrain = fuelDrainChart;
    this.ignitionPanel = ignitionPanel;
    this.spinnerFuelDrainPort = portSpinner;
    this.graphXLabel = graphXLabel;
    this.graphYLabel = graphYLabel;
    this.graphYLabelRight = graphYLabelRight;
    this.graphYLabelIgnition = graphYLabelIgnition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFillDrainGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the screen root and not the parent,
    // then adds it by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_fill_drain_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFillDrainGraphBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and the error message below reads it after a break.
    int id;
    // A break from any failed lookup jumps past the return to the throw; only a complete run
    // builds the binding.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chkFuelAlgorithm;
      CustomCheckBox algorithmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (algorithmCheckBox == null) {
        break missingId;
      }

      id = R.id.chkFuelRawData;
      CustomCheckBox rawDataCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rawDataCheckBox == null) {
        break missingId;
      }

      id = R.id.chkIgnition;
      CustomCheckBox ignitionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ignitionCheckBox == null) {
        break missingId;
      }

      id = R.id.chkSpeed;
      CustomCheckBox speedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (speedCheckBox == null) {
        break missingId;
      }

      // The guideline has no field, but bind still requires it, so taking it out of the layout
      // makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivSpinnerArrow;
      AppCompatImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineChartFuelDrain;
      CombinedChart fuelDrainChart = ViewBindings.findChildViewById(rootView, id);
      if (fuelDrainChart == null) {
        break missingId;
      }

      id = R.id.panelIgnition;
      ConstraintLayout ignitionPanel = ViewBindings.findChildViewById(rootView, id);
      if (ignitionPanel == null) {
        break missingId;
      }

      id = R.id.spPortSelection;
      AppCompatSpinner portSpinner = ViewBindings.findChildViewById(rootView, id);
      if (portSpinner == null) {
        break missingId;
      }

      id = R.id.tvGraphXLabel;
      DashboardLabelTextView graphXLabel = ViewBindings.findChildViewById(rootView, id);
      if (graphXLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabel;
      VerticalTextView graphYLabel = ViewBindings.findChildViewById(rootView, id);
      if (graphYLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabelIgnition;
      VerticalTextView graphYLabelIgnition = ViewBindings.findChildViewById(rootView, id);
      if (graphYLabelIgnition == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabelRight;
      VerticalTextView graphYLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (graphYLabelRight == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; any other root type fails with a
      // ClassCastException, not the missing-view error.
      return new FuelFillDrainGraphBinding((ConstraintLayout) rootView, appBarLayout,
          algorithmCheckBox, rawDataCheckBox, ignitionCheckBox, speedCheckBox, guideline,
          spinnerArrow, line1, fuelDrainChart, ignitionPanel, portSpinner, graphXLabel, graphYLabel,
          graphYLabelIgnition, graphYLabelRight);
    }
    // Gives a message such as one ending in id/chkSpeed when that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
