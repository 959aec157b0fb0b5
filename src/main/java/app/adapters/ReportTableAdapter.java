/*
 * Adapts alert-status rows to a FixTableLayout table and turns the "comment" column into a
 * tappable icon. The constructor finds that column's index once from the titles. It then registers
 * a cell-bind callback that styles and sizes the icon in that column for each row and passes taps
 * on it to the ReportRowListener.
 */
package app.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import report.alertstatus.AlertStatusItem;
import table.TitleItem;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import table.ReportTableAdapterUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReportTableAdapter extends table.ReportTableAdapter<AlertStatusItem> {

    private final Context mContext;
    private final ReportRowListener clickListener;

    public interface ReportRowListener {
        void onCommentSelected(AlertStatusItem item);
    }

    public ReportTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titles, ArrayList<TitleItem> bottomText, String cornerText, ReportRowListener clickListener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        this.clickListener = clickListener;
        this.mContext = fixTableLayout.getContext();
        // Holds the index of the title keyed "comment"; with several such titles the last one
        // wins, and with none it stays 0.
        final Ref.IntRef commentIndex = new Ref.IntRef();
        int index=0;
        Iterator<TitleItem> it = titles.iterator();
        while(it.hasNext()) {
            TitleItem title = it.next();
            if("comment".equals(title.getKey())) {
                commentIndex.element = index;
            }
            index++;
        }

        setOnCellBindListener((x,textViews,imageViews) -> {
                AlertStatusItem item = getItem(x);
                ImageView commentIcon = imageViews.get(commentIndex.element);
                TextView textView = textViews.get(commentIndex.element);

                // Both branches set the same comment icon; only statuses other than "red" also get
                // the tint.
                if ("red".equals(item.getStatus())) {
                    setCellIcon(R.drawable.ic_comment, commentIcon, textView);
                } else {
                    setCellIcon(R.drawable.ic_comment, commentIcon, textView);
                    commentIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.report_start_text_color)));
                }

                // 20 dp converted to pixels for the screen density, e.g. 40 px at density 2.0.
                commentIcon.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
                commentIcon.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, mContext.getResources().getDisplayMetrics());
                // Needed so the changed layout params take effect.
                commentIcon.requestLayout();

                commentIcon.setOnClickListener(v -> {
                    // With a null listener, taps on the icon do nothing.
                    if (clickListener != null) {
                        clickListener.onCommentSelected(item);
                    }
                });
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
        });
    }
}
