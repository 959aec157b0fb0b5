/*
 * Binds the expense report table, built on ReportTableAdapter, where only the last column, the
 * bill attachment, gets custom handling. The constructor forwards the layout and header texts to
 * the base class and installs a row binder. For each row, that binder either shows a download icon
 * whose tap passes the attachment string to an optional callback, or shows "--" with the icon
 * hidden.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import table.ReportTableAdapter;
import table.TitleItem;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.ExpenseDetail;

public final class ExpenseTableAdapter extends ReportTableAdapter<ExpenseDetail> {

    /**
     * Receives the item's bill attachment string when its icon is tapped; while null, taps do
     * nothing.
     */
    private Function1<? super String, Unit> attachmentClickListener;

    public final Function1<String, Unit> getAttachmentClickListener() {
        return (Function1<String, Unit>) this.attachmentClickListener;
    }

    public final void setAttachmentClickListener(@Nullable Function1<? super String, Unit> function1) {
        this.attachmentClickListener = function1;
    }

    public ExpenseTableAdapter(@NotNull FixTableLayout fixTableLayout,
                               @NotNull ArrayList<TitleItem> titles,
                               @NotNull ArrayList<TitleItem> bottomText,
                               @NotNull String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context context1 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "fixTableLayout.context");

        // Binds the attachment column of each row.
        final class RowBinder extends Lambda<Unit> implements Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit> {

            RowBinder() {
                super(3);
            }

            public void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                ExpenseDetail item = getItem(position);
                // The attachment is always the last cell; with five text views it is index 4. The
                // same rule picks the last image view, so both lists must be non-empty.
                TextView attachmentText = textViews.get(textViews.size() - 1);
                Intrinsics.checkNotNullExpressionValue(attachmentText, "textViews[textViews.size - 1]");
                TextView attachmentLabel = (TextView) attachmentText;
                ImageView attachmentImage = imageViews.get(imageViews.size() - 1);
                ImageView attachmentIcon = attachmentImage;
                Intrinsics.checkNotNullExpressionValue(attachmentImage, "imageViews[imageViews.size - 1]");
                // No value, an empty string and "--" all mean no attachment. In that case the cell shows
                // "--" and the icon is hidden.
                if (item.billAttachment != null && !Intrinsics.areEqual(item.getBillAttachment(), "") && !Intrinsics.areEqual(item.getBillAttachment(), "--")) {
                    // showImage forwards to the base class's showIcon.
                    showImage(R.drawable.ic_file_download, attachmentIcon, attachmentLabel);
                    // Reads the callback at tap time and passes the attachment string exactly as
                    // stored on the item.
                    attachmentIcon.setOnClickListener(view -> {
                        Function1<String, Unit> attachmentClickListener = ExpenseTableAdapter.this.getAttachmentClickListener();
                        if (attachmentClickListener != null) {
                            attachmentClickListener.invoke(item.getBillAttachment());
                        }
                    });
                } else {
                    attachmentLabel.setText("--");
                    // Both visibilities are set explicitly, since a recycled cell may have shown
                    // an icon for an earlier row.
                    attachmentLabel.setVisibility(View.VISIBLE);
                    attachmentIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public Unit invoke(Integer position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bindRow(position.intValue(), textViews, imageViews);
                return Unit.INSTANCE;
            }
        }
        // Registers the binder with the base class.
        setRowBinder(new RowBinder());
    }

    /** Shows the icon in place of the cell text. */
    private void showImage(int iconRes, ImageView imageView, TextView textView) {
        showIcon(iconRes, imageView, textView);
    }
}
