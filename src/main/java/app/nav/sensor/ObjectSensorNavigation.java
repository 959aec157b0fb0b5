/*
 * Builds navigation directions from the object sensor screen to the BLE sensor, temperature
 * sensor, RPM sensor and fuel calibration screens. Each method wraps one navigation action id in
 * an ActionOnlyNavDirections, which carries no arguments. Callers reach these methods through the
 * static Companion.
 */
package app.nav.sensor;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ObjectSensorNavigation {
    public static final SensorActions Companion = new SensorActions(null);

    public static final class SensorActions {
        /**
         * The marker is ignored; this constructor only lets Companion be built from the outer
         * class while the no-argument constructor stays private.
         */
        public SensorActions(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private SensorActions() {
        }

        /**
         * Each call returns a new directions object holding only the action id.
         */
        public final NavDirections toBleSensorFragment() {
            return new ActionOnlyNavDirections(R.id.action_objectSensorFragment_to_BLESensorFragment);
        }

        public final NavDirections toTemperatureSensorFragment() {
            return new ActionOnlyNavDirections(R.id.action_objectSensorFragment_to_temperatureSensorFragment);
        }

        public final NavDirections toRpmSensorFragment() {
            return new ActionOnlyNavDirections(R.id.action_objectSensorFragment_to_RPMSensorFragment);
        }

        public final NavDirections toFuelCalibrationFragment() {
            return new ActionOnlyNavDirections(R.id.action_objectSensorFragment_to_fuelCalibrationFragment);
        }
    }
}
