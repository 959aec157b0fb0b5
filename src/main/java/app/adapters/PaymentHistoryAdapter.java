/*
 * Binds each payment history item into a payment overview row with its date, currency symbol,
 * amount, object count and customer contact fields, and forwards taps on the object count to a
 * listener.
 */
package app.adapters;

import android.content.Context;

import app.filter.BaseBindingAdapter;

import app.payment.PaymentHistoryListener;

import app.util.UtilsKt;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.models.PaymentHistoryItem;

import app.ui.binding.PaymentOverviewItemBinding;

public final class PaymentHistoryAdapter extends BaseBindingAdapter<PaymentHistoryItem, PaymentOverviewItemBinding> {

    private final Context context;
    private final PaymentHistoryListener listener;

    public PaymentHistoryAdapter(Context mContext, PaymentHistoryListener listener) {
        super(PaymentBindingInflater.INSTANCE);
        this.context = mContext;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PaymentOverviewItemBinding binding, PaymentHistoryItem item, int position) {
        binding.tvRechargeDate.setText(item.getRechargeDate());
        // The currency unit is turned into a display symbol through UtilsKt.getCurrencySymbol
        // instead of being shown raw.
        binding.tvCurrency.setText(UtilsKt.getCurrencySymbol(item.getCurrencyUnit()));
        binding.tvBillingAmount.setText(String.valueOf(item.getBillingAmount()));
        // The text is the count, a space, then the localized payment_objects string; for example,
        // a count of 5 gives "5 " followed by that string.
        binding.tvTotalObjects.setText(item.getTotalObjects() + " " + context.getString(R.string.payment_objects));
        binding.tvCustomerName.setText(item.getCustomerName());
        binding.tvCustomerEmail.setText(item.getCustomerEmail());
        binding.tvCustomerPhone.setText(item.getCustomerPhone());
        binding.tvTotalObjects.setOnClickListener(view -> {
            if (listener != null) {
                // At tap time the item is looked up by the position captured during binding, not
                // taken from item; a null listener ignores taps.
                listener.onPaymentItem(getItem(position));
            }
        });
    }
}
