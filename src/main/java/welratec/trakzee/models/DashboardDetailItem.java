/*
 * Turns one dashboard vehicle record, filled from JSON through Gson field names, into a row of
 * table cells for a report table. Companion.getTitleItems builds the column titles from the user's
 * chosen headers and keeps them in a static list. getTableRowData then builds every cell for this
 * record and keeps only the cells whose key matches a stored title, in title order. The title
 * list, the Context and the project id are static, so all instances share them. getTitleItems must
 * run before any row is built, because it is what sets the Context that the row builder reads its
 * label strings from.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.view.Gravity;

import report.ReportItem;

import app.map.MapSettings;
import app.map.AppUtils;

import table.ReportRowValue;
import table.TitleItem;

import com.rmadeindia.rvms.bike.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class DashboardDetailItem implements ReportItem, Serializable {
    // Header keys shared by the title items and the row values
    public static final String OBJECTNAME = "0bject_name";
    public static final String STATUS = "status";
    public static final String SPEED = "speed";
    public static final String IGN = "ignition_status";
    public static final String PWR = "power_status";
    public static final String AC = "ac";
    public static final String GPS = "gps_status";
    public static final String BATTERY = "battery_percentage";
    public static final String DATETIME = "last_data";
    public static final String DURATION = "duration";
    public static final String LOCATION = "location";
    public static final String OBJECTMODEL = "model";
    public static final String OBJECTBRAND = "brand";
    public static Context context;
    /**
     * Shared by every instance; getTitleItems clears and refills it, and getTableRowData reads it
     * to choose and order cells.
     */
    private static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
    public static final Companion Companion = new Companion();
    /**
     * Replaced from MapSettings on each createTitleItem call; both the title builder and the row
     * builder test it, so the AC title and the AC cell appear or vanish together.
     */
    private static int selectedProjectId = 37;

    /**
     * Static scratch value overwritten on each row build; it holds the label passed with the name
     * cell.
     */
    private static String customText = "";

    /**
     * Creates table rows based on current dashboard detail object
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        // Cells are keyed by the header constants and getTableRowData matches them by key, so the
        // order here does not set the column order.
        ArrayList<ReportRowValue> arrayList = new ArrayList<>();
        // The first row carries a label when the object is expired, suspended or in private mode
        if (isExpire) {
            // When several flags are set, expired wins over suspended, and suspended wins over
            // private mode.
            customText = Companion.getContext().getString(R.string.expired);
            arrayList.add(new ReportRowValue(getVehicleNumber(), isExpire, customText, OBJECTNAME));
        } else if (isVehicleSuspend) {
            customText = Companion.getContext().getString(R.string.object_suspend);
            arrayList.add(new ReportRowValue(getVehicleNumber(), isVehicleSuspend, customText, OBJECTNAME));
        } else if (isPrivateMode) {
            customText = Companion.getContext().getString(R.string.private_mode);
            arrayList.add(new ReportRowValue(getVehicleNumber(), isPrivateMode, customText, OBJECTNAME));
        } else {
            customText = Companion.getContext().getString(R.string.expired);
            arrayList.add(new ReportRowValue(getVehicleNumber(), isExpire, customText, OBJECTNAME));
        }

        // The trailing mask and marker select the constructor's default arguments
        if (isExpire || isVehicleSuspend || isPrivateMode) {
            // In any of these three states only the status cell keeps live data; speed through
            // duration and the location are replaced by empty strings.
            arrayList.add(new ReportRowValue(getVehiclestatus(), null, STATUS, 2, null));
            arrayList.add(new ReportRowValue("", null, SPEED, 2, null));
            arrayList.add(new ReportRowValue("", null, IGN, 2, null));
            arrayList.add(new ReportRowValue("", null, PWR, 2, null));
            if (selectedProjectId != 48)
                arrayList.add(new ReportRowValue("", null, AC, 2, null));
            arrayList.add(new ReportRowValue("", null, GPS, 2, null));
            arrayList.add(new ReportRowValue("", null, BATTERY, 2, null));
            arrayList.add(new ReportRowValue("", null, DATETIME, 2, null));
            arrayList.add(new ReportRowValue("", null, DURATION, 2, null));
            arrayList.add(new ReportRowValue("", "", LOCATION));
        } else {
            arrayList.add(new ReportRowValue(getVehiclestatus(), null, STATUS, 2, null));
            arrayList.add(new ReportRowValue(getSpeed(), null, SPEED, 2, null));
            arrayList.add(new ReportRowValue(getIgnition(), null, IGN, 2, null));
            arrayList.add(new ReportRowValue(getPower(), null, PWR, 2, null));
            if (selectedProjectId != 48)
                arrayList.add(new ReportRowValue(getAc(), null, AC, 2, null));
            arrayList.add(new ReportRowValue(getGps(), null, GPS, 2, null));
            arrayList.add(new ReportRowValue(battery, null, BATTERY, 2, null));
            arrayList.add(new ReportRowValue(getDataReceivedTime(), null, DATETIME, 2, null));
            arrayList.add(new ReportRowValue(getDuration(), null, DURATION, 2, null));
            // getLat and getLon turn "--" into "0.0" before parsing, but any other non-numeric
            // text makes parseDouble throw, and so does a null value.
            arrayList.add(new ReportRowValue(getLocation(),
                    AppUtils.Companion.formatLocation(getLocation(), Double.parseDouble(getLat()), Double.parseDouble(getLon())), LOCATION));
        }
        // Model and brand are appended in every state, so they stay visible even when the other
        // cells are blanked.
        arrayList.add(new ReportRowValue(objectModel, null, OBJECTMODEL, 2, null));
        arrayList.add(new ReportRowValue(objectBrand, null, OBJECTBRAND, 2, null));
        return arrayList;
    }

    /**
     * Builds every cell, then walks the stored title keys and takes the cell with the same key, so
     * the output follows the title order and drops cells that have no title. Example: titles keyed
     * OBJECTNAME, LOCATION, SPEED yield the name cell, then the location cell, then the speed
     * cell. A title key with no matching cell is skipped, and with no titles stored the result is
     * empty.
     */
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        ArrayList<ReportRowValue> filteredValue = new ArrayList<>();
        ArrayList<String> selectedHeaderModel = Companion.getAlTitleItem().stream()
                .map(TitleItem::getKey).collect(Collectors.toCollection(ArrayList::new));
        ArrayList<ReportRowValue> modelValue = createTableRowData();
        ArrayList<String> allHeader = modelValue.stream()
                .map(ReportRowValue::getKey).collect(Collectors.toCollection(ArrayList::new));
        for (String header : selectedHeaderModel) {
            if (allHeader.contains(header)) {
                // indexOf returns the first cell with that key; createTableRowData adds each key
                // once, so it is the only match.
                filteredValue.add(modelValue.get(allHeader.indexOf(header)));
            }
        }
        return filteredValue;
    }

    /**
     * Gson maps each JSON key to the field below; a key missing from the JSON leaves the field at
     * its initial value.
     */
    @Expose
    @SerializedName("DATA_RECEIVED_TIME")
    public String dataReceivedTime;

    @Expose
    @SerializedName("LOCATION")
    public String location;

    @Expose
    @SerializedName("DATE")
    public String date;

    @Expose
    @SerializedName("TIME")
    public String time;

    @Expose
    @SerializedName("IMEINO")
    public String imeino;

    @Expose
    @SerializedName("IGNITION")
    public String ignition;
    @Expose
    @SerializedName("POWER")
    public String power;
    @Expose
    @SerializedName("AC")
    public String ac;
    @Expose
    @SerializedName("GPS")
    public String gps;
    @Expose
    @SerializedName("VEHICLETYPE")
    public String vehicletype;
    @Expose
    @SerializedName("VEHICLESTATUS")
    public String vehiclestatus;
    @Expose
    @SerializedName("VEHICLE_NUMBER")
    public String vehicleNumber;

    @Expose
    @SerializedName("FUEL")
    private String fuel;
    @Expose
    @SerializedName("DOOR")
    private String door;
    @Expose
    @SerializedName("DURATION")
    private String duration = "";
    @Expose
    @SerializedName("SPEED")
    private String speed = "";
    /**
     * Starts as "NA", which sortedBatteryPercentage maps to -1 when the JSON carries no battery
     * key.
     */
    @Expose
    @SerializedName("INTERNALBATTERYPERCENTAGE")
    private String battery = "NA";
    /**
     * Defaults to "0.0" so the location cell can still parse it when the JSON has no LAT; LON
     * below works the same way.
     */
    @Expose
    @SerializedName("LAT")
    private String lat = "0.0";
    @Expose
    @SerializedName("LON")
    private String lon = "0.0";
    @Expose
    @SerializedName("SPEEDUNIT")
    private String speedunit;
    @Expose
    @SerializedName("VEHICLE_ID")
    private int vehicleId;

    @SerializedName("VEHICLE_MODEL")
    private String objectModel = "";

    @SerializedName("VEHICLE_BRAND")
    private String objectBrand = "";

    @Expose
    @SerializedName("is_private_mode")
    private boolean isPrivateMode;
    @SerializedName("EXTERNALBATTERYVOLATAGE")
    private String externalBatteryVoltage = "NA";
    @SerializedName("GPSDEVICESTATUS")
    private String gpsDeviceStatus = "";
    @SerializedName("GPSDEVICESTATUSDURATION")
    private String gpsDeviceStatusDuration = "";

    /**
     * Starts true; only setCheck changes it.
     */
    private boolean isCheck = true;
    /**
     * Together with isVehicleSuspend and isPrivateMode, decides in createTableRowData whether the
     * cells show live values or blanks.
     */
    private boolean isExpire;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isVehicleSuspend;
    private String expireDate = "";

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public boolean isExpire() {
        return isExpire;
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public boolean isPrivateMode() {
        return isPrivateMode;
    }

    public void setPrivateMode(boolean privateMode) {
        isPrivateMode = privateMode;
    }

    public boolean isVehicleSuspend() {
        return isVehicleSuspend;
    }

    public void setVehicleSuspend(boolean vehicleSuspend) {
        isVehicleSuspend = vehicleSuspend;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImeino() {
        return imeino;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public String getVehiclestatus() {
        return vehiclestatus;
    }

    public void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    /**
     * A null value comes back as an empty string, as in getDoor and getSpeedunit.
     */
    public String getFuel() {
        return fuel == null ? "" : fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getDoor() {
        return door == null ? "" : door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    /**
     * A duration of "00:00", in any letter case, is shown as "-- --"; other values, null included,
     * pass through unchanged.
     */
    public String getDuration() {
        return "00:00".equalsIgnoreCase(duration) ? "-- --" : duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * When the status is "NODATA", ignoring case, the speed shows as "--" whatever is stored; a
     * null status leaves the stored speed.
     */
    public String getSpeed() {
        return "NODATA".equalsIgnoreCase(getVehiclestatus()) ? "--" : speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getSpeedunit() {
        return speedunit == null ? "" : speedunit;
    }

    public void setSpeedunit(String speedunit) {
        this.speedunit = speedunit;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    /**
     * Only the exact text "--" is replaced with "0.0"; null and any other text are returned as
     * they are.
     */
    public String getLat() {
        return "--".equals(lat) ? "0.0" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return "--".equals(lon) ? "0.0" : lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getObjectModel() {
        return objectModel;
    }

    public void setObjectModel(String objectModel) {
        this.objectModel = objectModel;
    }

    public String getObjectBrand() {
        return objectBrand;
    }

    public void setObjectBrand(String objectBrand) {
        this.objectBrand = objectBrand;
    }

    public String getGpsDeviceStatus() {
        return gpsDeviceStatus;
    }

    public void setGpsDeviceStatus(String gpsDeviceStatus) {
        this.gpsDeviceStatus = gpsDeviceStatus;
    }

    public String getGpsDeviceStatusDuration() {
        return gpsDeviceStatusDuration;
    }

    public void setGpsDeviceStatusDuration(String gpsDeviceStatusDuration) {
        this.gpsDeviceStatusDuration = gpsDeviceStatusDuration;
    }

    public String getExternalBatteryVoltage() {
        return externalBatteryVoltage;
    }

    public void setExternalBatteryVoltage(String externalBatteryVoltage) {
        this.externalBatteryVoltage = externalBatteryVoltage;
    }

    /**
     * Gives a number for sorting by battery: "--" and "NA" in any case map to -1, and any other
     * value is parsed, so "85" gives 85. Text such as "85%" or a null value makes parseInt throw
     * NumberFormatException.
     */
    public int sortedBatteryPercentage() {
        return !"--".equals(battery) && !"na".equalsIgnoreCase(battery) ? Integer.parseInt(battery) : -1;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDataReceivedTime() {
        return dataReceivedTime;
    }

    public void setDataReceivedTime(String dataReceivedTime) {
        this.dataReceivedTime = dataReceivedTime;
    }

    /**
     * Groups the static accessors; its single instance is the static field Companion, and each
     * getter and setter here reads or writes the shared static fields of the outer class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The Context sits in a static field and stays there after the call; createTableRowData
         * reads its label strings through getContext.
         */
        public void setContext(Context context) {
            DashboardDetailItem.context = context;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Returns the live shared list, not a copy, so a caller that changes it changes what every
         * row filters on.
         */
        public ArrayList<TitleItem> getAlTitleItem() {
            return alTitleItem;
        }

        public void setAlTitleItem(ArrayList<TitleItem> arrayList) {
            alTitleItem = arrayList;
        }

        /**
         * Get the current user selected title items and return as an arraylist
         */
        public ArrayList<TitleItem> getTitleItems(final Context context, List<Header> alCustomizedReportItem) {
            // Clearing first makes each call replace the previous selection instead of adding to
            // it.
            getAlTitleItem().clear();
            // The object-name column always comes first, whether or not the user picked it.
            getAlTitleItem().add(new TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECTNAME, null, true, 46, null));

            ArrayList<String> selectedHeaderModel = alCustomizedReportItem.stream().
                    map(Header::getName).collect(Collectors.toCollection(ArrayList::new));
            // ArrayList.remove drops only the first OBJECTNAME entry, which keeps the column added
            // above from being repeated.
            selectedHeaderModel.remove(OBJECTNAME);
            // createTitleItem also stores the Context and reloads the project id, both of which
            // the row builder needs.
            ArrayList<TitleItem> titleItems = createTitleItem(context);
            ArrayList<String> allHeader = titleItems.stream()
                    .map(TitleItem::getKey).collect(Collectors.toCollection(ArrayList::new));

            // Output follows the user's header order, and names with no title item are dropped.
            // Example: names LOCATION, SPEED, OBJECTNAME give the object-name title, then
            // location, then speed.
            for (String header : selectedHeaderModel) {
                if (allHeader.contains(header)) {
                    Companion.getAlTitleItem().add(titleItems.get(allHeader.indexOf(header)));
                }
            }
            // Returns the shared list itself, the same one getTableRowData reads.
            return Companion.getAlTitleItem();
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            // Read before the titles are built, so the AC check below and the one in
            // createTableRowData both use the current project.
            selectedProjectId = MapSettings.factory.from(context).getSelectedProjectId();
            setContext(context);
            ArrayList<TitleItem> arrayList = new ArrayList<>();

            arrayList.add(new TitleItem(context.getString(R.string.object_name), 0, false, 0, OBJECTNAME, null, true, 46, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_status), 120, false, 0, STATUS, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_speed), 0, false, Gravity.END, SPEED, null, false, 102, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_ign), 80, false, 0, IGN, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_pwr), 80, false, 0, PWR, null, false, 108, null));
            if (selectedProjectId != 48)
                arrayList.add(new TitleItem(context.getString(R.string.master_ac), 80, false, 0, AC, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_gps), 80, false, 0, GPS, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.battery_with_percentage), 80, false, 0, BATTERY, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.master_date_time), 200, false, 0, DATETIME, null, false, 108, null));
            arrayList.add(new TitleItem(context.getString(R.string.duration), 200, false, 0, DURATION, null, false, 108, null));

            arrayList.add(new TitleItem(context.getString(R.string.master_location), 200, false, Gravity.START, LOCATION, null, false, 100, null));

            if (!"myvehicles".equals("vyncx")) {
                arrayList.add(new TitleItem(context.getString(R.string.object_brand), 0, false, 0, OBJECTBRAND, null, false, 110, null));
                arrayList.add(new TitleItem(context.getString(R.string.object_model), 0, false, 0, OBJECTMODEL, null, false, 110, null));
            }
            return arrayList;
        }
    }
}
