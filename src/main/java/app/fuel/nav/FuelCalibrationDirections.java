/*
 * Gives the navigation directions for the two actions that leave the fuel calibration screen: one
 * to the fuel sensor detail fragment and one to the manual calibration fragment. Each call returns
 * a new ActionOnlyNavDirections that carries only the action id and no arguments.
 */
package app.fuel.nav;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FuelCalibrationDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final NavDirections toFuelSensorDetailFragment() {
      return new ActionOnlyNavDirections(R.id.action_fuelCalibrationFragment_to_fuelSensorDetailFragment);
    }

    public final NavDirections toFuelManualCalibrationFragment() {
      return new ActionOnlyNavDirections(R.id.action_fuelCalibrationFragment_to_fuelManualCalibrationFragment);
    }
  }
}
