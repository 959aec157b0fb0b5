package app.rent.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/** Gson model of a rent (VOR) status row (report 2743, getVehicleOnRentVehicleStatusReport), with the members its map screen reads. */
public class RentStatusItem implements Serializable, ReportItem {
    @SerializedName("invoice_no")
    private String invoiceNo;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /** The three cells, in the order of getColumnArray. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> row = new ArrayList<>();
        row.add(new ReportRowValue(invoiceNo));
        row.add(new ReportRowValue(String.valueOf(latitude)));
        row.add(new ReportRowValue(String.valueOf(longitude)));
        return row;
    }

    /** The column titles of the rent status table (2743), one a cell of getTableRowData. */
    public static ArrayList<TitleItem> getColumnArray(Context context) {
        ArrayList<TitleItem> headers = new ArrayList<>();
        headers.add(new TitleItem(context.getString(R.string.invoice_no), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.rent_status_latitude), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.rent_status_longitude), 0, false, 0, null, null, false, 126, null));
        return headers;
    }
}
