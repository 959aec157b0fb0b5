/*
 * Configures a report table of expense subtype rows so that the last column shows either a dash or
 * a download icon for the bill attachment. The constructor installs a row binder that the base
 * table calls for each row position; the binder reads that position's item and forwards icon taps
 * to the supplied listener, which may be null.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import kotlin.Unit;

import welratec.trakzee.models.ExpenseSubTypeSummaryDetail;

import table.ReportTableAdapter;

public final class ExpenseSubTypeSummaryTable extends ReportTableAdapter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem> {
    public interface ExpenseItemClickListener {
        void onItemClick(ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem item);
    }

    private final ExpenseItemClickListener listener;

    public ExpenseSubTypeSummaryTable(
        FixTableLayout fixTableLayout,
        ArrayList<TitleItem> titles,
        ArrayList<TitleItem> bottomText,
        String cornerText,
        ExpenseItemClickListener listener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.listener = listener;
        Context context = fixTableLayout.getContext();
        setRowBinder((position, textViews, imageViews) -> {
            ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem item = getItem(position);

            // The attachment column is taken to be the last one, so the row's last text view and
            // last image view are used.
            TextView tvAttachment = textViews.get(textViews.size() - 1);
            ImageView ivAttachment = imageViews.get(imageViews.size() - 1);
            // The case-insensitive compare with "" matches only an empty attachment, which shows
            // "--" text and hides the icon.
            if (StringsKt.equals(item.getBillAttachement(), "", true)) {
                tvAttachment.setText("--");
                tvAttachment.setVisibility(View.VISIBLE);
                ivAttachment.setVisibility(View.GONE);
            } else {
                showIcon(R.drawable.ic_file_download, ivAttachment, tvAttachment);
            }
            // This is set on every bind and replaces any earlier listener, so a reused icon
            // reports its current row's item; with a null listener, taps do nothing.
            ivAttachment.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            // The binder is a Kotlin function type, so the lambda returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
