/*
 * Binds the payment_overview_item layout: seven AppCompatTextView children under a
 * ConstraintLayout root. Both inflate overloads route through bind. bind checks the seven text
 * views one at a time in a fixed order and only then calls the private constructor, so a created
 * binding never holds a null field. Any missing view ends binding with a NullPointerException
 * naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the payment history list (PaymentHistoryAdapter).
 */
public final class PaymentOverviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerEmail;

  @NonNull
  public final AppCompatTextView tvCustomerPhone;

  @NonNull
  public final AppCompatTextView tvRechargeDate;

  @NonNull
  public final AppCompatTextView tvCurrency;

  @NonNull
  public final AppCompatTextView tvBillingAmount;

  @NonNull
  public final AppCompatTextView tvTotalObjects;

  private PaymentOverviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvCustomerEmail,
      @NonNull AppCompatTextView tvCustomerPhone, @NonNull AppCompatTextView tvRechargeDate,
      @NonNull AppCompatTextView tvCurrency, @NonNull AppCompatTextView tvBillingAmount,
      @NonNull AppCompatTextView tvTotalObjects) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvRechargeDate = tvRechargeDate;
    this.tvCurrency = tvCurrency;
    this.tvBillingAmount = tvBillingAmount;
    this.tvTotalObjects = tvTotalObjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the row's own root, which bind casts to
    // ConstraintLayout. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.payment_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order runs tvCustomerName, tvCustomerEmail, tvCustomerPhone, tvRechargeDate,
    // tvCurrency, tvBillingAmount, tvTotalObjects. If a row lacks both tvCurrency and
    // tvTotalObjects, binding breaks at the fifth step with id = R.id.tvCurrency. The message then
    // names tvCurrency, and the last two lookups never run.
    missingId: {
      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmail;
      AppCompatTextView tvCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      AppCompatTextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvRechargeDate;
      AppCompatTextView tvRechargeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDate == null) {
        break missingId;
      }

      // Reaching this step means the four lookups above all succeeded, since each failure leaves
      // the block immediately.
      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvBillingAmount;
      AppCompatTextView tvBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalObjects;
      AppCompatTextView tvTotalObjects = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalObjects == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups. The root cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new PaymentOverviewItemBinding((ConstraintLayout) rootView, tvCustomerName,
          tvCustomerEmail, tvCustomerPhone, tvRechargeDate, tvCurrency, tvBillingAmount,
          tvTotalObjects);
    }
    // getResourceName maps the integer id kept from the failed step to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
