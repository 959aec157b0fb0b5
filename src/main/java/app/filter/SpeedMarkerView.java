package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.rmadeindia.rvms.bike.R;

import java.util.Locale;

/**
 * The Google Maps info window over a vehicle marker: its speed and the speed unit (BaseMapActivity's
 * showInfoWindowFor sets them before the window is shown).
 */
public class SpeedMarkerView implements GoogleMap.InfoWindowAdapter {
    private final View view;

    public SpeedMarkerView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.lay_vehicle_distance_info_window, null);
    }

    public void setSpeedAndUnit(double speed, String unit) {
        ((TextView) view.findViewById(R.id.tvSpeed)).setText(String.format(Locale.US, "%.1f", speed));
        ((TextView) view.findViewById(R.id.tvSpeedUnit)).setText(unit);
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
