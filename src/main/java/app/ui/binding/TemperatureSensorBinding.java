/*
 * Binds the temperature sensor form. bind finds an add button, a Group, a unit check box, a
 * multiplication-factor edit text, a BaseRecyclerView and a text view with ID tvTemperature. The
 * first five are kept as public fields. inflate builds the tree from its layout resource and
 * passes it to bind, and a missing child throws with its ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class TemperatureSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTemperature;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. Toggling this field
   * shows or hides those views together.
   */
  @NonNull
  public final Group groupTemperatureList;

  @NonNull
  public final ReportDetailEditText rdEtMultiplicationFactor;

  @NonNull
  public final ReportDetailCheckBox rdCbTemperatureUnit;

  @NonNull
  public final BaseRecyclerView rvTemperatureVoltage;

  /**
   * Takes rdCbTemperatureUnit before rdEtMultiplicationFactor, the reverse of the field
   * declarations. The argument order at the return in bind must follow this parameter list, not
   * the field order.
   */
  private TemperatureSensorBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTemperature,
      @NonNull Group groupTemperatureList, @NonNull ReportDetailCheckBox rdCbTemperatureUnit,
      @NonNull ReportDetailEditText rdEtMultiplicationFactor, @NonNull BaseRecyclerView rvTemperatureVoltage,
      @NonNull AppCompatTextView temperatureView) {
    this.rootView = rootView;
    this.btnAddTemperature = btnAddTemperature;
    this.groupTemperatureList = groupTemperatureList;
    this.rdCbTemperatureUnit = rdCbTemperatureUnit;
    this.rdEtMultiplicationFactor = rdEtMultiplicationFactor;
    this.rvTemperatureVoltage = rvTemperatureVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a non-null parent only lends layout parameters. A true flag adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_temperature_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureSensorBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one ends in an exception naming its ID.
    int id;
    // Each break leaves this labeled block for the throw below, with id holding the lookup that
    // returned null.
    missingId: {
      id = R.id.btnAddTemperature;
      Button btnAddTemperature = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemperature == null) {
        break missingId;
      }

      id = R.id.groupTemperatureList;
      Group groupTemperatureList = ViewBindings.findChildViewById(rootView, id);
      if (groupTemperatureList == null) {
        break missingId;
      }

      id = R.id.rdCbTemperatureUnit;
      ReportDetailCheckBox rdCbTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (rdCbTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.rdEtMultiplicationFactor;
      ReportDetailEditText rdEtMultiplicationFactor = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMultiplicationFactor == null) {
        break missingId;
      }

      id = R.id.rvTemperatureVoltage;
      // The target class comes from this variable's type. A different view class declared under
      // this ID throws ClassCastException at this assignment.
      BaseRecyclerView rvTemperatureVoltage = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureVoltage == null) {
        break missingId;
      }

      // The view under ID tvTemperature is held in the local temperatureView. It must exist in the
      // layout, or bind fails here after the five earlier lookups have succeeded.
      id = R.id.tvTemperature;
      AppCompatTextView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      return new TemperatureSensorBinding((LinearLayout) rootView, btnAddTemperature,
          groupTemperatureList, rdCbTemperatureUnit, rdEtMultiplicationFactor, rvTemperatureVoltage,
          temperatureView);
    }
    // Example: if rvTemperatureVoltage and tvTemperature are both missing, the block breaks at
    // rvTemperatureVoltage first. Only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
