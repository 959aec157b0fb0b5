/*
 * Drives an Android screen for editing one fuel sensor's brand, model, type, serial number, pin
 * and installation date. setupView calls initDialogs first, which creates the shared selection
 * dialog and wires the listeners, then loadCalibration, which copies any saved calibration from
 * the view model into a local working object, fills the fields and builds the date picker. Brand,
 * model and type pickers all open one dialog and record their index in selectedPickerType, so its
 * single listener can route the choice to the matching apply method. Edits change only the working
 * copy; the save menu item hands it to the view model and navigates up, while home and back
 * navigate up without saving.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.rmadeindia.rvms.bike.R;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.filter.BaseBindingFragment;
import app.filter.DateTimePickerDialog;
import app.filter.SelectionDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Unit;

import app.ui.binding.FragmentFuelSensorDetailBinding;
import welratec.trakzee.models.FuelCalibration;
import welratec.trakzee.models.SpinnerItem;

import app.dashboard2.AddObjectViewModel;

import app.map.DateFormatter;

import com.google.gson.Gson;

public final class FuelSensorDetailFragment extends BaseBindingFragment<FragmentFuelSensorDetailBinding> implements DateTimePickerDialog.BackPressListener {


    /**
     * Lazily created AddObjectViewModel, read through getViewModel(); it holds the calibration
     * that this screen loads from and saves back to.
     */
    private final Lazy viewModel$delegate;
    /**
     * One dialog serves the brand, model and type pickers; it is created in initDialogs and must
     * exist before any picker is tapped.
     */
    private SelectionDialog mSingleChoiceDialog;
    private DateTimePickerDialog mDateTimePickDialog;

    /**
     * Date the picker opens on: set to now in initDialogs, replaced by the parsed saved date in
     * loadCalibration, and updated whenever a date is picked.
     */
    private Calendar mInstallationDate;
    // Which picker opened the choice dialog: 0 = brand, 1 = model, 2 = type
    private int selectedPickerType;


    /**
     * Working copy edited by the pickers; the view model does not see its changes until
     * saveCalibration passes it over.
     */
    private FuelCalibration calibration=new FuelCalibration();


    public FuelSensorDetailFragment() {
        // SensorDetailBindingInflater supplies the function the base class uses to inflate this
        // screen's binding.
        super(SensorDetailBindingInflater.INSTANCE);
        // The extras lambda calls requireActivity() only when the view model is first created, so
        // the constructor itself needs no attached activity.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddObjectViewModel.class), new ViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
    }


    /**
     * Picker choices are already stored in calibration, but serial number and pin are read from
     * their fields only here, so typed text is kept only if the user saves.
     */
    private void saveCalibration() {
        calibration.setSensorSerialNumber(String.valueOf(getBinding().sensorSerialNumber.getValueText()));
        calibration.setSensorPin(String.valueOf(getBinding().sensorPin.getValueText()));
        getViewModel().setFuelCalibration(calibration);
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Parses with the user's date format from the session; empty text or a parse failure leaves
     * the calendar at the current time, so a saved date of "" opens the picker on today.
     */
    private final Calendar parseDate(String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getSessionManager().getUserDateFormat(), Locale.getDefault());
        Calendar instance = Calendar.getInstance();
        try {
            if (dateText.length() > 0) {
                instance.setTime(dateFormat.parse(dateText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        return instance;
    }

    private AddObjectViewModel getViewModel() {
        return (AddObjectViewModel) viewModel$delegate.getValue();
    }

    /**
     * Runs before loadCalibration so that the default of now in mInstallationDate can be replaced
     * by the saved date before the picker is built.
     */
    private void initDialogs() {
        FragmentActivity mAct = requireActivity();
        Intrinsics.checkNotNullExpressionValue(mAct, "requireActivity()");
        mSingleChoiceDialog = new SelectionDialog(mAct, R.style.FullScreenDialogFilter);
        Calendar mCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(mCalendar, "getInstance()");
        mInstallationDate = mCalendar;

        setupListeners();

    }

    private void setupListeners() {

        // Each picker passes its current id, -1 when nothing is chosen, so the dialog can mark the
        // existing selection.
        getBinding().sensorBrand.setOnValueTextViewClick((Function0<Unit>) () -> {
            selectedPickerType = 0;
            ArrayList<SpinnerItem> mItems = getViewModel().sensorBrandSpinnerItems();
            String findItemId = String.valueOf(calibration.getSensorBrandId());
            String str = getString(R.string.sensor_brand);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.sensor_brand)");
            showChoiceDialog(mItems, findItemId, str);
            return Unit.INSTANCE;
        });

        getBinding().sensorModel.setOnValueTextViewClick((Function0<Unit>) () -> {
            selectedPickerType = 1;
            // The model list depends on the brand currently stored in calibration, so it changes
            // after a brand is picked.
            ArrayList<SpinnerItem> mItems = getViewModel().sensorModelSpinnerItems(calibration.getSensorBrandId());
            String findItemId = String.valueOf(calibration.getSensorModelId());
            String str = getString(R.string.sensor_model);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.sensor_model)");
            showChoiceDialog(mItems, findItemId, str);
            return Unit.INSTANCE;
        });

        getBinding().sensorType.setOnValueTextViewClick((Function0<Unit>) () -> {
            selectedPickerType = 2;
            ArrayList<SpinnerItem> mItems = getViewModel().sensorTypeSpinnerItems();
            String findItemId = String.valueOf(calibration.getSensorTypeId());
            String str = getString(R.string.sensor_type);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.sensor_type)");
            showChoiceDialog(mItems, findItemId, str);
            return Unit.INSTANCE;
        });

        // mDateTimePickDialog is built in loadCalibration, which setupView runs before the user
        // can tap this field.
        getBinding().sensorInstallationDate.setOnValueTextViewClick((Function0<Unit>) () -> {
            if (!mDateTimePickDialog.isShowing()) {
                mDateTimePickDialog.showDialog();
            }
            return Unit.INSTANCE;
        });

        SelectionDialog selectionDialog = mSingleChoiceDialog;
        if (selectionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            selectionDialog = null;
        }
        // Uses the index set by whichever picker opened the dialog last; any value other than 0, 1
        // or 2 is ignored.
        selectionDialog.setOnItemSelectListener((itemId, itemText) -> {
            Intrinsics.checkNotNullParameter(itemId, "checkId");
            Intrinsics.checkNotNullParameter(itemText, "checkName");
            switch (selectedPickerType) {

                case 0:
                    applySensorBrand(itemId, itemText);
                    break;
                case 1: {
                    applySensorModel(itemId, itemText);
                    break;
                }
                case 2: {
                    applySensorType(itemId, itemText);
                    break;
                }
            }
        });
    }

    /**
     * Callers pass String.valueOf results, which are never null, so in practice the dialog is
     * always filled and shown.
     */
    private void showChoiceDialog(ArrayList<SpinnerItem> dataList, String selectedId, String title) {
        SelectionDialog selectionDialog = null;
        SelectionDialog selectionDialog2 = mSingleChoiceDialog;
        if (selectionDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            selectionDialog2 = null;
        }
        selectionDialog2.setTitle(title);

        if (selectedId != null) {
            SelectionDialog mSingleChoiceDialog = this.mSingleChoiceDialog;
            if (mSingleChoiceDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
                mSingleChoiceDialog = null;
            }
            mSingleChoiceDialog.setItems(dataList, selectedId);

            SelectionDialog selectionDialog3 = mSingleChoiceDialog;
            if (selectionDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSingleChoiceDialog");
            } else {
                selectionDialog = selectionDialog3;
            }
            selectionDialog.show();
        }
    }

    /**
     * The Gson round trip makes a separate copy, so edits here leave the view model's object
     * unchanged until save; an id of -1 shows the "select" prompt instead of a name.
     */
    private void loadCalibration() {
        FuelCalibration savedCalibration = getViewModel().getFuelCalibration();
        if (savedCalibration != null) {
            calibration = new Gson().fromJson(new Gson().toJson(savedCalibration), FuelCalibration.class);
            mInstallationDate = parseDate(calibration.getSensorDateOfInstallation());

            getBinding().sensorBrand.setValueText(calibration.getSensorBrandId() != -1 ? calibration.getSensorBrandName() : getString(R.string.select));
            getBinding().sensorModel.setValueText(calibration.getSensorModelId() != -1 ? calibration.getSensorModelName() : getString(R.string.select));
            getBinding().sensorType.setValueText(calibration.getSensorTypeId() != -1 ? calibration.getSensorTypeName() : getString(R.string.select));

            getBinding().sensorSerialNumber.setValueText(calibration.getSensorSerialNumber());
            getBinding().sensorPin.setValueText(calibration.getSensorPin());
            // An empty stored date shows the select-date prompt rather than a blank field.
            getBinding().sensorInstallationDate.setValueText(calibration.getSensorDateOfInstallation().length() == 0 ? getString(R.string.select_date) : calibration.getSensorDateOfInstallation());

        }


        // Built on every load, even with no saved calibration: single-date mode showing days only,
        // with both ends of the range set to mInstallationDate.
        final FragmentActivity mAct = requireActivity();
        // Constructor with default arguments: mask 6 leaves the two flags at their defaults
        mDateTimePickDialog = new DateTimePickerDialog(mAct, false, false);
        mDateTimePickDialog.setSingleDateMode(true);
        mDateTimePickDialog.setSelectedRange(mInstallationDate, mInstallationDate);
        mDateTimePickDialog.setTitle(getResources().getString(R.string.date));
        mDateTimePickDialog.setDisplayDays(true);
        mDateTimePickDialog.setDisplayHours(false);
        mDateTimePickDialog.setDisplayMinutes(false);
        mDateTimePickDialog.setListener(this, 31);
    }

    /**
     * Ids arrive as text and go through Integer.parseInt, so an item whose id is not a number
     * throws NumberFormatException. The first model is applied before the brand label is set.
     */
    private void applySensorBrand(String brandId, String brandName) {
        calibration.setSensorBrandId(Integer.parseInt(brandId));
        calibration.setSensorBrandName(brandName);
        // Choosing a brand also applies that brand's first model. If the brand has no models, the
        // model is cleared back to nothing chosen.
        final ArrayList<SpinnerItem> modelList = getViewModel().sensorModelSpinnerItems(Integer.parseInt(brandId));
        // For example, a brand whose list holds two models stores the first model's id and name
        // and shows that name in the model field.
        if (modelList.size() > 0) {
            applySensorModel(modelList.get(0).getSpinnerId(), modelList.get(0).getSpinnerText());
        } else {
            calibration.setSensorModelId(-1);
            calibration.setSensorModelName("");
            getBinding().sensorModel.setValueText(getString(R.string.select));
        }
        getBinding().sensorBrand.setValueText(brandName);
    }

    /**
     * Stores the model and shows its name; it is also reached from applySensorBrand when a brand
     * changes.
     */
    private void applySensorModel(String modelId, String modelName) {
        calibration.setSensorModelId(Integer.parseInt(modelId));
        calibration.setSensorModelName(modelName);
        getBinding().sensorModel.setValueText(modelName);
    }

    private void applySensorType(String typeId, String typeName) {
        calibration.setSensorTypeId(Integer.parseInt(typeId));
        calibration.setSensorTypeName(typeName);
        getBinding().sensorType.setValueText(typeName);
    }


    /**
     * Only calFrom is used because the picker is in single-date mode; the text is written in the
     * user's date format, the same one parseDate reads on the next load.
     */
    @Override
    public void onDateTimeSelected(Calendar calFrom, Calendar calTo) {
        Intrinsics.checkNotNullParameter(calFrom, "calFrom");
        Intrinsics.checkNotNullParameter(calTo, "calTo");
        mInstallationDate = calFrom;
        String sdate = DateFormatter.INSTANCE.formatMillis(getSessionManager().getUserDateFormat(), mInstallationDate.getTimeInMillis());
        calibration.setSensorDateOfInstallation(sdate);
        getBinding().sensorInstallationDate.setValueText(sdate);
        mDateTimePickDialog.dismissDialog();
    }

    @Override
    public void onCancel() {
        // Closes the picker and leaves the stored date unchanged.
        mDateTimePickDialog.dismissDialog();
    }

    @Override
    protected void setupView(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        initDialogs();
        loadCalibration();
        // The callback is tied to this fragment's lifecycle, and like home it navigates up without
        // saving.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavHostFragment.findNavController(FuelSensorDetailFragment.this).navigateUp();
            }
        });

    }

    @Override
    public void onPickerClosed() {

    }

    @Override
    protected String getReportKey() {
        return "object_sensor";
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Hides the apply and add items if the menu has them; every other item is left as it is.
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem applyItem = menu.findItem(R.id.menu_apply);
        if (applyItem != null) {
            applyItem.setVisible(false);
        }
        MenuItem addItem = menu.findItem(R.id.menu_add);
        if (addItem != null) {
            addItem.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Home navigates up without saving.
        if (item.getItemId() == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp();
            return true;
        } else if (item.getItemId() == R.id.menu_save) {
            saveCalibration();
            return true;
        }
        return false;
    }


    /**
     * Holds no members, and its private constructor means it cannot be created from outside.
     */
    public static final class Companion {

        private Companion() {

        }
    }
}
