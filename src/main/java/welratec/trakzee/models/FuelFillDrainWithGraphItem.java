/*
 * Holds one fuel fill and drain report as Gson reads it: the report rows under report_data, the
 * chart points under graph_data, and a third list of rows grouped by day that has no
 * SerializedName annotation. The graph points keep date, fill and drain as strings, so any parsing
 * happens in their callers. The outer lists start empty, so a response without a key leaves an
 * empty list rather than null. A day group built with the no-argument constructor has a null date
 * and a null row list until its setters run.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class FuelFillDrainWithGraphItem implements Serializable {
    @SerializedName("report_data")
    private ArrayList<FuelFillDrainDetailItem> reportData = new ArrayList<>();
    @SerializedName("graph_data")
    private ArrayList<FuelDetailGraphData> graphData = new ArrayList<>();
    /** The report rows grouped by day, filled by the fill/drain card screen. */
    private ArrayList<FuelFillDrainDateWiseItem> dateWiseData = new ArrayList<>();

    /**
     * There is no setter, so callers fill the day groups by adding to the list this returns.
     */
    public final ArrayList<FuelFillDrainDateWiseItem> getDateWiseData() {
        return this.dateWiseData;
    }

    public final ArrayList<FuelFillDrainDetailItem> getReportData() {
        return this.reportData;
    }

    public final void setReportData(ArrayList<FuelFillDrainDetailItem> reportData) {
        this.reportData = reportData;
    }

    public final ArrayList<FuelDetailGraphData> getGraphData() {
        return this.graphData;
    }

    public final void setGraphData(ArrayList<FuelDetailGraphData> graphData) {
        this.graphData = graphData;
    }


    public static final class FuelDetailGraphData implements Serializable {
        @SerializedName("rdate")
        private String rdate;
        @SerializedName("fill")
        private String fill;
        @SerializedName("drain")
        private String drain;

        /**
         * fill and drain have getters only, so only JSON sets them, while rdate can also be
         * replaced through setRdate.
         */
        public final String getFill() {
            return this.fill;
        }

        public final String getDrain() {
            return this.drain;
        }

        public final String getRdate() {
            return this.rdate;
        }

        public final void setRdate(String rdate) {
            this.rdate = rdate;
        }
    }

    public static final class FuelFillDrainDateWiseItem implements Serializable {
        @SerializedName("date")
        private String date;
        @SerializedName("report_data")
        private ArrayList<FuelFillDrainDetailItem> reportData;

        public FuelFillDrainDateWiseItem(String date, ArrayList<FuelFillDrainDetailItem> reportData) {
            this.date = date;
            this.reportData = reportData;
        }

        public FuelFillDrainDateWiseItem() {
        }

        public final String getDate() {
            return this.date;
        }

        public final void setDate(String date) {
            this.date = date;
        }

        public final ArrayList<FuelFillDrainDetailItem> getReportData() {
            return this.reportData;
        }

        public final void setReportData(ArrayList<FuelFillDrainDetailItem> reportData) {
            this.reportData = reportData;
        }
    }
}
