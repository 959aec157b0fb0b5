/*
 * Fills and submits one PaymentOverviewItem that serves as the form's state. The gateway dialog
 * writes the id and name, the pay button copies in the payer fields, and the payment info observer
 * sets the bill amount. Two results from the activity-scoped PaymentViewModel drive the screen:
 * the payment info, which fills the fields and supplies the gateway list, and the web-page
 * request, whose redirect URL sends the overview on to the confirmation screen. Each lambda
 * forwards to a static handler that receives the fragment explicitly.
 */
package welratec.trakzee.main.payment;

import app.filter.BaseBindingFragment;
import app.filter.SelectionDialog;
import app.map2.Result;
import app.payment2.AddPaymentPostPaidFragmentDirections;
import app.payment2.PaymentViewModel;
import app.ui.binding.FragmentAddPaymentPrepaidBinding;
import app.util.ErrorHandlingKt;
import app.util.UtilsKt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.rmadeindia.rvms.bike.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.PaymentOverviewItem;
import welratec.trakzee.models.PaymentTypeItem;
import welratec.trakzee.models.SpinnerItem;

/**
 * A form for a post-paid payment: the bill, payer and gateways come from the payment info that
 * PaymentActivity loads for the account (payment type 1). The user picks a gateway, checks the
 * payer's fields and pays the served bill amount on the gateway's page. It uses the prepaid form's
 * layout with the pickers a post-paid bill has no use for hidden.
 */
public final class AddPaymentPostPaidFragment extends BaseBindingFragment<FragmentAddPaymentPrepaidBinding> {
    /**
     * A single dialog is reused for every gateway pick, and its listener writes into
     * paymentOverview.
     */
    private SelectionDialog dropDownDialog;
    private PaymentViewModel viewModel;
    /**
     * Created with the fragment rather than the view. Its payment id stays blank until a gateway
     * is picked.
     */
    private PaymentOverviewItem paymentOverview = new PaymentOverviewItem();
    /**
     * Null until payment info first arrives as a success. The gateway dialog cannot open without
     * it.
     */
    private PaymentInfo paymentInfo;

    public AddPaymentPostPaidFragment() {
        super(PrepaidBindingInflater.INSTANCE);
    }

    @Override
    protected String getReportKey() {
        return "add_payment_postpaid";
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        setActionBarTitle(getString(R.string.payment));
        FragmentActivity act = requireActivity();
        // The activity-scoped view model holds the payment info PaymentActivity requested.
        this.viewModel = new ViewModelProvider(act).get(PaymentViewModel.class);
        this.dropDownDialog = new SelectionDialog(act, R.style.FullScreenDialogFilter);

        // The bill is the account's own: no admin, reseller, company, duration or vehicles to pick.
        getBinding().tvAdmin.setVisibility(View.GONE);
        getBinding().tvReseller.setVisibility(View.GONE);
        getBinding().tvCompany.setVisibility(View.GONE);
        getBinding().tvDuration.setVisibility(View.GONE);
        getBinding().tvVehicle.setVisibility(View.GONE);
        // Nor a sub-reseller or a discount: the bill is paid as served.
        for (int id : new int[]{R.id.rdTvSubReseller, R.id.rbDiscount, R.id.dsEtDiscountAmt, R.id.dsEtPayableAmt, R.id.lineDiscount}) {
            // These views are looked up on the root by id. An id missing from the layout would
            // make findViewById return null and this line throw.
            rootView.findViewById(id).setVisibility(View.GONE);
        }

        AddPaymentPostPaidFragment fragment = this;
        // Observed with the view's lifecycle owner, so a recreated view receives the latest result
        // again and the old observers stop with the old view.
        viewModel.getPaymentInfo().observe(getViewLifecycleOwner(), result -> {
            onPaymentInfoChanged(fragment, result);
        });

        viewModel.getWebPageRequest().observe(getViewLifecycleOwner(), result -> {
            onPaymentUrlLoaded(fragment, result);
        });

        getBinding().tvPaymentGateway.setOnValueTextViewClick(() -> {
            openPaymentMethodDialog();
            return Unit.INSTANCE;
        });

        getBinding().btnPay.setOnClickListener(view -> {
            onPayClicked(fragment, view);
        });

        // The dialog reports the picked row's id and name. Storing both keeps the label and the
        // pay check in agreement.
        dropDownDialog.setItemSelectListener((checkId, checkName) -> {
            paymentOverview.setPaymentId(checkId);
            paymentOverview.setPaymentGatewayName(checkName);
            getBinding().tvPaymentGateway.setValueText(checkName);
        });
    }

    private final void openPaymentMethodDialog() {
        // The method list comes with the payment info; until it has arrived a generic error shows.
        if (paymentInfo != null) {
            ArrayList<SpinnerItem> items = new ArrayList<>();
            // Each gateway becomes a row keyed by its id as text. The current pick is passed along
            // with the rows.
            for (PaymentTypeItem paymentMethod : paymentInfo.getPaymentType()) {
                items.add(new SpinnerItem(String.valueOf(paymentMethod.getId()), paymentMethod.getName()));
            }

            dropDownDialog.setTitle(getString(R.string.payment_method));
            dropDownDialog.setItems(items, paymentOverview.getPaymentId());
            dropDownDialog.show();
        } else {
            showMessage(getString(R.string.oops_something_wrong));
        }
    }

    private static final void onPaymentInfoChanged(AddPaymentPostPaidFragment fragment, Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Loading is hidden for every result, including a null one.
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                PaymentInfo data = (PaymentInfo) ((Result.Success) result).getData();
                fragment.paymentInfo = data;
                // The served bill is what gets paid.
                fragment.paymentOverview.setBillAmount(data.getBillAmount());
                fragment.getBinding().etName.setValueText(data.getName());
                fragment.getBinding().etEmail.setValueText(data.getEmail());
                fragment.getBinding().etMobileNo.setValueText(data.getMobileNo());
                fragment.getBinding().tvBillAmount.setValueText(String.valueOf(data.getBillAmount()));
                // A blank gateway id shows the select prompt. Otherwise the earlier pick's name is
                // shown again, for example when the info is delivered again to a recreated view.
                fragment.getBinding().tvPaymentGateway.setValueText(StringsKt.isBlank(fragment.paymentOverview.getPaymentId())
                    ? fragment.getString(R.string.select) : fragment.paymentOverview.getPaymentGatewayName());
            } else if (result instanceof Result.Value) {
                fragment.reloadScreen();
            } else if (result instanceof Result.Failure) {
                ErrorHandlingKt.showError((Result.Failure) result, fragment.requireActivity());
            }
        }
    }

    private static final void onPayClicked(AddPaymentPostPaidFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PaymentOverviewItem overview = fragment.paymentOverview;
        FragmentAddPaymentPrepaidBinding binding = fragment.getBinding();
        // The emptiness checks below read the fields directly, not these copies.
        overview.setName(String.valueOf(binding.etName.getValueText()));
        overview.setEmail(String.valueOf(binding.etEmail.getValueText()));
        overview.setMobileNo(String.valueOf(binding.etMobileNo.getValueText()));
        // The checks run in the prepaid form's order and stop at the first failure, showing its
        // message.
        int message;
        // For example, with a gateway picked and the name field empty, the name message shows
        // whatever the other fields hold.
        if (StringsKt.isBlank(overview.getPaymentId())) {
            message = R.string.add_payment_gateway;
        } else if (TextUtils.isEmpty(binding.etName.getValueText())) {
            message = R.string.add_payment_name_validation_message;
        } else if (TextUtils.isEmpty(binding.etEmail.getValueText())) {
            message = R.string.add_payment_email_validation_message;
        } else if (!UtilsKt.isValidEmail(String.valueOf(binding.etEmail.getValueText()))) {
            message = R.string.add_payment_valid_email_validation_message;
        } else if (!UtilsKt.isValidPhone(String.valueOf(binding.etMobileNo.getValueText()))) {
            message = R.string.add_valid_payment_mobile_validation_message;
        } else if (TextUtils.isEmpty(binding.etMobileNo.getValueText())) {
            message = R.string.add_payment_mobile_validation_message;
        } else if (overview.getBillAmount() <= 0.0) {
            message = R.string.add_payment_billing_amount;
        } else {
            // The page is requested only when every check passes. Its result comes back through
            // onPaymentUrlLoaded.
            fragment.viewModel.requestWebPage(overview);
            fragment.reloadScreen();
            return;
        }
        fragment.showMessage(fragment.getString(message));
    }

    private static final void onPaymentUrlLoaded(AddPaymentPostPaidFragment fragment, Result result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (result != null) {
            if (result instanceof Result.Success) {
                JsonObject data = (JsonObject) ((Result.Success) result).getData();
                // Without payment_redirect_url the screen stays where it is.
                if (data.has("payment_redirect_url")) {
                    // The URL is stored on the overview, and the whole overview becomes the
                    // confirmation screen's argument.
                    fragment.paymentOverview.setPaymentUrl(data.get("payment_redirect_url").getAsString());
                    NavDirections directions = AddPaymentPostPaidFragmentDirections.Companion.actionToPaymentConfirmationFragment(fragment.paymentOverview);
                    NavHostFragment.Companion.findNavController(fragment).navigate(directions);
                }
            } else if (result instanceof Result.Failure) {
                ErrorHandlingKt.showError((Result.Failure) result, fragment.requireActivity());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // As on the prepaid form: the toolbar's up arrow leaves through the activity's back
        // handling, and no menu selection is passed on.
        if (item.getItemId() == android.R.id.home) {
            requireActivity().onBackPressed();
        }
        return true;
    }
}
