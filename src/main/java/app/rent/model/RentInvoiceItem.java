/*
 * Holds one rent invoice parsed by Gson from the keys named in its SerializedName annotations, and
 * turns it into report table cells. getTableRowData emits twelve cell values in a fixed order.
 * Companion.createColumnHeaders builds twelve localized column titles in that same order, so cells
 * and headings line up column by column. Nested invoices under "rent_overview_summary" are held as
 * more RentInvoiceItem objects of the same shape. Every String field starts as "" and the list
 * starts empty, so a key absent from the JSON gives empty text or an empty list rather than null.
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
 * Report row for a rent invoice; nested rows come from "rent_overview_summary".
 */
public final class RentInvoiceItem implements Serializable, ReportItem {

    /**
     * Single shared instance through which the static createColumnHeaders reaches the header
     * builder; its private constructor keeps it the only one.
     */
    public static final Companion Companion = new Companion();

    /**
     * Kept as a long; getTableRowData prints it with String.valueOf, so 1042 becomes the cell
     * "1042".
     */
    @com.google.gson.annotations.SerializedName("invoice_no")
    private long invoiceNo;

    @com.google.gson.annotations.SerializedName("company_name")
    private String companyName = "";

    @com.google.gson.annotations.SerializedName("vehicle")
    private String vehicle = "";

    @com.google.gson.annotations.SerializedName("rent_date_time")
    private String rentDateTime = "";

    /**
     * Both payment doubles print through String.valueOf with at least one decimal, so 250 shows as
     * "250.0", and amounts of ten million or more switch to forms such as "1.0E7".
     */
    @com.google.gson.annotations.SerializedName("total_payment")
    private double totalPayment;

    @com.google.gson.annotations.SerializedName("initial_payment")
    private double initialPayment;

    @com.google.gson.annotations.SerializedName("rent_duration")
    private String rentDuration = "";

    @com.google.gson.annotations.SerializedName("name")
    private String name = "";

    @com.google.gson.annotations.SerializedName("email")
    private String email = "";

    @com.google.gson.annotations.SerializedName("contact_no")
    private String contactNo = "";

    /**
     * attachmentPath and invoiceAttachmentPath reach callers only through their getters; the
     * table's attachment column shows attachmentType instead.
     */
    @com.google.gson.annotations.SerializedName("attachment_path")
    private String attachmentPath = "";

    @com.google.gson.annotations.SerializedName("invoice_attachment_path")
    private String invoiceAttachmentPath = "";

    @com.google.gson.annotations.SerializedName("attachment_type")
    private String attachmentType = "";

    /**
     * invoiceDownload has no getter and is read only as the last table cell.
     */
    @com.google.gson.annotations.SerializedName("invoice_download")
    private String invoiceDownload = "";

    /**
     * Child invoices from "rent_overview_summary"; the getter hands out this same list object, so
     * a caller's changes to it are seen here.
     */
    @com.google.gson.annotations.SerializedName("rent_overview_summary")
    private ArrayList<RentInvoiceItem> brinoLinSummary = new ArrayList<>();

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEmail() {
        return email;
    }

    public double getInitialPayment() {
        return initialPayment;
    }

    public String getInvoiceAttachmentPath() {
        return invoiceAttachmentPath;
    }

    public long getInvoiceNo() {
        return invoiceNo;
    }

    public String getName() {
        return name;
    }

    public String getRentDateTime() {
        return rentDateTime;
    }

    public String getRentDuration() {
        return rentDuration;
    }

    public ArrayList<RentInvoiceItem> getBrinoLinSummary() {
        return brinoLinSummary;
    }

    public double getTotalPayment() {
        return totalPayment;
    }

    public String getVehicle() {
        return vehicle;
    }

    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // The order of these twelve values must match the title order in createColumnHeaders.
        // Inserting or moving one cell without its title shifts every later value under the wrong
        // heading. A new ArrayList is built on each call.
        return CollectionsKt.arrayListOf(
                new ReportRowValue(companyName),
                new ReportRowValue(String.valueOf(invoiceNo)),
                new ReportRowValue(vehicle),
                new ReportRowValue(rentDateTime),
                new ReportRowValue(rentDuration),
                new ReportRowValue(String.valueOf(totalPayment)),
                new ReportRowValue(String.valueOf(initialPayment)),
                new ReportRowValue(name),
                new ReportRowValue(email),
                new ReportRowValue(contactNo),
                new ReportRowValue(attachmentType),
                new ReportRowValue(invoiceDownload)
        );
    }

    /** The column titles (Kotlin callers name them on the class). */
    public static ArrayList<TitleItem> createColumnHeaders(Context context) {
        // Builds a fresh header list on every call by forwarding to the Companion instance.
        return Companion.createColumnHeaders(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public ArrayList<TitleItem> createColumnHeaders(Context context) {
            // Each label is looked up through the given Context, so it comes from that Context's
            // string resources; the list is new on each call.
            ArrayList<TitleItem> headers = new ArrayList<>();
            String string = context.getString(R.string.company);
            // All twelve titles pass the same fixed false and null arguments. Only the label, the
            // second int, the alignment int and the last int vary, and the titles are kept in the
            // same order as the row cells.
            headers.add(new TitleItem(string, 0, false, 0, null, null, false, 126, null));

            String string2 = context.getString(R.string.invoice_no);
            // The invoice number and the two payment columns pass Gravity.END, vehicle and name
            // pass Gravity.START, and the other columns pass 0.
            headers.add(new TitleItem(string2, 160, false, Gravity.END, null, null, false, 116, null));

            String string3 = context.getString(R.string.vehicle);
            headers.add(new TitleItem(string3, 160, false, Gravity.START, null, null, false, 116, null));

            String string4 = context.getString(R.string.rent_date_time);
            headers.add(new TitleItem(string4, 160, false, 0, null, null, false, 124, null));

            String string5 = context.getString(R.string.rent_duration);
            headers.add(new TitleItem(string5, 0, false, 0, null, null, false, 126, null));

            String string6 = context.getString(R.string.total_payment);
            headers.add(new TitleItem(string6, 0, false, Gravity.END, null, null, false, 118, null));

            String string7 = context.getString(R.string.initial_payment);
            headers.add(new TitleItem(string7, 0, false, Gravity.END, null, null, false, 118, null));

            String string8 = context.getString(R.string.name);
            headers.add(new TitleItem(string8, 0, false, Gravity.START, null, null, false, 118, null));

            String string9 = context.getString(R.string.email);
            headers.add(new TitleItem(string9, 200, false, 0, null, null, false, 124, null));

            String string10 = context.getString(R.string.contact_no);
            headers.add(new TitleItem(string10, 0, false, 0, null, null, false, 126, null));

            // This column is titled as the attachment but is filled from attachmentType in
            // getTableRowData.
            String string11 = context.getString(R.string.attachment);
            headers.add(new TitleItem(string11, 0, false, 0, null, null, false, 126, null));

            String string12 = context.getString(R.string.invoice_download);
            headers.add(new TitleItem(string12, 80, false, 0, null, null, false, 124, null));

            return headers;
        }
    }
}
