/*
 * Binds the fuel_calibration layout, a LinearLayout holding one button and two text views, to
 * final fields. The inflate overloads inflate the layout and pass it to bind, which finds the
 * three children by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fuel_calibration, with the
 * views its callers use: FuelCalibrationAdapter.
 */
public final class FuelCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, like the two text views, since bind checks each lookup before
   * building the binding.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView fuelLiterText;

  @NonNull
  public final AppCompatTextView voltageText;

  /**
   * Private; bind is the sole caller and supplies the views in this order.
   */
  private FuelCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull AppCompatTextView fuelLiterText,
      @NonNull AppCompatTextView voltageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.fuelLiterText = fuelLiterText;
    this.voltageText = voltageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; the next lines attach
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fuel_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCalibrationBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and leaves id naming the
    // missing view.
    missingId: {
      id = R.id.actionButton;
      // Null means no view with this id exists under rootView; a view of another class with the id
      // causes a ClassCastException on assignment.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fuelLiterText;
      AppCompatTextView fuelLiterText = ViewBindings.findChildViewById(rootView, id);
      if (fuelLiterText == null) {
        break missingId;
      }

      id = R.id.voltageText;
      AppCompatTextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FuelCalibrationBinding((LinearLayout) rootView,
          actionButton,
          fuelLiterText,
          voltageText);
    }
    // id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
