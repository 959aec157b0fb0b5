/*
 * Parses one trip object of the utilization detail answer through Gson's SerializedName keys. The
 * outer data object uses the same class and is read only through getTrips. getTableRowData and
 * headers build parallel seven-item lists, so cell i sits under header i. vehicleId, speedUnit,
 * vehicleType, fromTime and toTime are parsed and returned by getters, but no column shows them.
 */
package app.rent.model;

import android.content.Context;
import android.view.Gravity;

import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;

import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

/**
 * Gson model of the vehicle utilization detail (getVehicleOnRentVehicleUtilizationDetailReport): one
 * row a trip of the vehicle; the answer's "data" holds the trips under "vehicle_utilization_detail".
 */
public class VehicleUtilizationRecord implements Serializable, ReportItem {

    @SerializedName("vehicle_no")
    private String vehicleNo = "";

    @SerializedName("serial_no")
    private int serialNo;

    @SerializedName("start_location")
    private String startLocation = "";

    @SerializedName("end_location")
    private String endLocation = "";

    @SerializedName("duration")
    private String duration = "";

    @SerializedName("start_date_time")
    private String startDateTime = "";

    @SerializedName("distance")
    private double distance;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("speed_unit")
    private String speedUnit = "";

    @SerializedName("vehicle_type")
    private String vehicleType = "";

    /**
     * fromTime and toTime are long, so JSON numbers beyond the int range parse without overflow.
     */
    @SerializedName("from_time")
    private long fromTime;

    @SerializedName("to_time")
    private long toTime;

    /**
     * Filled only on the outer object. Gson may store null here from an explicit JSON null, and
     * getTrips covers that case.
     */
    @SerializedName("vehicle_utilization_detail")
    private ArrayList<VehicleUtilizationRecord> trips = new ArrayList<>();

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public double getDistance() {
        return distance;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    /**
     * Falls back to a fresh empty list, so a missing or null trip array yields an empty table
     * rather than a NullPointerException.
     */
    public ArrayList<VehicleUtilizationRecord> getTrips() {
        return trips != null ? trips : new ArrayList<>();
    }

    /** The seven cells, in the order of headers. */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // serialNo and distance become text through String.valueOf, so serial 7 becomes "7" and
        // distance 2 becomes "2.0". The other cells pass the server's strings as they are, or ""
        // when the key is absent.
        ArrayList<ReportRowValue> row = new ArrayList<>();
        row.add(new ReportRowValue(vehicleNo));
        row.add(new ReportRowValue(String.valueOf(serialNo)));
        row.add(new ReportRowValue(startLocation));
        row.add(new ReportRowValue(endLocation));
        row.add(new ReportRowValue(duration));
        row.add(new ReportRowValue(startDateTime));
        row.add(new ReportRowValue(String.valueOf(distance)));
        return row;
    }

    /** The column titles of the detail table, one a cell of getTableRowData. */
    public static ArrayList<TitleItem> headers(Context context) {
        // Only the serial number and distance columns pass Gravity.END and 118; text columns use 0
        // and 126. The order matches the cells built in getTableRowData.
        ArrayList<TitleItem> headers = new ArrayList<>();
        headers.add(new TitleItem(context.getString(R.string.vehicle), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.serial_no), 0, false, Gravity.END, null, null, false, 118, null));
        headers.add(new TitleItem(context.getString(R.string.start_location), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.end_location), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.duration), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.start_time), 0, false, 0, null, null, false, 126, null));
        headers.add(new TitleItem(context.getString(R.string.distance), 0, false, Gravity.END, null, null, false, 118, null));
        return headers;
    }
}
