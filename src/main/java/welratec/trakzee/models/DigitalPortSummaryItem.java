/*
 * Models a per-vehicle summary of digital ports: a vehicle number, id and driver read from JSON,
 * and a list of Ports entries, each of which is one report row. The column layout is one static
 * list shared by every Ports instance. getTitleItems rebuilds it from the headers the server sent
 * and always puts the vehicle number column first. getTableRowData then returns that row's values
 * in the same column order, so the columns must be set up before any row is read, and rebuilding
 * them changes the layout of every row at once.
 */
package welratec.trakzee.models;

import android.content.Context;
import com.google.gson.annotations.SerializedName;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.overview.ColumnType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import report.ReportItem;
import table.ReportRowValue;
import table.TitleItem;

public final class DigitalPortSummaryItem implements Serializable {
    @SerializedName("vehicle_no")
    private String vehicleNo;
    @SerializedName("vehicle_id")
    private int vehicleId;
    /**
     * Read from the "driver" key, while each Ports entry has its own driver_name; the table
     * columns use only the Ports field.
     */
    @SerializedName("driver")
    private String driver;
    /**
     * Starts empty; setPorts can replace it with any list, null included.
     */
    @SerializedName("ports")
    private ArrayList<Ports> ports = new ArrayList<>();

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getDriver() {
        return this.driver;
    }

    public final void setDriver(String driver) {
        this.driver = driver;
    }

    public final ArrayList<Ports> getPorts() {
        return this.ports;
    }

    public final void setPorts(ArrayList<Ports> ports) {
        this.ports = ports;
    }


    /**
     * One row of a report table. Column keys are the JSON keys of the shown fields; getTitleItems keeps the
     * columns whose key a server header names, in the headers' order, and getTableRowData follows that list.
     */
    public static final class Ports implements ReportItem, Serializable {
        /**
         * Each key serves at once as a JSON field name, a row value key and a title column key.
         * The catalogue, the row values and the server headers are matched only through these
         * strings.
         */
        public static final String VEHICLE_NO = "vehicle_no";
        public static final String DRIVER_NAME = "driver_name";
        public static final String PORT = "port";
        public static final String NO_OF_OPEN = "no_of_open";
        public static final String OPEN_DURATION = "open_duration";
        public static final String NO_OF_CLOSE = "no_of_close";
        public static final String CLOSE_DURATION = "close_duration";
        public static final Companion Companion = new Companion();
        /**
         * Public, static and mutable. Whatever list this field holds when getTitleItems runs is
         * the one that gets cleared and refilled.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();
        @SerializedName("vehicle_no")
        private String vehicleNo;
        /**
         * vehicleId and portNo are read from JSON but have no column key, so they never reach
         * table rows; only their getters expose them.
         */
        @SerializedName("vehicle_id")
        private int vehicleId;
        @SerializedName("driver_name")
        private String driverName;
        @SerializedName("port")
        private String port;
        @SerializedName("port_no")
        private String portNo;
        @SerializedName("no_of_open")
        private String noOfOpen;
        @SerializedName("open_duration")
        private String openDuration;
        @SerializedName("no_of_close")
        private String noOfClose;
        @SerializedName("close_duration")
        private String closeDuration;

        public final String getVehicleNo() {
            return this.vehicleNo;
        }

        public final void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        public final void setVehicleId(int vehicleId) {
            this.vehicleId = vehicleId;
        }

        public final String getDriverName() {
            return this.driverName;
        }

        public final void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public final String getPort() {
            return this.port;
        }

        public final void setPort(String port) {
            this.port = port;
        }

        public final String getPortNo() {
            return this.portNo;
        }

        public final void setPortNo(String portNo) {
            this.portNo = portNo;
        }

        public final String getNoOfOpen() {
            return this.noOfOpen;
        }

        public final void setNoOfOpen(String noOfOpen) {
            this.noOfOpen = noOfOpen;
        }

        public final String getOpenDuration() {
            return this.openDuration;
        }

        public final void setOpenDuration(String openDuration) {
            this.openDuration = openDuration;
        }

        public final String getNoOfClose() {
            return this.noOfClose;
        }

        public final void setNoOfClose(String noOfClose) {
            this.noOfClose = noOfClose;
        }

        public final String getCloseDuration() {
            return this.closeDuration;
        }

        public final void setCloseDuration(String closeDuration) {
            this.closeDuration = closeDuration;
        }

        /**
         * Builds the seven values in one fixed order, one per column key, from the raw field
         * strings. A null field stays null, and each entry gets the same trailing arguments 2 and
         * null.
         */
        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.vehicleNo, null, VEHICLE_NO, 2, null));
            data.add(new ReportRowValue(this.driverName, null, DRIVER_NAME, 2, null));
            data.add(new ReportRowValue(this.port, null, PORT, 2, null));
            data.add(new ReportRowValue(this.noOfOpen, null, NO_OF_OPEN, 2, null));
            data.add(new ReportRowValue(this.openDuration, null, OPEN_DURATION, 2, null));
            data.add(new ReportRowValue(this.noOfClose, null, NO_OF_CLOSE, 2, null));
            data.add(new ReportRowValue(this.closeDuration, null, CLOSE_DURATION, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            // Kept parallel to values, so a key's position is also the position of its value.
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
            for (TitleItem titleItem : alTitleItem) {
                // Example: titles [vehicle_no, port, no_of_open] give the vehicleNo, port and
                // noOfOpen values in that order. indexOf returns the first match, which is enough
                // because each key appears once.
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
        
        /**
         * Static shortcut to the Companion method, with the same result and the same side effect
         * on the shared list.
         */
        public static ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            return Companion.getTitleItems(context, headers);
        }
        
        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return Ports.alTitleItem;
            }

            /**
             * Replaces the shared list; the next getTitleItems call clears and refills the list
             * passed here.
             */
            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                Ports.alTitleItem = alTitleItem;
            }

            /**
             * The vehicle number column is labelled from the master_object string resource; the
             * other labels come from resources named like their keys. A new catalogue is built on
             * every call.
             */
            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.driver_name), 0, false, 0, DRIVER_NAME, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.port), 0, false, 0, PORT, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.no_of_open), 0, false, 0, NO_OF_OPEN, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.open_duration), 0, false, 0, OPEN_DURATION, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.no_of_close), 0, false, 0, NO_OF_CLOSE, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.close_duration), 0, false, 0, CLOSE_DURATION, null, false, 110, null));
                return titleItems;
            }

            // Rebuilds the shared title list from the headers the server sent for this report, in their order.
            public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
                // Cleared in place, so a list handed out earlier, including one returned by a
                // previous call, shows the rebuilt columns too.
                alTitleItem.clear();
                ArrayList<String> names = new ArrayList<>();
                for (Header header : headers) {
                    names.add(header.getName());
                }
                // Added whatever the headers contain, with true and 46 where the catalogue entry
                // uses false and 110.
                alTitleItem.add(new TitleItem(context.getString(R.string.master_object), 0, false, 0, VEHICLE_NO, null, true, 46, null));
                // List.remove drops only the first vehicle_no header, so that column is not added
                // a second time from the catalogue; a second vehicle_no header would still add it.
                names.remove(VEHICLE_NO);
                ArrayList<TitleItem> catalogue = createTitleItem(context);
                ArrayList<String> keys = new ArrayList<>();
                for (TitleItem titleItem : catalogue) {
                    keys.add(titleItem.getKey());
                }
                // Example: headers [port, vehicle_no, no_of_open, port_no] leave names [port,
                // no_of_open, port_no] and give the columns vehicle_no, port, no_of_open. port_no
                // has no catalogue entry and is skipped.
                for (String name : names) {
                    // Only catalogue keys become columns. A header name that repeats adds its
                    // column again, and an empty header list leaves just the vehicle number
                    // column.
                    if (keys.contains(name)) {
                        alTitleItem.add(catalogue.get(keys.indexOf(name)));
                    }
                }
                return alTitleItem;
            }
        }
    }
}
