/*
 * Acts as the row binder for PaymentHistoryTableAdapter. In each bound row it colours the column
 * at indexHolder.element with the highlight colour and makes it clickable. A click passes that
 * row's PaymentHistoryItem to the adapter's PaymentHistoryListener when one is set.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.payment.PaymentHistoryListener;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final /* synthetic */ class TotalRowHighlighter extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {
    /**
     * Shared with the adapter's constructor, which stores the column index here before the binder
     * is set; it is read on every bind.
     */
    final Ref.IntRef indexHolder;
    final FixTableLayout layout;
    final PaymentHistoryTableAdapter adapter;

    TotalRowHighlighter(Ref.IntRef holder, FixTableLayout layout, PaymentHistoryTableAdapter adapter) {
        super(3);
        this.indexHolder = holder;
        this.layout = layout;
        this.adapter = adapter;
    }

    public void bind(int index, ArrayList<TextView> strings, ArrayList<ImageView> arrayList) {
        // strings must have more entries than the stored index, or get throws.
        TextView obj = strings.get(indexHolder.element);
        TextView txtObject = obj;
        txtObject.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.color_highlight));
        // The row index is captured per bind, so a click reports the row last bound to this cell.
        txtObject.setOnClickListener(view -> onObjectClick(adapter, index, view));
    }

    private static final void onObjectClick(PaymentHistoryTableAdapter this$0, int rowIndex, View v) {
        PaymentHistoryListener obj = this$0.getCallback();
        // A null callback makes clicks do nothing.
        if (obj != null) {
            obj.onPaymentItem(this$0.getItem(rowIndex));
        }
    }

    @Override
    public Unit invoke(Integer integer, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
        this.bind(integer, textViews, imageViews);
        return Unit.INSTANCE;
    }

}
