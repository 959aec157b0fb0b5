/*
 * Models one tire event row of a report and the column setup it is shown with. Gson fills the tire
 * and vehicle ids, brand, axle number, position, total_velratro, serial number, condition, mileage
 * and description, and eight of these become cells. The static alTitleItem list is shared by every
 * instance. getTitleItems rebuilds it from the server's headers with the brand column first, and
 * getTableRowData reads it to pick and order each row's cells. So titles must be built before rows
 * are asked for data.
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

public final class TireEventsModel implements ReportItem, Serializable {

    /**
     * The eight key constants equal the JSON key names and serve as keys for both the row values
     * and the title catalogue. getTableRowData pairs them by string equality. A key present only
     * in the catalogue gives a column with no cell, and one present only in the row values is
     * never shown.
     */
    public static final String TIRE_BRAND = "tire_brand";
    public static final String TIRE_SERIAL_NO = "tire_serial_no";
    public static final String AXLE_NUMBER = "axle_number";
    public static final String TIRE_POSITION = "tire_position";
    public static final String TOTAL_VELRATRO = "total_velratro";
    public static final String TIRE_CONDITION = "tire_condition";
    public static final String MILEAGE = "mileage";
    public static final String DESCRIPTION = "description";
    public static final Companion Companion = new Companion();
    /**
     * Replaced by setAlTitleItem and emptied in place by getTitleItems. Callers get the same list
     * object back, so a list held from an earlier call changes on the next rebuild.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * tireId and vehicleId are read but never turned into cells. tireId has no setter, so only
     * deserialization sets it.
     */
    @SerializedName("tire_id")
    private int tireId;

    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("tire_brand")
    private String tireBrand;

    @SerializedName("axle_number")
    private int axleNumber;

    @SerializedName("tire_position")
    private int tirePosition;

    @SerializedName("total_velratro")
    private int totalVelraTro;

    @SerializedName("tire_serial_no")
    private String tireSerialNo;

    @SerializedName("tire_condition")
    private String tireCondition;

    @SerializedName("mileage")
    private double mileage;

    @SerializedName("description")
    private String description;

    public final int getTireId() {
        return this.tireId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getTireBrand() {
        return this.tireBrand;
    }

    public final void setTireBrand(String tireBrand) {
        this.tireBrand = tireBrand;
    }

    public final int getAxleNumber() {
        return this.axleNumber;
    }

    public final void setAxleNumber(int axleNumber) {
        this.axleNumber = axleNumber;
    }

    public final int getTirePosition() {
        return this.tirePosition;
    }

    public final void setTirePosition(int tirePosition) {
        this.tirePosition = tirePosition;
    }

    public final int getTotalVelraTro() {
        return this.totalVelraTro;
    }

    public final void setTotalVelraTro(int totalVelraTro) {
        this.totalVelraTro = totalVelraTro;
    }

    public final String getTireSerialNo() {
        return this.tireSerialNo;
    }

    public final void setTireSerialNo(String tireSerialNo) {
        this.tireSerialNo = tireSerialNo;
    }

    public final String getTireCondition() {
        return this.tireCondition;
    }

    public final void setTireCondition(String tireCondition) {
        this.tireCondition = tireCondition;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * The order here does not decide the cell order, because getTableRowData reorders by the title
     * list. Numbers become text through String.valueOf: axle 2 gives "2" and mileage 1250.5 gives
     * "1250.5". Null Strings are passed on as null.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.tireBrand, null, TIRE_BRAND, 2, null));
        data.add(new ReportRowValue(this.tireSerialNo, null, TIRE_SERIAL_NO, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.axleNumber), null, AXLE_NUMBER, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.tirePosition), null, TIRE_POSITION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.totalVelraTro), null, TOTAL_VELRATRO, 2, null));
        data.add(new ReportRowValue(this.tireCondition, null, TIRE_CONDITION, 2, null));
        data.add(new ReportRowValue(String.valueOf(this.mileage), null, MILEAGE, 2, null));
        data.add(new ReportRowValue(this.description, null, DESCRIPTION, 2, null));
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
        for (TitleItem titleItem : alTitleItem) {
            // Example: titles [tire_brand, description, mileage] give the cells tireBrand,
            // description and "1250.5" in that order. A duplicate title key repeats the same cell,
            // since indexOf finds the same value again.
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
            return TireEventsModel.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            TireEventsModel.alTitleItem = alTitleItem;
        }

        /**
         * The catalogue lists every column this report can show; a header name that matches none
         * of these keys is dropped.
         */
        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.tire_brand), 0, false, 0, TIRE_BRAND, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_serial_no), 0, false, 0, TIRE_SERIAL_NO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.axle_number), 0, false, 0, AXLE_NUMBER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_position), 0, false, 0, TIRE_POSITION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.total_velratro), 0, false, 0, TOTAL_VELRATRO, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tire_condition), 0, false, 0, TIRE_CONDITION, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.mileage), 0, false, 0, MILEAGE, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.description), 0, false, 0, DESCRIPTION, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Clearing first means an empty headers list leaves just the brand column. A null list
            // throws NullPointerException after the clear, leaving the shared list empty.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Built apart from the catalogue's brand entry: it passes true and 46 as the seventh
            // and eighth arguments, where the catalogue passes false and 110.
            alTitleItem.add(new TitleItem(context.getString(R.string.tire_brand), 0, false, 0, TIRE_BRAND, null, true, 46, null));
            // Removes only the first "tire_brand" name, so the brand is not added a second time
            // from the catalogue. A repeated "tire_brand" header would still be added again.
            names.remove(TIRE_BRAND);
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Example: headers [description, tire_brand, mileage, foo] leave names [description,
            // mileage, foo]. The titles become tire_brand, description and mileage, and foo is
            // ignored.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
