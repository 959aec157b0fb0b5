/*
 * Builds and submits a prepaid payment request: the user picks an admin, reseller and company,
 * then a payment method, a vehicle selection and a duration, enters name, email and mobile, and
 * taps pay. All selections go through an activity-scoped PaymentViewModel. The LiveData observers
 * registered in setupView copy each result into the form and into paymentOverview, which gathers
 * the request. Each step loads the next: an admin loads resellers, a reseller loads companies, and
 * a company loads payment info and details. Duration plus vehicle loads the billing amount, and a
 * successful pay request with a redirect URL opens the confirmation screen.
 */
package welratec.trakzee.main.payment;

import app.filter.BaseBindingFragment;
import app.filter.SelectionDialog;
import app.map2.Result;
import app.payment2.AddPaymentPrepaidFragmentDirections;
import app.payment2.PaymentViewModel;
import app.ui.binding.FragmentAddPaymentPrepaidBinding;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.callbacks.ItemSelectListener;

import java.util.ArrayList;
import java.util.Iterator;

import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.PaymentBillingAmount;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.PaymentVehicleSelect;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

/**
 * setupView must run before any other method here, because it creates viewModel and dropDownDialog
 * and every later use checks them and throws when they are still null.
 */
public final class AddPaymentPrepaidFragment extends BaseBindingFragment<FragmentAddPaymentPrepaidBinding> {
    /**
     * A single dialog serves all five pickers; selectedDialogType tells its shared listener which
     * picker the current choice belongs to.
     */
    private SelectionDialog dropDownDialog;
    /**
     * Scoped to the activity, so its values outlive this fragment's view, for example while the
     * vehicle selection screen is open, and are replayed to the observers registered again on
     * return.
     */
    private PaymentViewModel viewModel;
    /**
     * Gathers every field of the request; onPayClicked validates it, requestWebPage sends it, and
     * the confirmation screen receives it. setCompany clears its payment, vehicle, duration and
     * amount parts.
     */
    private PaymentOverviewItem paymentOverview = new PaymentOverviewItem();
    /**
     * Stays null until the first successful payment info result; the method and duration pickers
     * show a generic error while it is null.
     */
    private PaymentInfo paymentInfo;
    /**
     * Text form of the selected payment type id; empty means no type chosen yet, which blocks both
     * the vehicle screen and the duration picker.
     */
    private String paymentId = "";
    /**
     * Option lists for the three hierarchy pickers, rebuilt from the list results; each entry
     * pairs an id string with display text.
     */
    private ArrayList<SpinnerItem> admins = new ArrayList<>();
    private ArrayList<SpinnerItem> resellers = new ArrayList<>();
    private ArrayList<SpinnerItem> companies = new ArrayList<>();
    /**
     * Which picker was opened last; -1 until one is opened, and the listener's switch ignores any
     * value it has no case for.
     */
    private int selectedDialogType = -1;
    /**
     * Currently selected ids, empty when none; the listener compares a new pick against these
     * case-insensitively so an unchanged pick does not reload dependent lists.
     */
    private String adminId = "";
    private String resellerId = "";
    private String companyId = "";
    /**
     * Values stored in selectedDialogType by the open*Dialog methods and matched by the dialog
     * listener.
     */
    private static final int ADMIN_DIALOG = 0;
    private static final int RESELLER_DIALOG = 1;
    private static final int COMPANY_DIALOG = 3;
    private static final int PAY_METHOD_DIALOG = 4;
    private static final int DURATION_DIALOG = 5;

    /**
     * Hands the base class the shared function object that inflates this screen's view binding.
     */
    public AddPaymentPrepaidFragment() {
        super(PrepaidBindingInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        return "add_payment_prepaid";
    }

    /**
     * Wires the whole screen: prepares the window and title, creates the view model and dialog,
     * hides hierarchy fields by user level, registers every observer, then attaches the click
     * handlers and the dialog listener.
     */
    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            // ADJUST_PAN shifts the window instead of resizing it, so the focused text field stays
            // visible above the soft keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        String title = getString(R.string.payment);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.payment)");
        setActionBarTitle(title);

        FragmentActivity act = requireActivity();
        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
        // Using the activity as owner returns the same view model to every fragment of this
        // activity, which is what lets name, email and mobile survive a trip to the vehicle
        // screen.
        this.viewModel = new ViewModelProvider(act).get(PaymentViewModel.class);
        FragmentActivity act1 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(act1, "requireActivity()");
        this.dropDownDialog = new SelectionDialog(act1, R.style.FullScreenDialogFilter);

        // User level decides which hierarchy fields appear: 2 hides admin, 3 and 5 hide admin and
        // reseller, 4 hides all three, and any other level shows all. onPayClicked only requires a
        // selection for fields that stay visible.
        switch (getSessionManager().getUserLevel()) {
            case 2:
                getBinding().tvAdmin.setVisibility(View.GONE);
                break;
            case 3:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                break;
            case 4:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                getBinding().tvCompany.setVisibility(View.GONE);
                break;
            case 5:
                getBinding().tvAdmin.setVisibility(View.GONE);
                getBinding().tvReseller.setVisibility(View.GONE);
                break;
        }

        PaymentViewModel vm = null;
        // Throws UninitializedPropertyAccessException when the model is missing; every later "vm
        // == null" block in this class follows the same rule.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
        } else {
            vm = viewModel;
        }

        // The observer handlers are static, so the fragment is captured here and passed to each
        // one explicitly.
        AddPaymentPrepaidFragment fragment = this;

        // Each observer is tied to the view lifecycle, so callbacks stop when the view is
        // destroyed, and a new registration immediately receives the latest stored value.
        vm.getCompanyList().observe(getViewLifecycleOwner(), result -> {
            onCompanyListChanged(fragment, result);
        });

        vm.getResellerList().observe(getViewLifecycleOwner(), result -> {
            onResellerListChanged(fragment, result);
        });

        vm.getAdminList().observe(getViewLifecycleOwner(), result -> {
            onAdminsChanged(fragment, result);
        });

        vm.getAdminSpinner().observe(getViewLifecycleOwner(), result -> {
            onAdminItemChanged(fragment, result);
        });

        vm.getResellerSpinner().observe(getViewLifecycleOwner(), result -> {
            onResellerItemChanged(fragment, result);
        });

        vm.getCompanySpinner().observe(getViewLifecycleOwner(), result -> {
            onCompanyItemChanged(fragment, result);
        });

        vm.getPaymentInfo().observe(getViewLifecycleOwner(), result -> {
            onPaymentInfoChanged(fragment, result);
        });

        // These three restore the text fields from values that storeFormFields saved before
        // leaving the screen.
        vm.getMobileNo().observe(getViewLifecycleOwner(), value -> {
            onMobileChanged(fragment, value);
        });

        vm.getName().observe(getViewLifecycleOwner(), value -> {
            onNameChanged(fragment, value);
        });

        vm.getEmail().observe(getViewLifecycleOwner(), value -> {
            onEmailChanged(fragment, value);
        });

        // A new payment type updates paymentId, which the vehicle screen and duration picker
        // require.
        vm.getSelectedPaymentType().observe(getViewLifecycleOwner(), integer -> {
            onPaymentIdChanged(fragment, integer);
        });

        vm.getSelectedDuration().observe(getViewLifecycleOwner(), integer -> {
            onDurationIdChanged(fragment, integer);
        });

        vm.getPaymentTypeName().observe(getViewLifecycleOwner(), value -> {
            onVehicleNameChanged(fragment, value);
        });

        // Every published vehicle selection, including those republished by onDurationIdChanged,
        // can trigger a billing amount load.
        vm.getPaymentVehicleSelect().observe(getViewLifecycleOwner(), select -> {
            onVehicleSelected(fragment, select);
        });

        vm.getBillingAmount().observe(getViewLifecycleOwner(), result -> {
            onPricingLoaded(fragment, result);
        });

        // Answer to the pay request; a redirect URL here leads to the confirmation screen.
        vm.getWebPageRequest().observe(getViewLifecycleOwner(), result -> {
            onPaymentUrlLoaded(fragment, result);
        });


        // The payment gateway field opens the payment method picker, built from the loaded payment
        // info.
        getBinding().tvPaymentGateway.setOnValueTextViewClick(
            new PaymentMethodClick()
        );

        // The vehicle field leaves for the object selection screen rather than opening a picker
        // here.
        getBinding().tvVehicle.setOnValueTextViewClick(
            new GatewayClick()
        );

        getBinding().tvDuration.setOnValueTextViewClick(
            new DurationClick()
        );

        getBinding().btnPay.setOnClickListener(view -> {
            onPayClicked(fragment, view);
        });

        SelectionDialog dropDown = null;
        if (dropDownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
        } else {
            dropDown = dropDownDialog;
        }

        // Handles the choice made in whichever dropdown was opened last
        dropDown.setItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(
                String checkId,
                String checkName) {
                Intrinsics.checkNotNullParameter(checkId, "checkId");
                Intrinsics.checkNotNullParameter(checkName, "checkName");
                // For admin, reseller and company the dependent data reloads only when the picked
                // id differs from the current one, while the label is rewritten either way.
                switch (selectedDialogType) {
                    case ADMIN_DIALOG:
                        if (!StringsKt.equals(adminId, checkId, true)) {
                            adminId = checkId;
                            // setAdmin records the id in paymentOverview and publishes it before
                            // resellers load, so the reseller result sees the new admin.
                            setAdmin(checkId, checkName);
                            PaymentViewModel adminVm = viewModel;
                            if (adminVm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            } else {
                                adminVm = viewModel;
                            }

                            // Starts the cascade: onResellerListChanged selects the first reseller
                            // and loads companies, and onCompanyListChanged selects the first
                            // company and loads payment info.
                            adminVm.loadResellers(adminId);
                        }

                        getBinding().tvAdmin.setValueText(checkName);
                        break;
                    case RESELLER_DIALOG:
                        if (!StringsKt.equals(resellerId, checkId, true)) {
                            resellerId = checkId;
                            // Records and publishes the reseller before its companies are
                            // requested.
                            setReseller(checkId, checkName);
                            PaymentViewModel resellerVm = viewModel;
                            if (resellerVm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            } else {
                                resellerVm = viewModel;
                            }

                            resellerVm.loadCompanies(resellerId);
                        }

                        getBinding().tvReseller.setValueText(checkName);
                        break;
                    case COMPANY_DIALOG:
                        if (!StringsKt.equals(companyId, checkId, true)) {
                            companyId = checkId;
                            // setCompany also clears the payment type, vehicle, duration and bill
                            // amount, since these belong to the previous company.
                            setCompany(checkId, checkName);
                            PaymentViewModel companyVm = viewModel;
                            if (companyVm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            } else {
                                companyVm = viewModel;
                            }

                            // Payment info and payment details both take all three ids; the info
                            // result fills paymentInfo and the form.
                            companyVm.loadPaymentInfo(adminId, resellerId, companyId);
                            PaymentViewModel detailsVm = viewModel;
                            if (detailsVm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            } else {
                                detailsVm = viewModel;
                            }

                            detailsVm.loadPaymentDetails(adminId, resellerId, companyId);
                        }

                        getBinding().tvCompany.setValueText(checkName);
                        break;
                    case PAY_METHOD_DIALOG:
                        PaymentViewModel methodVm = viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            methodVm = null;
                        }

                        // Ids here come from String.valueOf of each payment type id, so they parse
                        // as integers; the new value reaches onPaymentIdChanged, which sets
                        // paymentId.
                        methodVm.getSelectedPaymentType().setValue(Integer.parseInt(checkId));
                        methodVm = viewModel;
                        if (methodVm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            methodVm = viewModel;
                        }

                        // The name is published so its observer shows it in the gateway field, and
                        // it is also stored for the confirmation screen.
                        methodVm.getPaymentTypeName().setValue(checkName);
                        paymentOverview.setPaymentGatewayName(checkName);
                        break;
                    case DURATION_DIALOG:
                        PaymentViewModel durationVm = viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        } else {
                            durationVm = viewModel;
                        }

                        // Duration ids come from paymentInfo's duration list; setting the value
                        // makes onDurationIdChanged update the label and the vehicle selection.
                        durationVm.getSelectedDuration().setValue(Integer.parseInt(checkId));
                        break;
                }
            }
        });

        // The hierarchy fields each open their own picker, built from the lists filled by the list
        // observers.
        AdminClick adminClick = new AdminClick();
        getBinding().tvAdmin.setOnValueTextViewClick(adminClick);
        ResellerClick resellerClick = new ResellerClick();
        getBinding().tvReseller.setOnValueTextViewClick(resellerClick);
        CompanyClick companyClick = new CompanyClick();
        getBinding().tvCompany.setOnValueTextViewClick(companyClick);
    }

    /**
     * Requires a payment type first; the form text is saved into the view model before navigating
     * so the name, email and mobile observers can restore it on return.
     */
    private final void navigateToGateway() {
        if (paymentId.length() > 0) {
            storeFormFields();
            NavDirections directions = AddPaymentPrepaidFragmentDirections.Companion.actionToSelectObjectPaymentFragment();
            NavHostFragment.Companion.findNavController(this).navigate(directions);
        } else {
            String message = getString(R.string.payment_gateway_select_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.payment_gateway_select_message)");
            showMessage(message);
        }

    }

    /**
     * Converts each payment type into a picker item keyed by its id text and marks the current
     * selection; without payment info it shows a generic error instead.
     */
    private final void openPaymentMethodDialog() {
        ArrayList items = new ArrayList();
        if (paymentInfo != null) {
            PaymentInfo info = paymentInfo;
            if (paymentInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                info = null;
            }

            Iterator iterator = info.getPaymentType().iterator();

            while (iterator.hasNext()) {
                PaymentTypeItem paymentMethod = (PaymentTypeItem) iterator.next();
                items.add(new SpinnerItem(String.valueOf(paymentMethod.getId()), paymentMethod.getName()));
            }

            // Set before showing so the shared listener routes the choice to the payment method
            // case.
            selectedDialogType = PAY_METHOD_DIALOG;
            PaymentViewModel vm = viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                vm = null;
            }

            // With no type chosen, String.valueOf turns the null value into the text "null", which
            // is not null, so showDropDown still opens the picker.
            String paymentId = String.valueOf(vm.getSelectedPaymentType().getValue());
            String header = getString(R.string.payment_method);
            Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.payment_method)");
            showDropDown(items, paymentId, header);
        } else {
            String message = getString(R.string.oops_something_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oops_something_wrong)");
            showMessage(message);
        }

    }

    /**
     * Wraps openPaymentMethodDialog as a no-argument function for setOnValueTextViewClick,
     * returning Unit as the function type needs.
     */
    final class PaymentMethodClick extends Lambda implements Function0 {
        PaymentMethodClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openPaymentMethodDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps navigateToGateway as the vehicle field's click function.
     */
    final class GatewayClick extends Lambda implements Function0 {
        GatewayClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            navigateToGateway();
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens the duration picker only when a payment type is chosen and payment info is loaded,
     * preselecting the duration id held in paymentOverview; each missing precondition has its own
     * message.
     */
    private final void openDurationDialog() {
        String message;
        if (paymentId.length() > 0) {
            if (paymentInfo != null) {
                selectedDialogType = DURATION_DIALOG;
                PaymentInfo info = paymentInfo;
                if (paymentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                ArrayList<SpinnerItem> durations = info.getDuration();
                String durationId = paymentOverview.getDurationId();
                String header = getString(R.string.duration_type);
                Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.duration_type)");
                // showDropDown opens nothing if durationId is null, so this path relies on
                // paymentOverview holding a value.
                showDropDown(durations, durationId, header);
                return;
            }

            message = getString(R.string.oops_something_wrong);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.oops_something_wrong)");
            showMessage(message);
        } else {
            message = getString(R.string.payment_gateway_select_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.payment_gateway_select_message)");
            showMessage(message);
        }

    }

    /**
     * Wraps openDurationDialog as the duration field's click function.
     */
    final class DurationClick extends Lambda implements Function0 {
        DurationClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openDurationDialog();
            return Unit.INSTANCE;
        }
    }

    /**
     * Saves the form text first so the checks see current values, then stops at the first failed
     * check with its message. Checks run in this order: visible hierarchy ids, payment type,
     * duration, vehicle, name, email, mobile, and a positive bill amount. Only when all pass is
     * the web page requested.
     */
    private static final void onPayClicked(AddPaymentPrepaidFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.storeFormFields();
        String message;
        // Visibility 0 is View.VISIBLE; an admin id of 0 counts as none chosen, which is the value
        // PaymentOverviewItem holds until setAdmin runs.
        if (fragment.getBinding().tvAdmin.getVisibility() == 0 && !(fragment.paymentOverview.getAdminId() != 0)) {
            message = fragment.getString(R.string.add_object_admin_validation);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_object_admin_validation)");
            fragment.showMessage(message);
        } else if (fragment.getBinding().tvReseller.getVisibility() == 0 && !(fragment.paymentOverview.getResellerId() != 0)) {
            message = fragment.getString(R.string.add_object_reseller_validation);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_object_reseller_validation)");
            fragment.showMessage(message);
        } else if (fragment.getBinding().tvCompany.getVisibility() == 0 && !(fragment.paymentOverview.getCompanyId() != 0)) {
            message = fragment.getString(R.string.add_object_company_validation);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_object_company_validation)");
            fragment.showMessage(message);
        } else if (StringsKt.isBlank(fragment.paymentOverview.getPaymentId())) {
            message = fragment.getString(R.string.add_payment_gateway);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_gateway)");
            fragment.showMessage(message);
        } else if (Intrinsics.areEqual(fragment.paymentOverview.getDurationId(), "0")) {
            message = fragment.getString(R.string.add_payment_duration);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_duration)");
            fragment.showMessage(message);
        } else if (StringsKt.isBlank(fragment.paymentOverview.getVehicleId())) {
            message = fragment.getString(R.string.add_payment_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_vehicle)");
            fragment.showMessage(message);
        } else if (TextUtils.isEmpty(fragment.getBinding().etName.getValueText())) {
            message = fragment.getString(R.string.add_payment_name_validation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_name_validation_message)");
            fragment.showMessage(message);
        } else if (TextUtils.isEmpty(fragment.getBinding().etEmail.getValueText())) {
            message = fragment.getString(R.string.add_payment_email_validation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_email_validation_message)");
            fragment.showMessage(message);
        } else if (!UtilsKt.isValidEmail(String.valueOf(fragment.getBinding().etEmail.getValueText()))) {
            message = fragment.getString(R.string.add_payment_valid_email_validation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_valid_email_validation_message)");
            fragment.showMessage(message);
        } else if (!UtilsKt.isValidPhone(String.valueOf(fragment.getBinding().etMobileNo.getValueText()))) {
            message = fragment.getString(R.string.add_valid_payment_mobile_validation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_valid_payment_mobile_validation_message)");
            fragment.showMessage(message);
        } else if (TextUtils.isEmpty(fragment.getBinding().etMobileNo.getValueText())) {
            message = fragment.getString(R.string.add_payment_mobile_validation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_mobile_validation_message)");
            fragment.showMessage(message);
        } else if (fragment.paymentOverview.getBillAmount() <= 0.0) {
            message = fragment.getString(R.string.add_payment_billing_amount);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.add_payment_billing_amount)");
            fragment.showMessage(message);
        } else {
            PaymentViewModel vm = fragment.viewModel;
            if (fragment.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                vm = null;
            }

            // The answer arrives in onPaymentUrlLoaded through the web page request observer.
            vm.requestWebPage(fragment.paymentOverview);
            fragment.reloadScreen();
        }

    }

    /**
     * On success the redirect URL is stored in paymentOverview and the overview is passed to the
     * confirmation screen; a success without that key changes nothing, and a failure shows the
     * error.
     */
    private static final void onPaymentUrlLoaded(
        AddPaymentPrepaidFragment fragment,
        Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                // The success data is cast to JsonObject, so any other payload type throws
                // ClassCastException here.
                JsonObject data = (JsonObject) ((Result.Success) result).getData();
                if (data.has("payment_redirect_url")) {
                    PaymentOverviewItem overview = fragment.paymentOverview;
                    String url = data.get("payment_redirect_url").getAsString();
                    Intrinsics.checkNotNullExpressionValue(url, "it.data.get(\"payment_redirect_url\").asString");
                    overview.setPaymentUrl(url);
                    NavDirections directions = AddPaymentPrepaidFragmentDirections.Companion.actionToPaymentConfirmationFragment(fragment.paymentOverview);
                    NavHostFragment.Companion.findNavController(fragment).navigate(directions);
                }
            } else if (result instanceof Result.Failure) {
                fragment.hideLoading();
                Result.Failure failure = (Result.Failure) result;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ErrorHandlingKt.showError(failure, activity);
            }
        }
    }

    /**
     * Applies pricing only when all three expected keys are present; otherwise the previous
     * amounts remain, and after setCompany that means 0.0, which blocks pay.
     */
    private static final void onPricingLoaded(
        AddPaymentPrepaidFragment fragment,
        Result result)
        {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                JsonObject request = (JsonObject) ((Result.Success) result).getData();
                if (request.has("project_wise_pricing") && request.has("taxes_and_charges") && request.has("payment_vulnerability")) {
                    // Gson maps the whole response onto PaymentBillingAmount, from which the bill
                    // amount, amount and total tax are taken.
                    PaymentBillingAmount billingAmount = new Gson().fromJson(request.toString(), PaymentBillingAmount.class);
                    PaymentOverviewItem overview = fragment.paymentOverview;
                    // The pricing and tax sections are kept as JSON text, since
                    // JsonElement.toString serialises the element rather than returning a plain
                    // value.
                    String pricing = request.get("project_wise_pricing").toString();
                    Intrinsics.checkNotNullExpressionValue(pricing, "it.data.get(\"project_wise_pricing\").toString()");
                    overview.setProjectWisePricing(pricing);
                    overview = fragment.paymentOverview;
                    String taxes = request.get("taxes_and_charges").toString();
                    Intrinsics.checkNotNullExpressionValue(taxes, "it.data.get(\"taxes_and_charges\").toString()");
                    overview.setTaxesAndCharges(taxes);
                    fragment.paymentOverview.setBillAmount(billingAmount.getBillAmount());
                    fragment.paymentOverview.setAmount(billingAmount.getAmount());
                    fragment.paymentOverview.setTotalTax(billingAmount.getTotalTax());
                    fragment.getBinding().tvBillAmount.setValueText(String.valueOf(billingAmount.getBillAmount()));
                }
            } else if (result instanceof Result.Failure) {
                fragment.hideLoading();
                Result.Failure failure = (Result.Failure) result;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ErrorHandlingKt.showError(failure, activity);
            }
        }

    }

    /**
     * Shows the vehicle count, copies duration and vehicle ids into paymentOverview, and requests
     * pricing only when both are set. With duration 0, for example, the overview holds "0", no
     * pricing loads, and pay reports the missing duration.
     */
    private static final void onVehicleSelected(
        AddPaymentPrepaidFragment fragment,
        PaymentVehicleSelect select) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (select != null) {
            fragment.getBinding().tvVehicle.setValueText(select.getTotalNoVehicle());
            fragment.paymentOverview.setDurationId(String.valueOf(select.getDurationId()));
            fragment.paymentOverview.setVehicleId(select.getVehicleId());
            if (select.getDurationId() > 0 && !StringsKt.isBlank(select.getVehicleId())) {
                PaymentViewModel vm = fragment.viewModel;
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                // The selected payment type id is sent with duration and vehicle, and the result
                // reaches onPricingLoaded.
                vm.loadBillingAmount(select.getDurationId(), select.getVehicleId(), fragment.paymentId);
                fragment.reloadScreen();
            }

        }

    }

    /**
     * Despite the handler's name, this shows the payment type name in the payment gateway field.
     */
    private static final void onVehicleNameChanged(
        AddPaymentPrepaidFragment fragment,
        String value
        ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (value != null) {
            fragment.getBinding().tvPaymentGateway.setValueText(value);
        }

    }

    /**
     * Records the new duration, finds its label in paymentInfo, and republishes the vehicle
     * selection so onVehicleSelected can reload pricing. For value 3 the overview gets "3" and the
     * item with spinner id "3" supplies the label. Requires loaded payment info.
     */
    private static final void onDurationIdChanged(
        AddPaymentPrepaidFragment fragment,
        Integer value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (value != null) {
            int intValue = value.intValue();
            fragment.paymentOverview.setDurationId(String.valueOf(intValue));
            PaymentVehicleSelect vehicleSelect = new PaymentVehicleSelect();
            PaymentViewModel vm = fragment.viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                vm = null;
            }

            Object selectedDuration = null;
            // An existing selection is updated in place to keep its vehicle id, while a new empty
            // selection carries only the duration.
            if (vm.getPaymentVehicleSelect().getValue() != null) {
                vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                Object current = vm.getPaymentVehicleSelect().getValue();
                Intrinsics.checkNotNull(current);
                Intrinsics.checkNotNullExpressionValue(current, "mPaymentViewModel.mPaymentSelect.value!!");
                vehicleSelect = (PaymentVehicleSelect) current;
                vehicleSelect.setDurationId(intValue);
                PaymentInfo info = fragment.paymentInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                Iterator iterator = info.getDuration().iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (Intrinsics.areEqual(((SpinnerItem) element).getSpinnerId(), String.valueOf(intValue))) {
                        selectedDuration = element;
                        break;
                    }
                }
            } else {
                vehicleSelect.setDurationId(intValue);
                PaymentInfo info = fragment.paymentInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                Iterator iterator = info.getDuration().iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (Intrinsics.areEqual(((SpinnerItem) element).getSpinnerId(), String.valueOf(intValue))) {
                        selectedDuration = element;
                        break;
                    }
                }
            }

            // Throws when no duration in paymentInfo has this id, so the id must come from that
            // same list.
            Intrinsics.checkNotNull(selectedDuration);
            SpinnerItem duration = (SpinnerItem) selectedDuration;
            vehicleSelect.setDurationName(duration.getSpinnerText());
            fragment.getBinding().tvDuration.setValueText(vehicleSelect.getDurationName());
            vm = fragment.viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                vm = null;
            }

            // Publishing fires the vehicle selection observer, which loads pricing if a vehicle is
            // already chosen.
            vm.getPaymentVehicleSelect().setValue(vehicleSelect);
        }

    }

    /**
     * A null value, as set by resetAndGoBack or setCompany, leaves paymentId at its previous text.
     */
    private static final void onPaymentIdChanged(
        AddPaymentPrepaidFragment fragment,
        Integer integer) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (integer != null) {
            int intValue = integer.intValue();
            fragment.paymentOverview.setPaymentId(String.valueOf(intValue));
            fragment.paymentId = String.valueOf(intValue);
        }
    }

    /**
     * Fills the email field from the view model; a null value leaves the field unchanged.
     */
    private static final void onEmailChanged(
        AddPaymentPrepaidFragment fragment,
        String value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (value != null) {
            fragment.getBinding().etEmail.setValueText(value);
        }

    }

    private static final void onNameChanged(
        AddPaymentPrepaidFragment fragment,
        String value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (value != null) {
            fragment.getBinding().etName.setValueText(value);
        }

    }

    private static final void onMobileChanged(
        AddPaymentPrepaidFragment fragment,
        String value) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (value != null) {
            fragment.getBinding().etMobileNo.setValueText(value);
        }

    }

    /**
     * Stores the loaded info, shows the label of any previously chosen duration, then sets the
     * first listed duration as current and fills empty contact fields. The duration list must be
     * non-empty, since element 0 is read.
     */
    private static final void onPaymentInfoChanged(
        AddPaymentPrepaidFragment fragment,
        Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                PaymentInfo data = (PaymentInfo) ((Result.Success) result).getData();
                fragment.paymentInfo = data;
                PaymentViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                // Looking up the earlier duration throws when the new info no longer lists that
                // id.
                if ((Integer) vm.getSelectedDuration().getValue() != null) {
                    PaymentOverviewItem overview = fragment.paymentOverview;
                    vm = fragment.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        vm = null;
                    }

                    overview.setDurationId(String.valueOf(vm.getSelectedDuration().getValue()));
                    ReportDetailTextView durationView = fragment.getBinding().tvDuration;
                    PaymentInfo info = fragment.paymentInfo;
                    if (info == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                        info = null;
                    }

                    Object selectedDuration = null;
                    Iterator iterator = info.getDuration().iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        if (Intrinsics.areEqual(((SpinnerItem) element).getSpinnerId(), fragment.paymentOverview.getDurationId())) {
                            selectedDuration = element;
                            break;
                        }
                    }

                    Intrinsics.checkNotNull(selectedDuration);
                    durationView.setValueText(((SpinnerItem) selectedDuration).getSpinnerText());
                }

                vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                } else {
                    vm = fragment.viewModel;
                }

                // Changes the existing selection in place without publishing it, so no pricing
                // reload is triggered here.
                PaymentVehicleSelect paymentVehicleSelect = (PaymentVehicleSelect) vm.getPaymentVehicleSelect().getValue();
                if (paymentVehicleSelect != null) {
                    paymentVehicleSelect.setDurationId(Integer.parseInt(data.getDuration().get(0).getSpinnerId()));
                }

                // Whatever was chosen before, the first listed duration becomes the overview's
                // duration and label.
                fragment.paymentOverview.setDurationId(data.getDuration().get(0).getSpinnerId());
                fragment.getBinding().tvDuration.setValueText(data.getDuration().get(0).getSpinnerText());
                fragment.fillPaymentInfo();
            } else if (result instanceof Result.Value) {
                fragment.reloadScreen();
            } else if (result instanceof Result.Failure) {
                fragment.hideLoading();
                Result.Failure failure = (Result.Failure) result;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ErrorHandlingKt.showError(failure, activity);
            }
        }
    }

    /**
     * Shows the company that setCompany published; the reseller and admin handlers below do the
     * same for their fields.
     */
    private static final void onCompanyItemChanged(
        AddPaymentPrepaidFragment fragment,
        SpinnerItem spinnerItem) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (spinnerItem != null) {
            fragment.getBinding().tvCompany.setValueText(spinnerItem.getSpinnerText());
        }

    }

    private static final void onResellerItemChanged(
        AddPaymentPrepaidFragment fragment,
        SpinnerItem spinnerItem) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (spinnerItem != null) {
            fragment.getBinding().tvReseller.setValueText(spinnerItem.getSpinnerText());
        }

    }

    private static final void onAdminItemChanged(
        AddPaymentPrepaidFragment fragment,
        SpinnerItem spinnerItem) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (spinnerItem != null) {
            fragment.getBinding().tvAdmin.setValueText(spinnerItem.getSpinnerText());
        }

    }

    /**
     * Processes results only while admins is empty, so the list is built once and later emissions,
     * including the replay on observer registration, cannot reset the chosen admin. The first
     * admin is selected and its resellers loaded; an empty list marks all three fields as having
     * no records.
     */
    private static final void onAdminsChanged(AddPaymentPrepaidFragment fragment, Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (!(fragment.admins != null && !fragment.admins.isEmpty())) {
                if (result instanceof Result.Success) {
                    fragment.admins.clear();
                    fragment.resellerId = "";
                    // A new admin list invalidates the lower-level choices, which the reseller and
                    // company results fill in again.
                    fragment.companyId = "";
                    Iterator iterator = ((Iterable) ((Result.Success) result).getData()).iterator();

                    while (iterator.hasNext()) {
                        AdminItem adminItem = (AdminItem) iterator.next();
                        String itemAdminId = adminItem.getAdminId();
                        // Entries lacking an id or a name are left out of the picker.
                        if (itemAdminId != null) {
                            String itemAdminName = adminItem.getAdminName();
                            if (itemAdminName != null) {
                                fragment.admins.add(new SpinnerItem(itemAdminId, itemAdminName));
                            }
                        }
                    }

                    if (fragment.admins.size() > 0) {
                        fragment.adminId = ((SpinnerItem) fragment.admins.get(0)).getSpinnerId();
                        fragment.getBinding().tvAdmin.setValueText(((SpinnerItem) fragment.admins.get(0)).getSpinnerText());
                        fragment.setAdmin(((SpinnerItem) fragment.admins.get(0)).getSpinnerId(), ((SpinnerItem) fragment.admins.get(0)).getSpinnerText());
                        PaymentViewModel vm = fragment.viewModel;
                        if (fragment.viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                            vm = null;
                        }

                        vm.loadResellers(fragment.adminId);
                    } else {
                        fragment.resellers.clear();
                        fragment.companies.clear();
                        fragment.getBinding().tvAdmin.setValueText(fragment.getString(R.string.no_record_found));
                        fragment.getBinding().tvReseller.setValueText(fragment.getString(R.string.no_record_found));
                        fragment.getBinding().tvCompany.setValueText(fragment.getString(R.string.no_record_found));
                    }
                } else if (result instanceof Result.Value) {
                    fragment.reloadScreen();
                }
                else if (result instanceof Result.Failure) {
                    fragment.hideLoading();
                    Result.Failure failure = (Result.Failure) result;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ErrorHandlingKt.showError(failure, activity);
                }
            }
        }

    }

    /**
     * Rebuilds the company list on every success, selects the first company, and requests that
     * company's payment info and details; an empty list only marks the company field.
     */
    private static final void onCompanyListChanged(
        AddPaymentPrepaidFragment fragment,
        Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                fragment.companies.clear();
                Iterator iterator = ((Iterable) ((Result.Success) result).getData()).iterator();

                while (iterator.hasNext()) {
                    CompanyDataItem companyItem = (CompanyDataItem) iterator.next();
                    // Company id and name are taken as given, with no null filter unlike admins
                    // and resellers.
                    fragment.companies.add(new SpinnerItem(companyItem.getCompanyId(), companyItem.getCompanyName()));
                }

                if (fragment.companies.size() > 0) {
                    fragment.companyId = ((SpinnerItem) fragment.companies.get(0)).getSpinnerId();
                    fragment.getBinding().tvCompany.setValueText(((SpinnerItem) fragment.companies.get(0)).getSpinnerText());
                    // setCompany runs before the loads so the new company is recorded and the old
                    // payment choices are cleared.
                    fragment.setCompany(((SpinnerItem) fragment.companies.get(0)).getSpinnerId(), ((SpinnerItem) fragment.companies.get(0)).getSpinnerText());
                    PaymentViewModel vm = fragment.viewModel;
                    if (fragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        vm = null;
                    }

                    vm.loadPaymentInfo(fragment.adminId, fragment.resellerId, fragment.companyId);
                    vm = fragment.viewModel;
                    if (fragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        vm = null;
                    }

                    vm.loadPaymentDetails(fragment.adminId, fragment.resellerId, fragment.companyId);
                } else {
                    fragment.getBinding().tvCompany.setValueText(fragment.getString(R.string.no_record_found));
                }
            } else if (result instanceof Result.Value) {
                fragment.reloadScreen();
            } else if (result instanceof Result.Failure) {
                fragment.hideLoading();
                Result.Failure failure = (Result.Failure) result;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ErrorHandlingKt.showError(failure, activity);
            }
        }

    }

    /**
     * Rebuilds the reseller list, selects the first reseller and loads its companies; an empty
     * list also clears companies and marks both fields.
     */
    private static final void onResellerListChanged(
        AddPaymentPrepaidFragment fragment,
        Result result)
        {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result != null) {
            if (result instanceof Result.Success) {
                fragment.resellers.clear();
                // The old company id no longer applies once resellers change; the company result
                // fills it again.
                fragment.companyId = "";
                Iterator iterator = ((Iterable) ((Result.Success) result).getData()).iterator();

                while (iterator.hasNext()) {
                    ResellerItem resellerItem = (ResellerItem) iterator.next();
                    String itemResellerId = resellerItem.getResellerId();
                    if (itemResellerId != null) {
                        String itemResellerName = resellerItem.getResellerName();
                        if (itemResellerName != null) {
                            fragment.resellers.add(new SpinnerItem(itemResellerId, itemResellerName));
                        }
                    }
                }

                if (fragment.resellers.size() > 0) {
                    fragment.resellerId = ((SpinnerItem) fragment.resellers.get(0)).getSpinnerId();
                    fragment.getBinding().tvReseller.setValueText(((SpinnerItem) fragment.resellers.get(0)).getSpinnerText());
                    fragment.setReseller(((SpinnerItem) fragment.resellers.get(0)).getSpinnerId(), ((SpinnerItem) fragment.resellers.get(0)).getSpinnerText());
                    PaymentViewModel vm = fragment.viewModel;
                    if (fragment.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                        vm = null;
                    }

                    vm.loadCompanies(fragment.resellerId);
                } else {
                    fragment.companies.clear();
                    fragment.getBinding().tvReseller.setValueText(fragment.getString(R.string.no_record_found));
                    fragment.getBinding().tvCompany.setValueText(fragment.getString(R.string.no_record_found));
                }
            } else if (result instanceof Result.Value) {
                fragment.reloadScreen();
            } else if (result instanceof Result.Failure) {
                fragment.hideLoading();
                Result.Failure failure = (Result.Failure) result;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ErrorHandlingKt.showError(failure, activity);
            }
        }

    }

    /**
     * Clears the payment method, gateway, result, request, vehicle selection and contact values in
     * the shared view model, so a later visit starts without them, then goes back. The hierarchy
     * selections and selected duration are left as they are.
     */
    public final void resetAndGoBack() {
        PaymentViewModel vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getSelectedPaymentType().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentTypeName().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentMode().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentGatewayId().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentResult().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentRequest().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentVehicleSelect().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getMobileNo().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getName().setValue(null);
        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getEmail().setValue(null);
        requireActivity().onBackPressed();
    }

    /**
     * Fills only empty contact fields, so text the user typed or the observers restored takes
     * precedence over the loaded defaults.
     */
    private final void fillPaymentInfo() {
        if (paymentInfo != null) {
            if (String.valueOf(getBinding().etName.getValueText()).length() == 0) {
                PaymentInfo info = paymentInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                info.getName();
                ReportDetailEditText nameField = getBinding().etName;
                info = paymentInfo;
                if (paymentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                nameField.setValueText(info.getName());
            }

            if (String.valueOf(getBinding().etEmail.getValueText()).length() == 0) {
                PaymentInfo info = paymentInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                info.getEmail();
                ReportDetailEditText emailField = getBinding().etEmail;
                info = paymentInfo;
                if (paymentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                emailField.setValueText(info.getEmail());
            }

            if (String.valueOf(getBinding().etMobileNo.getValueText()).length() == 0) {
                PaymentInfo info = paymentInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                info.getMobileNo();
                ReportDetailEditText mobileField = getBinding().etMobileNo;
                info = paymentInfo;
                if (paymentInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                    info = null;
                }

                mobileField.setValueText(info.getMobileNo());
            }

            // Only the label is set from payment info; paymentOverview's bill amount, which
            // onPayClicked checks, still comes from onPricingLoaded.
            ReportDetailTextView billAmountView = getBinding().tvBillAmount;
            PaymentInfo info = paymentInfo;
            if (paymentInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPaymentInfo");
                info = null;
            }

            billAmountView.setValueText(String.valueOf(info.getBillAmount()));
        }

    }

    /**
     * Copies name, email and mobile into both paymentOverview and the view model; a null text
     * skips that field, and an exception leaves an empty string in the overview.
     */
    private final void storeFormFields() {
        String value = getBinding().etName.getValueText();
        if (value != null) {
            try {
                paymentOverview.setName(value);
                PaymentViewModel vm = viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                vm.getName().setValue(value);
            } catch (Exception e) {
                paymentOverview.setName("");
                e.printStackTrace();
            }
        }

        value = getBinding().etEmail.getValueText();
        if (value != null) {
            try {
                paymentOverview.setEmail(value);
                PaymentViewModel vm = viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                vm.getEmail().setValue(value);
            } catch (Exception e) {
                paymentOverview.setEmail("");
                e.printStackTrace();
            }
        }

        value = getBinding().etMobileNo.getValueText();
        if (value != null) {
            try {
                paymentOverview.setMobileNo(value);
                PaymentViewModel vm = viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
                    vm = null;
                }

                vm.getMobileNo().setValue(value);
            } catch (Exception e) {
                paymentOverview.setMobileNo("");
                e.printStackTrace();
            }
        }

    }

    /**
     * Sets the title and the items with the preselected id, then shows the dialog; with a null
     * oldValue nothing opens.
     */
    private final void showDropDown(
        ArrayList<SpinnerItem> list,
        String oldValue,
        String title) {
        SelectionDialog dialog = dropDownDialog;
        if (dropDownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
            dialog = null;
        }

        dialog.setTitle(title);
        if (oldValue != null) {
            dialog = dropDownDialog;
            if (dropDownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
                dialog = null;
            }

            dialog.setItems(list, oldValue);
            Dialog shownDialog = null;
            if (dropDownDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDropDownDialog");
            } else {
                shownDialog = dropDownDialog;
            }

            shownDialog.show();
        }

    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric id; the published spinner
     * item drives the admin field's observer.
     */
    private final void setAdmin(
        String id,
        String name) {
        paymentOverview.setAdminId(Integer.parseInt(id));
        paymentOverview.setAdminName(name);
        PaymentViewModel vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getAdminSpinner().setValue(new SpinnerItem(id, name));
    }

    /**
     * Same as setAdmin for the reseller level.
     */
    private final void setReseller(
        String id,
        String name) {
        paymentOverview.setResellerId(Integer.parseInt(id));
        paymentOverview.setResellerName(name);
        PaymentViewModel vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getResellerSpinner().setValue(new SpinnerItem(id, name));
    }

    /**
     * Records and publishes the company, then clears everything that depends on it: payment type,
     * vehicle, duration, bill amount, their labels and the related view model values. Afterwards
     * the bill amount is 0.0, so pay stays blocked until pricing is loaded again.
     */
    private final void setCompany(
        String id,
        String name) {
        paymentOverview.setCompanyId(Integer.parseInt(id));
        paymentOverview.setCompanyName(name);
        PaymentViewModel vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getCompanySpinner().setValue(new SpinnerItem(id, name));
        paymentOverview.setDurationId("");
        paymentOverview.setVehicleId("");
        paymentOverview.setBillAmount(0.0);
        paymentOverview.setPaymentId("");

        getBinding().tvVehicle.setValueText("");
        getBinding().tvPaymentGateway.setValueText("");
        getBinding().tvDuration.setValueText("");

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentVehicleSelect().setValue(null);

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getSelectedPaymentType().setValue(null);

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentTypeName().setValue(null);

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentMode().setValue(null);

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentGatewayId().setValue(null);

        vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPaymentViewModel");
            vm = null;
        }

        vm.getPaymentResult().setValue(null);
    }

    /**
     * The home button resets the shared payment state before leaving; returning true consumes
     * every menu item, so none reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.resetAndGoBack();
        }

        return true;
    }

    /**
     * The dialog type is set before the dialog opens so the listener applies the choice to the
     * admin level.
     */
    private final void openAdminDialog() {
        selectedDialogType = ADMIN_DIALOG;
        String header = getString(R.string.admin);
        Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.admin)");
        showDropDown(admins, adminId, header);
    }

    /**
     * Opens the reseller picker with the current reseller preselected.
     */
    private final void openResellerDialog() {
        selectedDialogType = RESELLER_DIALOG;
        String header = getString(R.string.reseller);
        Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.reseller)");
        showDropDown(resellers, resellerId, header);
    }

    /**
     * Opens the company picker with the current company preselected.
     */
    private final void openCompanyDialog() {
        selectedDialogType = COMPANY_DIALOG;
        String header = getString(R.string.company);
        Intrinsics.checkNotNullExpressionValue(header, "getString(R.string.company)");
        showDropDown(companies, companyId, header);
    }

    /**
     * Click functions for the three hierarchy fields, each opening its own picker.
     */
    final class AdminClick extends Lambda implements Function0 {
        AdminClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openAdminDialog();
            return Unit.INSTANCE;
        }
    }

    final class ResellerClick extends Lambda implements Function0 {
        ResellerClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openResellerDialog();
            return Unit.INSTANCE;
        }
    }

    final class CompanyClick extends Lambda implements Function0 {
        CompanyClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            openCompanyDialog();
            return Unit.INSTANCE;
        }
    }

    static {
        // Builds a Companion instance and keeps no reference to it.
        new Companion(null);
    }


    /**
     * Holds no members besides its two constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this simply delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
