/*
 * Wraps a JSON response holding two vehicle lists, one of plain vehicle entries and one of
 * vehicles on rent, and lets each entry render as a report row. Each nested entity type keeps its
 * own static title list and Companion. getTitleItems there fills the list with the whole
 * catalogue, with no server headers involved, and getTableRowData uses that list to order the
 * row's cells. Rows built before getTitleItems has run for their type have no cells, and filling
 * one type's list leaves the other's untouched.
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

public final class VorDashboardAndVehicleModel implements Serializable {

    /**
     * Null when the JSON has no vehicle_data key. The getter hands back the list itself, so
     * changes made through it affect this model.
     */
    @SerializedName("vehicle_data")
    private ArrayList<VehicleDataEntity> vehicleData;

    /**
     * Entries of this list carry an invoice number on top of the fields of the first list.
     */
    @SerializedName("vehicle_data_on_rent")
    private ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent;

    public final ArrayList<VehicleDataEntity> getVehicleData() {
        return this.vehicleData;
    }

    public final void setVehicleData(ArrayList<VehicleDataEntity> vehicleData) {
        this.vehicleData = vehicleData;
    }

    public final ArrayList<VehicleDataEntityOnRent> getVehicleDataOnRent() {
        return this.vehicleDataOnRent;
    }

    public final void setVehicleDataOnRent(ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent) {
        this.vehicleDataOnRent = vehicleDataOnRent;
    }

    /**
     * A static nested type, so Gson can create entries without an outer model instance.
     */
    public static final class VehicleDataEntity implements ReportItem, Serializable {

        /**
         * Key shared by the single column and the single cell. It matches the JSON name of
         * vehicleno.
         */
        public static final String VEHICLENO = "vehicleno";
        public static final Companion Companion = new Companion();
        /**
         * Separate from VehicleDataEntityOnRent.alTitleItem, even though both hold a vehicleno
         * column.
         */
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        /**
         * companyid and vehicleid are parsed but have no column.
         */
        @SerializedName("companyid")
        private int companyid;

        @SerializedName("vehicleid")
        private int vehicleid;

        @SerializedName("vehicleno")
        private String vehicleno;

        public final int getCompanyid() {
            return this.companyid;
        }

        public final void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public final int getVehicleid() {
            return this.vehicleid;
        }

        public final void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public final String getVehicleno() {
            return this.vehicleno;
        }

        public final void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            // The only cell, so with the catalogue column list the row is just the vehicle number.
            // A null vehicleno passes through unchanged.
            data.add(new ReportRowValue(this.vehicleno, null, VEHICLENO, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            // With alTitleItem [vehicleno] the result is one cell. After setAlTitleItem with an
            // empty list, it is none.
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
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

        public static ArrayList<TitleItem> getTitleItems(Context context) {
            return Companion.getTitleItems(context);
        }

        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return VehicleDataEntity.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                VehicleDataEntity.alTitleItem = alTitleItem;
            }

            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.vehicleno), 0, false, 0, VEHICLENO, null, false, 110, null));
                return titleItems;
            }

            // Every column of this report, in catalogue order.
            public final ArrayList<TitleItem> getTitleItems(Context context) {
                // Clears and refills the same list object, so repeated calls never grow it past
                // one column and references returned earlier stay current.
                alTitleItem.clear();
                // Adds fresh TitleItem objects whose labels come from the Context's string
                // resources.
                alTitleItem.addAll(createTitleItem(context));
                return alTitleItem;
            }
        }
    }

    public static final class VehicleDataEntityOnRent implements ReportItem, Serializable {

        public static final String VEHICLENO = "vehicleno";
        public static final String INVOICE_NO = "invoice_no";
        public static final Companion Companion = new Companion();
        public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

        @SerializedName("companyid")
        private int companyid;

        @SerializedName("vehicleid")
        private int vehicleid;

        @SerializedName("vehicleno")
        private String vehicleno;

        /**
         * An int in this type, unlike vehicleno. It becomes a cell only through String.valueOf.
         */
        @SerializedName("invoice_no")
        private int invoiceNo;

        public final int getCompanyid() {
            return this.companyid;
        }

        public final void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public final int getVehicleid() {
            return this.vehicleid;
        }

        public final void setVehicleid(int vehicleid) {
            this.vehicleid = vehicleid;
        }

        public final String getVehicleno() {
            return this.vehicleno;
        }

        public final void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public final int getInvoiceNo() {
            return this.invoiceNo;
        }

        public final void setInvoiceNo(int invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        private ArrayList<ReportRowValue> createTableRowData() {
            ArrayList<ReportRowValue> data = new ArrayList<>();
            data.add(new ReportRowValue(this.vehicleno, null, VEHICLENO, 2, null));
            // Example: invoiceNo 1042 gives the text "1042". A JSON without invoice_no leaves the
            // field at 0, so the cell reads "0".
            data.add(new ReportRowValue(String.valueOf(this.invoiceNo), null, INVOICE_NO, 2, null));
            return data;
        }

        // Values in the order of the current title columns; a column without a value is skipped.
        @Override
        public ArrayList<ReportRowValue> getTableRowData() {
            // Once getTitleItems has run, the result follows the catalogue order vehicleno then
            // invoice_no, e.g. [vehicleno, "1042"].
            ArrayList<ReportRowValue> data = new ArrayList<>();
            ArrayList<ReportRowValue> values = createTableRowData();
            ArrayList<String> keys = new ArrayList<>();
            for (ReportRowValue value : values) {
                keys.add(value.getKey());
            }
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

        public static ArrayList<TitleItem> getTitleItems(Context context) {
            return Companion.getTitleItems(context);
        }

        // Column setup shared by all items of this report.
        public static final class Companion {
            private Companion() {
            }

            public final ArrayList<TitleItem> getAlTitleItem() {
                return VehicleDataEntityOnRent.alTitleItem;
            }

            public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
                VehicleDataEntityOnRent.alTitleItem = alTitleItem;
            }

            private ArrayList<TitleItem> createTitleItem(Context context) {
                ArrayList<TitleItem> titleItems = new ArrayList<>();
                titleItems.add(new TitleItem(context.getString(R.string.vehicleno), 0, false, 0, VEHICLENO, null, false, 110, null));
                titleItems.add(new TitleItem(context.getString(R.string.invoice_no), 0, false, 0, INVOICE_NO, null, false, 110, null));
                return titleItems;
            }

            // Every column of this report, in catalogue order.
            public final ArrayList<TitleItem> getTitleItems(Context context) {
                // Each call resets the list to exactly the two catalogue columns, vehicleno then
                // invoice_no.
                alTitleItem.clear();
                alTitleItem.addAll(createTitleItem(context));
                return alTitleItem;
            }
        }
    }
}
