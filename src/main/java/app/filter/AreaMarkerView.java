package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.rmadeindia.rvms.bike.R;

/**
 * The Google Maps info window over a measured area: its area and perimeter (AreaMeasurementActivity's
 * showInfoWindow sets them before the window is shown; a tap on it deletes the area).
 */
public class AreaMarkerView implements GoogleMap.InfoWindowAdapter {
    private final View view;

    public AreaMarkerView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.lay_area_measurement_info_window, null);
    }

    public void setAreaAndPerimeter(String area, String perimeter) {
        ((TextView) view.findViewById(R.id.tvArea)).setText(area);
        ((TextView) view.findViewById(R.id.tvPerimeter)).setText(perimeter);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
