/*
 * Binds reminder report rows. Column 1 of each row, the reminder name, gets the highlight colour
 * and a click handler that passes that row's ReminderOverviewItem to the listener. The colour is
 * resolved from the table layout's context.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import table.TitleItem;

import table.ReportTableAdapter;

import welratec.trakzee.models.ReminderOverviewItem;

public final class ReminderTableAdapter extends ReportTableAdapter<ReminderOverviewItem> {

    private final ReminderClickListener listener;
    private final Context context;

    public interface ReminderClickListener {
        void onReminderClick(ReminderOverviewItem item);
    }

    public ReminderTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            String cornerText,
            ReminderClickListener listener
    ) {
        // Passes an empty list for the bottom text, so the caller supplies no bottom row for this
        // table.
        super(fixTableLayout, titles, new ArrayList<>(), cornerText);
        this.listener = listener;
        context = fixTableLayout.getContext();

        setRowBinder(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
            public void bind(int index, ArrayList<TextView> strings, ArrayList<ImageView> arrayList) {
                // The item is captured per bind, so each click reports the row it was bound to.
                ReminderOverviewItem item = getItem(index);
                TextView txtReminderName = strings.get(1);
                txtReminderName.setTextColor(ContextCompat.getColor(context, R.color.color_highlight));
                txtReminderName.setOnClickListener(view -> onClick(ReminderTableAdapter.this, item, view));
            }
            private static final void onClick(ReminderTableAdapter this$0, ReminderOverviewItem item, View view) {
                // listener is called without a null check, so the constructor must be given a
                // non-null one.
                this$0.listener.onReminderClick(item);
            }

            @Override
            public Unit invoke(Integer integer, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                bind(integer, textViews, imageViews);
                return Unit.INSTANCE;
            }
        });
    }
}
