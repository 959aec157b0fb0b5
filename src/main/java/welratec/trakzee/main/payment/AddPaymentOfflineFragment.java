/*
 * Records an offline payment: the user picks admin, reseller and company (as many as their level
 * shows), a payment method, vehicles and a duration, fills contact, bank and cheque or reference
 * details, and gets a bill amount. Shared state lives in the activity-scoped PaymentViewModel, and
 * the fragment observes its LiveData to drive a chain of loads. An admin list selects its first
 * admin and loads resellers, whose first entry loads companies, whose first entry loads payment
 * info and vehicles. A duration or vehicle change then requests the bill amount. One
 * SelectionDialog serves every drop-down, with pickerField saying which field a pick belongs to,
 * while paymentData gathers the request as selections, billing results and saveInputs come in.
 */
package welratec.trakzee.main.payment;

import app.filter.BaseBindingFragment;
import app.filter.DateTimePickerDialog;
import app.filter.SelectionDialog;
import app.callbacks.ItemSelectListener;
import app.map.AppUtils;
import app.map.DateFormatter;
import app.map2.Result;
import app.payment2.AddPaymentOfflineFragmentDirections;
import app.payment2.PaymentViewModel;
import app.ui.binding.FragmentAddPaymentOfflineBinding;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.rmadeindia.rvms.bike.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.Optional;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.PaymentBillingAmount;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import androidx.navigation.NavDirections;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Implements the date picker's BackPressListener so cheque-date picks come back to
 * onDateTimeSelected. The view model, dialogs and paymentData are set up in setupView, so no
 * handler here works before that has run.
 */
public final class AddPaymentOfflineFragment extends BaseBindingFragment<FragmentAddPaymentOfflineBinding> implements DateTimePickerDialog.BackPressListener {

    /**
     * Taken from the activity's ViewModelProvider, so its values outlive this view across the trip
     * to the vehicle picker and back; goBack clears the selection-related ones.
     */
    private PaymentViewModel paymentViewModel;

    /**
     * Chosen offline payment method id as text. Empty means none is chosen yet, which blocks the
     * vehicle and duration pickers.
     */
    private String paymentId = "";
    /**
     * Current admin, reseller and company ids. Each list load selects its first entry, and a
     * higher level blanks the lower ones: an admin load clears resellerId and companyId, and a
     * reseller load clears companyId. All three go into every info, vehicle and billing load.
     */
    private String adminId = "";
    private String resellerId = "";
    private String companyId = "";

    /**
     * Tells onDateTimeSelected which field the picker was opened for; only the cheque-date tap
     * sets it.
     */
    private int pendingRequest;
    /**
     * Routes the next SelectionDialog result: 0 admin, 1 reseller, 3 company, 4 duration, 5
     * payment method. It is set just before each list opens because all pickers share one dialog.
     */
    private int pickerField;

    /**
     * Options for the three hierarchy pickers, rebuilt on each successful load and cleared when a
     * parent level comes back empty.
     */
    private ArrayList<SpinnerItem> adminItems = new ArrayList<>();
    private ArrayList<SpinnerItem> resellerItems = new ArrayList<>();
    private ArrayList<SpinnerItem> companyItems = new ArrayList<>();
    private SelectionDialog dropDownDialog;

    private DateTimePickerDialog dateTimePickDialog;
    /**
     * Starts at the current time and then keeps the last picked cheque date, which the picker
     * reopens on.
     */
    private Calendar chequeCalendar = Calendar.getInstance();
    /**
     * Request being assembled. It is created fresh in setupView, so it starts over whenever the
     * view is rebuilt, and is then filled by selections, billing results and saveInputs.
     */
    private PaymentOverviewItem paymentData;
    /**
     * Last successful payment-info result. It is null until the first load, and the method and
     * duration pickers check for that before opening.
     */
    private PaymentInfo paymentInfo;

    static {
        new Companion();
    }

    /**
     * Hands BindingInflater.INSTANCE to the base class as the way to inflate this screen's
     * binding.
     */
    public AddPaymentOfflineFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Only calFrom is used, since the picker runs in single-date mode. For a cheque pick the date
     * is formatted with the session's user date format and stored both in paymentData and on
     * screen. The dialog is dismissed whatever the request was.
     */
    @Override
    public void onDateTimeSelected(Calendar calFrom, Calendar calTo) {
        // 6 marks a pending cheque date selection
        if (pendingRequest == 6) {
            chequeCalendar = calFrom;
            String chequeDate = DateFormatter.INSTANCE.format(getSessionManager().getUserDateFormat(), chequeCalendar.getTimeInMillis());
            paymentData.setChequeDate(chequeDate);
            getBinding().tvChequeDate.setValueText(chequeDate);
        }
        dateTimePickDialog.dismissDialog();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onPickerClosed() {

    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected String getReportKey() {
        return "offline_payment";
    }
    
    /**
     * Clears the seven selection values in the shared view model before popping. LiveData hands
     * its latest value to new observers, so without this the next visit would replay the old
     * method, duration and vehicles.
     */
    public void goBack() {
        paymentViewModel.getSelectedPaymentType().setValue(null);
        paymentViewModel.getSelectedVehicleId().setValue(null);
        paymentViewModel.getPaymentMode().setValue(null);
        paymentViewModel.getPaymentGatewayId().setValue(null);
        paymentViewModel.getPaymentTypeName().setValue(null);
        paymentViewModel.getPaymentRequest().setValue(null);
        paymentViewModel.getPaymentVehicleSelect().setValue(null);
        NavHostFragment.Companion.findNavController(this).popBackStack();
    }

    /**
     * Creates the view model and dialogs first, because the observers and listeners below use
     * them. It then sets field visibility by user level, registers the observers and attaches the
     * click handlers. It starts no load itself; loads start from observers as each list arrives.
     */
    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        setActionBarTitle(getString(R.string.payment));

        paymentViewModel = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class);
        // One date picker, reused for cheque dates in single-date mode.
        dateTimePickDialog = new DateTimePickerDialog(requireActivity(), false, false);
        dateTimePickDialog.setSingleDateMode(true);
        dateTimePickDialog.setTitle(getResources().getString(R.string.date));
        dateTimePickDialog.setListener(this, 31);
        paymentData = new PaymentOverviewItem();

        // Higher levels see fewer hierarchy pickers: 2 hides admin, 3 and 5 hide admin and
        // reseller, 4 hides all three, and any other level shows all. The submit checks skip
        // hidden pickers.
        switch (getSessionManager().getUserLevel()) {
            case 2 -> getBinding().tvAdmin.setVisibility(View.GONE);
            case 3 -> {
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
            }
            case 4 -> {
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                getBinding().tvCompany.setVisibility(View.GONE);
            }
            case 5 -> {
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
            }
        }

        dropDownDialog = new SelectionDialog(requireActivity(), R.style.FullScreenDialogFilter);

        getBinding().layToolbar.toolbar.setNavigationOnClickListener(v -> goBack());

        // Last step of the cascade. On success the first company is selected, and the duration,
        // vehicle, bill amount and payment method in paymentData are blanked because they depend
        // on the company. Payment info and vehicles are then reloaded for the current admin,
        // reseller and company ids. Result.Value calls reloadScreen, and Failure hides loading and
        // shows the error.
        paymentViewModel.getCompanyList().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result instanceof Result.Success) {
                    companyItems.clear();
                    // getData must be a non-null list of CompanyDataItem, or requireNonNull
                    // throws. Ids later go through Integer.parseInt in setCompanySelection, so
                    // they must be numeric.
                    int count = Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).size();
                    for (int index = 0; index < count; index++) {
                        companyItems.add(new SpinnerItem(((CompanyDataItem) (Objects.requireNonNull((ArrayList) ((Result.Success) result).getData())).get(index)).getCompanyId(), ((CompanyDataItem) (Objects.requireNonNull((ArrayList) ((Result.Success) result).getData())).get(index)).getCompanyName()));
                    }
                    if (companyItems.size() > 0) {
                        companyId = companyItems.get(0).getSpinnerId();
                        getBinding().tvCompany.setValueText(companyItems.get(0).getSpinnerText());
                        setCompanySelection(companyItems.get(0).getSpinnerId(), companyItems.get(0).getSpinnerText());
                        paymentData.setDurationId("");
                        paymentData.setVehicleId("");
                        paymentData.setBillAmount(0.0);
                        paymentData.setPaymentId("");
                        paymentViewModel.loadPaymentInfo(adminId, resellerId, companyId);
                        paymentViewModel.loadPaymentVehicles(adminId, resellerId, companyId);
                    } else {
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    reloadScreen();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ErrorHandlingKt.showError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Middle step: on success companyId is blanked before the list is rebuilt, and the first
        // reseller is selected and its companies loaded. With no resellers the company list is
        // emptied too, both fields show the no-record text, and no company load starts.
        paymentViewModel.getResellerList().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result instanceof Result.Success) {
                    resellerItems.clear();
                    companyId = "";
                    int count = Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).size();
                    for (int index = 0; index < count; index++) {
                        String strResellerId = ((ResellerItem) Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).get(index)).getResellerId();
                        if (strResellerId == null) {
                            continue;
                        }
                        // Optional drops an item whose name is null, so only items with both an id
                        // and a name become options.
                        Optional.ofNullable(((ResellerItem) Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).get(index)).getResellerName()).ifPresent(name -> resellerItems.add(new SpinnerItem(strResellerId, name)));
                    }
                    if (resellerItems.size() > 0) {
                        resellerId = resellerItems.get(0).getSpinnerId();
                        getBinding().tvReseller.setValueText(resellerItems.get(0).getSpinnerText());
                        setResellerSelection(resellerItems.get(0).getSpinnerId(), resellerItems.get(0).getSpinnerText());
                        paymentViewModel.loadCompanies(resellerId);
                    } else {
                        companyItems.clear();
                        getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    reloadScreen();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ErrorHandlingKt.showError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Top of the cascade: each admin load blanks resellerId and companyId, then selects the
        // first admin and loads its resellers, which in turn load companies. An empty result
        // clears every lower list and shows the no-record text on all three fields.
        paymentViewModel.getAdminList().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result instanceof Result.Success) {
                    adminItems.clear();
                    resellerId = "";
                    companyId = "";
                    hideLoading();
                    int count = Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).size();
                    for (int index = 0; index < count; index++) {
                        String strAdminId = ((AdminItem) Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).get(index)).getAdminId();
                        if (strAdminId == null) {
                            continue;
                        }
                        Optional.ofNullable(((AdminItem) Objects.requireNonNull((ArrayList) ((Result.Success) result).getData()).get(index)).getAdminName()).ifPresent(name -> adminItems.add(new SpinnerItem(strAdminId, name)));
                    }
                    if (adminItems.size() > 0) {
                        adminId = adminItems.get(0).getSpinnerId();
                        getBinding().tvAdmin.setValueText(adminItems.get(0).getSpinnerText());
                        setAdminSelection(adminItems.get(0).getSpinnerId(), adminItems.get(0).getSpinnerText());
                        paymentViewModel.loadResellers(adminId);
                    } else {
                        resellerItems.clear();
                        companyItems.clear();
                        getBinding().tvAdmin.setValueText(getString(R.string.no_record_found));
                        getBinding().tvReseller.setValueText(getString(R.string.no_record_found));
                        getBinding().tvCompany.setValueText(getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    reloadScreen();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    ErrorHandlingKt.showError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Stores the info, then sets the duration. A duration already chosen in the view model is
        // looked up by id for its label, and requireNonNull throws if it is missing. After that
        // the first duration entry is applied to paymentData, the view and any existing vehicle
        // selection, so the list needs at least one entry with a numeric id. fillPaymentFields
        // then fills the contact fields that are still blank.
        paymentViewModel.getPaymentInfo().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                if (result instanceof Result.Success) {
                    hideLoading();
                    paymentInfo = (PaymentInfo) ((Result.Success) result).getData();
                    if (paymentViewModel.getSelectedDuration().getValue() != null) {
                        paymentData.setDurationId(String.valueOf(paymentViewModel.getSelectedDuration().getValue()));
                        getBinding().tvDuration.setValueText(Objects.requireNonNull(paymentInfo.getDuration().stream().filter(object -> Objects.equals(object.getSpinnerId(), paymentData.getDurationId())).findFirst().orElse(null)).getSpinnerText());
                    }
                    PaymentVehicleSelect paymentVehicleSelect = paymentViewModel.getPaymentVehicleSelect().getValue();
                    if (paymentVehicleSelect != null) {
                        paymentVehicleSelect.setDurationId(Integer.parseInt(Objects.requireNonNull(((PaymentInfo) ((Result.Success) result).getData()).getDuration().get(0)).getSpinnerId()));
                    }
                    paymentData.setDurationId(Objects.requireNonNull(((PaymentInfo) ((Result.Success) result).getData()).getDuration().get(0)).getSpinnerId());
                    getBinding().tvDuration.setValueText(Objects.requireNonNull(((PaymentInfo) ((Result.Success) result).getData()).getDuration().get(0)).getSpinnerText());
                    fillPaymentFields();
                } else if (result instanceof Result.Value) {
                    reloadScreen();
                } else if (result instanceof Result.Failure) {
                    hideLoading();
                    Result.Failure errorHandler = (Result.Failure) result;
                    ErrorHandlingKt.showError(errorHandler, requireActivity());
                }
            }
        });

        // These three observers restore text that saveInputs parks in the view model under these
        // names: mobile number in getResellerName, name in getCompanyName and email in
        // getAdminName. Because the view model belongs to the activity, the fields refill when the
        // view is rebuilt after the vehicle picker; empty text leaves a field as it is.
        paymentViewModel.getResellerName().observe(getViewLifecycleOwner(), (mobileNo -> {
            if (mobileNo.length() > 0) {
                getBinding().etMobileNo.setValueText(mobileNo);
            }
        }));

        paymentViewModel.getCompanyName().observe(getViewLifecycleOwner(), (name -> {
            if (name.length() > 0) {
                getBinding().etName.setValueText(name);
            }
        }));

        paymentViewModel.getAdminName().observe(getViewLifecycleOwner(), (email -> {
            if (email.length() > 0) {
                getBinding().etEmail.setValueText(email);
            }
        }));

        // Fed by the payment-method pick (case 5). The id becomes both paymentId, which unlocks
        // the vehicle and duration pickers, and paymentData's payment id.
        paymentViewModel.getSelectedPaymentType().observe(getViewLifecycleOwner(), (paymentType -> {
            if (paymentType != null) {
                paymentId = String.valueOf(paymentType);
                paymentData.setPaymentId(String.valueOf(paymentType));
            }
        }));

        // A duration pick updates the shared vehicle selection, or creates one if there is none,
        // with the id and its label taken from paymentInfo's duration list. The label must exist
        // there or requireNonNull throws. Setting the value fires the vehicle-selection observer,
        // so with vehicles already chosen, picking duration 3 leads to loadBillingAmount with 3.
        paymentViewModel.getSelectedDuration().observe(getViewLifecycleOwner(), (durationId -> {
            if (durationId != null) {
                paymentData.setDurationId(String.valueOf(durationId));
                PaymentVehicleSelect selectedDuration = new PaymentVehicleSelect();
                if (paymentViewModel.getPaymentVehicleSelect().getValue() != null) {
                    selectedDuration = paymentViewModel.getPaymentVehicleSelect().getValue();
                    selectedDuration.setDurationId(durationId);
                    int finalPaymentId = durationId;
                    selectedDuration.setDurationName(Objects.requireNonNull(paymentInfo.getDuration().stream().filter(object -> Objects.equals(object.getSpinnerId(), String.valueOf(finalPaymentId))).findFirst().orElse(null)).getSpinnerText());
                } else {
                    selectedDuration.setDurationId(durationId);
                    int finalPaymentId = durationId;
                    selectedDuration.setDurationName(Objects.requireNonNull(paymentInfo.getDuration().stream().filter(object -> Objects.equals(object.getSpinnerId(), String.valueOf(finalPaymentId))).findFirst().orElse(null)).getSpinnerText());
                }
                getBinding().tvDuration.setValueText(selectedDuration.getDurationName());
                paymentViewModel.getPaymentVehicleSelect().setValue(selectedDuration);
            }
        }));

        // Holds the display text of the payment method set in case 5 below, and labels the method
        // field with it.
        paymentViewModel.getSelectedVehicleId().observe(getViewLifecycleOwner(), (methodName -> {
            if (methodName != null) {
                getBinding().tvPaymentMethod.setValueText(methodName);
            }
        }));

        // Fires when vehicles come back from the selection screen or a duration changes. It copies
        // the getTotalNoVehicle text, the duration id and the vehicle id into the view and
        // paymentData. It requests the bill only when both parts are set: duration 3 with vehicle
        // id "12" loads it, while duration 0 or a blank vehicle id skips the request.
        paymentViewModel.getPaymentVehicleSelect().observe(getViewLifecycleOwner(), (methodName -> {
            if (methodName != null) {
                getBinding().tvVehicle.setValueText(methodName.getTotalNoVehicle());
                paymentData.setDurationId(String.valueOf(methodName.getDurationId()));
                paymentData.setVehicleId(methodName.getVehicleId());
                if (methodName.getDurationId() > 0 && !StringsKt.isBlank(methodName.getVehicleId())) {
                    paymentViewModel.loadBillingAmount(methodName.getDurationId(), methodName.getVehicleId(), paymentId, adminId, resellerId, companyId);
                    reloadScreen();
                }
            }
        }));

        // Loading is hidden for any result, even null. A success is used only if the JSON has both
        // project_wise_pricing and taxes_and_charges. Gson maps the whole object to
        // PaymentBillingAmount for the bill, amount and tax, and those two members are kept in
        // paymentData as raw JSON text. Any other shape leaves the previous bill in place.
        paymentViewModel.getBillingAmount().observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            if (result != null) {
                if (result instanceof Result.Success) {
                    if (((JsonObject) Objects.requireNonNull(((Result.Success) result).getData())).has("project_wise_pricing") && ((JsonObject) Objects.requireNonNull(((Result.Success) result).getData())).has("taxes_and_charges")) {
                        PaymentBillingAmount billingAmount = new Gson().fromJson(Objects.requireNonNull(((Result.Success) result).getData()).toString(), PaymentBillingAmount.class);
                        paymentData.setProjectWisePricing(((JsonObject) ((Result.Success) result).getData()).get("project_wise_pricing").toString());
                        paymentData.setTaxesAndCharges(((JsonObject) ((Result.Success) result).getData()).get("taxes_and_charges").toString());
                        paymentData.setBillAmount(billingAmount.getBillAmount());
                        paymentData.setAmount(billingAmount.getAmount());
                        paymentData.setTotalTax(billingAmount.getTotalTax());
                        getBinding().tvBillAmount.setValueText(String.valueOf(billingAmount.getBillAmount()));
                    }
                } else if (result instanceof Result.Failure) {
                    ErrorHandlingKt.showError((Result.Failure) result, requireActivity());
                }
            }
        });

        // Each hierarchy field sets its pickerField code, then opens the shared dialog with its
        // cached list and its current id.
        getBinding().tvAdmin.setOnValueTextViewClick(() -> {
            pickerField = 0;
            showDropDownList(adminItems, adminId, getString(R.string.admin));
            return Unit.INSTANCE;
        });

        getBinding().tvReseller.setOnValueTextViewClick(() -> {
            pickerField = 1;
            showDropDownList(resellerItems, resellerId, getString(R.string.reseller));
            return Unit.INSTANCE;
        });

        getBinding().tvCompany.setOnValueTextViewClick(() -> {
            pickerField = 3;
            showDropDownList(companyItems, companyId, getString(R.string.company));
            return Unit.INSTANCE;
        });

        // Builds the offline method options from paymentInfo on each tap. String.valueOf turns an
        // unset selection into the text "null" rather than null, so showDropDownList's null check
        // never stops this list from opening.
        getBinding().tvPaymentMethod.setOnValueTextViewClick(() -> {
            if (paymentInfo != null) {
                pickerField = 5;
                ArrayList<SpinnerItem> mPayments = new ArrayList<>();
                for (PaymentTypeItem item : paymentInfo.getPaymentMethodOffline()) {
                    mPayments.add(new SpinnerItem(String.valueOf(item.getId()), item.getName()));
                }
                showDropDownList(mPayments, String.valueOf(paymentViewModel.getSelectedPaymentType().getValue()), getString(R.string.payment_method));
            } else {
                showMessage(getString(R.string.oops_something_wrong));
            }
            return Unit.INSTANCE;
        });

        // A payment method must be chosen first. Inputs are saved before navigating because they
        // go into the view model and come back through the observers above when this view is
        // rebuilt.
        getBinding().tvVehicle.setOnValueTextViewClick(() -> {
            if (paymentId.length() > 0) {
                saveInputs();
                NavDirections action = AddPaymentOfflineFragmentDirections.Companion.actionToSelectObjectPaymentFragment();
                NavHostFragment.Companion.findNavController(this).navigate(action);
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });

        // Also needs a chosen payment method, plus paymentInfo for the duration list; the current
        // duration id is passed along with the list.
        getBinding().tvDuration.setOnValueTextViewClick(() -> {
            if (paymentId.length() > 0) {
                dropDownDialog.setTitle(getString(R.string.duration_type));
                if (paymentInfo != null) {
                    pickerField = 4;
                    showDropDownList(paymentInfo.getDuration(), paymentData.getDurationId(), getString(R.string.duration_type));
                } else {
                    showMessage(getString(R.string.oops_something_wrong));
                }
            } else {
                showMessage(getString(R.string.payment_gateway_select_message));
            }
            return Unit.INSTANCE;
        });

        // Copies the inputs first so the checks read current text. The checks run in screen order
        // and show the first message that applies. Hierarchy pickers and the bank and cheque
        // fields are checked only when visible, which the user level and payment method decide. A
        // bill of zero or less means no billing result has been applied.
        getBinding().btnSubmit.setOnClickListener(v -> {
            saveInputs();
            if ((getBinding().tvAdmin.getVisibility() == View.VISIBLE) && (getBinding().tvAdmin.getValueText() == null || getBinding().tvAdmin.getValueText().length() == 0)) {
                showMessage("Select Admin");
            } else if ((getBinding().tvReseller.getVisibility() == View.VISIBLE) && (getBinding().tvReseller.getValueText() == null || getBinding().tvReseller.getValueText().length() == 0)) {
                showMessage("Select Reseller");
            } else if ((getBinding().tvCompany.getVisibility() == View.VISIBLE) && (getBinding().tvCompany.getValueText() == null || getBinding().tvCompany.getValueText().length() == 0)) {
                showMessage("Select Company");
            } else if (StringsKt.isBlank(paymentData.getDurationId())) {
                showMessage(getString(R.string.add_payment_duration));
            } else if (StringsKt.isBlank(paymentData.getVehicleId())) {
                showMessage(getString(R.string.add_payment_vehicle));
            } else if (getBinding().etName.getValueText() == null || getBinding().etName.getValueText().length() == 0) {
                showMessage(getString(R.string.add_payment_name_validation_message));
            } else if (getBinding().etEmail.getValueText() == null || getBinding().etEmail.getValueText().length() == 0) {
                showMessage(getString(R.string.add_payment_email_validation_message));
            } else if (!UtilsKt.isValidEmail(String.valueOf(getBinding().etEmail.getValueText()))) {
                showMessage(getString(R.string.add_payment_valid_email_validation_message));
            } else if (!UtilsKt.isValidPhone(String.valueOf(getBinding().etMobileNo.getValueText()))) {
                showMessage(getString(R.string.add_valid_payment_mobile_validation_message));
            } else if (getBinding().etMobileNo.getValueText() == null || getBinding().etMobileNo.getValueText().length() == 0) {
                showMessage(getString(R.string.add_payment_mobile_validation_message));
            } else if (paymentData.getBillAmount() <= 0.00) {
                showMessage(getString(R.string.add_payment_billing_amount));
            } else if (StringsKt.isBlank(paymentData.getPaymentId())) {
                showMessage(getString(R.string.add_payment_gateway));
            } else if ((getBinding().etBankName.getVisibility() == View.VISIBLE) && (getBinding().etBankName.getValueText() == null || getBinding().etBankName.getValueText().length() == 0)) {
                showMessage("Add Bank name");
            } else if ((getBinding().etChequeNo.getVisibility() == View.VISIBLE) && (getBinding().etChequeNo.getValueText() == null || getBinding().etChequeNo.getValueText().length() == 0)) {
                showMessage("Add cheque no");
            } else if ((getBinding().tvChequeDate.getVisibility() == View.VISIBLE) && (getBinding().tvChequeDate.getValueText() == null || getBinding().tvChequeDate.getValueText().length() == 0)) {
                showMessage("Add Cheque Date");
            }
            // Tapping the cheque date hides the keyboard and marks the request as a cheque pick
            // for onDateTimeSelected. It opens the picker on the last chosen date, with both the
            // minimum and the maximum set to the current moment.
            getBinding().tvChequeDate.setOnValueTextViewClick(() -> {
                AppUtils.Companion.hideKeyboard(requireActivity(), getBinding().tvChequeDate);
                pendingRequest = 6;
                dateTimePickDialog.setDefaultDate(chequeCalendar.getTime());
                dateTimePickDialog.setMinDate(new java.util.Date());
                dateTimePickDialog.setMaxDate(new java.util.Date());
                dateTimePickDialog.showDialog();
                return Unit.INSTANCE;
            });
        });

        // Registered with the view lifecycle owner, so the callback goes away with the view.
        // System back takes the same path as the toolbar arrow and clears the selections before
        // popping.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });

        // One listener serves every picker, switched on pickerField. For hierarchy fields a reload
        // runs only when the id changes, compared ignoring case, but the label is always updated.
        // A company change also blanks duration, vehicle, bill and payment method in paymentData
        // and reloads info and vehicles.
        dropDownDialog.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(String checkId, String checkName) {
                switch (pickerField) {
                    case 0 -> {
                        if (!StringsKt.equals(adminId, checkId, true)) {
                            adminId = checkId;
                            setAdminSelection(checkId, checkName);
                            paymentViewModel.loadResellers(adminId);
                        }
                        getBinding().tvAdmin.setValueText(checkName);
                    }
                    case 1 -> {
                        if (!StringsKt.equals(resellerId, checkId, true)) {
                            resellerId = checkId;
                            setResellerSelection(checkId, checkName);
                            paymentViewModel.loadCompanies(resellerId);
                        }
                        getBinding().tvReseller.setValueText(checkName);
                    }
                    case 3 -> {
                        if (!StringsKt.equals(companyId, checkId, true)) {
                            companyId = checkId;
                            setCompanySelection(checkId, checkName);
                            paymentData.setDurationId("");
                            paymentData.setVehicleId("");
                            paymentData.setBillAmount(0.00);
                            paymentData.setPaymentId("");
                            paymentViewModel.loadPaymentInfo(adminId, resellerId, companyId);
                            paymentViewModel.loadPaymentVehicles(adminId, resellerId, companyId);
                        }
                        getBinding().tvCompany.setValueText(checkName);
                    }
                    // Goes through the view model so the duration observer updates the vehicle
                    // selection and may reload the bill; checkId must be numeric.
                    case 4 -> paymentViewModel.getSelectedDuration().setValue(Integer.parseInt(checkId));
                    case 5 -> {
                        // Method "9" needs bank and cheque details, "10" needs neither these nor a reference number
                        if (Objects.equals(checkId, "9")) {
                            getBinding().etBankName.setVisibility(View.VISIBLE);
                            getBinding().etChequeNo.setVisibility(View.VISIBLE);
                            getBinding().tvChequeDate.setVisibility(View.VISIBLE);
                            getBinding().etReferenceNo.setVisibility(View.GONE);
                        } else if (Objects.equals(checkId, "10")) {
                            getBinding().etBankName.setVisibility(View.GONE);
                            getBinding().etChequeNo.setVisibility(View.GONE);
                            getBinding().tvChequeDate.setVisibility(View.GONE);
                            getBinding().etReferenceNo.setVisibility(View.GONE);
                        } else {
                            getBinding().etBankName.setVisibility(View.GONE);
                            getBinding().etChequeNo.setVisibility(View.GONE);
                            getBinding().tvChequeDate.setVisibility(View.GONE);
                            getBinding().etReferenceNo.setVisibility(View.VISIBLE);
                        }
                        // Publishing the id sets paymentId through its observer, and publishing
                        // the name labels the method field.
                        paymentViewModel.getSelectedPaymentType().setValue(Integer.parseInt(checkId));
                        paymentViewModel.getSelectedVehicleId().setValue(checkName);
                    }
                }
            }
        });
    }

    /**
     * The title is always set, but nothing opens when itemId is null; otherwise the list and
     * itemId go to the dialog before it is shown.
     */
    private void showDropDownList(ArrayList<SpinnerItem> list, String itemId, String title) {
        dropDownDialog.setTitle(title);
        if (itemId != null) {
            dropDownDialog.setItems(list, itemId);
            dropDownDialog.show();
        }
    }

    /**
     * Ids arrive as text from SpinnerItem but paymentData keeps them as int, so a non-numeric id
     * throws NumberFormatException here and in the two setters below.
     */
    private void setAdminSelection(String adminId, String adminName) {
        paymentData.setAdminId(Integer.parseInt(adminId));
        paymentData.setAdminName(adminName);
    }

    private void setResellerSelection(String resellerId, String resellerName) {
        paymentData.setResellerId(Integer.parseInt(resellerId));
        paymentData.setResellerName(resellerName);
    }

    private void setCompanySelection(String companyId, String companyName) {
        paymentData.setCompanyId(Integer.parseInt(companyId));
        paymentData.setCompanyName(companyName);
    }

    /**
     * Fills name, email and mobile from paymentInfo only where the field is still empty, so text
     * the user typed or the observers restored is kept; the bill amount from paymentInfo is always
     * shown.
     */
    private void fillPaymentFields() {
        if (paymentInfo != null) {
            if (String.valueOf(getBinding().etName.getValueText()).length() == 0) {
                paymentInfo.getName();
                getBinding().etName.setValueText(paymentInfo.getName());
            }
            if (String.valueOf(getBinding().etEmail.getValueText()).length() == 0) {
                paymentInfo.getEmail();
                getBinding().etEmail.setValueText(paymentInfo.getEmail());
            }
            if (String.valueOf(getBinding().etMobileNo.getValueText()).length() == 0) {
                paymentInfo.getMobileNo();
                getBinding().etMobileNo.setValueText(paymentInfo.getMobileNo());
            }
            getBinding().tvBillAmount.setValueText(String.valueOf(paymentInfo.getBillAmount()));
        }
    }

    /**
     * Copies each text field into paymentData and parks name, email and mobile in the view model
     * for the observers to restore. A setter that throws leaves that value as an empty string
     * instead of stopping the copy. Bank, cheque date and cheque number are copied only for
     * payment method "9", the method that shows those fields.
     */
    private void saveInputs() {
        if (getBinding().etName.getValueText() != null) {
            try {
                paymentData.setName(getBinding().etName.getValueText());
                paymentViewModel.getCompanyName().setValue(getBinding().etName.getValueText());
            } catch (Exception e) {
                paymentData.setName("");
                e.printStackTrace();
            }
        }
        if (getBinding().etEmail.getValueText() != null) {
            try {
                paymentData.setEmail(getBinding().etEmail.getValueText());
                paymentViewModel.getAdminName().setValue(getBinding().etEmail.getValueText());
            } catch (Exception e) {
                paymentData.setEmail("");
                e.printStackTrace();
            }
        }
        if (getBinding().etMobileNo.getValueText() != null) {
            try {
                paymentData.setMobileNo(getBinding().etMobileNo.getValueText());
                paymentViewModel.getResellerName().setValue(getBinding().etMobileNo.getValueText());
            } catch (Exception e) {
                paymentData.setMobileNo("");
                e.printStackTrace();
            }
        }
        if (getBinding().etReferenceNo.getValueText() != null) {
            try {
                paymentData.setReferenceNo(getBinding().etReferenceNo.getValueText());
            } catch (Exception e) {
                paymentData.setReferenceNo("");
                e.printStackTrace();
            }
        }
        if (getBinding().etAdditionalInfo.getValueText() != null) {
            try {
                paymentData.setAdditionalInfo(getBinding().etAdditionalInfo.getValueText());
            } catch (Exception e) {
                paymentData.setAdditionalInfo("");
                e.printStackTrace();
            }
        }
        if (Objects.equals(paymentData.getPaymentId(), "9")) {
            if (getBinding().etBankName.getValueText() != null) {
                try {
                    paymentData.setBankName(getBinding().etBankName.getValueText());
                } catch (Exception e) {
                    paymentData.setBankName("");
                    e.printStackTrace();
                }
            }
            if (getBinding().tvChequeDate.getValueText() != null) {
                try {
                    paymentData.setChequeDate(getBinding().tvChequeDate.getValueText());
                } catch (Exception e) {
                    paymentData.setChequeDate("");
                    e.printStackTrace();
                }
            }
            if (getBinding().etChequeNo.getValueText() != null) {
                try {
                    paymentData.setChequeNo(getBinding().etChequeNo.getValueText());
                } catch (Exception e) {
                    paymentData.setChequeNo("");
                    e.printStackTrace();
                }
            }
        }
    }
}
