/*
 * Provides a form field whose value is a date, a time or both, chosen through a popup picker
 * instead of typed. Tapping the value view hides the keyboard and builds the picker from dateMode
 * and the bound item's min and max limits. On selection it stores the moment in calendar and shows
 * it in the user's display format. getValueText formats that same calendar in a fixed yyyy-MM-dd
 * based server pattern, while validate checks only the shown text. setFormData should run before
 * the first tap so the limits, hint, label and required flag are in place.
 */
package app.form.field;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.map.DateFormatter;
import app.map.AppUtils;
import app.map.KeyboardHelper;
import app.map.MapSettings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import picker.DatePicker;

import welratec.trakzee.models.TableFormItem;

import app.ui.binding.DateTimePickerBinding;

// Date modes: 5 = date only, 6 = time only, 7 = date and time
public final class DateTimeFormItemView extends BaseFormItemView implements View.OnClickListener {

    public DateTimeFormItemView(Context context) {
        super(context);
        mContext = context;
        calendar = Calendar.getInstance();
        pickerBuilder = new DatePicker.Builder(context);
        serverTextHelper = new MapSettings(context);
        dateMode = 7;
        initView(context);
    }

    public DateTimeFormItemView(Context context, int dateMode) {
        this(context);
        // Set after this(context) has already run initView; initView does not read dateMode, so
        // the new mode still governs every later tap and format.
        this.dateMode = dateMode;
    }

    /**
     * Starts at the current moment from Calendar.getInstance(), so getValueText returns a
     * formatted "now" until the user picks something, even while the shown text is still empty.
     */
    private Calendar calendar;
    private DatePicker.Builder pickerBuilder;
    private MapSettings serverTextHelper;
    private int dateMode;

    private TableFormItem tableFormItem;
    private CustomTextView labelTextView;
    private AppCompatTextView valueTextView;
    private Context mContext;
    /**
     * Turned on by a 0 entry in setValidation and never turned back off in this class.
     */
    private boolean validationRequired;

    @Override
    public boolean validate() {
        CharSequence valueText;
        // Without a value view or its text there is nothing to check, so the field counts as
        // valid.
        if (valueTextView == null || (valueText = valueTextView.getText()) == null) {
            return true;
        }
        // isBlank treats empty and whitespace-only text alike, so a required field that was never
        // picked fails here with a toast naming its label.
        if (validationRequired && StringsKt.isBlank(valueText)) {
            String msg = String.format(
                    mContext.getString(R.string.table_form_date_time_validation),
                    (tableFormItem == null ? null : tableFormItem.getLabel())
            );
            Intrinsics.checkNotNullExpressionValue(msg, "format(format, *args)");
            showToast(mContext, msg);
            return false;
        }
        return true;
    }

    @Override
    public TableFormItem getTaskFormItem() {
        return tableFormItem;
    }

    @Override
    public String getValueText() {
        return getUserDateAndTimeForServer();
    }

    public final void initView(@NonNull Context context) {

        // 🔹 Inflate binding
        DateTimePickerBinding binding =
                DateTimePickerBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        true
                );

        // 🔹 Get views via binding
        CustomTextView labelView = binding.textView.getLabelTextView();
        labelTextView = labelView;

        AppCompatTextView valueView = binding.textView.getValueTextView();
        this.valueTextView = valueView;

        // 🔹 Click listener
        if (valueView != null) {
            valueView.setOnClickListener(this);
        }
    }

    /**
     * Builds the value sent to the server, independent of the user's display format. Mode 5 uses
     * yyyy-MM-dd alone, mode 6 the app time pattern alone, and any other mode, 7 included, joins
     * both with a space.
     */
    private String getUserDateAndTimeForServer() {

        switch (dateMode) {

            case 5:
                return DateFormatter.INSTANCE
                        .format("yyyy-MM-dd", calendar.getTimeInMillis());

            case 6:
                return DateFormatter.INSTANCE
                        .format(AppUtils.Companion.getTimePattern(AppUtils.Companion.getTimeFormat()), calendar.getTimeInMillis());

            case 7:
            default:
                return DateFormatter.INSTANCE
                        .format("yyyy-MM-dd " + AppUtils.Companion.getTimePattern(AppUtils.Companion.getTimeFormat()), calendar.getTimeInMillis());
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        // Throws if the click arrives with a null view, despite the Nullable annotation.
        Intrinsics.checkNotNullParameter(v, "v");
        KeyboardHelper.INSTANCE.hideKeyboard(mContext, this.labelTextView);
        String title = mContext.getString(R.string.select_date);
        Intrinsics.checkNotNullExpressionValue(title, "mContext.getString(R.string.select_date)");
        // A min or max of 0, or no bound item, leaves that side of the picker unlimited; other
        // values are read as epoch milliseconds.
        boolean minLong = tableFormItem == null ? true : tableFormItem.getMin() == 0L;
        if (!minLong) {
            Calendar minCal = Calendar.getInstance();
            minCal.setTimeInMillis(tableFormItem == null ? 0L : tableFormItem.getMin());
            pickerBuilder.setMinDate(minCal.getTime());
        }
        boolean max = tableFormItem == null ? true : tableFormItem.getMax() == 0L;
        if (!max) {
            Calendar maxCal = Calendar.getInstance();
            maxCal.setTimeInMillis(tableFormItem == null ? 0L : tableFormItem.getMax());
            pickerBuilder.setMaxDate(maxCal.getTime());
        }

        // A mode outside 5, 6 and 7 leaves both flags false.
        boolean showDate = false;
        boolean showTime = false;
        switch (dateMode) {
            case 7:
                showDate = true;
                showTime = true;
                break;
            case 5:
                showDate = true;
                showTime = false;
                break;
            case 6:
                showDate = false;
                showTime = true;
                // Only the time-only mode swaps the title to the time prompt; the other modes keep
                // the date prompt.
                title = mContext.getString(R.string.select_time);
                Intrinsics.checkNotNullExpressionValue(title, "mContext.getString(R.string.select_time)");
                break;
            default:
                break;
        }

        // Seconds are shown exactly when time is, and AM/PM only when the app is not in 24-hour
        // format. The picker opens on the moment held in calendar, which is the last choice or the
        // initial one.
        pickerBuilder.setTitle(title)
                .setDefaultDate(calendar.getTime())
                .setSelectionLimit(1)
                .setCloseOnSelect(true)
                .setShowDate(showDate)
                .setShowTime(showTime)
                .setShowSeconds(showTime)
                .setShowAmPm(!AppUtils.Companion.is24HourFormat())
                .setPositiveText(getContext().getString(R.string.done))
                .setShowDayNames(true)
                .setListener(new DatePicker.Listener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDatesSelected(@NotNull List<? extends Date> dates) {
                        Intrinsics.checkNotNullParameter(dates, "dates");
                        // An empty selection leaves calendar, the text and the picker untouched.
                        if (dates.size() == 0) {
                            // do nothing
                        } else {
                            // Only the first date is used, matching the selection limit of 1 set
                            // above.
                            calendar.setTime(
                                    (Date) dates.get(0)
                            );
                            TextView textView = valueTextView;
                            if (textView != null) {
                                // Shadows the field with the same object, so the text shows
                                // exactly the moment that getValueText will later format.
                                Calendar calendar = DateTimeFormItemView.this.calendar;
                                Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                                textView.setText(formatDateTime(calendar));
                            }
                            pickerBuilder.dismiss();
                        }
                    }
                })
                .create()
                .show();

    }

    @Override
    public void setFormData(@NonNull TableFormItem tableFormItem) {
        Intrinsics.checkNotNullParameter(tableFormItem, "tableFormItem");
        this.tableFormItem = tableFormItem;
        TextView valueView = this.valueTextView;
        if (valueView != null) {
            valueView.setHint(tableFormItem.getHint());
        }
        // Validation codes are parsed by TextFormItemView's helper and then applied through
        // setValidation, which may mark the label as required.
        setValidation(TextFormItemView.parseValidation(tableFormItem.getValidation()));
        TextView labelView = this.labelTextView;
        if (labelView != null) {
            labelView.setText(
                    AppUtils.Companion.translate("3015", tableFormItem.getLabel())
            );
        }
    }

    @Override
    public void setValidation(@NonNull List<Integer> validations) {
        Intrinsics.checkNotNullParameter(validations, "validations");
        Iterator<Integer> iterator = validations.iterator();
        while (iterator.hasNext()) {
            Number validation = iterator.next();
            // 0 marks a required field
            if (validation.intValue() == 0) {
                this.validationRequired = true;
                CustomTextView customTextView = labelTextView;
                if (customTextView != null) {
                    customTextView.setAsteriskMark(true);
                }
            }
        }
    }

    /**
     * Builds the text shown to the user. The date part comes from the user's saved date format
     * rather than the fixed server pattern, while the time part uses the same app time pattern as
     * getUserDateAndTimeForServer.
     */
    private String formatDateTime(java.util.Calendar calendar) {
        String format;
        DateFormatter dateFormatter = DateFormatter.INSTANCE;

        int i = this.dateMode;
        if (i == 5) {
            format = this.serverTextHelper.getUserDateFormat();
        } else if (i == 6) {
            format = AppUtils.Companion.getTimePattern(AppUtils.Companion.getTimeFormat());
        } else {
            format = this.serverTextHelper.getUserDateFormat() + " " + AppUtils.Companion.getTimePattern(AppUtils.Companion.getTimeFormat());
        }
        return dateFormatter.format(format, calendar.getTimeInMillis());
    }
}
