package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The active e-lock status chart: locked and unlocked counts. */
public class ChartDataActiveElockStatus implements Serializable {
    @SerializedName("chart_value")
    private ArrayList<ChartData.ChartValue> chartValue = new ArrayList<>();

    public ArrayList<ChartData.ChartValue> getChartValue() {
        return chartValue;
    }
}
