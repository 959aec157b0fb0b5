/*
 * Builds the payment history table and finds which title column has the key "total_object". That
 * index goes to TotalRowHighlighter, which highlights the column in each row and reports clicks to
 * the PaymentHistoryListener.
 */
package app.adapters;

import app.payment.PaymentHistoryListener;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.PaymentHistoryItem;

public final class PaymentHistoryTableAdapter extends ReportTableAdapter<PaymentHistoryItem> {
    private final PaymentHistoryListener callback;

    public PaymentHistoryTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, PaymentHistoryListener paymentHistoryListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        callback = paymentHistoryListener;
        // The IntRef starts at 0, so with no matching key the first column is used; with several
        // matches the last one wins.
        Ref.IntRef intRef = new Ref.IntRef();
        int i = 0;
        for (TitleItem item : titles) {
            int index = i++;
            // An index below zero means the int counter wrapped past its maximum, which throws
            // rather than giving a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(item.getKey(), "total_object")) {
                intRef.element = index;
            }
        }
        setRowBinder(new TotalRowHighlighter(intRef, fixTableLayout, this));
    }

    public final PaymentHistoryListener getCallback() {
        return callback;
    }
}
