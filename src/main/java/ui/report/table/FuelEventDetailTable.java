/*
 * Builds a fuel-event table whose rows each get a pin icon at a fixed column position, rather than
 * one looked up from the titles. The constructor stores the context and listener and installs a
 * row binder. That binder draws the icon at 20 dp and sends a tap on it to Callback with that
 * row's item.
 */
package ui.report.table;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.FixTableLayout;

import table.ReportTableAdapter;
import table.TitleItem;
import kotlin.Unit;
import welratec.trakzee.models.FuelEventDetailItem;

import java.util.ArrayList;

public final class FuelEventDetailTable extends ReportTableAdapter<FuelEventDetailItem> {

    private final Context context;
    private final Callback listener;

    public FuelEventDetailTable(
        FixTableLayout fixTableLayout,
        ArrayList<TitleItem> titles,
        ArrayList<TitleItem> bottomText,
        String cornerText,
        Callback listener
    ) {
        super(fixTableLayout, titles, bottomText, cornerText);

        this.listener = listener;

        this.context = fixTableLayout.getContext();

        setRowBinder(new kotlin.jvm.functions.Function3() {
            // Unpacks the untyped arguments and binds the row
            @Override
            public Object invoke(Object position, Object textViews, Object imageViews) {
                bindRow(((Number) position).intValue(),
                        (ArrayList<TextView>) textViews,
                        (ArrayList<ImageView>) imageViews);
                return Unit.INSTANCE;
            }

            public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                final FuelEventDetailItem item = FuelEventDetailTable.this.getItem(position);

                // The pin button sits in the tenth column
                final ImageView imageViewPin = imageViews.get(9);
                ImageView imageViewPin2 = imageViewPin;
                TextView textViewPin = textViews.get(9);
                TextView textViewPin2 = textViewPin;

                showIcon(R.drawable.ic_pin, imageViewPin2, textViewPin2);

                // 20 dp is converted with the display density, e.g. 20 × 3.0 = 60 px, and the cast
                // truncates any fraction.
                imageViewPin2.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20.0f,
                        context.getResources().getDisplayMetrics()
                );
                imageViewPin2.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, context.getResources().getDisplayMetrics());
                imageViewPin2.requestLayout();

                // Each bind replaces the prior listener and captures this row's item. A null
                // listener makes the tap a no-op.
                imageViewPin2.setOnClickListener(v -> {
                    Callback callback = listener;
                    if (callback != null) callback.onPinClick(item);
                });
            }
        });
    }
    public interface Callback {
        void onPinClick(FuelEventDetailItem item);
    }
}
