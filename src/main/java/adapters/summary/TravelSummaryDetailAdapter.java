/*
 * Fills a detailed travel card per item. Four progress bars show the share of running, stop, idle
 * and inactive time, the ignition on and off stamps are split into date and time, and both
 * odometer readings are spread one digit per view. bind drives all of it, using
 * parseDurationMinutes for the bars and the two odometer helpers at the end. Parse failures are
 * printed and leave defaults rather than stopping the bind, and no item key extractor is
 * registered.
 */
package adapters.summary;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TravelSummaryDetailBinding;
import com.rmadeindia.rvms.bike.R;
import kotlin.jvm.internal.Intrinsics;
import app.filter.BaseBindingAdapter;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import welratec.trakzee.models.TravelDetailItem;

public final class TravelSummaryDetailAdapter extends BaseBindingAdapter<TravelDetailItem, TravelSummaryDetailBinding> {

    /**
     * Supplies unit strings and progress drawables during bind.
     */
    private final Context context;

    public TravelSummaryDetailAdapter(Context mContext) {
        super(TravelDetailInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
    }

    /**
     * Writes the value one digit per view, least significant first: 1234 puts 4 in digit1, 3 in
     * digit2, 2 in digit3 and 1 in digit4. Views for places the value does not reach are set to
     * 0. Digits past the seventh fall to the default case and are dropped. A zero or
     * negative value writes 0 to every view.
     */
    private void setStartOdometerDigits(long value, TravelSummaryDetailBinding travelDetailLayoutBinding1) {

        List<String> reversedDigits = new ArrayList();
        while (value > 0) {
            reversedDigits.add(String.valueOf(value % 10));
            value = value / 10;

        }
        while (reversedDigits.size() < 7) reversedDigits.add("0");

        int index = 0;
        for (String digit : reversedDigits) {
            switch (index++) {
                case 0: // Holds the last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit1.setText(digit);
                    break;
                case 1: // Holds the second last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit2.setText(digit);
                    break;
                case 2: // Holds the third last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit3.setText(digit);
                    break;
                case 3: // Holds the fourth last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit4.setText(digit);
                    break;
                case 4: // Holds the fifth last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit5.setText(digit);
                    break;
                case 5: // Holds the sixth last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit6.setText(digit);
                    break;
                case 6: // Holds the seventh last digit
                    travelDetailLayoutBinding1.tvStartOdometerDigit7.setText(digit);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void bind(TravelSummaryDetailBinding binding, TravelDetailItem listItem, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listItem, "item");

        float totalTime, runningTime, stopTime, idleTime, inactiveTime;
        // Each duration becomes minutes, so "2:30" gives 150; an unparseable one counts as 0.
        runningTime = parseDurationMinutes(listItem.getRunningtime());
        stopTime = parseDurationMinutes(listItem.getStoptime());
        idleTime =parseDurationMinutes(listItem.getIdeltime());
        inactiveTime = parseDurationMinutes(listItem.getInactivetime());

        // With running 150, stop 30, idle 20 and inactive 0, the total is 200, so the bars below
        // get 75, 15, 10 and 0.
        totalTime = runningTime + stopTime + idleTime + inactiveTime;

        // The int cast truncates, so the bars can sum to less than 100; three equal shares give 33
        // each. If every duration is 0, the division is 0/0, which is NaN, and the cast turns that
        // into 0.
        binding.pbRunning.setProgress((int) ((runningTime / totalTime) * 100));
        binding.pbStop.setProgress((int) ((stopTime / totalTime) * 100));
        binding.pbIdle.setProgress((int) ((idleTime / totalTime) * 100));
        binding.pbInactive.setProgress((int) ((inactiveTime / totalTime) * 100));
        binding.pbRunning.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_running));
        binding.pbStop.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_stop));
        binding.pbIdle.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_idle));
        binding.pbInactive.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_travel_summary_card_detail_inactive));

        binding.tvDriver.setText(listItem.getDriver());

        try {
            // The limit of 2 splits at the first space only: the part before it goes to the date
            // view and everything after it goes to the time view. With no space, the single part
            // is both first and last, so both views show the whole string.
            List<String> igon = StringsKt.split(listItem.getIgnitionOn(), new String[]{" "}, false, 2);
            String igOn2 = "";
            String igOn1 =  CollectionsKt.firstOrNull(igon) != null ? (String) CollectionsKt.firstOrNull(igon) : igOn2;
            igOn2 = CollectionsKt.lastOrNull(igon) != null ? (String) CollectionsKt.lastOrNull(igon) : igOn2;

            binding.tvIgnitionOnDate.setText(igOn1);
            binding.tvIgnitionOnTime.setText(igOn2);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Split the same way as the ignition-on stamp. A failure here does not affect the
            // ignition-on views already set.
            List<String> igoff = StringsKt.split(listItem.getIgnitionOff(), new String[]{" "}, false, 2);

            String igOff2 = "";
            String igOff1 =  CollectionsKt.firstOrNull(igoff) != null ? (String) CollectionsKt.firstOrNull(igoff) : igOff2;
            igOff2 =  CollectionsKt.lastOrNull(igoff) != null ? (String) CollectionsKt.lastOrNull(igoff) : igOff2;

            binding.tvIgnitionOffDate.setText(igOff1);
            binding.tvIgnitionOffTime.setText(igOff2);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // String.valueOf shows the raw distance; its unit goes in a separate view.
        binding.tvRunningDistance.setText(String.valueOf(listItem.getRunningdistance()));
        binding.tvDistanceUnit.setText(listItem.getDistanceUnit());
        // These views show the original duration strings, not the minute values used for the bars.
        binding.tvRunningTime.setText(listItem.getRunningtime() + " " + context.getString(R.string.hrs));
        binding.tvStopTime.setText(listItem.getStoptime() + " " + context.getString(R.string.hrs));
        binding.tvIdleTime.setText(listItem.getIdeltime() + " " + context.getString(R.string.hrs));
        binding.tvInactiveTime.setText(listItem.getInactivetime() + " " + context.getString(R.string.hrs));

        binding.tvAvgSpeed.setText(listItem.getAvgspeed() + " " + listItem.getSpeedUnit());
        binding.tvMaxSpeed.setText(listItem.getMaxspeed() + " " + listItem.getSpeedUnit());
        binding.tvDriver.setText(listItem.getDriver());
        binding.tvStartLocation.setText(listItem.getStartLocation());
        binding.tvEndLocation.setText(listItem.getEndLocation());
        // The long values feed the digit helpers, which fill seven views each; a reading of 12345
        // puts 5, 4, 3, 2, 1, 0, 0 into digit1 through digit7.
        setStartOdometerDigits((long) listItem.getStartOdometer(), binding);
        setEndOdometerDigits((long) listItem.getEndOdometer(), binding);
    }

    /**
     * Works like setStartOdometerDigits but writes the end odometer views. It has no default case,
     * so digits past the seventh match nothing and are dropped. A zero or negative value leaves
     * only the seven padding zeros.
     */
    private void setEndOdometerDigits(long value, TravelSummaryDetailBinding travelDetailLayoutBinding1) {
        List<String> reversedDigits = new ArrayList();
        // Peels digits from the right, so 908 adds "8", "0", "9"; a value of 0 or below skips the
        // loop.
        while (value > 0) {
            reversedDigits.add(String.valueOf(value % 10));
            value = value / 10;
        }
        while (reversedDigits.size() < 7) reversedDigits.add("0");

        int index = 0;
        for (String digit : reversedDigits) {
            switch (index++) {
                case 0: // Holds the last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit1.setText(digit);
                    break;
                case 1: // Holds the second last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit2.setText(digit);
                    break;
                case 2: // Holds the third last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit3.setText(digit);
                    break;
                case 3: // Holds the fourth last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit4.setText(digit);
                    break;
                case 4: // Holds the fifth last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit5.setText(digit);
                    break;
                case 5: // Holds the sixth last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit6.setText(digit);
                    break;
                case 6: // Holds the seventh last digit
                    travelDetailLayoutBinding1.tvEndOdometerDigit7.setText(digit);
                    break;
            }
        }
    }
    /**
     * Reads an "h:m" string as minutes by splitting on colons and computing first × 60 + second.
     * The loop repeats the same formula once per part, so parts after the second are ignored and
     * "1:30:45" gives 90. A string with no colon throws on get(1), and a non-number throws in
     * parseFloat; both are caught, and 0 is returned.
     */
    private float parseDurationMinutes(String duration) {
        float total = 0f;
        try {
            List<String> timeComponents = StringsKt.split(duration, new String[]{":"}, false, 0);
            int _index = 0;
            for (Object value : timeComponents) {
                int index = _index + 1;
                if (_index < 0) CollectionsKt.throwIndexOverflow();
                String _duration1 = (String) value;
                total = Float.parseFloat(timeComponents.get(0)) * 60 + Float.parseFloat(timeComponents.get(1));
                _index = index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

}
