/*
 * Holds one rent detail record parsed by Gson and turns it into a row of nine report cells.
 * Companion.createColumnHeaders builds nine localized titles in the same order, so each cell sits
 * under its heading. The no-argument constructor sets every String field to "", and a record keeps
 * that value for any key missing from the JSON. Nested records under "rent_detail" are kept as a
 * list of the same type.
 */
package app.rent.model;

import android.content.Context;
import android.view.Gravity;

import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import report.ReportItem;

import table.ReportRowValue;

import table.TitleItem;

/**
 * Report row for a rent detail entry; nested rows come from "rent_detail".
 */
public final class VeldeTecItem implements Serializable, ReportItem {

    public static final Companion Companion = new Companion();

    /**
     * Printed with String.valueOf, so 57 becomes the cell "57".
     */
    @com.google.gson.annotations.SerializedName("invoice_no")
    private int invoiceNo;

    @com.google.gson.annotations.SerializedName("rent_date_time")
    private final String rentDateTime;

    @com.google.gson.annotations.SerializedName("actual_duration")
    private final String actualDuration;

    /**
     * returnTime has no getter and reaches callers only as the fifth table cell.
     */
    @com.google.gson.annotations.SerializedName("return_time")
    private final String returnTime;

    @com.google.gson.annotations.SerializedName("name")
    private final String name;

    @com.google.gson.annotations.SerializedName("email")
    private final String email;

    @com.google.gson.annotations.SerializedName("contact_no")
    private final String contactNo;

    /**
     * Shown with String.valueOf, so a distance of 12.5 reads "12.5" and a whole 40 reads "40.0".
     */
    @com.google.gson.annotations.SerializedName("distance")
    private double distance;

    @com.google.gson.annotations.SerializedName("rent_duration")
    private final String rentDuration;

    /**
     * Created empty; getRentDetails returns this same list, so a caller's changes show up here.
     */
    @com.google.gson.annotations.SerializedName("rent_detail")
    private final ArrayList<VeldeTecItem> rentDetails = new ArrayList<>();

    /**
     * Starts every String at "" so a record built here, or parsed from JSON that lacks a key,
     * shows empty text in the table instead of null.
     */
    public VeldeTecItem() {
        rentDateTime = "";
        actualDuration = "";
        returnTime = "";
        name = "";
        email = "";
        contactNo = "";
        rentDuration = "";
    }

    public String getActualDuration() {
        return actualDuration;
    }

    public String getContactNo() {
        return contactNo;
    }

    public double getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public int getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }

    public String getRentDateTime() {
        return rentDateTime;
    }

    public ArrayList<VeldeTecItem> getRentDetails() {
        return rentDetails;
    }

    public String getRentDuration() {
        return rentDuration;
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Cells follow the title order of createColumnHeaders exactly, and changing one list
        // without the other puts values under the wrong heading. A new ArrayList is built on each
        // call.
        return CollectionsKt.arrayListOf(
                new ReportRowValue(String.valueOf(invoiceNo)),
                new ReportRowValue(rentDateTime),
                new ReportRowValue(rentDuration),
                new ReportRowValue(actualDuration),
                new ReportRowValue(returnTime),
                new ReportRowValue(String.valueOf(distance)),
                new ReportRowValue(name),
                new ReportRowValue(email),
                new ReportRowValue(contactNo.toString())
        );
    }

    /** The rent detail table's columns (Companion.createColumnHeaders). */
    public static ArrayList<TitleItem> getColumns(Context context) {
        // Gives the same result as Companion.createColumnHeaders, with a new list built on each
        // call.
        return Companion.createColumnHeaders(context);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Labels are resolved through the Context's string resources. Distance passes Gravity.END,
         * name and contact number pass Gravity.START, and the other columns pass 0.
         */
        public ArrayList<TitleItem> createColumnHeaders(Context context) {
            ArrayList<TitleItem> headers = new ArrayList<>();
            String string = context.getString(R.string.invoice_no);
            headers.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));

            String string2 = context.getString(R.string.rent_date_time);
            headers.add(new TitleItem(string2, 160, false, 0, null, null, false, 124, null));

            String string3 = context.getString(R.string.rent_duration);
            headers.add(new TitleItem(string3, 0, false, 0, null, null, false, 126, null));

            String string4 = context.getString(R.string.actual_duration);
            headers.add(new TitleItem(string4, 0, false, 0, null, null, false, 126, null));

            String string5 = context.getString(R.string.return_time);
            headers.add(new TitleItem(string5, 160, false, 0, null, null, false, 124, null));

            String string6 = context.getString(R.string.distance);
            headers.add(new TitleItem(string6, 0, false, Gravity.END, null, null, false, 118, null));

            String string7 = context.getString(R.string.name);
            headers.add(new TitleItem(string7, 0, false, Gravity.START, null, null, false, 118, null));

            String string8 = context.getString(R.string.email);
            headers.add(new TitleItem(string8, 0, false, 0, null, null, false, 126, null));

            String string9 = context.getString(R.string.contact_no);
            headers.add(new TitleItem(string9, 0, false, Gravity.START, null, null, false, 118, null));

            return headers;
        }
    }
}
