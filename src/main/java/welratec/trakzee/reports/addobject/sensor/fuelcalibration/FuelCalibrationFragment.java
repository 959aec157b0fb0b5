/*
 * Edits one sensor's fuel calibration in a form. setupView builds the widgets and listeners, then
 * loadCalibration copies the stored calibration into the working `calibration` field and into the
 * fields. Check boxes, radio groups and the shared picker dialog write into that field as the user
 * acts, while the text fields are read back only by saveFormToModel. The save menu item runs
 * validateFormInput, validateCalibrationReadings and validateFillAndDrainTimes in that order, then
 * saves and attaches the result to the view model's port spec. Before opening the manual-range or
 * detail screen, the current form is parked in the activity-scoped view model, and loadCalibration
 * prefers that parked object whenever it is present.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.dashboard2.AddObjectViewModel;
import app.filter.BaseBindingFragment;
import app.filter.SelectionDialog;
import app.fuel.nav.FuelCalibrationDirections;
import app.callbacks.ItemSelectListener;
import app.map2.ViewResult;
import app.ui.binding.FragmentFuelCalibrationBinding;
import app.util.ErrorHandlingKt;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;
import com.welratec.report.detail.core.ReportRadioButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import welratec.trakzee.models.AnalogCalibrationData;
import welratec.trakzee.models.FuelCalibration;
import welratec.trakzee.models.SpinnerItem;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class FuelCalibrationFragment extends BaseBindingFragment<FragmentFuelCalibrationBinding> {

    /**
     * One dialog serves all three pickers. It is created in setupViews and must exist before
     * bindListeners or showPickerDialog run, because both throw an uninitialized-property
     * exception when it is null. Its single item listener tells the lists apart by pickerType.
     */
    private SelectionDialog singleChoiceDialog;
    // Which list the single-choice dialog shows: 0 sensor output unit, 1 range, 2 data bunch
    private int pickerType;
    /**
     * Starts as an empty FuelCalibration, and that blank object stays in use when loadCalibration
     * finds nothing stored. Listeners, validators and saveFormToModel all read and write this one
     * field.
     */
    private FuelCalibration calibration = new FuelCalibration();
    /**
     * Resolved on the first getViewModel() call. The store, creation extras and factory all come
     * from the host activity, so the view model is the activity's instance and what
     * setFuelCalibration stores outlives this fragment's view.
     */
    private final Lazy viewModel$delegate;

    static {
        new Companion(null);
    }

    @Override
    protected String getReportKey() {
        return "object_sensor";
    }

    /**
     * Passes the inflater singleton to the base class and only builds the lazy view model here.
     * Nothing touches the activity until getViewModel() is first called, so the requireActivity()
     * calls inside the providers do not run before the fragment is attached.
     */
    public FuelCalibrationFragment() {
        super(BindingInflater.INSTANCE);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddObjectViewModel.class), new ViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
    }

    private final AddObjectViewModel getViewModel() {
        return (AddObjectViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Order matters: index 0 is Automatic and index 1 is Manual, the same indexes that
     * populateCalibrationFields checks with setCheckedAt.
     */
    private final ArrayList<String> getCalibrationTypeLabels() {
        String string = getString(R.string.automatic_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.automatic_label)");
        String string2 = getString(R.string.manual_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.manual_label)");
        return CollectionsKt.arrayListOf(string, string2);
    }

    /**
     * Holds a single option. loadCalibration checks that only entry, and no listener reads this
     * group.
     */
    private final ArrayList<String> getFormulaLabels() {
        String string = getString(R.string.formula_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.formula_label)");
        return CollectionsKt.arrayListOf(string);
    }

    /**
     * Index 0 is the with-algorithm option and index 1 the one without, matching the indexes that
     * populateAlgorithmFields checks.
     */
    private final ArrayList<String> getFuelCalculationLabels() {
        String string = getString(R.string.with_algorithm_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.with_algorithm_label)");
        String string2 = getString(R.string.without_algorithm_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.without_algorithm_label)");
        return CollectionsKt.arrayListOf(string, string2);
    }

    /**
     * Builds 21 choices: ids and labels 5, 10 and so on up to 100 in steps of 5, then id "-1" with
     * the tank-capacity label. These ids are what RangeClick preselects from rangeId and what the
     * item listener parses back.
     */
    private final ArrayList<SpinnerItem> buildRangeItems() {
        ArrayList<SpinnerItem> arrayList = new ArrayList<>();
        if (5 <= 100) {
            int value = 5;
            while (true) {
                String valueOf = String.valueOf(value);
                String valueOf2 = String.valueOf(value);
                arrayList.add(new SpinnerItem(valueOf, valueOf2));
                if (value == 100) {
                    break;
                }
                value += 5;
            }
        }
        String string = getString(R.string.as_per_tank_capacity_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.as_per_tank_capacity_label)");
        arrayList.add(new SpinnerItem("-1", string));
        return arrayList;
    }

    /**
     * Builds seven choices whose ids equal their labels: 1, then 5 through 30 in steps of 5.
     */
    private final ArrayList<SpinnerItem> buildDataBunchItems() {
        ArrayList<SpinnerItem> arrayList = new ArrayList<>();
        arrayList.add(new SpinnerItem("1", "1"));
        if (5 <= 30) {
            int value = 5;
            while (true) {
                arrayList.add(new SpinnerItem(String.valueOf(value), String.valueOf(value)));
                if (value == 30) {
                    break;
                }
                value += 5;
            }
        }
        return arrayList;
    }

    /**
     * Must run before loadCalibration. It fills each check box and radio group with its labels, so
     * later setCheckedAt calls have items to check. It also creates the picker dialog that
     * bindListeners needs, and only then wires the listeners and the formula observer.
     */
    private final void setupViews() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.singleChoiceDialog = new SelectionDialog(requireActivity, R.style.FullScreenDialogFilter);
        ReportDetailCheckBox rdCbConsiderBlindArea = getBinding().rdCbConsiderBlindArea;
        String string = getString(R.string.consider_blind_area_label);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.consider_blind_area_label)");
        rdCbConsiderBlindArea.setValueCheckBoxes(CollectionsKt.arrayListOf(string));
        ReportDetailRadioButton rdRbFuelFormulaCalculation = getBinding().rdRbFuelFormulaCalculation;
        Intrinsics.checkNotNullExpressionValue(rdRbFuelFormulaCalculation, "binding.rdRbFuelFormulaCalculation");
        ReportDetailRadioButton.setValueRadioButtons(rdRbFuelFormulaCalculation, getFormulaLabels(), false, 2, null);
        ReportDetailCheckBox rdCbConsiderStopData = getBinding().rdCbConsiderStopData;
        String string2 = getString(R.string.consider_stop_data_label);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.consider_stop_data_label)");
        rdCbConsiderStopData.setValueCheckBoxes(CollectionsKt.arrayListOf(string2));
        ReportDetailCheckBox rdCbDetectDrainInMotion = getBinding().rdCbDetectDrainInMotion;
        String string3 = getString(R.string.detect_drain_in_motion_label);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.detect_drain_in_motion_label)");
        rdCbDetectDrainInMotion.setValueCheckBoxes(CollectionsKt.arrayListOf(string3));
        ReportDetailCheckBox rdCbConsiderOutOfRangeValue = getBinding().rdCbConsiderOutOfRangeValue;
        String string4 = getString(R.string.consider_out_of_range_value);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.consider_out_of_range_value)");
        rdCbConsiderOutOfRangeValue.setValueCheckBoxes(CollectionsKt.arrayListOf(string4));
        ReportDetailRadioButton rdRbCalibrationType = getBinding().rdRbCalibrationType;
        Intrinsics.checkNotNullExpressionValue(rdRbCalibrationType, "binding.rdRbCalibrationType");
        ReportDetailRadioButton.setValueRadioButtons(rdRbCalibrationType, getCalibrationTypeLabels(), false, 2, null);
        ReportDetailRadioButton rdRbFuelCalculationOn = getBinding().rdRbFuelCalculationOn;
        Intrinsics.checkNotNullExpressionValue(rdRbFuelCalculationOn, "binding.rdRbFuelCalculationOn");
        ReportDetailRadioButton.setValueRadioButtons(rdRbFuelCalculationOn, getFuelCalculationLabels(), false, 2, null);
        // setFilters replaces the EditText's filter array, so the formula field keeps only
        // formulaFilter. If there is no inner EditText, the field is simply left unfiltered.
        EditText valueEditText = getBinding().rdEtFormula.getValueEditText();
        if (valueEditText != null) {
            valueEditText.setFilters(new InputFilter[]{this.formulaFilter});
        }
        bindListeners();
        observeViewModel();
    }

    // Readings and range are only required for sensor output unit 4525 with automatic calibration
    private final boolean validateCalibrationReadings() {
        // Only unit 4525 is checked here; for any other unit every condition is false and the
        // method returns true. Each empty check comes before the matching zero check, so
        // parseDouble is only reached with non-empty text.
        String str;
        if (this.calibration.getSensorOutputUnitId() == 4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic")) {
            // Each rule below repeats the unit and type test instead of nesting, and returns at
            // the first failure with its own message.
            CharSequence valueText = getBinding().rdEtEmptyTankReading.getValueText();
            if (valueText == null || valueText.length() == 0) {
                str = getString(R.string.empty_tank_reading_validation_message);
                showMessage(str);
                return false;
            }
        }
        // Text such as "0", "0.0" or "00" parses to 0.0 and is rejected; only a nonzero reading
        // passes.
        if (this.calibration.getSensorOutputUnitId() == 4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic") && Double.parseDouble(String.valueOf(getBinding().rdEtEmptyTankReading.getValueText())) == 0.0d) {
            str = getString(R.string.empty_tank_reading_greater_validation_message);
            showMessage(str);
            return false;
        }
        if (this.calibration.getSensorOutputUnitId() == 4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic")) {
            CharSequence valueText2 = getBinding().rdEtFullTankReading.getValueText();
            if (valueText2 == null || valueText2.length() == 0) {
                str = getString(R.string.full_tank_reading_validation_message);
                showMessage(str);
                return false;
            }
        }
        if (this.calibration.getSensorOutputUnitId() == 4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic") && Double.parseDouble(String.valueOf(getBinding().rdEtFullTankReading.getValueText())) == 0.0d) {
            str = getString(R.string.full_tank_reading_greater_validation_message);
            showMessage(str);
            return false;
        }
        // A rangeId of 0 means no range was picked. populateCalibrationFields sets 0 when the
        // stored range is 0 (and differs from the tank capacity), while the picker sets -1 or a
        // multiple of 5.
        if (this.calibration.getSensorOutputUnitId() == 4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic") && this.calibration.getRangeId() == 0) {
            str = getString(R.string.range_validation_message);
            showMessage(str);
            return false;
        }
        // This is the last rule in inverted form: Manual calibration on unit 4525 fails only when
        // its manual calibration list is empty, and every other combination passes. For example,
        // unit 4525, Manual, with one record returns true.
        if (this.calibration.getSensorOutputUnitId() != 4525 || !Intrinsics.areEqual(this.calibration.getCalibrationType(), "Manual") || this.calibration.getFuelManualCalibrationData().size() != 0) {
            return true;
        }
        str = getString(R.string.fuel_calibration_record_validation_message);
        showMessage(str);
        return false;
    }

    /**
     * Checks run top to bottom and stop at the first failure, so the user sees one message per
     * save attempt. The data bunch is required only under "Algorithm", because
     * onFuelCalculationChanged hides its picker otherwise.
     */
    private final boolean validateFillAndDrainTimes() {
        String str;
        if (Intrinsics.areEqual(this.calibration.getFuelCalculationAlgorithm(), "Algorithm") && this.calibration.getDataBunch() == 0) {
            str = getString(R.string.data_bunch_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText = getBinding().rdEtConsecutiveFillTime.getValueText();
        if (valueText == null || valueText.length() == 0) {
            str = getString(R.string.consecutive_fill_time_validation_message);
            showMessage(str);
            return false;
        }
        // This is reached only with non-empty text, so zero is the only number turned away here.
        // The fill time, drain time and initial-movement fields all follow this empty-then-zero
        // pattern.
        if (Integer.parseInt(String.valueOf(getBinding().rdEtConsecutiveFillTime.getValueText())) == 0) {
            str = getString(R.string.consecutive_fill_time_greater_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText2 = getBinding().rdEtConsecutiveDrainTime.getValueText();
        if (valueText2 == null || valueText2.length() == 0) {
            str = getString(R.string.consecutive_drain_time_validation_message);
            showMessage(str);
            return false;
        }
        if (Integer.parseInt(String.valueOf(getBinding().rdEtConsecutiveDrainTime.getValueText())) == 0) {
            str = getString(R.string.consecutive_drain_time_greater_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText3 = getBinding().rdEtIgnoreInitialMovementData.getValueText();
        if (valueText3 == null || valueText3.length() == 0) {
            str = getString(R.string.ignore_intail_movement_data_validation_message);
            showMessage(str);
            return false;
        }
        if (Integer.parseInt(String.valueOf(getBinding().rdEtIgnoreInitialMovementData.getValueText())) == 0) {
            str = getString(R.string.ignore_intail_movement_data_greater_validation_message);
            showMessage(str);
            return false;
        }
        // Must not be empty whether or not the consider-stop-data box is ticked. It must be
        // non-zero only when the box is ticked.
        CharSequence valueText4 = getBinding().rdEtMinStoppageDuration.getValueText();
        if (valueText4 == null || valueText4.length() == 0) {
            str = getString(R.string.minimum_stoppage_duration_to_detect_drain_validation_message);
            showMessage(str);
            return false;
        }
        if (!this.calibration.getConsiderStopData() || Integer.parseInt(String.valueOf(getBinding().rdEtMinStoppageDuration.getValueText())) != 0) {
            return true;
        }
        str = getString(R.string.minimum_stoppage_duration_to_detect_drain_greater_validation_message);
        showMessage(str);
        return false;
    }

    /**
     * First of the three validators that submitCalibration chains. A sensor output unit id of 0 is
     * the unpicked state, which loadCalibration shows as the select label.
     */
    private final boolean validateFormInput() {
        String str;
        if (this.calibration.getSensorOutputUnitId() == 0) {
            str = getString(R.string.sensor_output_unit_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText = getBinding().rdEtConversionFactor.getValueText();
        if (valueText == null || valueText.length() == 0) {
            str = getString(R.string.conversion_factor_validation_message);
            showMessage(str);
            return false;
        }
        // The conversion factor is compared as a double, while the tank capacity below is parsed
        // as an int; the later limits compare against that same tank text.
        if (Double.parseDouble(String.valueOf(getBinding().rdEtConversionFactor.getValueText())) == 0.0d) {
            str = getString(R.string.conversion_factor_greater_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText2 = getBinding().rdEtTankCapacity.getValueText();
        if (valueText2 == null || valueText2.length() == 0) {
            str = getString(R.string.tank_capacity_validation_message);
            showMessage(str);
            return false;
        }
        if (Integer.parseInt(String.valueOf(getBinding().rdEtTankCapacity.getValueText())) == 0) {
            str = getString(R.string.tank_capacity_greater_validation_message);
            showMessage(str);
            return false;
        }
        // The blind area limits are checked only while the box is ticked. Each must be present and
        // no more than the tank capacity, compared as doubles: with tank 200, a top of 200 passes
        // and 200.5 fails.
        if (this.calibration.getConsiderBlindArea()) {
            CharSequence valueText3 = getBinding().rdEtBlindAreaTop.getValueText();
            if (valueText3 == null || valueText3.length() == 0) {
                str = getString(R.string.blind_area_top_validation_message);
                showMessage(str);
                return false;
            }
        }
        if (this.calibration.getConsiderBlindArea() && Double.parseDouble(String.valueOf(getBinding().rdEtBlindAreaTop.getValueText())) > Double.parseDouble(String.valueOf(getBinding().rdEtTankCapacity.getValueText()))) {
            str = getString(R.string.blind_area_top_greater_validation_message);
            showMessage(str);
            return false;
        }
        if (this.calibration.getConsiderBlindArea()) {
            CharSequence valueText4 = getBinding().rdEtBlindAreaBottom.getValueText();
            if (valueText4 == null || valueText4.length() == 0) {
                str = getString(R.string.blind_area_bottom_validation_message);
                showMessage(str);
                return false;
            }
        }
        if (this.calibration.getConsiderBlindArea() && Double.parseDouble(String.valueOf(getBinding().rdEtBlindAreaBottom.getValueText())) > Double.parseDouble(String.valueOf(getBinding().rdEtTankCapacity.getValueText()))) {
            str = getString(R.string.blind_area_bottom_greater_validation_message);
            showMessage(str);
            return false;
        }
        // Sensor output unit 9024 is calculated with a custom formula
        if (this.calibration.getSensorOutputUnitId() == 9024) {
            CharSequence valueText5 = getBinding().rdEtFormula.getValueText();
            if (valueText5 == null || valueText5.length() == 0) {
                str = getString(R.string.formula_validation_message);
                showMessage(str);
                return false;
            }
        }
        CharSequence valueText6 = getBinding().rdEtFillDifference.getValueText();
        if (valueText6 == null || valueText6.length() == 0) {
            str = getString(R.string.fill_difference_validation_message);
            showMessage(str);
            return false;
        }
        // The fill difference must be nonzero and no larger than the tank capacity, compared as
        // ints: with tank 200, a fill difference of 20 passes and 201 fails. The drain difference
        // below follows the same two limits.
        if (Integer.parseInt(String.valueOf(getBinding().rdEtFillDifference.getValueText())) == 0) {
            str = getString(R.string.fill_difference_greater_validation_message);
            showMessage(str);
            return false;
        }
        if (Integer.parseInt(String.valueOf(getBinding().rdEtFillDifference.getValueText())) > Integer.parseInt(String.valueOf(getBinding().rdEtTankCapacity.getValueText()))) {
            str = getString(R.string.fill_difference_greater_than_tank_validation_message);
            showMessage(str);
            return false;
        }
        CharSequence valueText7 = getBinding().rdEtDrainDifference.getValueText();
        if (valueText7 == null || valueText7.length() == 0) {
            str = getString(R.string.drain_difference_validation_message);
            showMessage(str);
            return false;
        }
        if (Integer.parseInt(String.valueOf(getBinding().rdEtDrainDifference.getValueText())) == 0) {
            str = getString(R.string.drain_difference_greater_validation_message);
            showMessage(str);
            return false;
        }
        // A drain difference equal to the tank capacity is still accepted; only a larger one
        // fails.
        if (Integer.parseInt(String.valueOf(getBinding().rdEtDrainDifference.getValueText())) <= Integer.parseInt(String.valueOf(getBinding().rdEtTankCapacity.getValueText()))) {
            return true;
        }
        str = getString(R.string.drain_difference_greater_than_tank_validation_message);
        showMessage(str);
        return false;
    }

    /**
     * The observer is tied to the view lifecycle owner, so it is dropped with the view and added
     * again when setupViews runs for a new view.
     */
    private final void observeViewModel() {
        getViewModel().getFuelFormula().observe(getViewLifecycleOwner(), result -> onFuelFormulaResult(this, result));
    }

    /**
     * Handles each test-formula result. The loading indicator is hidden for every result, a
     * success shows the returned "value" in the test button, and a failure goes to the shared
     * error display. A null result does nothing beyond hiding the loader.
     */
    private static final void onFuelFormulaResult(FuelCalibrationFragment fragment, ViewResult it) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.hideLoading();
        if (it != null) {
            if (it instanceof ViewResult.Success) {
                ViewResult.Success success = (ViewResult.Success) it;
                // Without a "value" key, the button text stays as it was, but the button is still
                // disabled below.
                if (((JsonObject) success.getData()).has("value")) {
                    fragment.getBinding().tvTestFormula.setText(((JsonObject) success.getData()).get("value").getAsString());
                }
                // The button stays disabled until the formula text changes. The formula watcher in
                // bindListeners then re-enables it and restores its label, so a formula can be
                // tested again only after an edit.
                fragment.getBinding().tvTestFormula.setEnabled(false);
            } else if (it instanceof ViewResult.Failure) {
                ViewResult.Failure failure = (ViewResult.Failure) it;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ErrorHandlingKt.showError2(failure, requireActivity);
            }
        }
    }

    /**
     * Wires every control to the working calibration. Each of the three picker click classes sets
     * pickerType before showing the shared dialog, and the one item listener registered below
     * reads it to know which list the chosen id belongs to.
     */
    private final void bindListeners() {
        final class SensorOutputUnitClick extends Lambda implements Function0 {
            SensorOutputUnitClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                pick();
                return Unit.INSTANCE;
            }

            public final void pick() {
                // pickerType must be set before the dialog opens, because the listener reads it
                // only when an item is chosen.
                pickerType = 0;
                // The current id is preselected as text, so "0" is passed when nothing has been
                // chosen yet.
                showPickerDialog(getViewModel().sensorOutputUnitSpinnerItems(), String.valueOf(calibration.getSensorOutputUnitId()), getString(R.string.sensor_output_unit_label));
            }
        }
        getBinding().rdTvSensorOutputUnit.setOnValueTextViewClick(new SensorOutputUnitClick());
        final class RangeClick extends Lambda implements Function0 {
            RangeClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                pick();
                return Unit.INSTANCE;
            }

            public final void pick() {
                pickerType = 1;
                showPickerDialog(buildRangeItems(), String.valueOf(calibration.getRangeId()), getString(R.string.range));
            }
        }
        getBinding().rdTvRange.setOnValueTextViewClick(new RangeClick());
        final class DataBunchClick extends Lambda implements Function0 {
            DataBunchClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                pick();
                return Unit.INSTANCE;
            }

            public final void pick() {
                pickerType = 2;
                showPickerDialog(buildDataBunchItems(), String.valueOf(calibration.getDataBunch()), getString(R.string.data_bunch_label));
            }
        }
        getBinding().rdTvDataBunch.setOnValueTextViewClick(new DataBunchClick());
        // Check box handlers copy the new state into calibration at once; the blind-area and
        // stop-data handlers also show or hide their related fields.
        getBinding().rdCbConsiderBlindArea.setOnValueCheckChangeListener((button, checked) -> onConsiderBlindAreaChanged(this, button, checked));
        getBinding().rdCbDetectDrainInMotion.setOnValueCheckChangeListener((button, checked) -> onDetectDrainInMotionChanged(this, button, checked));
        getBinding().rdCbConsiderStopData.setOnValueCheckChangeListener((button, checked) -> onConsiderStopDataChanged(this, button, checked));
        getBinding().rdCbConsiderOutOfRangeValue.setOnValueCheckChangeListener((button, checked) -> onConsiderOutOfRangeChanged(this, button, checked));
        // Radio groups map the checked button's tag to the stored string values; see
        // onCalibrationTypeChanged and onFuelCalculationChanged.
        getBinding().rdRbCalibrationType.setOnValueCheckChangeListener((group, checkedId) -> onCalibrationTypeChanged(this, group, checkedId));
        getBinding().rdRbFuelCalculationOn.setOnValueCheckChangeListener((group, checkedId) -> onFuelCalculationChanged(this, group, checkedId));
        getBinding().tvViewCalibration.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FuelCalibrationFragment.onViewCalibrationClick(FuelCalibrationFragment.this, view);
            }
        });
        getBinding().tvShowRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FuelCalibrationFragment.onShowRangeClick(FuelCalibrationFragment.this, view);
            }
        });
        // Depends on setupViews having created the dialog; a null here throws instead of going on.
        SelectionDialog selectionDialog = this.singleChoiceDialog;
        if (selectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            selectionDialog = null;
        }
        // Registered once on the shared dialog. The branch taken depends on pickerType at the
        // moment of selection: 2 is data bunch, 1 is range, 0 is sensor output unit, and any other
        // value is ignored.
        selectionDialog.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(String checkId, String checkName) {
                Intrinsics.checkNotNullParameter(checkId, "checkId");
                Intrinsics.checkNotNullParameter(checkName, "checkName");
                int type = pickerType;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            return;
                        }
                        calibration.setDataBunch(Integer.parseInt(checkId));
                        try {
                            calibration.setDataBunch(Integer.parseInt(checkId));
                        } catch (Exception e10) {
                            e10.printStackTrace();
                            calibration.setDataBunch(0);
                        }
                        // The dialog's display name is shown, while calibration keeps the parsed
                        // id.
                        getBinding().rdTvDataBunch.setValueText(checkName);
                        return;
                    }
                    // rangeId keeps the picked id, including -1, so reopening the picker
                    // preselects the same item.
                    calibration.setRangeId(Integer.parseInt(checkId));
                    // "-1" means the range follows the tank capacity
                    if (!Intrinsics.areEqual(checkId, "-1")) {
                        calibration.setRange(Integer.parseInt(checkId));
                    } else {
                        try {
                            // The tank field is read once, at pick time: "300" gives a range of
                            // 300, and empty or non-integer text gives 0. Changing the tank field
                            // afterwards does not update the range.
                            calibration.setRange(Integer.parseInt(String.valueOf(getBinding().rdEtTankCapacity.getValueText())));
                        } catch (Exception e11) {
                            e11.printStackTrace();
                            calibration.setRange(0);
                        }
                    }
                    getBinding().rdTvRange.setValueText(checkName);
                    return;
                }
                // The id and name are stored together, so loadCalibration can show the name again
                // without the item list.
                calibration.setSensorOutputUnitId(Integer.parseInt(checkId));
                calibration.setSensorOutputName(checkName);
                getBinding().rdTvSensorOutputUnit.setValueText(checkName);
                View groupFuelFormulaCalculation = getBinding().groupFuelFormulaCalculation;
                Intrinsics.checkNotNullExpressionValue(groupFuelFormulaCalculation, "binding.groupFuelFormulaCalculation");
                // The formula group is hidden first, then the 4525-dependent groups are
                // recomputed, and the formula group is shown again only for id 9024. Switching
                // away from 9024 therefore hides it.
                groupFuelFormulaCalculation.setVisibility(View.GONE);
                updateGroupVisibility();
                if (Integer.parseInt(checkId) == 9024) {
                    View groupFuelFormulaCalculation2 = getBinding().groupFuelFormulaCalculation;
                    Intrinsics.checkNotNullExpressionValue(groupFuelFormulaCalculation2, "binding.groupFuelFormulaCalculation");
                    groupFuelFormulaCalculation2.setVisibility(View.VISIBLE);
                }
            }
        });
        EditText valueEditText = getBinding().rdEtTankCapacity.getValueEditText();
        if (valueEditText != null) {
            // Suggest fill and drain differences of 10% and 5% of the tank capacity
            valueEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (String.valueOf(s).length() > 0) {
                            // For a capacity of 250, the fill difference becomes 25 and the drain
                            // difference 12, because the int cast truncates 12.5. Empty text
                            // leaves both fields alone, text that is not a number is caught and
                            // ignored, and these values overwrite whatever was typed in the two
                            // difference fields. loadCalibration sets the tank capacity before the
                            // two differences, so if this watcher fires then, the stored
                            // differences still end up in the fields.
                            double parseDouble = Double.parseDouble(String.valueOf(s));
                            getBinding().rdEtFillDifference.setValueText(String.valueOf((int) ((parseDouble * 10) / 100.0)));
                            getBinding().rdEtDrainDifference.setValueText(String.valueOf((int) ((5 * parseDouble) / 100.0)));
                        }
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
                }
            });
        }
        EditText valueEditText2 = getBinding().rdEtFormula.getValueEditText();
        if (valueEditText2 != null) {
            valueEditText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit re-enables the test button and resets its label, undoing what
                    // onFuelFormulaResult shows after a test.
                    getBinding().tvTestFormula.setEnabled(true);
                    getBinding().tvTestFormula.setText(getString(R.string.test_formula_label));
                }
            });
        }
        getBinding().tvTestFormula.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FuelCalibrationFragment.onTestFormulaClick(FuelCalibrationFragment.this, view);
            }
        });
    }

    /**
     * Opens the manual calibration screen. saveFormToModel runs first, so the parked calibration
     * carries the current form. If any numeric field fails to parse, the click is dropped and
     * nothing navigates, but fields parsed before the failing one already hold their new values.
     */
    private static final void onShowRangeClick(FuelCalibrationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            fragment.saveFormToModel();
        } catch (NumberFormatException e10) {
            e10.printStackTrace();
            return;
        }
        // Parks this same object, not a copy, in the view model, where loadCalibration picks it up
        // in preference to the stored calibration.
        fragment.getViewModel().setFuelCalibration(fragment.calibration);
        FragmentKt.findNavController(fragment).navigate(FuelCalibrationDirections.Companion.toFuelManualCalibrationFragment());
    }

    /**
     * An empty formula only shows the hint as a message. Otherwise the text is sent for
     * validation, and the answer arrives later through the getFuelFormula observer from
     * observeViewModel.
     */
    private static final void onTestFormulaClick(FuelCalibrationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        CharSequence valueText = fragment.getBinding().rdEtFormula.getValueText();
        if (valueText == null || valueText.length() == 0) {
            fragment.showMessage(fragment.getString(R.string.formula_hint));
            return;
        }
        fragment.getViewModel().validateFuelFormula(String.valueOf(fragment.getBinding().rdEtFormula.getValueText()));
        fragment.hideLoading();
    }

    /**
     * The blind-area group's visibility always follows the box, and validateFormInput checks the
     * two limits only while it is ticked.
     */
    private static final void onConsiderBlindAreaChanged(FuelCalibrationFragment fragment, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setConsiderBlindArea(checked);
        View groupBlindArea = fragment.getBinding().groupBlindArea;
        Intrinsics.checkNotNullExpressionValue(groupBlindArea, "binding.groupBlindArea");
        groupBlindArea.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private static final void onDetectDrainInMotionChanged(FuelCalibrationFragment fragment, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setDetectDrainInMotion(checked);
    }

    /**
     * Only visibility changes here; the duration text is kept and is still saved by
     * saveFormToModel.
     */
    private static final void onConsiderStopDataChanged(FuelCalibrationFragment fragment, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setConsiderStopData(checked);
        View rdEtMinStoppageDuration = fragment.getBinding().rdEtMinStoppageDuration;
        Intrinsics.checkNotNullExpressionValue(rdEtMinStoppageDuration, "binding.rdEtMinStoppageDuration");
        rdEtMinStoppageDuration.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private static final void onConsiderOutOfRangeChanged(FuelCalibrationFragment fragment, CompoundButton compoundButton, boolean checked) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setConsiderOutOfRangeValue(checked);
    }

    /**
     * A button tagged Integer 0 sets "Automatic", and any other tag sets "Manual". These exact
     * strings are what the validators and updateGroupVisibility compare against. The cast assumes
     * every button in the group is a ReportRadioButton.
     */
    private static final void onCalibrationTypeChanged(FuelCalibrationFragment fragment, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setCalibrationType(Intrinsics.areEqual(((ReportRadioButton) radioGroup.findViewById(checkedId)).getTag(), Integer.valueOf(0)) ? "Automatic" : "Manual");
        fragment.updateGroupVisibility();
    }

    /**
     * Tag 0 stores "Algorithm" and shows the data bunch picker; any other tag stores "Direct" and
     * hides it. This is why validateFillAndDrainTimes asks for a data bunch only under
     * "Algorithm".
     */
    private static final void onFuelCalculationChanged(FuelCalibrationFragment fragment, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.calibration.setFuelCalculationAlgorithm(Intrinsics.areEqual(((ReportRadioButton) radioGroup.findViewById(checkedId)).getTag(), Integer.valueOf(0)) ? "Algorithm" : "Direct");
        View rdTvDataBunch = fragment.getBinding().rdTvDataBunch;
        Intrinsics.checkNotNullExpressionValue(rdTvDataBunch, "binding.rdTvDataBunch");
        rdTvDataBunch.setVisibility(!Intrinsics.areEqual(((ReportRadioButton) radioGroup.findViewById(checkedId)).getTag(), Integer.valueOf(0)) ? View.GONE : View.VISIBLE);
    }

    /**
     * Uses the same save-then-park sequence as onShowRangeClick, but leads to the sensor detail
     * screen.
     */
    private static final void onViewCalibrationClick(FuelCalibrationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        try {
            fragment.saveFormToModel();
        } catch (NumberFormatException e10) {
            e10.printStackTrace();
            return;
        }
        fragment.getViewModel().setFuelCalibration(fragment.calibration);
        FragmentKt.findNavController(fragment).navigate(FuelCalibrationDirections.Companion.toFuelSensorDetailFragment());
    }

    /**
     * Sets the title, items and preselected id on the shared dialog, then shows it. With a null
     * selectedValue, only the title is set and nothing is shown, though every caller here passes
     * String.valueOf of an int.
     */
    private final void showPickerDialog(ArrayList<SpinnerItem> items, String selectedValue, String title) {
        SelectionDialog selectionDialog = this.singleChoiceDialog;
        SelectionDialog selectionDialog2 = null;
        if (selectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            selectionDialog = null;
        }
        selectionDialog.setTitle(title);
        if (selectedValue != null) {
            SelectionDialog selectionDialog3 = this.singleChoiceDialog;
            if (selectionDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
                selectionDialog3 = null;
            }
            selectionDialog3.setItems(items, selectedValue);
            SelectionDialog selectionDialog4 = this.singleChoiceDialog;
            if (selectionDialog4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            } else {
                selectionDialog2 = selectionDialog4;
            }
            selectionDialog2.show();
        }
    }

    /**
     * Copies every text field into calibration, in this order. Numeric fields are parsed directly,
     * so an empty or non-numeric one throws NumberFormatException and stops the copy part way. The
     * two navigation handlers catch that, while submitCalibration calls this only after all
     * validators pass.
     */
    private final void saveFormToModel() {
        this.calibration.setConversionFactor(Double.parseDouble(String.valueOf(getBinding().rdEtConversionFactor.getValueText())));
        this.calibration.setTankCapacity(Integer.parseInt(String.valueOf(getBinding().rdEtTankCapacity.getValueText())));
        // The blind area limits are parsed even when blind area is off, so those fields need a
        // number whenever this runs.
        this.calibration.setBlindAreaTop(Double.parseDouble(String.valueOf(getBinding().rdEtBlindAreaTop.getValueText())));
        this.calibration.setBlindAreaBottom(Double.parseDouble(String.valueOf(getBinding().rdEtBlindAreaBottom.getValueText())));
        FuelCalibration fuelCalibration = this.calibration;
        CharSequence valueText = getBinding().rdEtFormula.getValueText();
        fuelCalibration.setFormula(valueText == null ? "" : valueText.toString());
        this.calibration.setFillDifference(Integer.parseInt(String.valueOf(getBinding().rdEtFillDifference.getValueText())));
        this.calibration.setDrainDifference(Integer.parseInt(String.valueOf(getBinding().rdEtDrainDifference.getValueText())));
        // The empty and full tank readings are likewise parsed for every unit, not only for 4525.
        this.calibration.setEmptyTankReading(Double.parseDouble(String.valueOf(getBinding().rdEtEmptyTankReading.getValueText())));
        // The half tank reading is not required; an empty field counts as 0.0.
        CharSequence halfTankText = getBinding().rdEtHalfTankReading.getValueText();
        this.calibration.setHalfTankReading(halfTankText == null || halfTankText.length() == 0 ? 0.0d : Double.parseDouble(String.valueOf(halfTankText)));
        this.calibration.setFullTankReading(Double.parseDouble(String.valueOf(getBinding().rdEtFullTankReading.getValueText())));
        this.calibration.setConsecutiveFillTime(Integer.parseInt(String.valueOf(getBinding().rdEtConsecutiveFillTime.getValueText())));
        this.calibration.setConsecutiveDrainTime(Integer.parseInt(String.valueOf(getBinding().rdEtConsecutiveDrainTime.getValueText())));
        this.calibration.setIgnoreInitialMovementData(Integer.parseInt(String.valueOf(getBinding().rdEtIgnoreInitialMovementData.getValueText())));
        // Parsed even while the duration field is hidden, so its last value is kept.
        this.calibration.setMinimumStoppageDurationToDetectDrain(Integer.parseInt(String.valueOf(getBinding().rdEtMinStoppageDuration.getValueText())));
        // Only unit 9024 gets the marker text "formula"; every other unit stores an empty string.
        this.calibration.setFuelCalculationFormula(this.calibration.getSensorOutputUnitId() == 9024 ? "formula" : "");
    }

    /**
     * Fills the form from the stored calibration. With no analog calibration data or no fuel
     * calibration stored, it returns at once, leaving the form empty and calibration blank.
     */
    private final void loadCalibration() {
        AnalogCalibrationData analogCalibrationData = getViewModel().getPortSpec().getAnalogCalibrationData();
        FuelCalibration fuelCalibration;
        if (analogCalibrationData == null || (fuelCalibration = analogCalibrationData.getFuelCalibration()) == null) {
            return;
        }
        // Work on a copy so the stored calibration is only changed on save
        Object obj = new Gson().fromJson(new Gson().toJson(fuelCalibration), FuelCalibration.class);
        Intrinsics.checkNotNullExpressionValue(obj, "Gson().fromJson(\n       \u2026:class.java\n            )");
        this.calibration = (FuelCalibration) obj;
        // A calibration parked by the two navigation handlers replaces the copy outright, so the
        // stored calibration seeds the form only when nothing is parked.
        FuelCalibration fuelCalibration2 = getViewModel().getFuelCalibration();
        if (fuelCalibration2 != null) {
            this.calibration = fuelCalibration2;
        }
        // Id 0 shows the select label instead of the stored name.
        getBinding().rdTvSensorOutputUnit.setValueText(this.calibration.getSensorOutputUnitId() != 0 ? this.calibration.getSensorOutputName() : getString(R.string.select));
        getBinding().rdEtConversionFactor.setValueText(String.valueOf(this.calibration.getConversionFactor()));
        getBinding().rdEtTankCapacity.setValueText(String.valueOf(this.calibration.getTankCapacity()));
        getBinding().rdCbConsiderBlindArea.setCheckedAt(0, this.calibration.getConsiderBlindArea());
        getBinding().rdEtBlindAreaTop.setValueText(String.valueOf(this.calibration.getBlindAreaTop()));
        getBinding().rdEtBlindAreaBottom.setValueText(String.valueOf(this.calibration.getBlindAreaBottom()));
        getBinding().rdEtFillDifference.setValueText(String.valueOf(this.calibration.getFillDifference()));
        getBinding().rdEtDrainDifference.setValueText(String.valueOf(this.calibration.getDrainDifference()));
        // The formula-calculation group has one option, and it is always checked.
        getBinding().rdRbFuelFormulaCalculation.setCheckedAt(0, true);
        getBinding().rdCbConsiderStopData.setCheckedAt(0, this.calibration.getConsiderStopData());
        getBinding().rdCbDetectDrainInMotion.setCheckedAt(0, this.calibration.getDetectDrainInMotion());
        getBinding().rdCbConsiderOutOfRangeValue.setCheckedAt(0, this.calibration.getConsiderOutOfRangeValue());
        // Calibration fields come first, because that step fixes rangeId before any picker can
        // open.
        populateCalibrationFields();
        populateAlgorithmFields();
        updateGroupVisibility();
        ReportDetailCheckBox rdCbConsiderOutOfRangeValue = getBinding().rdCbConsiderOutOfRangeValue;
        Intrinsics.checkNotNullExpressionValue(rdCbConsiderOutOfRangeValue, "binding.rdCbConsiderOutOfRangeValue");
        // This box's visibility is set from the loaded unit only; the sensor output unit listener
        // does not touch it.
        rdCbConsiderOutOfRangeValue.setVisibility(this.calibration.getSensorOutputUnitId() == 4525 ? View.VISIBLE : View.GONE);
        View rdEtMinStoppageDuration = getBinding().rdEtMinStoppageDuration;
        Intrinsics.checkNotNullExpressionValue(rdEtMinStoppageDuration, "binding.rdEtMinStoppageDuration");
        // Matches onConsiderStopDataChanged, so the duration field starts in the state the check
        // box implies.
        rdEtMinStoppageDuration.setVisibility(this.calibration.getConsiderStopData() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the calibration type and the three readings, then derives rangeId from range. The
     * range picker preselects that id, and validateCalibrationReadings treats 0 as unset.
     */
    private final void populateCalibrationFields() {
        // Anything other than "Automatic", including null, checks index 1.
        getBinding().rdRbCalibrationType.setCheckedAt(!Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic") ? 1 : 0, true);
        getBinding().rdEtEmptyTankReading.setValueText(String.valueOf(this.calibration.getEmptyTankReading()));
        getBinding().rdEtHalfTankReading.setValueText(String.valueOf(this.calibration.getHalfTankReading()));
        getBinding().rdEtFullTankReading.setValueText(String.valueOf(this.calibration.getFullTankReading()));
        // A range equal to the tank capacity is shown as the "as per tank capacity" choice (-1)
        if (this.calibration.getRange() == this.calibration.getTankCapacity()) {
            // With tank 300 and range 300, the id is -1. When both are 0, as in a blank
            // calibration, this branch is taken as well, so rangeId becomes -1 rather than 0.
            this.calibration.setRangeId(-1);
            ReportDetailTextView reportDetailTextView = getBinding().rdTvRange;
            String string = getString(R.string.as_per_tank_capacity_label);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.as_per_tank_capacity_label)");
            reportDetailTextView.setValueText(string);
        } else {
            if (this.calibration.getRange() == 0) {
                ReportDetailTextView reportDetailTextView2 = getBinding().rdTvRange;
                String string2 = getString(R.string.select);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.select)");
                reportDetailTextView2.setValueText(string2);
                this.calibration.setRangeId(0);
            } else {
                getBinding().rdTvRange.setValueText(String.valueOf(this.calibration.getRange()));
                // A range of 45 shows "45" and sets rangeId 45, which matches the picker item with
                // that id.
                this.calibration.setRangeId(this.calibration.getRange());
            }
        }
        updateGroupVisibility();
    }

    /**
     * Mirrors onFuelCalculationChanged's mapping: "Algorithm" checks index 0, and anything else
     * checks index 1. The data bunch label shows the raw number, so "0" appears when none is
     * stored.
     */
    private final void populateAlgorithmFields() {
        getBinding().rdRbFuelCalculationOn.setCheckedAt(!Intrinsics.areEqual(this.calibration.getFuelCalculationAlgorithm(), "Algorithm") ? 1 : 0, true);
        getBinding().rdTvDataBunch.setValueText(String.valueOf(this.calibration.getDataBunch()));
        getBinding().rdEtConsecutiveFillTime.setValueText(String.valueOf(this.calibration.getConsecutiveFillTime()));
        getBinding().rdEtConsecutiveDrainTime.setValueText(String.valueOf(this.calibration.getConsecutiveDrainTime()));
        getBinding().rdEtIgnoreInitialMovementData.setValueText(String.valueOf(this.calibration.getIgnoreInitialMovementData()));
        getBinding().rdEtMinStoppageDuration.setValueText(String.valueOf(this.calibration.getMinimumStoppageDurationToDetectDrain()));
    }

    /**
     * Recomputes the three views that depend on unit 4525 and the calibration type. Unit 4525 with
     * Automatic shows the type group and readings and hides the range button. Unit 4525 with
     * Manual shows the type group and range button. Any other unit hides all three.
     */
    private final void updateGroupVisibility() {
        boolean isUnit4525 = this.calibration.getSensorOutputUnitId() == 4525;
        View groupCalibrationType = getBinding().groupCalibrationType;
        Intrinsics.checkNotNullExpressionValue(groupCalibrationType, "binding.groupCalibrationType");
        groupCalibrationType.setVisibility(isUnit4525 ? View.VISIBLE : View.GONE);
        boolean showReadings = isUnit4525 && Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic");
        View groupCalibrationTypeReading = getBinding().groupCalibrationTypeReading;
        Intrinsics.checkNotNullExpressionValue(groupCalibrationTypeReading, "binding.groupCalibrationTypeReading");
        groupCalibrationTypeReading.setVisibility(showReadings ? View.VISIBLE : View.GONE);
        boolean showRangeButton = isUnit4525 && !Intrinsics.areEqual(this.calibration.getCalibrationType(), "Automatic");
        View tvShowRange = getBinding().tvShowRange;
        Intrinsics.checkNotNullExpressionValue(tvShowRange, "binding.tvShowRange");
        tvShowRange.setVisibility(showRangeButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Save path from the menu. The && chain stops at the first validator that fails, so only its
     * message is shown and nothing is saved. On success, the form is copied into calibration,
     * marked properly calibrated and attached to the port spec's analog data before the screen
     * closes.
     */
    private final void submitCalibration() {
        if (validateFormInput() && validateCalibrationReadings() && validateFillAndDrainTimes()) {
            saveFormToModel();
            this.calibration.setProperCalibrate(true);
            // If the port spec has no analog calibration data, the calibration is not attached
            // anywhere, yet the screen still closes.
            AnalogCalibrationData analogCalibrationData = getViewModel().getPortSpec().getAnalogCalibrationData();
            if (analogCalibrationData != null) {
                analogCalibrationData.setFuelCalibration(this.calibration);
            }
            FragmentKt.findNavController(this).navigateUp();
        }
    }

    /**
     * Returning null accepts the input as typed. At the first character not in formulaChars, a
     * message is shown and the input with only its allowed characters is returned instead.
     */
    private static final CharSequence filterFormulaInput(FuelCalibrationFragment fragment, CharSequence source, int index, int end, Spanned dest, int dstart, int dend) {
        // Pasting "2a+x" stops at 'a', shows the message once and returns "2+x". Typing a single
        // allowed digit returns null, so that edit goes through unchanged.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        int start = index;
        while (index < end) {
            int next = index + 1;
            // A contains check on a one-character string is a case-sensitive membership test
            // against formulaChars, which is why both 'x' and 'X' are listed.
            if (!kotlin.text.StringsKt.contains(new String(fragment.formulaChars), String.valueOf(source.charAt(index)), false)) {
                fragment.showMessage(fragment.getString(R.string.formula_valid_character_validation_message));
                StringBuilder kept = new StringBuilder();
                // The rescan starts at the first character, not at the one that failed, so allowed
                // characters before it are kept too.
                for (int k = start; k < end; k++) {
                    if (new String(fragment.formulaChars).indexOf(source.charAt(k)) >= 0) {
                        kept.append(source.charAt(k));
                    }
                }
                return kept;
            }
            index = next;
        }
        return null;
    }

    // Characters accepted in a fuel formula
    private final char[] formulaChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '-', '/', '*', '(', ')', 'x', 'X'};
    /**
     * Field initializers run before the constructor body, so this filter and formulaChars exist by
     * the time setupViews installs the filter.
     */
    private InputFilter formulaFilter = new InputFilter() {
        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            return FuelCalibrationFragment.filterFormulaInput(FuelCalibrationFragment.this, source, start, end, dest, dstart, dend);
        }
    };

    @Override
    protected void setupView(View rootView, Bundle bundle) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // setupViews must come first, because loadCalibration checks radio and check items that
        // setupViews creates.
        setupViews();
        loadCalibration();
        // Bound to this fragment's lifecycle. Back press only navigates up: nothing is validated
        // or written to the port spec, so edits are kept only if a navigation handler parked them
        // earlier.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentKt.findNavController(FuelCalibrationFragment.this).navigateUp();
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The apply and add items are hidden on this screen, leaving save as the way to commit;
        // items not in the menu are skipped.
        MenuItem findItem = menu.findItem(R.id.menu_apply);
        if (findItem != null) {
            findItem.setVisible(false);
        }
        MenuItem findItem2 = menu.findItem(R.id.menu_add);
        if (findItem2 != null) {
            findItem2.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home navigates up like back and does not save, while save runs the validated save path.
        // Any other item returns false.
        if (item.getItemId() == android.R.id.home) {
            FragmentKt.findNavController(this).navigateUp();
            return true;
        } else if (item.getItemId() == R.id.menu_save) {
            submitCalibration();
            return true;
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
