/*
 * An info window that holds a speed and unit passed to setSpeedAndUnit and writes them into its
 * layout each time it opens. Closing does nothing extra.
 */
package common;

import android.content.Context;
import android.widget.TextView;

import com.rmadeindia.rvms.bike.R;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import java.util.Locale;

/**
 * The osmdroid bubble over a vehicle marker: its speed and the speed unit (BaseMapActivity's
 * showInfoWindowFor sets them before the window opens).
 */
public class OsmInfoWindow extends InfoWindow {
    private double speed;
    private String unit = "";

    /**
     * The context is not used; only the layout id and the map go to the osmdroid base class.
     */
    public OsmInfoWindow(Context context, int layoutResId, MapView mapView) {
        super(layoutResId, mapView);
    }

    public void setSpeedAndUnit(double speed, String unit) {
        this.speed = speed;
        this.unit = unit;
    }

    @Override
    public void onOpen(Object item) {
        // Either view may be absent from the layout; in that case its text is skipped.
        TextView tvSpeed = mView.findViewById(R.id.tvSpeed);
        TextView tvSpeedUnit = mView.findViewById(R.id.tvSpeedUnit);
        if (tvSpeed != null) {
            // Locale.US keeps a dot as the decimal separator, and one decimal place is shown, so
            // 42.36 displays as "42.4".
            tvSpeed.setText(String.format(Locale.US, "%.1f", speed));
        }
        if (tvSpeedUnit != null) {
            tvSpeedUnit.setText(unit);
        }
    }

    @Override
    public void onClose() {
    }
}
