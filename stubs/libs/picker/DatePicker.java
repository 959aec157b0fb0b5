// Stand-in for the date-time picker library the app imports as picker.DatePicker (a third-party picker
// that could not be identified, so no registry serves it). Written from the project's one caller
// (app/form/field/DateTimeFormItemView): a builder that shows the platform date dialog, then the time
// dialog, within the given bounds, and hands the chosen instant to the listener.
package picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DatePicker {

    public interface Listener {
        void onCancel();

        void onDatesSelected(List<? extends Date> dates);
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private String positiveText;
        private Date defaultDate;
        private Date minDate;
        private Date maxDate;
        private boolean showDate = true;
        private boolean showTime = true;
        private boolean showAmPm;
        private Listener listener;
        private Dialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) { this.title = title; return this; }

        public Builder setDefaultDate(Date date) { this.defaultDate = date; return this; }

        public Builder setMinDate(Date date) { this.minDate = date; return this; }

        public Builder setMaxDate(Date date) { this.maxDate = date; return this; }

        /** One date is always picked here. */
        public Builder setSelectionLimit(int limit) { return this; }

        /** The dialog always closes on selection here. */
        public Builder setCloseOnSelect(boolean close) { return this; }

        public Builder setShowDate(boolean show) { this.showDate = show; return this; }

        public Builder setShowTime(boolean show) { this.showTime = show; return this; }

        /** The platform time dialog has no seconds. */
        public Builder setShowSeconds(boolean show) { return this; }

        public Builder setShowAmPm(boolean show) { this.showAmPm = show; return this; }

        /** The platform dialogs keep their own button text. */
        public Builder setPositiveText(String text) { this.positiveText = text; return this; }

        /** The platform date dialog always names the days. */
        public Builder setShowDayNames(boolean show) { return this; }

        public Builder setListener(Listener listener) { this.listener = listener; return this; }

        public Builder create() { return this; }

        public void show() {
            final Calendar calendar = Calendar.getInstance();
            if (defaultDate != null) calendar.setTime(defaultDate);
            if (showDate) {
                DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    if (showTime) showTime(calendar); else deliver(calendar);
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                if (minDate != null) dateDialog.getDatePicker().setMinDate(minDate.getTime());
                if (maxDate != null) dateDialog.getDatePicker().setMaxDate(maxDate.getTime());
                show(dateDialog);
            } else {
                showTime(calendar);
            }
        }

        private void showTime(final Calendar calendar) {
            show(new TimePickerDialog(context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                deliver(calendar);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), !showAmPm));
        }

        private void show(Dialog next) {
            dialog = next;
            next.setTitle(title);
            next.setOnCancelListener(d -> { if (listener != null) listener.onCancel(); });
            next.show();
        }

        private void deliver(Calendar calendar) {
            List<Date> dates = new ArrayList<>();
            dates.add(calendar.getTime());
            if (listener != null) listener.onDatesSelected(dates);
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }
    }
}
