/*
 * Lets the user manage the vehicles allocated to a reminder held in an activity-scoped
 * ReminderViewModel. Observers copy the view model's vehicle list and reminder into fields, and
 * the reminder's allocated vehicles reach the adapter through updateVehicleList. Adding runs from
 * a vehicle dropdown to an input dialog whose save edits the reminder's allocated list in place.
 * Tapping a row reopens that dialog, and deleting asks for confirmation first. The loading state
 * LiveData doubles as the edit-mode switch that drives title, menu and add button. The Calendar
 * field c carries the chosen date between the dialogs and the date picker.
 */
package welratec.trakzee.reports.reminder;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ReminderVehicleAdapter;
import app.filter.BaseBindingFragment;
import selection.SingleChoiceDialog;
import app.map.DateFormatter;
import dialog.DialogHelper;
import app.dashboard2.ReminderViewModel;

import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import app.ui.binding.DialogReminderInputBinding;
import app.ui.binding.FragmentReminderVehicleListBinding;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.models.VehicleData;

public final class ReminderVehicleListFragment extends BaseBindingFragment<FragmentReminderVehicleListBinding> implements DatePickerDialog.OnDateSetListener {

    /**
     * The base class gets the binding inflater here and is expected to inflate the layout before
     * setupView runs.
     */
    public ReminderVehicleListFragment() {
        super(ReminderVehicleBindingInflater.INSTANCE);
    }

    /**
     * Reset to now when adding, set to a row's stored date on tap, changed by onDateSet, and read
     * by save as the last reminder date.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * These point at the edit fields of the most recently built input dialog; onDateSet writes
     * into that dialog's date field.
     */
    private AppCompatEditText mLastReminderDate;
    private AppCompatEditText mDistance;
    private ArrayList<VehicleData> mVehicleData = new ArrayList<>();
    private int mSelectedPosition;
    private SingleChoiceDialog mDropDownDialog;
    private ReminderVehicleAdapter mAdapter;
    /**
     * Stays null until the reminder observer fires; save, delete and the dropdown skip their list
     * changes while it is null.
     */
    private ReminderOverviewItem mMiniReminder;
    private ReminderViewModel mReminderViewModel;
    private DatePickerDialog mDatePickerDialog;
    private MenuItem mMenuEdit;

    @Override
    protected String getReportKey() {
        return "reminder_vehicle_list";
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {

        setActionBarTitle(requireActivity().getString(R.string.select_vehicle));

        // Scoped to the activity, so the view model and its state outlive this fragment's view.
        mReminderViewModel = new ViewModelProvider(requireActivity()).get(ReminderViewModel.class);
        mDropDownDialog = new SingleChoiceDialog(requireActivity(), R.style.FullScreenDialogFilter, false, 4, null);
        mAdapter = new ReminderVehicleAdapter(requireActivity(), mReminderViewModel);
        getBinding().rvReminderVehicleList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        getBinding().rvReminderVehicleList.setAdapter(mAdapter);

        // The picker is built with c's date at this moment; later openings call updateDate so it
        // follows c.
        initDatePicker();

        getBinding().btnAddVehicle.setOnClickListener(v -> {
            // A new vehicle starts with today's date as its last reminder date.
            c.setTimeInMillis(Calendar.getInstance().getTimeInMillis());
            showVehicleDropDown();
        });

        mReminderViewModel.getVehicleListState().observe(getViewLifecycleOwner(), vehicles -> {
            mVehicleData = vehicles;
        });

        mReminderViewModel.getMiniReminderData().observe(getViewLifecycleOwner(), reminderOverviewItem -> {
            mMiniReminder = reminderOverviewItem;
            // Every emission refreshes the list, the empty-state text, the edit menu item and the
            // vehicle total.
            updateVehicleList(reminderOverviewItem.getAllocatedVehicles());
            mAdapter.setDistanceUnit(reminderOverviewItem.getRepeatEveryDistanceUnit());
        });

        // The loading state value is read as the edit-mode flag and copied into the view model, so
        // the isEditMode checks elsewhere in this class see the same mode.
        mReminderViewModel.getLoadingState().observe(getViewLifecycleOwner(), isEditMode -> {
            mReminderViewModel.setEditMode(isEditMode);
            if (isEditMode) {
                setActionBarTitle(requireActivity().getString(R.string.edit_label));
                if (mMenuEdit != null) mMenuEdit.setVisible(false);
                getBinding().btnAddVehicle.setVisibility(View.GONE);
            } else {
                setActionBarTitle(requireActivity().getString(R.string.select_vehicle));
                updateEditMenuVisibility();

                // The add button stays hidden once the view model reports that all vehicles are
                // selected.
                getBinding().btnAddVehicle.setVisibility(!mReminderViewModel.getAllVehiclesSelected() ? View.VISIBLE : View.GONE);
            }
            // A full refresh so every row redraws for the new mode, since the adapter holds the
            // same view model.
            mAdapter.notifyDataSetChanged();
        });

        mAdapter.setOnItemClickListener(item -> {
            // The picker is positioned at the row's stored date before the dialog opens.
            c.setTimeInMillis(item.getLastReminderDate());
            for (VehicleData modal : mVehicleData) {
                // Rows are matched to the loaded vehicle data by id; if no loaded vehicle has the
                // row's id, the loop ends and NoSuchElementException is thrown.
                if (modal.getVehicleId() == item.getVehicleId()) {
                    mReminderViewModel.setVehicleData(modal);
                    // The row's added flag is copied onto the view model's vehicle so save builds
                    // the entry with the same flag.
                    mReminderViewModel.getVehicleData().setAdded(item.isAdded());
                    showVehicleDialog(DateFormatter.INSTANCE.formatMillis(getSessionManager().getUserDateFormat(), c.getTimeInMillis()), String.valueOf(item.getDistanceCoverAfterLastReminder()));
                    return Unit.INSTANCE;
                }
            }
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        });

        mAdapter.setOnDeleteClickListener((item, position) -> {
            confirmDeleteVehicle(item);
            return Unit.INSTANCE;
        });

        // Tied to this fragment's view lifecycle. In edit mode, back only leaves edit mode instead of
        // leaving the screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // In edit mode back only sets the loading state to false, which runs the observer
                // and restores the normal title, menu and add button.
                if (mReminderViewModel.isEditMode()) {
                    mReminderViewModel.getLoadingState().setValue(Boolean.FALSE);
                    return;
                }
                NavHostFragment.Companion.findNavController(ReminderVehicleListFragment.this).navigateUp();
            }
        });

        // On the first layout the menu may not exist yet, so this does nothing until
        // onCreateOptionsMenu re-posts the mode.
        updateEditMenuVisibility();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reminder_detail_screen, menu);
        mMenuEdit = menu.findItem(R.id.menu_edit);
        menu.findItem(R.id.menu_delete).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);

        // Re-posting the current mode makes the loading observer run now that mMenuEdit exists, so
        // the edit item matches the mode and list.
        mReminderViewModel.getLoadingState().setValue(mReminderViewModel.isEditMode());

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            navigateBack();
        } else if (itemId == R.id.menu_edit) {
            mReminderViewModel.getLoadingState().setValue(Boolean.TRUE);
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    private void updateEditMenuVisibility() {
        // Acts only when both the reminder and the menu exist; the edit item is visible only if at
        // least one vehicle is allocated.
        if (mMiniReminder != null && mMenuEdit != null) {
            mMenuEdit.setVisible(!mMiniReminder.getAllocatedVehicles().isEmpty());
        }
    }

    private void initDatePicker() {
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        mDatePickerDialog = new DatePickerDialog(requireActivity(), this, year, month, day);
        // Dates after the current moment cannot be picked.
        mDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
    }

    private void showVehicleDialog(String date, String distanceCover) {
        // Builds a new dialog on each call, so the edit-field fields are rebound to this dialog's
        // views.
        final AppCompatDialog dialog = new AppCompatDialog(requireActivity(), R.style.FullScreenDialogImagePicker);
        DialogReminderInputBinding dialogBinding = DialogReminderInputBinding.inflate(LayoutInflater.from(getContext()));

        dialog.setContentView(dialogBinding.getRoot());

        mLastReminderDate = dialogBinding.lastReminderDateEdit;
        mDistance = dialogBinding.distanceEdit;
        if (mLastReminderDate != null) {
            mLastReminderDate.setText(date);
        }
        if (mDistance != null) {
            mDistance.setText(distanceCover);
        }

        if (mLastReminderDate != null) {
            mLastReminderDate.setOnClickListener(v -> {
                // The picker opens at c's date, not at the text shown in the field.
                mDatePickerDialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.show();
            });
        }

        dialogBinding.cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialogBinding.saveButton.setOnClickListener(v -> {
            // Save builds a fresh entry from the vehicle stored in the view model, not from the
            // tapped row object.
            ReminderOverviewItem.AllocatedVehicle vehicle = new ReminderOverviewItem.AllocatedVehicle();
            vehicle.setVehicleId(mReminderViewModel.getVehicleData().getVehicleId());
            vehicle.setVehicleNo(mReminderViewModel.getVehicleData().getVehicleNo());
            vehicle.setVehicleType(mReminderViewModel.getVehicleData().getVehicleType());
            vehicle.setAdded(mReminderViewModel.getVehicleData().isAdded());

            Unit dateUnit = null;
            CharSequence dateText;
            if (mLastReminderDate != null && (dateText = mLastReminderDate.getText()) != null) {
                // An empty date field shows the validation message and keeps the dialog open
                // without saving.
                if (dateText.length() == 0) {
                    showMessage(requireActivity().getString(R.string.last_reminder_date_validation_message));
                    return;
                } else {
                    vehicle.setLastReminderDate(c.getTimeInMillis());
                }
                dateUnit = Unit.INSTANCE;
            }
            // When the date field or its text is null, the message is shown but saving still goes
            // on.
            if (dateUnit == null) {
                showMessage(requireActivity().getString(R.string.last_reminder_date_validation_message));
            }

            Unit distanceUnit = null;
            if (mDistance != null) {
                CharSequence distanceText = mDistance.getText();
                if (distanceText != null) {
                    if (distanceText.length() == 0) {
                        showMessage(getString(R.string.distance_covered_after_last_reminder_message));
                        return;
                    } else {
                        // parseInt throws NumberFormatException for text such as 12.5 or a number
                        // beyond int range, and nothing here catches it.
                        vehicle.setDistanceCoverAfterLastReminder(
                                Integer.parseInt(distanceText.toString())
                        );
                    }
                    distanceUnit = Unit.INSTANCE;
                }
            }
            // As with the date, a missing distance field only shows the message and saving
            // continues.
            if (distanceUnit == null) {
                showMessage(getString(R.string.distance_covered_after_last_reminder_message));
            }
            ReminderOverviewItem miniReminder = mMiniReminder;
            if (miniReminder != null) {
                // Replace the entry of an already allocated vehicle, otherwise add it as new
                List<ReminderOverviewItem.AllocatedVehicle> existing = miniReminder.getAllocatedVehicles()
                        .stream()
                        .filter(it -> it.getVehicleId() == vehicle.getVehicleId())
                        .collect(Collectors.toList());
                // For example, with vehicles 3 and 7 allocated, saving 9 appends it with added set
                // to true, while saving 7 replaces 7's entry at its index.
                if (existing.isEmpty()) {
                    vehicle.setAdded(true);
                    miniReminder.getAllocatedVehicles().add(vehicle);
                } else {
                    boolean wasAdded = miniReminder.getAllocatedVehicles().get(
                            miniReminder.getAllocatedVehicles().indexOf(existing.get(0))
                    ).isAdded();
                    // An existing entry whose added flag is false is treated as already stored, so
                    // the replacement is marked as an update.
                    if (!wasAdded) {
                        vehicle.setUpdate(true);
                    }
                    miniReminder.getAllocatedVehicles().set(
                            miniReminder.getAllocatedVehicles().indexOf(existing.get(0)), vehicle
                    );
                }
                // Refreshes the adapter and the reminder's vehicle total after the in-place
                // change.
                updateVehicleList(miniReminder.getAllocatedVehicles());
            }

            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change; the time of day in c stays as it was.
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);

        if (mLastReminderDate != null) {
            // The field shows the new date in the user's configured date format.
            mLastReminderDate.setText(DateFormatter.INSTANCE.formatMillis(getSessionManager().getUserDateFormat(), c.getTimeInMillis()));
        }

    }

    private void showVehicleDropDown() {
        mDropDownDialog.setTitle(getString(R.string.select_vehicle));

        ArrayList<DefaultItem> items = new ArrayList<>();

        // Each loaded vehicle becomes a dropdown item keyed by its vehicle id and labelled with
        // its vehicle number.
        for (VehicleData value : mVehicleData) {
            items.add(new DefaultItem(value.getVehicleId(), value.getVehicleNo(), false, null, false, null, 0, null, 252, null));
        }

        mDropDownDialog.setItems(items, mSelectedPosition);
        // The selected vehicle is stored in the view model; an already allocated vehicle only gets
        // a message, otherwise the input dialog opens with c's date and distance 0, and nothing
        // opens while the reminder is null.
        mDropDownDialog.setOnItemSelectedListener((id, name) -> {
            for (VehicleData modal : mVehicleData) {
                if (modal.getVehicleId() == id) {
                    mReminderViewModel.setVehicleData(modal);
                    if (mMiniReminder != null) {
                        ArrayList<ReminderOverviewItem.AllocatedVehicle> filter =
                                mMiniReminder.getAllocatedVehicles().stream().filter(it ->
                                        it.getVehicleId() == id).collect(Collectors.toCollection(ArrayList::new));
                        if (!filter.isEmpty()) {
                            showMessage(getString(R.string.vehicle_already_added));
                        } else {
                            showVehicleDialog(DateFormatter.INSTANCE.formatMillis(getSessionManager().getUserDateFormat(), c.getTimeInMillis()), "0");
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Reached only when the selected id matches no loaded vehicle.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        });
        mDropDownDialog.show();
    }

    private void updateVehicleList(ArrayList<ReminderOverviewItem.AllocatedVehicle> vehicles) {
        // An empty list hides the edit item and shows the no-data text.
        if (vehicles.size() == 0) {
            if (mMenuEdit != null) mMenuEdit.setVisible(false);
            getBinding().tvNoData.setVisibility(View.VISIBLE);
        } else {
            // The edit item stays hidden while edit mode is on.
            if (!mReminderViewModel.isEditMode()) {
                if (mMenuEdit != null) mMenuEdit.setVisible(true);
            }
            getBinding().tvNoData.setVisibility(View.GONE);
        }

        if (mMiniReminder != null) {
            // Keeps the reminder's vehicle total equal to the current list size.
            mMiniReminder.setTotalVehicle(vehicles.size());
        }
        mAdapter.setVehicles(vehicles);
    }

    private void confirmDeleteVehicle(ReminderOverviewItem.AllocatedVehicle vehicle) {
        try {
            DialogHelper.INSTANCE.showCancelableConfirmDialog(
                    requireActivity(),
                    getString(R.string.delete_vehicle),
                    getString(R.string.delete_vehicle_message),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    false,
                    new DialogHelper.DualButtonListener() {
                        @Override
                        public void onPositive() {
                            if (mMiniReminder != null) {
                                // Removal changes the reminder's list in place, and the adapter is
                                // refreshed from it just below.
                                mMiniReminder.getAllocatedVehicles().remove(vehicle);
                                // Only vehicles that were already stored need to be deleted on the server
                                if (!vehicle.isAdded()) {
                                    // Entries added in this session are simply dropped, while
                                    // stored ones are also queued in the reminder's delete list.
                                    mMiniReminder.getDeleteVehicles().add(vehicle);
                                }
                                updateVehicleList(mMiniReminder.getAllocatedVehicles());
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    }
            );
        } catch (Exception e) {
            // Any exception while showing the confirmation is printed and ignored, leaving the
            // list unchanged.
            e.printStackTrace();
        }
    }

    private void navigateBack() {
        // Mirrors the back-press callback: leave edit mode first, otherwise navigate up.
        if (mReminderViewModel.isEditMode()) {
            mReminderViewModel.getLoadingState().setValue(Boolean.FALSE);
        } else {
            NavHostFragment.Companion.findNavController(ReminderVehicleListFragment.this).navigateUp();
        }
    }
}
