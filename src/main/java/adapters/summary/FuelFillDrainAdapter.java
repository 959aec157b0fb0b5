/*
 * Renders one card per date for the fuel fill and drain report. Each card has a date header, then
 * one inflated row per event inside llContainer. Each row gets an icon and difference color chosen
 * by event type, plus the location, the amount in litres and a time reformatted from the full
 * timestamp. The last row hides its divider. Parse failures escape bindItem unwrapped through
 * sneakyThrow.
 */
package adapters.summary;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.filter.BaseBindingAdapter;
import app.ui.binding.FuelFillDrainDetailItemBinding;
import app.ui.binding.LayFuelFillDrainCardDetailsItemBinding;

import com.rmadeindia.rvms.bike.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import welratec.trakzee.models.FuelFillDrainDetailItem;
import welratec.trakzee.models.FuelFillDrainWithGraphItem;

import kotlin.jvm.internal.Intrinsics;

public final class FuelFillDrainAdapter extends BaseBindingAdapter<FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem, LayFuelFillDrainCardDetailsItemBinding> {
    private final Context context;

    public FuelFillDrainAdapter(Context mContext) {
        super(FuelFillDrainInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    /**
     * Rows are inflated and their colors resolved through this context.
     */
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void bindItem(LayFuelFillDrainCardDetailsItemBinding binding, FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem item, int i) {
        try {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            binding.tvDate.setText(item.getDate());
            // Clears rows left by any earlier bind of this binding. Without it, rebinding would
            // append a second set of rows.
            binding.llContainer.removeAllViews();
            int rowIndex = 0;
            for (FuelFillDrainDetailItem tripData : item.getReportData()) {
                int nextRowIndex = rowIndex + 1;

                FuelFillDrainDetailItemBinding tripBinding = FuelFillDrainDetailItemBinding.inflate(LayoutInflater.from(this.getContext()));
                Intrinsics.checkNotNullExpressionValue(tripBinding, "inflate(LayoutInflater.from(mContext))");
                // The comparison is exact and case-sensitive. "fill", null and every other type
                // get the red color and the end icon.
                if (Intrinsics.areEqual(tripData.getEventType(), "Fill")) {
                    tripBinding.ivIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.report_expense_filled_text), PorterDuff.Mode.SRC_IN);
                    tripBinding.tvDiff.setTextColor(ContextCompat.getColor(this.getContext(), R.color.report_expense_filled_text));
                    tripBinding.ivIcon.setImageResource(R.drawable.ic_trip_report_start);
                } else {
                    tripBinding.ivIcon.setColorFilter(ContextCompat.getColor(this.getContext(), R.color.red), PorterDuff.Mode.SRC_IN);
                    tripBinding.tvDiff.setTextColor(ContextCompat.getColor(this.getContext(), R.color.red));
                    tripBinding.ivIcon.setImageResource(R.drawable.ic_trip_report_end);
                }
                tripBinding.tvLocation.setText(tripData.getLocation());
                // The difference is shown followed by " ltr", so 12.5 shows as "12.5 ltr".
                tripBinding.tvDiff.setText(tripData.getDiff()+" ltr");
                // The English locale is what parses the AM/PM marker. For example, a value ending
                // "02:15:30 PM" is shown as "02:15 PM" in the device locale. A string that does
                // not match the pattern throws ParseException.
                Date date = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH).parse(tripData.getDateTime());

                if (date != null) {
                    tripBinding.tvDateTime.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date));
                }
                 // Only the final event has index size - 1, so only that row loses its divider.
                 // With a single event, that one row shows no divider.
                 if(rowIndex == item.getReportData().size()-1){
                     tripBinding.viewDivider.setVisibility(View.GONE);
                 }
                binding.llContainer.addView(tripBinding.getRoot());

                rowIndex = nextRowIndex;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns; the throw keyword lets the compiler accept that the catch
            // block ends here.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from date parsing) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged, whether it is checked or not.
        throw (T) thrown;
    }
}
