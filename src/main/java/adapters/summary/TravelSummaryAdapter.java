/*
 * Binds each TravelAndStopSummaryItem to a travel card. The four duration strings are parsed from
 * hours:minutes into minutes, which sizes four progress bars by each duration's share of the
 * total. The same strings are also shown with a localized hours suffix, and the start and stop
 * odometer readings are each split across seven digit views. Speeds, distance, unit, locations,
 * vehicle and driver are shown as the item gives them, and TravelSummaryKeySelector keys items by
 * vehicle number.
 */
package adapters.summary;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import com.rmadeindia.rvms.bike.R;

import app.filter.BaseBindingAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.binding.LayTravelSummaryCardItemBinding;
import welratec.trakzee.models.TravelAndStopSummaryItem;

public final class TravelSummaryAdapter extends BaseBindingAdapter<TravelAndStopSummaryItem, LayTravelSummaryCardItemBinding> {
    /**
     * Needed on every bind for the hours string and the four progress drawables.
     */
    private final Context context;

    public TravelSummaryAdapter(Context mContext) {
        super(TravelSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemKeyExtractor(new TravelSummaryKeySelector());
    }

    // Writes the odometer digits, lowest digit first.
    private final void showStartOdometer(long value, LayTravelSummaryCardItemBinding binding) {
        // Missing higher digits are filled with 0. Example: 1234 puts 4, 3, 2, 1 into slots 0 to 3
        // and 0 into slots 4 to 6.
        long temp = value;
        List digitArray = new ArrayList();
        // A value of 0 or below skips this loop, so every slot shows 0.
        while (temp > 0) {
            digitArray.add(String.valueOf(temp % 10));
            temp /= 10;
        }
        while (digitArray.size() < 7) {
            digitArray.add("0");
        }
        int i = 0;
        for (Object obj : digitArray) {
            int index = i + 1;
            // This check can only fire if the counter wraps past Integer.MAX_VALUE, which a list
            // of at most 19 digits from a long never reaches.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digitChar = (String) obj;
            // Indexes 7 and above match no case, so for 12345678 the leading 1 is dropped and
            // slots 0 to 6 show 8, 7, 6, 5, 4, 3, 2.
            switch (i) {
                case 0:
                    binding.startDigit0.setText(digitChar);
                    break;
                case 1:
                    binding.startDigit1.setText(digitChar);
                    break;
                case 2:
                    binding.startDigit2.setText(digitChar);
                    break;
                case 3:
                    binding.startDigit3.setText(digitChar);
                    break;
                case 4:
                    binding.startDigit4.setText(digitChar);
                    break;
                case 5:
                    binding.startDigit5.setText(digitChar);
                    break;
                case 6:
                    binding.startDigit6.setText(digitChar);
                    break;
            }
            i = index;
        }
    }

    /**
     * Converts an hours:minutes string to total minutes, so "2:30" gives 2*60+30 = 150. Any parse
     * failure, such as "" or a string with no colon, is caught and printed, and the method then
     * returns 0.
     */
    private final float parseHoursMinutes(String timeStr) {
        float totalMinutes = 0.0f;
        try {
            // A limit of 0 returns every part; a third part, such as the 40 in "1:15:40", is never
            // read, so that string gives 75.
            List<String> timeParts = StringsKt.split((CharSequence) timeStr, new String[]{":"}, false, 0);
            int i = 0;
            // Each pass computes the total from parts 0 and 1 only, so the result is the same
            // whatever number of parts there is.
            for (Object obj : timeParts) {
                int index = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String time = (String) obj;
                float hours = Float.parseFloat(timeParts.get(0)) * 60.0f;
                float minutes = Float.parseFloat(timeParts.get(1));
                totalMinutes = hours + minutes;
                i = index;
            }
        } catch (Exception e) {
            Exception e2 = e;
            e2.printStackTrace();
        }
        return totalMinutes;
    }

    // Writes the odometer digits, lowest digit first.
    private final void showStopOdometer(long value, LayTravelSummaryCardItemBinding binding) {
        // Same rules as the start odometer: missing higher digits are filled with 0, and only the
        // lowest seven digits are shown.
        long temp = value;
        // Builds the digits exactly as showStartOdometer does, but writes them into the stop digit
        // views.
        List digitArray = new ArrayList();
        while (temp > 0) {
            digitArray.add(String.valueOf(temp % 10));
            temp /= 10;
        }
        while (digitArray.size() < 7) {
            digitArray.add("0");
        }
        int i = 0;
        for (Object obj : digitArray) {
            int index = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String digitChar = (String) obj;
            switch (i) {
                case 0:
                    binding.stopDigit0.setText(digitChar);
                    break;
                case 1:
                    binding.stopDigit1.setText(digitChar);
                    break;
                case 2:
                    binding.stopDigit2.setText(digitChar);
                    break;
                case 3:
                    binding.stopDigit3.setText(digitChar);
                    break;
                case 4:
                    binding.stopDigit4.setText(digitChar);
                    break;
                case 5:
                    binding.stopDigit5.setText(digitChar);
                    break;
                case 6:
                    binding.stopDigit6.setText(digitChar);
                    break;
            }
            i = index;
        }
    }

    @Override
    public void bindItem(LayTravelSummaryCardItemBinding binding, TravelAndStopSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each duration is converted to minutes; a field that cannot be parsed counts as 0.
        float running = parseHoursMinutes(item.getRunningtime());
        float stop = parseHoursMinutes(item.getStoptime());
        float idle = parseHoursMinutes(item.getIdeltime());
        float inactive = parseHoursMinutes(item.getInactivetime());
        // Example: running 150, stop 30, idle 20 and inactive 0 give a total of 200 and bars of
        // 75, 15, 10 and 0.
        float total = running + stop + idle + inactive;
        // The int cast truncates, so a share of 33.3 becomes 33 and the four bars can add up to
        // less than 100. When all four durations are 0, 0/0 gives NaN and the cast yields 0 for
        // every bar.
        binding.runningProgress.setProgress((int) ((running / total) * 100));
        binding.stopProgress.setProgress((int) ((stop / total) * 100));
        binding.idleProgress.setProgress((int) ((idle / total) * 100));
        binding.inactiveProgress.setProgress((int) ((inactive / total) * 100));
        binding.runningProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_running));
        binding.stopProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_stop));
        binding.idleProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_idle));
        binding.inactiveProgress.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_inactive));
        binding.vehicleNoView.setText(item.getVehicleNumber());
        binding.driverNameView.setText(item.getDriverName());
        // The raw hours:minutes text is shown here, not the parsed minutes, followed by the
        // localized hours string.
        binding.runningTimeView.setText(item.getRunningtime() + " " + this.context.getString(R.string.hrs));
        binding.stopTimeView.setText(item.getStoptime() + " " + this.context.getString(R.string.hrs));
        binding.idleTimeView.setText(item.getIdeltime() + " " + this.context.getString(R.string.hrs));
        binding.inactiveTimeView.setText(item.getInactivetime() + " " + this.context.getString(R.string.hrs));
        binding.avgSpeedView.setText(item.getAvgspeed());
        binding.maxSpeedView.setText(item.getMaxspeed());
        // The distance is turned into text with String.valueOf, and its unit goes in a separate
        // view.
        binding.runningDistanceView.setText(String.valueOf(item.getRunningdistance()));
        binding.distanceUnitView.setText(item.getDistanceUnit());
        binding.startLocationView.setText(item.getStartLocation());
        binding.endLocationView.setText(item.getEndLocation());
        // Each odometer is cast to long before it is split into digits, so any fraction is
        // dropped.
        showStartOdometer((long) item.getStartOdometer(), binding);
        showStopOdometer((long) item.getStopOdometer(), binding);
    }
}
