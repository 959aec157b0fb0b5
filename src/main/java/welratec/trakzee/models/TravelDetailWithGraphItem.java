package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The travel detail answer: the day rows of the table and the distance per day of its chart. */
public final class TravelDetailWithGraphItem implements Serializable {

    @SerializedName("graph_data")
    private ArrayList<GraphData> graphData = new ArrayList<>();

    @SerializedName("report_data")
    private ArrayList<TravelDetailItem> reportData = new ArrayList<>();

    public final ArrayList<GraphData> getGraphData() {
        return this.graphData;
    }

    public final ArrayList<TravelDetailItem> getReportData() {
        return this.reportData;
    }

    /** One chart bar: the day (report date) and the distance driven. */
    public static final class GraphData implements Serializable {
        @SerializedName("rdate")
        private String rdate;

        @SerializedName("distance")
        private double distance;

        public final String getRdate() {
            return this.rdate;
        }

        public final double getDistance() {
            return this.distance;
        }
    }
}
