/*
 * Holds typed references to the views of the fuel calibration layout, whose top-level view is a
 * NestedScrollView. inflate builds the view tree from R.layout.fragment_fuel_calibration and hands
 * it to bind. bind looks up each required child by id in a fixed order, then either passes all of
 * them to the private constructor or throws an exception naming the first id it could not find.
 * The constructor stores views in public final fields, some under names that differ from their
 * layout ids, so callers can reach them directly once binding succeeds. An instance holds no state
 * beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Implementing ViewBinding lets generic code get the layout's root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentFuelCalibrationBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever view it receives to this
   * type before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group holds no views of its own: visibility or elevation set on it is
   * applied to every view its referenced ids name, so these four fields toggle whole sections of
   * the form at once.
   */
  @NonNull
  public final Group groupBlindArea;

  @NonNull
  public final Group groupCalibrationType;

  @NonNull
  public final Group groupCalibrationTypeReading;

  @NonNull
  public final Group groupFuelFormulaCalculation;

  /**
   * Despite the tv prefix, this is the plain View with layout id viewSensorDetail, not a text view
   * and not an id named tvViewCalibration.
   */
  @NonNull
  public final View tvViewCalibration;

  /**
   * Bound from layout id rdCbBlindArea, so searching the layout for rdCbConsiderBlindArea finds
   * nothing.
   */
  @NonNull
  public final ReportDetailCheckBox rdCbConsiderBlindArea;

  @NonNull
  public final ReportDetailCheckBox rdCbConsiderOutOfRangeValue;

  @NonNull
  public final ReportDetailCheckBox rdCbConsiderStopData;

  @NonNull
  public final ReportDetailCheckBox rdCbDetectDrainInMotion;

  @NonNull
  public final ReportDetailEditText rdEtBlindAreaBottom;

  @NonNull
  public final ReportDetailEditText rdEtBlindAreaTop;

  @NonNull
  public final ReportDetailEditText rdEtConsecutiveDrainTime;

  @NonNull
  public final ReportDetailEditText rdEtConsecutiveFillTime;

  @NonNull
  public final ReportDetailEditText rdEtConversionFactor;

  @NonNull
  public final ReportDetailEditText rdEtDrainDifference;

  @NonNull
  public final ReportDetailEditText rdEtEmptyTankReading;

  @NonNull
  public final ReportDetailEditText rdEtFillDifference;

  /**
   * Bound from layout id rdEtFuelCalculationFormula, not from an id named rdEtFormula.
   */
  @NonNull
  public final ReportDetailEditText rdEtFormula;

  @NonNull
  public final ReportDetailEditText rdEtFullTankReading;

  @NonNull
  public final ReportDetailEditText rdEtHalfTankReading;

  @NonNull
  public final ReportDetailEditText rdEtIgnoreInitialMovementData;

  @NonNull
  public final ReportDetailEditText rdEtMinStoppageDuration;

  @NonNull
  public final ReportDetailEditText rdEtTankCapacity;

  @NonNull
  public final ReportDetailRadioButton rdRbCalibrationType;

  @NonNull
  public final ReportDetailRadioButton rdRbFuelCalculationOn;

  @NonNull
  public final ReportDetailRadioButton rdRbFuelFormulaCalculation;

  @NonNull
  public final ReportDetailTextView rdTvDataBunch;

  @NonNull
  public final ReportDetailTextView rdTvRange;

  @NonNull
  public final ReportDetailTextView rdTvSensorOutputUnit;

  @NonNull
  public final AppCompatTextView tvShowRange;

  @NonNull
  public final AppCompatTextView tvTestFormula;

  /**
   * Called only from bind, after every lookup has returned non-null, so it does no checks of its
   * own. Many parameters share a type, so swapping two arguments in the call in bind would still
   * compile and silently wire the wrong view to a field; the argument order there must match this
   * list exactly.
   */
  private FragmentFuelCalibrationBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupBlindArea, @NonNull Group groupCalibrationType,
      @NonNull Group groupCalibrationTypeReading, @NonNull Group groupFuelFormulaCalculation,
      @NonNull ImageView ivSensorDetail, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout panelGeneral,
      @NonNull ReportDetailCheckBox rdCbBlindArea,
      @NonNull ReportDetailCheckBox rdCbConsiderOutOfRangeValue,
      @NonNull ReportDetailCheckBox rdCbConsiderStopData,
      @NonNull ReportDetailCheckBox rdCbDetectDrainInMotion,
      @NonNull ReportDetailEditText rdEtBlindAreaBottom,
      @NonNull ReportDetailEditText rdEtBlindAreaTop,
      @NonNull ReportDetailEditText rdEtConsecutiveDrainTime,
      @NonNull ReportDetailEditText rdEtConsecutiveFillTime,
      @NonNull ReportDetailEditText rdEtConversionFactor,
      @NonNull ReportDetailEditText rdEtDrainDifference,
      @NonNull ReportDetailEditText rdEtEmptyTankReading,
      @NonNull ReportDetailEditText rdEtFillDifference,
      @NonNull ReportDetailEditText rdEtFuelCalculationFormula,
      @NonNull ReportDetailEditText rdEtFullTankReading,
      @NonNull ReportDetailEditText rdEtHalfTankReading,
      @NonNull ReportDetailEditText rdEtIgnoreInitialMovementData,
      @NonNull ReportDetailEditText rdEtMinStoppageDuration,
      @NonNull ReportDetailEditText rdEtTankCapacity,
      @NonNull ReportDetailRadioButton rdRbCalibrationType,
      @NonNull ReportDetailRadioButton rdRbFuelCalculationOn,
      @NonNull ReportDetailRadioButton rdRbFuelFormulaCalculation,
      @NonNull ReportDetailTextView rdTvDataBunch, @NonNull ReportDetailTextView rdTvRange,
      @NonNull ReportDetailTextView rdTvSensorOutputUnit,
      @NonNull CustomTextView tvSensorDetail,
      @NonNull AppCompatTextView tvShowRange, @NonNull AppCompatTextView tvTestFormula,
      @NonNull View viewSensorDetail, @NonNull View viewSensorDetailBG) {
    this.rootView = rootView;
    this.groupBlindArea = groupBlindArea;
    this.groupCalibrationType = groupCalibrationType;
    this.groupCalibrationTypeReading = groupCalibrationTypeReading;
    this.groupFuelFormulaCalculation = groupFuelFormulaCalculation;
    // The viewSensorDetail argument ends up in the differently named field, so code that uses
    // tvViewCalibration is touching the viewSensorDetail view.
    this.tvViewCalibration = viewSensorDetail;
    // The rdCbBlindArea argument is stored under the longer field name rdCbConsiderBlindArea.
    this.rdCbConsiderBlindArea = rdCbBlindArea;
    this.rdCbConsiderOutOfRangeValue = rdCbConsiderOutOfRangeValue;
    this.rdCbConsiderStopData = rdCbConsiderStopData;
    this.rdCbDetectDrainInMotion = rdCbDetectDrainInMotion;
    this.rdEtBlindAreaBottom = rdEtBlindAreaBottom;
    this.rdEtBlindAreaTop = rdEtBlindAreaTop;
    this.rdEtConsecutiveDrainTime = rdEtConsecutiveDrainTime;
    this.rdEtConsecutiveFillTime = rdEtConsecutiveFillTime;
    this.rdEtConversionFactor = rdEtConversionFactor;
    this.rdEtDrainDifference = rdEtDrainDifference;
    this.rdEtEmptyTankReading = rdEtEmptyTankReading;
    this.rdEtFillDifference = rdEtFillDifference;
    // The rdEtFuelCalculationFormula argument is stored under the shorter field name rdEtFormula.
    this.rdEtFormula = rdEtFuelCalculationFormula;
    this.rdEtFullTankReading = rdEtFullTankReading;
    this.rdEtHalfTankReading = rdEtHalfTankReading;
    this.rdEtIgnoreInitialMovementData = rdEtIgnoreInitialMovementData;
    this.rdEtMinStoppageDuration = rdEtMinStoppageDuration;
    this.rdEtTankCapacity = rdEtTankCapacity;
    this.rdRbCalibrationType = rdRbCalibrationType;
    this.rdRbFuelCalculationOn = rdRbFuelCalculationOn;
    this.rdRbFuelFormulaCalculation = rdRbFuelFormulaCalculation;
    this.rdTvDataBunch = rdTvDataBunch;
    this.rdTvRange = rdTvRange;
    this.rdTvSensorOutputUnit = rdTvSensorOutputUnit;
    this.tvShowRange = tvShowRange;
    this.tvTestFormula = tvTestFormula;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind, already cast to NestedScrollView.
    return rootView;
  }

  /**
   * Use this when no view exists yet; use bind when the tree has already been inflated elsewhere.
   * Passing true for attachToParent requires a non-null parent, since the view is added to it
   * directly.
   */
  @NonNull
  public static FragmentFuelCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters,
    // while leaving the decision to attach to the next step.
    View root = inflater.inflate(R.layout.fragment_fuel_calibration, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the returned binding describes a view that is
      // already in the parent's hierarchy when the caller asked for that.
      parent.addView(root);
    }
    // The inflated root, not the parent, is what gets bound, so lookups search only this layout's
    // own tree.
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, for example one inflated by a fragment or
   * taken from an include. The view passed in must itself be a NestedScrollView, or the cast just
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentFuelCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return statement and
    // landing on the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.groupBlindArea;
      // findChildViewById searches the views beneath rootView; null means no view there carries
      // this id.
      Group groupBlindArea = ViewBindings.findChildViewById(rootView, id);
      if (groupBlindArea == null) {
        break missingId;
      }

      // Lookups run strictly in this order and the first absent id ends the chain, so a layout
      // missing several views reports only the earliest one listed here.
      id = R.id.groupCalibrationType;
      Group groupCalibrationType = ViewBindings.findChildViewById(rootView, id);
      if (groupCalibrationType == null) {
        break missingId;
      }

      id = R.id.groupCalibrationTypeReading;
      Group groupCalibrationTypeReading = ViewBindings.findChildViewById(rootView, id);
      if (groupCalibrationTypeReading == null) {
        break missingId;
      }

      id = R.id.groupFuelFormulaCalculation;
      Group groupFuelFormulaCalculation = ViewBindings.findChildViewById(rootView, id);
      if (groupFuelFormulaCalculation == null) {
        break missingId;
      }

      id = R.id.ivSensorDetail;
      ImageView ivSensorDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivSensorDetail == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.panelGeneral;
      ConstraintLayout panelGeneral = ViewBindings.findChildViewById(rootView, id);
      if (panelGeneral == null) {
        break missingId;
      }

      // The layout id is rdCbBlindArea; the constructor stores this view as rdCbConsiderBlindArea.
      id = R.id.rdCbBlindArea;
      ReportDetailCheckBox rdCbBlindArea = ViewBindings.findChildViewById(rootView, id);
      if (rdCbBlindArea == null) {
        break missingId;
      }

      id = R.id.rdCbConsiderOutOfRangeValue;
      ReportDetailCheckBox rdCbConsiderOutOfRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (rdCbConsiderOutOfRangeValue == null) {
        break missingId;
      }

      id = R.id.rdCbConsiderStopData;
      ReportDetailCheckBox rdCbConsiderStopData = ViewBindings.findChildViewById(rootView, id);
      if (rdCbConsiderStopData == null) {
        break missingId;
      }

      id = R.id.rdCbDetectDrainInMotion;
      ReportDetailCheckBox rdCbDetectDrainInMotion = ViewBindings.findChildViewById(rootView, id);
      if (rdCbDetectDrainInMotion == null) {
        break missingId;
      }

      id = R.id.rdEtBlindAreaBottom;
      ReportDetailEditText rdEtBlindAreaBottom = ViewBindings.findChildViewById(rootView, id);
      if (rdEtBlindAreaBottom == null) {
        break missingId;
      }

      id = R.id.rdEtBlindAreaTop;
      ReportDetailEditText rdEtBlindAreaTop = ViewBindings.findChildViewById(rootView, id);
      if (rdEtBlindAreaTop == null) {
        break missingId;
      }

      id = R.id.rdEtConsecutiveDrainTime;
      ReportDetailEditText rdEtConsecutiveDrainTime = ViewBindings.findChildViewById(rootView, id);
      if (rdEtConsecutiveDrainTime == null) {
        break missingId;
      }

      id = R.id.rdEtConsecutiveFillTime;
      ReportDetailEditText rdEtConsecutiveFillTime = ViewBindings.findChildViewById(rootView, id);
      if (rdEtConsecutiveFillTime == null) {
        break missingId;
      }

      id = R.id.rdEtConversionFactor;
      ReportDetailEditText rdEtConversionFactor = ViewBindings.findChildViewById(rootView, id);
      if (rdEtConversionFactor == null) {
        break missingId;
      }

      id = R.id.rdEtDrainDifference;
      ReportDetailEditText rdEtDrainDifference = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDrainDifference == null) {
        break missingId;
      }

      id = R.id.rdEtEmptyTankReading;
      ReportDetailEditText rdEtEmptyTankReading = ViewBindings.findChildViewById(rootView, id);
      if (rdEtEmptyTankReading == null) {
        break missingId;
      }

      id = R.id.rdEtFillDifference;
      ReportDetailEditText rdEtFillDifference = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFillDifference == null) {
        break missingId;
      }

      // The layout id is rdEtFuelCalculationFormula; the constructor stores this view as
      // rdEtFormula.
      id = R.id.rdEtFuelCalculationFormula;
      ReportDetailEditText rdEtFuelCalculationFormula = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFuelCalculationFormula == null) {
        break missingId;
      }

      id = R.id.rdEtFullTankReading;
      ReportDetailEditText rdEtFullTankReading = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFullTankReading == null) {
        break missingId;
      }

      id = R.id.rdEtHalfTankReading;
      ReportDetailEditText rdEtHalfTankReading = ViewBindings.findChildViewById(rootView, id);
      if (rdEtHalfTankReading == null) {
        break missingId;
      }

      id = R.id.rdEtIgnoreInitialMovementData;
      ReportDetailEditText rdEtIgnoreInitialMovementData = ViewBindings.findChildViewById(rootView, id);
      if (rdEtIgnoreInitialMovementData == null) {
        break missingId;
      }

      id = R.id.rdEtMinStoppageDuration;
      ReportDetailEditText rdEtMinStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMinStoppageDuration == null) {
        break missingId;
      }

      id = R.id.rdEtTankCapacity;
      ReportDetailEditText rdEtTankCapacity = ViewBindings.findChildViewById(rootView, id);
      if (rdEtTankCapacity == null) {
        break missingId;
      }

      id = R.id.rdRbCalibrationType;
      ReportDetailRadioButton rdRbCalibrationType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbCalibrationType == null) {
        break missingId;
      }

      id = R.id.rdRbFuelCalculationOn;
      ReportDetailRadioButton rdRbFuelCalculationOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFuelCalculationOn == null) {
        break missingId;
      }

      id = R.id.rdRbFuelFormulaCalculation;
      ReportDetailRadioButton rdRbFuelFormulaCalculation = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFuelFormulaCalculation == null) {
        break missingId;
      }

      id = R.id.rdTvDataBunch;
      ReportDetailTextView rdTvDataBunch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDataBunch == null) {
        break missingId;
      }

      id = R.id.rdTvRange;
      ReportDetailTextView rdTvRange = ViewBindings.findChildViewById(rootView, id);
      if (rdTvRange == null) {
        break missingId;
      }

      id = R.id.rdTvSensorOutputUnit;
      ReportDetailTextView rdTvSensorOutputUnit = ViewBindings.findChildViewById(rootView, id);
      if (rdTvSensorOutputUnit == null) {
        break missingId;
      }

      // Looked up with the project's CustomTextView type; the id must exist like every other
      // lookup for binding to succeed.
      id = R.id.tvSensorDetail;
      CustomTextView tvSensorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorDetail == null) {
        break missingId;
      }

      id = R.id.tvShowRange;
      AppCompatTextView tvShowRange = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRange == null) {
        break missingId;
      }

      id = R.id.tvTestFormula;
      AppCompatTextView tvTestFormula = ViewBindings.findChildViewById(rootView, id);
      if (tvTestFormula == null) {
        break missingId;
      }

      // The layout id is viewSensorDetail; the constructor stores this view as tvViewCalibration.
      id = R.id.viewSensorDetail;
      View viewSensorDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewSensorDetail == null) {
        break missingId;
      }

      id = R.id.viewSensorDetailBG;
      View viewSensorDetailBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSensorDetailBG == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null, so all constructor arguments are
      // present.
      return new FragmentFuelCalibrationBinding((NestedScrollView) rootView, groupBlindArea,
          groupCalibrationType, groupCalibrationTypeReading, groupFuelFormulaCalculation,
          ivSensorDetail, line1, line2, panelGeneral,
          rdCbBlindArea, rdCbConsiderOutOfRangeValue, rdCbConsiderStopData,
          rdCbDetectDrainInMotion, rdEtBlindAreaBottom, rdEtBlindAreaTop,
          rdEtConsecutiveDrainTime, rdEtConsecutiveFillTime, rdEtConversionFactor,
          rdEtDrainDifference, rdEtEmptyTankReading, rdEtFillDifference,
          rdEtFuelCalculationFormula, rdEtFullTankReading, rdEtHalfTankReading,
          rdEtIgnoreInitialMovementData, rdEtMinStoppageDuration, rdEtTankCapacity,
          rdRbCalibrationType, rdRbFuelCalculationOn, rdRbFuelFormulaCalculation, rdTvDataBunch,
          rdTvRange, rdTvSensorOutputUnit, tvSensorDetail, tvShowRange, tvTestFormula,
          viewSensorDetail, viewSensorDetailBG);
    }
    // If rdEtTankCapacity were missing, id would still hold R.id.rdEtTankCapacity, and
    // getResourceName would return its full name in package:id/rdEtTankCapacity form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message therefore names the exact layout id to restore. This is reported as a
    // NullPointerException rather than as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
