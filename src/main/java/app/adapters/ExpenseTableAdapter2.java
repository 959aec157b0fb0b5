/*
 * Fills the rows of an expense report table. For each row it formats the from and to timestamps
 * into columns 3 and 4, and column 9 shows either "--" or a download icon for the attachment. A
 * click on that icon hands the row's Expense to the ExpenseClickListener when one was given. The
 * binder reads the text field at bind time, so setText must run before rows are bound for a new
 * value to take effect.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.map.DateFormatter;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.ExpenseOverViewItem;

public final class ExpenseTableAdapter2 extends ReportTableAdapter<ExpenseOverViewItem.Expense> {

    private final ExpenseClickListener clickListener;
    /**
     * Passed to DateFormatter.formatMillis together with each timestamp; starts empty.
     */
    private String text;

    public interface ExpenseClickListener {
        void onExpenseClick(ExpenseOverViewItem.Expense expense);
    }

    public ExpenseTableAdapter2(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            ExpenseClickListener clickListener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.clickListener = clickListener;
        text = "";
        setRowBinder(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
            public void bind(int index, ArrayList<TextView> strings, ArrayList<ImageView> imageList) {
                ExpenseOverViewItem.Expense data = getItem(index);
                TextView txtGiveFrom = strings.get(3);
                TextView txtGiveTo = strings.get(4);
                // A zero or negative timestamp counts as unset and shows "--" instead of a date.
                if (data.getExpenseFrom() > 0) {
                    txtGiveFrom.setText(DateFormatter.INSTANCE.formatMillis(text, data.getExpenseFrom()));
                } else {
                    txtGiveFrom.setText("--");
                }
                if (data.getExpenseTo() > 0) {
                    txtGiveTo.setText(DateFormatter.INSTANCE.formatMillis(text, data.getExpenseTo()));
                } else {
                    txtGiveTo.setText("--");
                }
                TextView txtViewBill = strings.get(9);
                ImageView imgViewBill = imageList.get(9);
                // Comparing with "" ignoring case amounts to testing for an empty attachment; in
                // that case the text shows "--" and the icon is hidden.
                if (StringsKt.equals(data.getAttachment(), "", true)) {
                    txtViewBill.setText("--");
                    txtViewBill.setVisibility(View.VISIBLE);
                    imgViewBill.setVisibility(View.GONE);
                } else {
                    showIcon(R.drawable.ic_file_download, imgViewBill, txtViewBill);
                }
                // The click listener is attached on every row, also when the icon is hidden.
                imgViewBill.setOnClickListener(view -> onClick(ExpenseTableAdapter2.this, data, view));
            }

            @Override
            public Unit invoke(Integer integer, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bind(integer, textViews, imageViews);
                return Unit.INSTANCE;
            }

            private static final void onClick(ExpenseTableAdapter2 this$0, ExpenseOverViewItem.Expense expense, View view) {
                ExpenseClickListener listener = this$0.clickListener;
                // clickListener may be null, in which case clicks do nothing.
                if (listener != null) {
                    listener.onExpenseClick(expense);
                }
            }
        });
    }

    public final String getText() {
        return text;
    }

    public final void setText(String str) {
        text = str;
    }
}
