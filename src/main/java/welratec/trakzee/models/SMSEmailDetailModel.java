/*
 * Represents one row of an SMS and email alert report: alert type, alert time, a sent value and
 * two flags. Gson fills the fields, and createTableRowData wraps them as five key-tagged cells.
 * getTableRowData then orders the cells by the static title list, which Companion.getTitleItems
 * builds from a header list with the alert type first. The title list is shared by every instance,
 * so it must be built before rows are read.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import report.ReportItem;

import table.ReportRowValue;
import table.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SMSEmailDetailModel implements ReportItem, Serializable {

    public static final String ALERT_TYPE = "alert_type";
    public static final String ALERT_TIME = "alert_time";
    public static final String SMS_SEND = "sms_send";
    public static final String SMS = "sms";
    public static final String EMAIL = "email";
    public static final Companion Companion = new Companion();
    /**
     * Shared by all instances; getTitleItems rebuilds it in place, and its order fixes the cell
     * order of every row.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * The sms and email flags are not copied into cells; they are read through isSms/getSms and
     * isEmail/getEmail, which return the same fields.
     */
    @SerializedName("sms")
    private boolean sms;

    @SerializedName("email")
    private boolean email;

    @SerializedName("alert_type")
    private String alertType;

    @SerializedName("alert_time")
    private String alertTime;

    @SerializedName("sms_send")
    private String smsSend;

    public final boolean isSms() {
        return this.sms;
    }

    public final void setSms(boolean sms) {
        this.sms = sms;
    }

    public final boolean isEmail() {
        return this.email;
    }

    public final void setEmail(boolean email) {
        this.email = email;
    }

    public final String getAlertType() {
        return this.alertType;
    }

    public final void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public final String getAlertTime() {
        return this.alertTime;
    }

    public final void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public final String getSmsSend() {
        return this.smsSend;
    }

    public final void setSmsSend(String smsSend) {
        this.smsSend = smsSend;
    }

    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.alertType, null, ALERT_TYPE, 2, null));
        data.add(new ReportRowValue(this.alertTime, null, ALERT_TIME, 2, null));
        data.add(new ReportRowValue(this.smsSend, null, SMS_SEND, 2, null));
        // The SMS and EMAIL cells carry empty text rather than the flag values, so these columns
        // show blank in the table.
        data.add(new ReportRowValue("", null, SMS, 2, null));
        data.add(new ReportRowValue("", null, EMAIL, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // A title whose key has no cell is skipped, and a key listed twice repeats its cell
        // because indexOf finds the first match. With no titles the row is empty.
        for (TitleItem titleItem : alTitleItem) {
            int index = keys.indexOf(titleItem.getKey());
            if (index >= 0) {
                data.add(values.get(index));
            }
        }
        return data;
    }

    public static ArrayList<TitleItem> getAlTitleItem() {
        return alTitleItem;
    }

    public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
        return Companion.getTitleItems(context, headers);
    }

    // Column setup shared by all items of this report.
    public static final class Companion {
        private Companion() {
        }

        public final ArrayList<TitleItem> getAlTitleItem() {
            return SMSEmailDetailModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            // Swaps in another list object; lists obtained before the swap no longer affect rows.
            SMSEmailDetailModel.alTitleItem = alTitleItem;
        }

        /**
         * Builds five titles with labels from the Context's string resources, in the same order
         * and with the same keys as createTableRowData.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.alert_type), 0, false, 0, ALERT_TYPE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.alert_time), 0, false, 0, ALERT_TIME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sms_send), 0, false, 0, SMS_SEND, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sms), 0, false, 0, SMS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.email), 0, false, 0, EMAIL, null, false, 110, null));

            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means each call replaces the columns, and references from
            // getAlTitleItem stay valid because the list object is kept.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The alert type column is added first with its own arguments, apart from the
            // catalogue entry with the same key.
            alTitleItem.add(new TitleItem(context.getString(R.string.alert_type), 0, false, 0, ALERT_TYPE, null, true, 46, null));
            // Only the first alert_type header is removed; a second one appends the catalogue's
            // alert type column too.
            names.remove(ALERT_TYPE);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [sms, alert_type, email, alert_time] give [alert_type, sms, email,
            // alert_time], and a name not in the catalogue is skipped.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }

    public final boolean getSms() {
        return this.sms;
    }
    
    public final boolean getEmail() {
        return this.email;
    }
}
