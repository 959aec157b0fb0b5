/*
 * Runs the add/edit expense screen: it fills one AddExpenseItem (mSaveObj) from pickers, text
 * fields and an attached file, checks it, and hands it to ExpenseDetailViewModel to insert, update
 * or delete. Lookups cascade through LiveData observers: the company result requests branches and
 * expense categories, and the branch result requests vehicles. Each result preselects the first
 * entry when the stored id is still "0". Picking a different company or branch resets the ids
 * below it and refetches them. Category radio changes and category results both go through
 * refreshCategoryState, which rebuilds the date pickers, the type list and the sub-type row.
 * mIsDataEdited is set by selections, date picks and, in edit mode, text watchers, and it decides
 * whether back asks before discarding.
 */
package welratec.trakzee.main.expense;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import app.map2.BaseObserver;
import app.map2.MediaPickerFragment;
import app.map2.ViewResult;

import com.google.gson.JsonObject;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dialog.InfoTextDialog;

import app.util.ErrorHandlingKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import welratec.trakzee.network.ApiResponse;

import app.filter.DateTimePickerDialog;

import selection.SingleChoiceDialog;

import app.ui.binding.ActivityExpenseDetailBinding;
import welratec.trakzee.models.AddExpenseItem;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ExpenseCategoryTypeItem;
import welratec.trakzee.models.ExpenseOverViewItem;

import app.map.AppUtils;
import app.map.DateFormatter;

import app.expense.ExpenseDetailViewModel;

import welratec.trakzee.reports.addalert.AddAlertSupportKt;

/**
 * Handles date picks itself as the OnDateSetListener of both pickers, and text changes as a
 * TextWatcher registered only on the fields filled in edit mode; the picker-close callbacks it
 * implements do nothing.
 */
public final class ExpenseDetailActivity extends MediaPickerFragment<ActivityExpenseDetailBinding> implements
        DateTimePickerDialog.BackPressListener,
        TextWatcher,
        DatePickerDialog.OnDateSetListener {

    /**
     * Read from the intent extra. When true, the company, branch and vehicle rows are hidden, the
     * vehicle id comes from the "vehicleId" extra, and validation skips the company and branch
     * checks.
     */
    private boolean isFromSingleVehicle;
    private ExpenseDetailViewModel mExpenseDetailModel;
    private SingleChoiceDialog mCompanyDialog;
    private SingleChoiceDialog mBranchDialog;
    private SingleChoiceDialog mObjectDialog;
    private SingleChoiceDialog mExpenseTypeDialog;
    private SingleChoiceDialog mExpenseSubTypeDialog;
    /**
     * Chosen start date. It also sets the lower bound of mToDate, and it is copied into mSaveObj
     * only in validateInput.
     */
    private Calendar mDateFrom = Calendar.getInstance();
    /**
     * Chosen end date; it is saved only for category 4471.
     */
    private Calendar mDateTo = Calendar.getInstance();
    /**
     * Help video link written by fetchVideoUrl. The help menu item opens it only if it is an http
     * or https URL, so the empty default leads to the invalid-url toast.
     */
    private String mVideoUrl = "";
    /**
     * Categories from the last expense-type result; the type and sub-type lookups search it by id.
     */
    private ArrayList<ExpenseCategoryTypeItem> mCategoryList = new ArrayList<>();
    private DatePickerDialog mFromDate;
    private DatePickerDialog mToDate;
    /**
     * Operation code sent on save: 0 while adding, set to 1 by populateEditFields; delete sends 2
     * directly instead of using this field.
     */
    private int mSaveTypeId;
    /**
     * The single record being built. Every selection, date and field writes into it, and it is
     * passed whole to the view model on save or delete.
     */
    private AddExpenseItem mSaveObj;
    /**
     * Turns true on any selection, date pick or watched text change and is never reset;
     * onBackPressed reads it.
     */
    private boolean mIsDataEdited;
    /**
     * True only after populateEditFields. It shows the delete item, keeps the stored type id in
     * refreshCategoryState and stops the sub-type list from being replaced there.
     */
    private boolean mIsForEdit;
    private MenuItem mVideoTutorial;
    /**
     * Tells onDateSet which picker fired, since both pickers share this activity as listener; the
     * date row click handlers set it just before showing a picker.
     */
    private boolean isDateFromClicked;
    /**
     * Pattern for every date text; an edit intent can replace it through the "dateFormat" extra.
     */
    private String mDateFormat = "dd-MM-yyyy";

    static {
        new Companion(null);
    }

    public ExpenseDetailActivity() {
        // Hands the binding factory to the base class; getBinding() then returns the inflated
        // ActivityExpenseDetailBinding used throughout.
        super(BindingInflater.INSTANCE);
    }

    @Override
    public void onBackPressed() {
        AddExpenseItem addExpenseItem = this.mSaveObj;
        // A new expense (id 0) always closes straight away, even with edits. The discard prompt
        // appears only for an existing record that was changed.
        if (addExpenseItem.getExpenseId() == 0 || !this.mIsDataEdited) {
            super.onBackPressed();
        } else {
            showDiscardChanges();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        String string = getString(R.string.add_expense);
        setToolbarTitle(string, null);
        // Starts from a blank record that init, the intent extras and the user's picks fill in;
        // the user id comes from the session.
        this.mSaveObj = new AddExpenseItem(0, null, null, 0, null, 0, 0, 0, null, 0.0d, null, 0.0d, 0.0d, 0L, 0L, 0, null, null, false, 0, null, 2097151, null);
        this.mSaveObj.setUserId(getSessionManager().getUserId());
        // init builds the dialogs, pickers and observers first. The edit data loaded below then
        // overwrites the default from-date text and sets the ids that the arriving lookup results
        // select.
        init();
        Intent intent = getIntent();
        if (intent != null) {
            // A serialized Expense in "dataItem" switches the screen to edit mode; without it the
            // screen adds a new expense.
            ExpenseOverViewItem.Expense expense = (ExpenseOverViewItem.Expense) intent.getSerializableExtra("dataItem");
            if (expense != null) {
                populateEditFields(expense);
            }
            this.isFromSingleVehicle = intent.getBooleanExtra("isFromSingleVehicle", false);
            if (this.isFromSingleVehicle) {
                getBinding().rdTvCompany.setVisibility(View.GONE);
                getBinding().rdTvBranch.setVisibility(View.GONE);
                getBinding().rdTvObject.setVisibility(View.GONE);
                // A missing extra gives vehicle id "0", which validateInput rejects as no vehicle
                // chosen.
                this.mSaveObj.setObjectId(String.valueOf(intent.getIntExtra("vehicleId", 0)));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_detail_screen, menu);
        // Reset is never offered on this screen; delete is offered only when editing an existing
        // record.
        MenuItem findItem = menu == null ? null : menu.findItem(R.id.menu_reset);
        if (findItem != null) {
            findItem.setVisible(false);
        }
        MenuItem findItem2 = menu == null ? null : menu.findItem(R.id.menu_delete);
        if (findItem2 != null) {
            findItem2.setVisible(this.mIsForEdit);
        }
        // Kept so fetchVideoUrl can reveal the help item once a non-empty link arrives; that
        // lookup starts only when the session enables help videos.
        this.mVideoTutorial = menu == null ? null : menu.findItem(R.id.menu_help);
        if (getSessionManager().isHelpVideo()) {
            fetchVideoUrl();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_delete) {
            showDeleteConfirmation();
        } else if (itemId == R.id.menu_help) {
            if (!URLUtil.isHttpsUrl(this.mVideoUrl) && !URLUtil.isHttpUrl(this.mVideoUrl)) {
                showToast(getString(R.string.invalid_url));
            } else {
                openUrl(this.mVideoUrl);
            }
        } else if (itemId == R.id.menu_save && validateInput()) {
            // Runs only when validateInput passes, and that call is also what copies the entered
            // values into mSaveObj. The progress shown here stays until onSaveResult hides it.
            this.mExpenseDetailModel.insertUpdateExpense(this, this.mSaveTypeId, this.mSaveObj);
            toggleProgress(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the fields registered in populateEditFields report here, so typing marks the record
        // edited only in edit mode.
        this.mIsDataEdited = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard on pause, using the filled-liter field as the view reference.
        AppUtils.Companion.hideKeyboard(this, getBinding().rdEtFilledLiter);
    }

    /**
     * Stores the picked file's path and builds an upload name from the selected vehicle id, the
     * category option, the expense type name and the original extension. Example: vehicle 12,
     * first option, type "Fuel" and file "bill.pdf" give "expense_12_variable_Fuel.pdf". The name
     * must contain a dot, because lastIndexOf(".") is used as the substring start.
     */
    @Override
    public void onFilePicked(File file, boolean isImage) {
        AddExpenseItem addExpenseItem = this.mSaveObj;
        addExpenseItem.setImage(!isImage);
        String absolutePath = file.getAbsolutePath();
        this.mSaveObj.setFileAbsolutePath(absolutePath);
        ReportDetailTextView reportDetailTextView = getBinding().rdTvAttachment;
        String name = file.getName();
        reportDetailTextView.setValueText(name);
        String name2 = file.getName();
        String name3 = file.getName();
        String substring = name2.substring(name3.lastIndexOf("."));
        // The first category option is written as "variable" in the file name; any other option is
        // written as "fix".
        String categoryKind = getBinding().rdRbCategory.getRadioButton(0).isChecked() ? "variable" : "fix";
        StringBuilder append = new StringBuilder().append("expense_");
        StringBuilder append2 = append.append(this.mObjectDialog.getSelectedId()).append('_').append(categoryKind).append('_');
        this.mSaveObj.setFileName(append2.append(this.mExpenseTypeDialog.getSelectedName()).append(substring).toString());
    }

    /**
     * Belongs to the date-time picker interface; this screen picks dates through DatePickerDialog,
     * so this does nothing.
     */
    @Override
    public void onDateTimeSelected(Calendar calFrom, Calendar calTo) {
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The month is zero-based,
        // exactly as the picker supplies it.
        if (this.isDateFromClicked) {
            this.mDateFrom.set(5, dayOfMonth);
            this.mDateFrom.set(2, monthOfYear);
            this.mDateFrom.set(1, year);
            // A new start date rebuilds the end picker on that day, with that day as its minimum,
            // and clears the end text so the user must pick again. mDateTo keeps its old value
            // until then.
            this.mToDate = new DatePickerDialog(this, this, year, monthOfYear, dayOfMonth);
            this.mToDate.getDatePicker().setMinDate(this.mDateFrom.getTimeInMillis());
            getBinding().rdTvFromDate.setValueText(DateFormatter.INSTANCE.formatDate(this.mDateFormat, this.mDateFrom.getTime()));
            getBinding().rdTvToDate.setValueText("");
        } else {
            this.mDateTo.set(5, dayOfMonth);
            this.mDateTo.set(2, monthOfYear);
            this.mDateTo.set(1, year);
            getBinding().rdTvToDate.setValueText(DateFormatter.INSTANCE.formatDate(this.mDateFormat, this.mDateTo.getTime()));
        }
        this.mIsDataEdited = true;
    }

    @Override
    public void onPickerClosed() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Read by the expense-type pick handler to find the current category by id.
     */
    public final ArrayList<ExpenseCategoryTypeItem> getCategoryList() {
        return this.mCategoryList;
    }

    /**
     * Creates the view model and the five selection dialogs with their pick handlers, then the
     * date pickers, the click listeners and the observers.
     */
    private final void init() {
        // The view model comes from the activity's ViewModelProvider, so the same instance
        // survives configuration changes.
        this.mExpenseDetailModel = new ViewModelProvider(this).get(ExpenseDetailViewModel.class);
        this.mCompanyDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter, false, 4, null);
        this.mCompanyDialog.setTitle(getString(R.string.company));
        // Compares the picked id with the stored one before overwriting it. Example: with "3"
        // stored, picking 5 gives "5" ≠ "3", so branch and vehicle drop to "0", type and sub-type
        // clear, and branches and expense types are refetched. Picking 3 again only rewrites the
        // same id.
        this.mCompanyDialog.setOnItemSelected((selectedId, checkName) -> {
            getBinding().rdTvCompany.setValueText(checkName);
            String id = String.valueOf(selectedId);
            if (!id.equalsIgnoreCase(this.mSaveObj.getCompanyId())) {
                // another company invalidates the branch, vehicle and expense type
                this.mSaveObj.setBranchId("0");
                this.mSaveObj.setObjectId("0");
                this.mExpenseDetailModel.getBranchData(String.valueOf(selectedId));
                toggleProgress(true);
                this.mSaveObj.setTypeId(0);
                this.mSaveObj.setSubTypeId(0);
                this.mSaveObj.setSubTypeName("");
                this.mExpenseDetailModel.getExpenseType(selectedId);
                showLoading();
            }
            this.mSaveObj.setCompanyId(String.valueOf(selectedId));
            this.mIsDataEdited = true;
            return Unit.INSTANCE;
        });
        // At user level 4 the company row is read-only, so the preselected company cannot be
        // changed.
        if (getSessionManager().getUserLevel() == 4) {
            ReportDetailTextView reportDetailTextView = getBinding().rdTvCompany;
            ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView, true, false, 2, null);
        }
        this.mBranchDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter, false, 4, null);
        this.mBranchDialog.setTitle(getString(R.string.branch));
        // A different branch clears the vehicle and requests vehicles for the stored company and
        // the new branch; picking the same branch only rewrites its id.
        this.mBranchDialog.setOnItemSelected((selectedId, checkName) -> {
            getBinding().rdTvBranch.setValueText(checkName);
            String id = String.valueOf(selectedId);
            if (!id.equalsIgnoreCase(this.mSaveObj.getBranchId())) {
                this.mSaveObj.setObjectId("0");
                this.mExpenseDetailModel.getVehicleData(this.mSaveObj.getCompanyId(), String.valueOf(selectedId));
                toggleProgress(true);
            }
            this.mSaveObj.setBranchId(String.valueOf(selectedId));
            this.mIsDataEdited = true;
            return Unit.INSTANCE;
        });
        this.mObjectDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter, false, 4, null);
        this.mObjectDialog.setTitle(getString(R.string.vehicle));
        // The vehicle is the last level, so a pick only stores its id and marks the record edited.
        this.mObjectDialog.setOnItemSelected((selectedId, checkName) -> {
            getBinding().rdTvObject.setValueText(checkName);
            this.mSaveObj.setObjectId(String.valueOf(selectedId));
            this.mIsDataEdited = true;
            return Unit.INSTANCE;
        });
        this.mExpenseTypeDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter, false, 4, null);
        this.mExpenseTypeDialog.hideSearch();
        this.mExpenseTypeDialog.setTitle(getString(R.string.expense_type));
        // A type pick clears the filled-liter text, shows the extra fields that type needs and
        // resets the sub-type. It then finds the type inside the current category, taken from
        // mSaveObj's category id, to decide the sub-type row.
        this.mExpenseTypeDialog.setOnItemSelected((selectedId, checkName) -> {
            getBinding().rdEtFilledLiter.setValueText("");
            getBinding().rdTvExpenseType.setValueText(checkName);
            updateFieldVisibility(selectedId);
            this.mSaveObj.setTypeId(selectedId);
            this.mSaveObj.setSubTypeId(0);
            this.mSaveObj.setSubTypeName("");
            this.mIsDataEdited = true;
            ArrayList<DefaultItem> subTypeList = new ArrayList<>();
            ExpenseCategoryTypeItem category = null;
            for (ExpenseCategoryTypeItem categoryItem : getCategoryList()) {
                if (categoryItem.getId() == this.mSaveObj.getCategoryId()) {
                    category = categoryItem;
                    break;
                }
            }
            if (category != null) {
                ArrayList<DefaultItem> types = category.getSubType();
                if (types != null) {
                    DefaultItem type = null;
                    for (DefaultItem typeItem : types) {
                        if (typeItem.getId() == selectedId) {
                            type = typeItem;
                            break;
                        }
                    }
                    // Type not found in the category: the sub-type row keeps its visibility and
                    // items as they were.
                    if (type == null) {
                        return Unit.INSTANCE;
                    }
                    // For types without sub-types the row is hidden, and the cleared sub-type id 0
                    // is what gets saved.
                    if (!type.getShowSubType()) {
                        getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
                        return Unit.INSTANCE;
                    }
                    getBinding().rdTvExpenseSubType.setVisibility(View.VISIBLE);
                    ArrayList<DefaultItem> subTypes = type.getSubType();
                    // A type marked for sub-types but with an empty list leaves the row visible
                    // with the dialog's previous items.
                    if (subTypes != null && !subTypes.isEmpty()) {
                        subTypeList.addAll(type.getSubType());
                        this.mExpenseSubTypeDialog.setItems(subTypeList, 0);
                        getBinding().rdTvExpenseSubType.setValueText(getString(R.string.select));
                    }
                }
            }
            return Unit.INSTANCE;
        });
        // Built with a different constructor from the other dialogs; its items come later from the
        // chosen type's sub-types.
        this.mExpenseSubTypeDialog = new SingleChoiceDialog(this, R.style.FullScreenDialogFilter, true);
        this.mExpenseSubTypeDialog.hideSearch();
        this.mExpenseSubTypeDialog.setTitle(getString(R.string.expense_sub_type));
        this.mExpenseSubTypeDialog.setOnItemSelected((selectedId, checkName) -> {
            getBinding().rdTvExpenseSubType.setValueText(checkName);
            // Negative ids are stored as 0, the same value a cleared sub-type gets.
            this.mSaveObj.setSubTypeId(selectedId < 0 ? 0 : selectedId);
            this.mSaveObj.setSubTypeName(checkName);
            this.mIsDataEdited = true;
            return Unit.INSTANCE;
        });
        // The from-picker is built before the from-date text is written and the to-picker after,
        // so the to-picker's minimum is the current mDateFrom. Observers are attached last because
        // their handlers fill the dialogs created above.
        initFromDatePicker();
        getBinding().rdTvFromDate.setValueText(DateFormatter.INSTANCE.formatDate(this.mDateFormat, this.mDateFrom.getTime()));
        initToDatePicker();
        initClickListeners();
        observeViewModel();
    }

    private final void observeViewModel() {
        // Company data is requested here only outside single-vehicle mode. The branch, vehicle and
        // expense-type requests then follow from the results in turn.
        if (!this.isFromSingleVehicle) {
            this.mExpenseDetailModel.getCompanyData();
            toggleProgress(true);
        }
        ExpenseDetailActivity activity = this;
        // Each LiveData gets one observer that forwards to a static handler with this activity.
        // The message LiveData carries save and delete outcomes; the status LiveData selects the
        // success toast.
        this.mExpenseDetailModel.getCompanyLiveData().observe(this, result -> onCompanyResult(activity, result));
        this.mExpenseDetailModel.getBranchLiveData().observe(this, result -> onBranchResult(activity, result));
        this.mExpenseDetailModel.getVehicleLiveData().observe(this, result -> onVehicleResult(activity, result));
        this.mExpenseDetailModel.getMessageLiveData().observe(this, result -> onSaveResult(activity, result));
        this.mExpenseDetailModel.getStatusLiveData().observe(this, type -> onMessageType(activity, type));
        this.mExpenseDetailModel.getExpenseTypeLiveData().observe(this, result -> onExpenseTypeResult(activity, result));
    }

    private final void initClickListeners() {
        getBinding().rdTvCompany.setOnValueTextViewClick(() -> {
            // Company, branch and vehicle pickers open only when they hold items; the type and
            // sub-type pickers open even when empty.
            if (!this.mCompanyDialog.getAdapter().getItems().isEmpty()) {
                this.mCompanyDialog.show();
            }
            return Unit.INSTANCE;
        });
        getBinding().rdTvBranch.setOnValueTextViewClick(() -> {
            if (!this.mBranchDialog.getAdapter().getItems().isEmpty()) {
                this.mBranchDialog.show();
            }
            return Unit.INSTANCE;
        });
        getBinding().rdTvObject.setOnValueTextViewClick(() -> {
            if (!this.mObjectDialog.getAdapter().getItems().isEmpty()) {
                this.mObjectDialog.show();
            }
            return Unit.INSTANCE;
        });
        getBinding().rdTvExpenseType.setOnValueTextViewClick(() -> {
            this.mExpenseTypeDialog.show();
            return Unit.INSTANCE;
        });
        getBinding().rdTvExpenseSubType.setOnValueTextViewClick(() -> {
            this.mExpenseSubTypeDialog.show();
            return Unit.INSTANCE;
        });
        getBinding().rdTvFromDate.setOnValueTextViewClick(() -> {
            // The flag must be set before showing, because onDateSet is the single callback for
            // both pickers.
            this.isDateFromClicked = true;
            this.mFromDate.show();
            return Unit.INSTANCE;
        });
        getBinding().rdTvToDate.setOnValueTextViewClick(() -> {
            this.isDateFromClicked = false;
            // The minimum is reapplied at every open, since mDateFrom may have changed after this
            // picker was built and refreshCategoryState builds it without a minimum.
            this.mToDate.getDatePicker().setMinDate(this.mDateFrom.getTimeInMillis());
            this.mToDate.show();
            return Unit.INSTANCE;
        });
        getBinding().rdTvAttachment.setOnValueTextViewClick(() -> {
            // Opens the base class chooser for documents or images; the chosen file comes back
            // through onFilePicked.
            showDocumentOrImageChooser("application/*", "Expense");
            return Unit.INSTANCE;
        });
        ExpenseDetailActivity activity = this;
        // Every category radio change rebuilds the pickers, type list and sub-type row through
        // refreshCategoryState.
        getBinding().rdRbCategory.setOnValueCheckChangeListener((radioGroup, checkedId) -> onCategoryChanged(activity, radioGroup, checkedId));
        getBinding().referenceInfo.setOnClickListener(view -> showReferenceInfo(activity, view));
    }

    /**
     * Ignores which button was checked, because refreshCategoryState reads radio button 0
     * directly.
     */
    private static final void onCategoryChanged(ExpenseDetailActivity expenseDetailActivity, RadioGroup radioGroup, int checkedId) {
        expenseDetailActivity.refreshCategoryState();
    }

    private static final void showReferenceInfo(ExpenseDetailActivity expenseDetailActivity, View view) {
        String title = expenseDetailActivity.getString(R.string.reference_number);
        String message = expenseDetailActivity.getString(R.string.expense_reference_num);
        new InfoTextDialog(expenseDetailActivity, title, message).show();
    }

    /**
     * Clears the progress started by the company request, then fills the company dialog. The
     * stored id must be numeric, because Integer.parseInt turns it into the selection. Example:
     * result [A(7), B(9)] with id "0" shows "A", stores "7" and selects 7. In edit mode with id
     * "9", it selects B and shows the name the dialog reports.
     */
    private static final void onCompanyResult(ExpenseDetailActivity expenseDetailActivity, ViewResult viewResult) {
        expenseDetailActivity.toggleProgress(false);
        if (viewResult instanceof ViewResult.Success) {
            ArrayList<DefaultItem> data = (ArrayList<DefaultItem>) ((ViewResult.Success) viewResult).getData();
            AddExpenseItem addExpenseItem = expenseDetailActivity.mSaveObj;
            if (!data.isEmpty() && "0".equals(addExpenseItem.getCompanyId())) {
                // nothing chosen yet, preselect the first company
                expenseDetailActivity.getBinding().rdTvCompany.setValueText(data.get(0).getName());
                addExpenseItem.setCompanyId(String.valueOf(data.get(0).getId()));
                expenseDetailActivity.mCompanyDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getCompanyId()));
            } else {
                expenseDetailActivity.mCompanyDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getCompanyId()));
                expenseDetailActivity.getBinding().rdTvCompany.setValueText(expenseDetailActivity.mCompanyDialog.getSelectedName());
            }
            // Every non-empty result starts both the branch and the expense-type requests, so a
            // repeated result reloads both lists.
            if (!data.isEmpty()) {
                expenseDetailActivity.mExpenseDetailModel.getBranchData(expenseDetailActivity.mSaveObj.getCompanyId());
                expenseDetailActivity.toggleProgress(true);
                expenseDetailActivity.mExpenseDetailModel.getExpenseType(Integer.parseInt(expenseDetailActivity.mSaveObj.getCompanyId()));
                expenseDetailActivity.showLoading();
            } else {
                // With no companies, the company and branch rows show the empty text, the sub-type
                // row is hidden, and no further lookup starts.
                expenseDetailActivity.getBinding().rdTvCompany.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
                expenseDetailActivity.getBinding().rdTvBranch.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
                expenseDetailActivity.getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            expenseDetailActivity.getBinding().rdTvCompany.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            expenseDetailActivity.getBinding().rdTvBranch.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            expenseDetailActivity.getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, expenseDetailActivity);
        }
    }

    /**
     * Does the same as onCompanyResult one level down. It preselects the first branch when none is
     * chosen, otherwise selects the stored branch, then asks for the vehicles of that company and
     * branch. An empty list or a failure marks both branch and vehicle rows empty, and no vehicle
     * request is made.
     */
    private static final void onBranchResult(ExpenseDetailActivity expenseDetailActivity, ViewResult viewResult) {
        expenseDetailActivity.toggleProgress(false);
        if (viewResult instanceof ViewResult.Success) {
            ViewResult.Success success = (ViewResult.Success) viewResult;
            ArrayList<DefaultItem> data = (ArrayList<DefaultItem>) success.getData();
            AddExpenseItem addExpenseItem = expenseDetailActivity.mSaveObj;
            if (!data.isEmpty() && "0".equals(addExpenseItem.getBranchId())) {
                // nothing chosen yet, preselect the first branch
                expenseDetailActivity.getBinding().rdTvBranch.setValueText(data.get(0).getName());
                addExpenseItem.setBranchId(String.valueOf(data.get(0).getId()));
                expenseDetailActivity.mBranchDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getBranchId()));
            } else {
                expenseDetailActivity.mBranchDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getBranchId()));
                ReportDetailTextView reportDetailTextView = expenseDetailActivity.getBinding().rdTvBranch;
                reportDetailTextView.setValueText(expenseDetailActivity.mBranchDialog.getSelectedName());
            }
            if (!data.isEmpty()) {
                String companyId = expenseDetailActivity.mSaveObj.getCompanyId();
                expenseDetailActivity.mExpenseDetailModel.getVehicleData(companyId, expenseDetailActivity.mSaveObj.getBranchId());
                expenseDetailActivity.toggleProgress(true);
            } else {
                expenseDetailActivity.getBinding().rdTvBranch.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
                expenseDetailActivity.getBinding().rdTvObject.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            expenseDetailActivity.getBinding().rdTvObject.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            expenseDetailActivity.getBinding().rdTvBranch.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, expenseDetailActivity);
        }
    }

    /**
     * Last step of the cascade: it preselects the first vehicle when none is chosen, otherwise
     * selects the stored one, and requests nothing further.
     */
    private static final void onVehicleResult(ExpenseDetailActivity expenseDetailActivity, ViewResult viewResult) {
        expenseDetailActivity.toggleProgress(false);
        if (viewResult instanceof ViewResult.Success) {
            ArrayList<DefaultItem> data = (ArrayList<DefaultItem>) ((ViewResult.Success) viewResult).getData();
            AddExpenseItem addExpenseItem = expenseDetailActivity.mSaveObj;
            if (!data.isEmpty() && "0".equals(addExpenseItem.getObjectId())) {
                // nothing chosen yet, preselect the first vehicle
                expenseDetailActivity.getBinding().rdTvObject.setValueText(data.get(0).getName());
                addExpenseItem.setObjectId(String.valueOf(data.get(0).getId()));
                expenseDetailActivity.mObjectDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getObjectId()));
            } else {
                expenseDetailActivity.mObjectDialog.setItems(data, Integer.parseInt(expenseDetailActivity.mSaveObj.getObjectId()));
                ReportDetailTextView reportDetailTextView = expenseDetailActivity.getBinding().rdTvObject;
                reportDetailTextView.setValueText(expenseDetailActivity.mObjectDialog.getSelectedName());
            }
            // Runs after the dialog is filled, so with an empty list the row text ends up as the
            // empty message.
            if (data.isEmpty()) {
                expenseDetailActivity.getBinding().rdTvObject.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            }
        } else if (viewResult instanceof ViewResult.Failure) {
            expenseDetailActivity.getBinding().rdTvObject.setValueText(expenseDetailActivity.getString(R.string.no_record_found));
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, expenseDetailActivity);
        }
    }

    /**
     * Handles the outcome of both save and delete. Success returns RESULT_OK to the caller and
     * closes the screen; failure only shows the error and leaves the form open for another try.
     */
    private static final void onSaveResult(ExpenseDetailActivity expenseDetailActivity, ViewResult viewResult) {
        expenseDetailActivity.toggleProgress(false);
        if (viewResult instanceof ViewResult.Success) {
            expenseDetailActivity.setResult(RESULT_OK);
            expenseDetailActivity.finish();
        } else if (viewResult instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, expenseDetailActivity);
        }
    }

    /**
     * Maps status 0, 1 and 2 to the added, updated and deleted toasts; null or any other value
     * shows nothing.
     */
    private static final void onMessageType(ExpenseDetailActivity expenseDetailActivity, Integer type) {
        int messageResId;
        if (type != null && type.intValue() == 0) {
            messageResId = R.string.expense_added_successfully;
        } else if (type != null && type.intValue() == 1) {
            messageResId = R.string.expense_updated_successfully;
        } else if (type != null && type.intValue() == 2) {
            messageResId = R.string.expense_deleted_successfully;
        } else {
            return;
        }
        expenseDetailActivity.showToast(expenseDetailActivity.getString(messageResId));
    }

    /**
     * Pairs with the showLoading call made at each expense-type request. On success it replaces
     * mCategoryList, shows the sub-type row and labels the radio buttons with the category names
     * in list order.
     */
    private static final void onExpenseTypeResult(ExpenseDetailActivity expenseDetailActivity, ViewResult viewResult) {
        expenseDetailActivity.hideLoading();
        if (viewResult instanceof ViewResult.Success) {
            ArrayList<String> categoryNames = new ArrayList<>();
            expenseDetailActivity.mCategoryList = (ArrayList<ExpenseCategoryTypeItem>) ((ViewResult.Success) viewResult).getData();
            LinearLayout subTypeView = expenseDetailActivity.getBinding().rdTvExpenseSubType;
            subTypeView.setVisibility(View.VISIBLE);
            if (!expenseDetailActivity.mCategoryList.isEmpty()) {
                for (ExpenseCategoryTypeItem categoryTypeItem : (ArrayList<ExpenseCategoryTypeItem>) ((ViewResult.Success) viewResult).getData()) {
                    categoryNames.add(categoryTypeItem.getName());
                }
                ReportDetailRadioButton.setItemsDefault(expenseDetailActivity.getBinding().rdRbCategory, categoryNames, false, 2, null);
                if (expenseDetailActivity.mIsForEdit) {
                    ReportDetailRadioButton reportDetailRadioButton = expenseDetailActivity.getBinding().rdRbCategory;
                    AddExpenseItem addExpenseItem = expenseDetailActivity.mSaveObj;
                    // the first option is category 4470, every other category is the second option
                    reportDetailRadioButton.setCheckedAt(addExpenseItem.getCategoryId() != 4470 ? 1 : 0, true);
                }
            } else {
                ReportDetailTextView reportDetailTextView = expenseDetailActivity.getBinding().rdTvExpenseSubType;
                reportDetailTextView.setValueText(expenseDetailActivity.getString(R.string.select));
            }
            // Called for every success, an empty list included, so the type list and pickers
            // follow the new categories.
            expenseDetailActivity.refreshCategoryState();
        } else if (viewResult instanceof ViewResult.Failure) {
            ErrorHandlingKt.showError2((ViewResult.Failure) viewResult, expenseDetailActivity);
        }
    }

    /**
     * Requests this screen's help video on the io scheduler and handles the reply on the main
     * thread; without network it shows the no-internet dialog instead. The help item becomes
     * visible only when the reply succeeds, has data, contains "video_url" and that value is
     * non-empty.
     */
    private final void fetchVideoUrl() {
        if (getAppHelper().isNetworkAvailable(this)) {
            getApiService().fetchHelpVideo(getSessionManager().getUserId(), Integer.parseInt("37"), Integer.parseInt("3023"), getSessionManager().getAppLanguage())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ApiResponse<JsonObject>>(this) {
                        @Override
                        public void handleSuccess(ApiResponse<JsonObject> response) {
                            if (response.isSuccess()) {
                                JsonObject data = response.getData();
                                if (data != null) {
                                    if (data.has("video_url")) {
                                        // mVideoUrl is overwritten even with an empty value; in
                                        // that case the help item's visibility is left as it was.
                                        mVideoUrl = data.get("video_url").getAsString();
                                        if (!"".equals(mVideoUrl)) {
                                            MenuItem videoTutorial = mVideoTutorial;
                                            if (videoTutorial != null) {
                                                videoTutorial.setVisible(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Rebuilds everything that depends on the category option: date labels and pickers, the
     * category and type ids in mSaveObj, the type dialog, the extra fields and the sub-type row.
     * It finds the category by fixed id in mCategoryList; if that id is absent, subType stays
     * empty and the category id is not changed. When adding, the type falls to the category's
     * first sub-type, so that list must not be empty; when editing, the stored type is kept.
     */
    private final void refreshCategoryState() {
        ArrayList<DefaultItem> subType = new ArrayList<>();
        if (getBinding().rdRbCategory.getRadioButton(0).isChecked()) {
            // category 4470: a single expense date, not later than today
            getBinding().rdTvFromDate.setLabelText(getString(R.string.expense_date));
            Calendar.getInstance();
            // The start picker opens on mDateFrom and cannot go past the current moment.
            this.mFromDate = new DatePickerDialog(this, this, this.mDateFrom.get(1), this.mDateFrom.get(2), this.mDateFrom.get(5));
            this.mFromDate.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
            getBinding().rdTvToDate.setVisibility(View.GONE);
            for (ExpenseCategoryTypeItem expenseCategoryTypeItem : this.mCategoryList) {
                if (expenseCategoryTypeItem.getId() == 4470) {
                    subType = expenseCategoryTypeItem.getSubType();
                    AddExpenseItem addExpenseItem = this.mSaveObj;
                    addExpenseItem.setTypeId(this.mIsForEdit ? this.mSaveObj.getTypeId() : subType.get(0).getId());
                    this.mSaveObj.setCategoryId(expenseCategoryTypeItem.getId());
                }
            }
        } else {
            // category 4471: a period from one date to another
            ReportDetailTextView reportDetailTextView = getBinding().rdTvToDate;
            // Editing shows the stored end date. Adding leaves it blank, and validateInput rejects
            // a blank end date for this category until one is picked.
            String valueText = this.mIsForEdit ? DateFormatter.INSTANCE.formatMillis(this.mDateFormat, Long.valueOf(this.mDateTo.getTimeInMillis())) : "";
            reportDetailTextView.setValueText(valueText);
            getBinding().rdTvFromDate.setLabelText(getString(R.string.from_date));
            getBinding().rdTvToDate.setVisibility(View.VISIBLE);
            this.mFromDate = new DatePickerDialog(this, this, this.mDateFrom.get(1), this.mDateFrom.get(2), this.mDateFrom.get(5));
            // Unlike initToDatePicker, this picker gets no minimum here; the to-date click handler
            // sets it before showing.
            this.mToDate = new DatePickerDialog(this, this, this.mDateTo.get(1), this.mDateTo.get(2), this.mDateTo.get(5));
            for (ExpenseCategoryTypeItem expenseCategoryTypeItem2 : this.mCategoryList) {
                if (expenseCategoryTypeItem2.getId() == 4471) {
                    subType = expenseCategoryTypeItem2.getSubType();
                    AddExpenseItem addExpenseItem = this.mSaveObj;
                    addExpenseItem.setTypeId(this.mIsForEdit ? this.mSaveObj.getTypeId() : subType.get(0).getId());
                    this.mSaveObj.setCategoryId(expenseCategoryTypeItem2.getId());
                }
            }
        }
        getBinding().rdTvToDate.getVisibility();
        // All extra fields are hidden first; updateFieldVisibility below shows the ones the
        // selected type needs.
        getBinding().rdEtFilledLiter.setVisibility(View.GONE);
        getBinding().rdEtOdometer.setVisibility(View.GONE);
        getBinding().rdEtWorkHour.setVisibility(View.GONE);
        // The type dialog selects the stored type id, and the shown name and the visible fields
        // follow that selection.
        this.mExpenseTypeDialog.setItems(subType, this.mSaveObj.getTypeId());
        ReportDetailTextView reportDetailTextView3 = getBinding().rdTvExpenseType;
        reportDetailTextView3.setValueText(this.mExpenseTypeDialog.getSelectedName());
        // getSelectedId returns a string, which must be numeric for this parse.
        updateFieldVisibility(Integer.parseInt(this.mExpenseTypeDialog.getSelectedId()));
        ArrayList<DefaultItem> selEntity = new ArrayList<>();
        ExpenseCategoryTypeItem category = null;
        for (ExpenseCategoryTypeItem expenseCategoryTypeItem3 : this.mCategoryList) {
            if (expenseCategoryTypeItem3.getId() == this.mSaveObj.getCategoryId()) {
                category = expenseCategoryTypeItem3;
                break;
            }
        }
        if (category != null) {
            ArrayList<DefaultItem> types = category.getSubType();
            if (types != null) {
                DefaultItem type = null;
                for (DefaultItem typeItem : types) {
                    if (typeItem.getId() == this.mSaveObj.getTypeId()) {
                        type = typeItem;
                        break;
                    }
                }
                if (type == null) {
                    return;
                }
                if (!type.getShowSubType()) {
                    getBinding().rdTvExpenseSubType.setVisibility(View.GONE);
                    return;
                }
                getBinding().rdTvExpenseSubType.setVisibility(View.VISIBLE);
                ArrayList<DefaultItem> subTypes = type.getSubType();
                if (subTypes != null && !subTypes.isEmpty()) {
                    selEntity.addAll(type.getSubType());
                    // In edit mode the sub-type list is not loaded, and the row keeps the stored
                    // sub-type name written by populateEditFields. When adding, the list is loaded
                    // with selection id 0 and the row shows the select prompt.
                    if (!this.mIsForEdit) {
                        this.mExpenseSubTypeDialog.setItems(selEntity, 0);
                        ReportDetailTextView subTypeView = getBinding().rdTvExpenseSubType;
                        subTypeView.setValueText(getString(R.string.select));
                    }
                }
            }
        }
    }

    private final void updateFieldVisibility(int expenseTypeId) {
        LinearLayout filledLiterView = getBinding().rdEtFilledLiter;
        // All three fields start hidden, so any id outside the switch, such as 0 after a cleared
        // selection, leaves them hidden.
        filledLiterView.setVisibility(View.GONE);
        getBinding().rdEtWorkHour.setVisibility(View.GONE);
        getBinding().rdEtOdometer.setVisibility(View.GONE);
        // expense types 4472..4476 track odometer and work hours; only 4472 also the filled liters
        switch (expenseTypeId) {
            case 4472:
            case 4473:
            case 4474:
            case 4475:
            case 4476:
                getBinding().rdEtWorkHour.setVisibility(View.VISIBLE);
                getBinding().rdEtOdometer.setVisibility(View.VISIBLE);
                getBinding().rdEtFilledLiter.setVisibility(expenseTypeId == 4472 ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to edit mode. It sets save code 1, takes the date format from the intent when
     * present and makes every selection row read-only. It then copies the stored values into
     * mSaveObj, the fields and the date calendars. Because the ids are set here, the later lookup
     * results select these stored entries instead of the first ones, and refreshCategoryState
     * rebuilds the pickers from the copied dates.
     */
    private final void populateEditFields(ExpenseOverViewItem.Expense entity) {
        this.mIsForEdit = true;
        String string = getString(R.string.edit_expense);
        setToolbarTitle(string, null);
        this.mSaveTypeId = 1;
        String stringExtra = getIntent().getStringExtra("dateFormat");
        if (stringExtra != null) {
            this.mDateFormat = stringExtra;
        }
        ReportDetailTextView reportDetailTextView = getBinding().rdTvCompany;
        ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView, true, false, 2, null);
        reportDetailTextView = getBinding().rdTvBranch;
        ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView, true, false, 2, null);
        reportDetailTextView = getBinding().rdTvObject;
        ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView, true, false, 2, null);
        getBinding().rdRbCategory.setReadOnlyMode(true);
        ReportDetailTextView reportDetailTextView2 = getBinding().rdTvExpenseType;
        ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView2, true, false, 2, null);
        reportDetailTextView2 = getBinding().rdTvExpenseSubType;
        ReportDetailTextView.setReadOnlyModeDefault(reportDetailTextView2, true, false, 2, null);
        AddExpenseItem addExpenseItem = this.mSaveObj;
        addExpenseItem.setCompanyId(entity.getCompanyId());
        addExpenseItem.setBranchId(entity.getBranchId());
        addExpenseItem.setExpenseId(entity.getExpenseId());
        addExpenseItem.setObjectId(String.valueOf(entity.getVehicleId()));
        addExpenseItem.setOdometer(entity.getOdometer());
        addExpenseItem.setDescription(entity.getDescription());
        addExpenseItem.setFilledLiter(entity.getFilledLiter());
        addExpenseItem.setAmount(entity.getAmount());
        addExpenseItem.setFromDate(entity.getExpenseFrom());
        addExpenseItem.setWorkHour((int) entity.getEngineHour());
        addExpenseItem.setToDate(entity.getExpenseTo());
        addExpenseItem.setCategoryId(entity.getCategoryId());
        addExpenseItem.setTypeId(entity.getTypeId());
        addExpenseItem.setReferenceNumber(entity.getReferenceNumber());
        getBinding().etReferenceNumber.setText(entity.getReferenceNumber());
        getBinding().rdEtAmount.setValueText(String.valueOf(entity.getAmount()));
        getBinding().rdTvFromDate.setValueText(DateFormatter.INSTANCE.formatMillis(this.mDateFormat, entity.getExpenseFrom()));
        getBinding().rdEtDescription.setValueText(entity.getDescription());
        getBinding().rdEtOdometer.setValueText(String.valueOf(entity.getOdometer()));
        getBinding().rdEtWorkHour.setValueText(String.valueOf(entity.getEngineHour()));
        getBinding().rdEtFilledLiter.setValueText(String.valueOf(entity.getFilledLiter()));
        // With no '/' in the path, lastIndexOf gives -1, so the whole string is kept;
        // "a/b/bill.pdf" gives "bill.pdf".
        reportDetailTextView2 = getBinding().rdTvAttachment;
        // show only the file name of the attachment path
        String substring = entity.getAttachment().substring(entity.getAttachment().lastIndexOf('/') + 1);
        reportDetailTextView2.setValueText(substring);
        getBinding().rdTvExpenseSubType.setValueText(entity.getExpenseSubType());
        // Copying the dates lets the pickers and validateInput work from the stored period.
        this.mDateFrom.setTimeInMillis(entity.getExpenseFrom());
        this.mDateTo.setTimeInMillis(entity.getExpenseTo());
        // Watchers are added only after all texts are filled, so loading the record does not by
        // itself mark it edited.
        EditText editText = getBinding().rdEtOdometer.getValueEditText();
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        editText = getBinding().rdEtFilledLiter.getValueEditText();
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        editText = getBinding().rdEtAmount.getValueEditText();
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        editText = getBinding().rdEtWorkHour.getValueEditText();
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        editText = getBinding().rdEtDescription.getValueEditText();
        if (editText != null) {
            editText.addTextChangedListener(this);
        }
        getBinding().etReferenceNumber.addTextChangedListener(this);
    }

    /**
     * The start picker opens on mDateFrom's day.
     */
    private final void initFromDatePicker() {
        this.mFromDate = new DatePickerDialog(this, this, this.mDateFrom.get(1), this.mDateFrom.get(2), this.mDateFrom.get(5));
    }

    /**
     * The end picker cannot go before the start date.
     */
    private final void initToDatePicker() {
        this.mToDate = new DatePickerDialog(this, this, this.mDateTo.get(1), this.mDateTo.get(2), this.mDateTo.get(5));
        this.mToDate.getDatePicker().setMinDate(this.mDateFrom.getTimeInMillis());
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Accepted values are written
     * into mSaveObj as the checks go, so a later failure still leaves earlier values stored.
     * Company and branch are skipped in single-vehicle mode, and "0" means nothing chosen.
     */
    private final boolean validateInput() {
        // The amount must be present, pass isValidNumber and be at least 1, so "0.5" is rejected
        // and "1" is accepted.
        String amount = getBinding().rdEtAmount.getValueText();
        String filledLiter = getBinding().rdEtFilledLiter.getValueText();
        AddExpenseItem it = this.mSaveObj;
        String string;
        if (!this.isFromSingleVehicle) {
            if ("0".equals(it.getCompanyId())) {
                string = getString(R.string.please_select_company);
                showToast(string);
                return false;
            }
            if ("0".equals(it.getBranchId())) {
                string = getString(R.string.please_select_branch);
                showToast(string);
                return false;
            }
        }
        if ("0".equals(it.getObjectId())) {
            string = getString(R.string.please_select_vehicle);
            showToast(string);
            return false;
        } else if (amount == null || amount.length() == 0 || !AddAlertSupportKt.isValidNumber(getAppHelper(), amount) || Double.parseDouble(amount) < 1.0d) {
            string = getString(R.string.please_enter_valid_amt);
            showToast(string);
            return false;
        } else {
            AddExpenseItem addExpenseItem = this.mSaveObj;
            addExpenseItem.setAmount(Double.parseDouble(amount));
            // Only type 4472 requires filled liters, with the same at-least-1 rule as the amount.
            if (addExpenseItem.getTypeId() == 4472) {
                if (filledLiter == null || filledLiter.length() == 0 || !AddAlertSupportKt.isValidNumber(getAppHelper(), filledLiter) || Double.parseDouble(filledLiter) < 1.0d) {
                    string = getString(R.string.please_enter_filled_liter);
                    showToast(string);
                    return false;
                }
                addExpenseItem.setFilledLiter(Double.parseDouble(filledLiter));
            }
            String description = getBinding().rdEtDescription.getValueText();
            if (description != null) {
                addExpenseItem.setDescription(description);
            }
            // The start date is always stored. The end date is stored only for category 4471,
            // where an empty end text blocks saving.
            addExpenseItem.setFromDate(this.mDateFrom.getTimeInMillis());
            if (addExpenseItem.getCategoryId() == 4471) {
                CharSequence valueText = getBinding().rdTvToDate.getValueText();
                if (valueText == null || valueText.length() == 0) {
                    string = getString(R.string.please_select_to_date);
                    showToast(string);
                    return false;
                }
                addExpenseItem.setToDate(this.mDateTo.getTimeInMillis());
            }
            String valueText2 = getBinding().rdEtOdometer.getValueText();
            // A null or empty reading is stored as 0.
            if (valueText2 != null && valueText2.length() != 0) {
                addExpenseItem.setOdometer(Double.parseDouble(valueText2));
            } else {
                addExpenseItem.setOdometer(0.0d);
            }
            String valueText3 = getBinding().rdEtWorkHour.getValueText();
            if (valueText3 != null && valueText3.length() != 0) {
                // Work hours are truncated to a whole number: "12.7" is saved as 12.
                addExpenseItem.setWorkHour((int) Double.parseDouble(valueText3));
            } else {
                addExpenseItem.setWorkHour(0);
            }
            addExpenseItem.setReferenceNumber(String.valueOf(getBinding().etReferenceNumber.getText()));
            return true;
        }
    }

    /**
     * Yes closes the screen without saving; no only dismisses the dialog and stays.
     */
    private final void showDiscardChanges() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.discard_changes));
        builder.setMessage(getString(R.string.add_object_discard_changes_label));
        ExpenseDetailActivity activity = this;
        builder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> onDiscardConfirmed(activity, dialogInterface, i));
        builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> onDiscardCancelled(dialogInterface, i));
        builder.create().show();
    }

    private static final void onDiscardConfirmed(ExpenseDetailActivity expenseDetailActivity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        expenseDetailActivity.finish();
    }

    private static final void onDiscardCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private final void showDeleteConfirmation() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.do_you_want_to_delete_this_record));
        ExpenseDetailActivity activity = this;
        builder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> onDeleteConfirmed(activity, dialogInterface, i));
        builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> onDeleteCancelled(dialogInterface, i));
        builder.create().show();
    }

    private static final void onDeleteConfirmed(ExpenseDetailActivity expenseDetailActivity, DialogInterface dialogInterface, int i) {
        // Delete sends operation code 2 with the current record. The outcome arrives through
        // onSaveResult, which closes the screen on success.
        expenseDetailActivity.mExpenseDetailModel.insertUpdateExpense(expenseDetailActivity, 2, expenseDetailActivity.mSaveObj);
        expenseDetailActivity.toggleProgress(true);
        dialogInterface.dismiss();
    }

    private static final void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private final void openUrl(String url) {
        // Hands the link to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Holds no members; the instance created in the static initializer is not kept.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
