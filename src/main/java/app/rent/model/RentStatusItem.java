package app.rent.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Gson model of a rent (VOR) status row, with the members its map screen reads. */
public class RentStatusItem implements Serializable {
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
}
