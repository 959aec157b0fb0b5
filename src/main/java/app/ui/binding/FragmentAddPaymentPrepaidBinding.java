/*
 * Binds the prepaid payment form: editable name, email and mobile fields, read-only amount,
 * duration, payment type, vehicle and hierarchy text views, a discount section and the pay button.
 * The only entry points are the three-argument inflate and bind. bind looks up eighteen child ids
 * in order and treats the root itself as the discount layout. The constructor stores eleven of the
 * found views twice, under descriptive names and under short names, so both naming styles reach
 * the same objects. A missing child stops bind and produces a NullPointerException naming its
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class FragmentAddPaymentPrepaidBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton payButton;

    @NonNull
    public final ReportDetailTextView amountTextView;

    @NonNull
    public final ReportDetailEditText emailEditText;

    @NonNull
    public final ReportDetailEditText mobileEditText;

    @NonNull
    public final ReportDetailEditText nameEditText;

    @NonNull
    public final ReportDetailTextView durationTextView;

    @NonNull
    public final ReportDetailTextView paymentTypeTextView;

    @NonNull
    public final ReportDetailTextView totalVehicleTextView;

    @NonNull
    public final ReportDetailTextView adminTextView;

    @NonNull
    public final ReportDetailTextView companyTextView;

    @NonNull
    public final ReportDetailTextView resellerTextView;

    /** The names AddPaymentPrepaidFragment reads the same views by. */
    @NonNull public final AppCompatButton btnPay;
    /**
     * Each short-named field is assigned the very object its descriptive counterpart holds, so a
     * change made through either name shows on the same view; neither set may be reassigned since
     * all are final.
     */
    @NonNull public final ReportDetailTextView tvBillAmount;
    @NonNull public final ReportDetailEditText etEmail;
    @NonNull public final ReportDetailEditText etMobileNo;
    @NonNull public final ReportDetailEditText etName;
    @NonNull public final ReportDetailTextView tvDuration;
    @NonNull public final ReportDetailTextView tvPaymentGateway;
    @NonNull public final ReportDetailTextView tvVehicle;
    @NonNull public final ReportDetailTextView tvAdmin;
    @NonNull public final ReportDetailTextView tvCompany;
    @NonNull public final ReportDetailTextView tvReseller;

    /**
     * Accepts all eighteen looked-up views plus the root, but the discount amount field, payable
     * amount view, discount line, discount layout, payment panel, discount checkbox and
     * rdTvSubReseller are not kept as fields; bind still requires each of them.
     */
    private FragmentAddPaymentPrepaidBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton payButton, @NonNull ReportDetailTextView amountTextView,
            @NonNull ReportDetailEditText discountAmountEditText,
            @NonNull ReportDetailEditText emailEditText,
            @NonNull ReportDetailEditText mobileEditText,
            @NonNull ReportDetailEditText nameEditText,
            @NonNull ReportDetailTextView payableAmountTextView,
            @NonNull ReportDetailTextView durationTextView,
            @NonNull ReportDetailTextView paymentTypeTextView,
            @NonNull ReportDetailTextView totalVehicleTextView,
            @NonNull View lineDiscount,
            @NonNull ConstraintLayout discountLayout,
            @NonNull LinearLayout panelPayment,
            @NonNull AppCompatCheckBox discountCheckBox,
            @NonNull ReportDetailTextView rdTvAdmin,
            @NonNull ReportDetailTextView rdTvCompany,
            @NonNull ReportDetailTextView rdTvReseller,
            @NonNull ReportDetailTextView rdTvSubReseller) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.amountTextView = amountTextView;
        this.emailEditText = emailEditText;
        this.mobileEditText = mobileEditText;
        this.nameEditText = nameEditText;
        this.durationTextView = durationTextView;
        this.paymentTypeTextView = paymentTypeTextView;
        this.totalVehicleTextView = totalVehicleTextView;
        // The rdTv-named parameters feed the descriptive fields here and the short-named fields
        // further down, so adminTextView and tvAdmin both point at the view found for
        // R.id.rdTvAdmin.
        this.adminTextView = rdTvAdmin;
        this.companyTextView = rdTvCompany;
        this.resellerTextView = rdTvReseller;
        // From here on the descriptive fields' sources are assigned again under their short names;
        // the order of these assignments is irrelevant because every source is a constructor
        // parameter.
        this.btnPay = payButton;
        this.tvBillAmount = amountTextView;
        this.etEmail = emailEditText;
        this.etMobileNo = mobileEditText;
        this.etName = nameEditText;
        this.tvDuration = durationTextView;
        this.tvPaymentGateway = paymentTypeTextView;
        this.tvVehicle = totalVehicleTextView;
        this.tvAdmin = rdTvAdmin;
        this.tvCompany = rdTvCompany;
        this.tvReseller = rdTvReseller;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This layout has no single-argument inflate; callers without a parent pass null and false,
     * which leaves the root without container layout parameters.
     */
    @NonNull
    public static FragmentAddPaymentPrepaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_payment_prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddPaymentPrepaidBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // id tracks the lookup in progress; the first null result breaks out with id unchanged, so
        // the exception below names that view and no later id is searched.
        missingId: {
            id = R.id.btnPay;
            AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.dsEtAmt;
            ReportDetailTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) {
                break missingId;
            }

            // The discount amount field is required for a successful bind although the resulting
            // binding keeps no reference to it.
            id = R.id.dsEtDiscountAmt;
            ReportDetailEditText discountAmountEditText = ViewBindings.findChildViewById(rootView, id);
            if (discountAmountEditText == null) {
                break missingId;
            }

            id = R.id.dsEtEmail;
            ReportDetailEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.dsEtMobile;
            ReportDetailEditText mobileEditText = ViewBindings.findChildViewById(rootView, id);
            if (mobileEditText == null) {
                break missingId;
            }

            id = R.id.dsEtName;
            ReportDetailEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText == null) {
                break missingId;
            }

            id = R.id.dsEtPayableAmt;
            ReportDetailTextView payableAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (payableAmountTextView == null) {
                break missingId;
            }

            id = R.id.dsTvDuration;
            ReportDetailTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.dsTvPaymentType;
            ReportDetailTextView paymentTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeTextView == null) {
                break missingId;
            }

            id = R.id.dsTvTotalVehicle;
            ReportDetailTextView totalVehicleTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalVehicleTextView == null) {
                break missingId;
            }

            id = R.id.lineDiscount;
            View lineDiscount = ViewBindings.findChildViewById(rootView, id);
            if (lineDiscount == null) {
                break missingId;
            }

            // The discount layout is taken to be the root itself, cast without a lookup; a root
            // that is not a ConstraintLayout throws ClassCastException here before the remaining
            // lookups run.
            ConstraintLayout discountLayout = (ConstraintLayout) rootView;

            id = R.id.panelPayment;
            LinearLayout panelPayment = ViewBindings.findChildViewById(rootView, id);
            if (panelPayment == null) {
                break missingId;
            }

            id = R.id.rbDiscount;
            AppCompatCheckBox discountCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (discountCheckBox == null) {
                break missingId;
            }

            id = R.id.rdTvAdmin;
            ReportDetailTextView rdTvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (rdTvAdmin == null) {
                break missingId;
            }

            id = R.id.rdTvCompany;
            ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
            if (rdTvCompany == null) {
                break missingId;
            }

            id = R.id.rdTvReseller;
            ReportDetailTextView rdTvReseller = ViewBindings.findChildViewById(rootView, id);
            if (rdTvReseller == null) {
                break missingId;
            }

            // Last of the eighteen lookups; getting past it guarantees every NonNull field can be
            // assigned from a non-null value.
            id = R.id.rdTvSubReseller;
            ReportDetailTextView rdTvSubReseller = ViewBindings.findChildViewById(rootView, id);
            if (rdTvSubReseller == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout again for getRoot, and discountLayout passed
            // alongside it is the same object.
            return new FragmentAddPaymentPrepaidBinding((ConstraintLayout) rootView, payButton,
                amountTextView, discountAmountEditText, emailEditText, mobileEditText,
                nameEditText, payableAmountTextView, durationTextView, paymentTypeTextView,
                totalVehicleTextView, lineDiscount, discountLayout, panelPayment,
                discountCheckBox, rdTvAdmin, rdTvCompany, rdTvReseller, rdTvSubReseller);
        }
        // The stored id is resolved to a package:id/entry name so a layout lacking, for example,
        // rdTvSubReseller reports that entry instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
