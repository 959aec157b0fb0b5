/*
 * Represents one row of an SMS and email usage summary: an object number and model with sent SMS
 * and email values, plus a vehicle id. Gson fills the fields, createTableRowData turns the four
 * text fields into key-tagged cells, and getTableRowData orders them by the static title list.
 * Companion.getTitleItems builds that list from a header list with the object number first.
 * Because the list is shared by every instance, it must be built before rows are read.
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

public final class SMSEmailSummayModel implements ReportItem, Serializable {

    public static final String OBJECT_NUMBER = "object_number";
    public static final String OBJECT_MODEL = "object_model";
    public static final String SENT_SMS = "sent_sms";
    public static final String SENT_EMAIL = "sent_email";
    public static final Companion Companion = new Companion();
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * vehicleId feeds no cell; it is reachable only through its getter and setter.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("object_number")
    private String objectNumber;

    @SerializedName("object_model")
    private String objectModel;

    @SerializedName("sent_sms")
    private String sentSms;

    @SerializedName("sent_email")
    private String sentEmail;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getObjectNumber() {
        return this.objectNumber;
    }

    public final void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public final String getObjectModel() {
        return this.objectModel;
    }

    public final void setObjectModel(String objectModel) {
        this.objectModel = objectModel;
    }

    public final String getSentSms() {
        return this.sentSms;
    }

    public final void setSentSms(String sentSms) {
        this.sentSms = sentSms;
    }

    public final String getSentEmail() {
        return this.sentEmail;
    }

    public final void setSentEmail(String sentEmail) {
        this.sentEmail = sentEmail;
    }

    /**
     * All four fields are Strings passed as they are, so a key absent from the JSON gives a null
     * cell text.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.objectNumber, null, OBJECT_NUMBER, 2, null));
        data.add(new ReportRowValue(this.objectModel, null, OBJECT_MODEL, 2, null));
        data.add(new ReportRowValue(this.sentSms, null, SENT_SMS, 2, null));
        data.add(new ReportRowValue(this.sentEmail, null, SENT_EMAIL, 2, null));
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
        // Each title key picks the cell with the same key. Titles without a cell are skipped, so
        // the row may hold fewer cells than there are titles.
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
            return SMSEmailSummayModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            SMSEmailSummayModel.alTitleItem = alTitleItem;
        }

        /**
         * Catalogue of the four columns, with labels from the Context's string resources and keys
         * and order matching createTableRowData.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.object_number), 0, false, 0, OBJECT_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.object_model), 0, false, 0, OBJECT_MODEL, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sent_sms), 0, false, 0, SENT_SMS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.sent_email), 0, false, 0, SENT_EMAIL, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clears the shared list instead of replacing it, so repeated calls reset the columns
            // and earlier references see the result.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // The object number column is built with its own arguments, distinct from the
            // catalogue entry for the same key, and is always first.
            alTitleItem.add(new TitleItem(context.getString(R.string.object_number), 0, false, 0, OBJECT_NUMBER, null, true, 46, null));
            // Only the first object_number header is removed; a duplicate adds the catalogue's
            // object number column later in the list.
            names.remove(OBJECT_NUMBER);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [sent_email, object_number, sent_sms] give [object_number,
            // sent_email, sent_sms]. object_model is left out because no header names it, and
            // unknown names are ignored.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
