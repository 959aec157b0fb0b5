/*
 * Callback that receives one PaymentHistoryItem per call through onPaymentItem.
 */
package app.payment;

import welratec.trakzee.models.PaymentHistoryItem;

public interface PaymentHistoryListener {
    void onPaymentItem(PaymentHistoryItem item);
}
