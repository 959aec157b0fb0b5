/*
 * Represents one vehicle's row in a summary report whose seven displayable values are all strings
 * filled by Gson. Companion.getTitleItems turns the server's header names into the shared static
 * column list, always opening with the vehicle name column. getTableRowData walks that list to
 * emit this row's cells in the same order. Because the list lives on the class, one rebuild
 * affects every item, and rows built before any rebuild come out empty.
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

public final class ViolationSummaryItem implements ReportItem, Serializable {

    /**
     * Column keys, identical to the fields' JSON names. Headers must use these exact strings, case
     * included, to select a column.
     */
    public static final String VEHICLE_NAME = "vehicle_name";
    public static final String TAMPER = "tamper";
    public static final String UNLOCK_ATTEMPTS = "unlock_attempts";
    public static final String STEEL_PIPE_CUT = "steel_pipe_cut";
    public static final String OPEN_BACK_CAP_ATTEMPTS = "open_back_cap_attempts";
    public static final String WRONG_PASSWORD = "wrong_password";
    public static final String UNAUTHORIZED_PASSWORD = "unauthorized_password";
    public static final Companion Companion = new Companion();
    /**
     * Static and mutable: shared by every item, not part of an item's serialized form, and
     * replaceable through Companion.setAlTitleItem.
     */
    public static ArrayList<TitleItem> alTitleItem = new ArrayList<>();

    /**
     * Read from the JSON but never turned into a cell.
     */
    @SerializedName("vehicle_id")
    private int vehicleId;

    @SerializedName("vehicle_name")
    private String vehicleName;

    /**
     * Strings rather than ints, so each value reaches its cell with no String.valueOf conversion.
     */
    @SerializedName("tamper")
    private String tamper;

    @SerializedName("unlock_attempts")
    private String unlockAttempts;

    @SerializedName("steel_pipe_cut")
    private String steelPipeCut;

    @SerializedName("open_back_cap_attempts")
    private String openBackCapAttempts;

    @SerializedName("wrong_password")
    private String wrongPassword;

    @SerializedName("unauthorized_password")
    private String unauthorizedPassword;

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    public final void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public final String getTamper() {
        return this.tamper;
    }

    public final void setTamper(String tamper) {
        this.tamper = tamper;
    }

    public final String getUnlockAttempts() {
        return this.unlockAttempts;
    }

    public final void setUnlockAttempts(String unlockAttempts) {
        this.unlockAttempts = unlockAttempts;
    }

    public final String getSteelPipeCut() {
        return this.steelPipeCut;
    }

    public final void setSteelPipeCut(String steelPipeCut) {
        this.steelPipeCut = steelPipeCut;
    }

    public final String getOpenBackCapAttempts() {
        return this.openBackCapAttempts;
    }

    public final void setOpenBackCapAttempts(String openBackCapAttempts) {
        this.openBackCapAttempts = openBackCapAttempts;
    }

    public final String getWrongPassword() {
        return this.wrongPassword;
    }

    public final void setWrongPassword(String wrongPassword) {
        this.wrongPassword = wrongPassword;
    }

    public final String getUnauthorizedPassword() {
        return this.unauthorizedPassword;
    }

    public final void setUnauthorizedPassword(String unauthorizedPassword) {
        this.unauthorizedPassword = unauthorizedPassword;
    }

    /**
     * Seven cells in field order. The key of each cell is what getTableRowData matches against the
     * title keys.
     */
    private ArrayList<ReportRowValue> createTableRowData() {
        ArrayList<ReportRowValue> data = new ArrayList<>();
        data.add(new ReportRowValue(this.vehicleName, null, VEHICLE_NAME, 2, null));
        data.add(new ReportRowValue(this.tamper, null, TAMPER, 2, null));
        data.add(new ReportRowValue(this.unlockAttempts, null, UNLOCK_ATTEMPTS, 2, null));
        data.add(new ReportRowValue(this.steelPipeCut, null, STEEL_PIPE_CUT, 2, null));
        data.add(new ReportRowValue(this.openBackCapAttempts, null, OPEN_BACK_CAP_ATTEMPTS, 2, null));
        data.add(new ReportRowValue(this.wrongPassword, null, WRONG_PASSWORD, 2, null));
        data.add(new ReportRowValue(this.unauthorizedPassword, null, UNAUTHORIZED_PASSWORD, 2, null));
        return data;
    }

    // Values in the order of the current title columns; a column without a value is skipped.
    @Override
    public ArrayList<ReportRowValue> getTableRowData() {
        // Example: with titles [vehicle_name, wrong_password, tamper], the row yields the
        // vehicleName, wrongPassword and tamper cells in that order, and the rest go unused.
        ArrayList<ReportRowValue> data = new ArrayList<>();
        ArrayList<ReportRowValue> values = createTableRowData();
        ArrayList<String> keys = new ArrayList<>();
        for (ReportRowValue value : values) {
            keys.add(value.getKey());
        }
        // The order and length of the result follow alTitleItem, not createTableRowData. An empty
        // title list gives an empty row.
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
            return ViolationSummaryItem.alTitleItem;
        }

        public final void setAlTitleItem(ArrayList<TitleItem> alTitleItem) {
            ViolationSummaryItem.alTitleItem = alTitleItem;
        }

        private ArrayList<TitleItem> createTitleItem(Context context) {
            ArrayList<TitleItem> titleItems = new ArrayList<>();
            titleItems.add(new TitleItem(context.getString(R.string.vehicle_name), 0, false, 0, VEHICLE_NAME, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.tamper), 0, false, 0, TAMPER, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.unlock_attempts), 0, false, 0, UNLOCK_ATTEMPTS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.steel_pipe_cut), 0, false, 0, STEEL_PIPE_CUT, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.open_back_cap_attempts), 0, false, 0, OPEN_BACK_CAP_ATTEMPTS, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.wrong_password), 0, false, 0, WRONG_PASSWORD, null, false, 110, null));
            titleItems.add(new TitleItem(context.getString(R.string.unauthorized_password), 0, false, 0, UNAUTHORIZED_PASSWORD, null, false, 110, null));
            return titleItems;
        }

        // Rebuilds the shared title list from the headers the server sent for this report, in their
        // order; the first column stays in front.
        public final ArrayList<TitleItem> getTitleItems(Context context, List<Header> headers) {
            // Because the list is cleared first, a null headers list leaves the shared columns
            // empty: the loop below then throws a NullPointerException.
            alTitleItem.clear();
            ArrayList<String> names = new ArrayList<>();
            for (Header header : headers) {
                names.add(header.getName());
            }
            // Fixed first column, added even if vehicle_name is absent from the headers. Its flag
            // and width arguments differ from those of the catalogue entry.
            alTitleItem.add(new TitleItem(context.getString(R.string.vehicle_name), 0, false, 0, VEHICLE_NAME, null, true, 46, null));
            // Removes only the first vehicle_name name, so the catalogue copy is not appended. A
            // duplicate vehicle_name header would still add it.
            names.remove(VEHICLE_NAME);
            // Catalogue of all seven possible columns, rebuilt with new TitleItem objects and
            // resource labels on each call.
            ArrayList<TitleItem> catalogue = createTitleItem(context);
            ArrayList<String> keys = new ArrayList<>();
            for (TitleItem titleItem : catalogue) {
                keys.add(titleItem.getKey());
            }
            // Header order decides column order. Example: headers [tamper, vehicle_name,
            // steel_pipe_cut, tamper] give [vehicle_name, tamper, steel_pipe_cut, tamper]; the
            // repeat adds the same catalogue object twice.
            for (String name : names) {
                if (keys.contains(name)) {
                    alTitleItem.add(catalogue.get(keys.indexOf(name)));
                }
            }
            return alTitleItem;
        }
    }
}
