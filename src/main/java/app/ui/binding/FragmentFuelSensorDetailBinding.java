/*
 * Inflates or wraps the fuel sensor detail layout and holds its root LinearLayout with six
 * ReportDetailTextView fields found under it. Both inflate overloads finish in bind. bind looks
 * the six views up in a fixed order, returns a binding only when all six are present, and
 * otherwise throws a NullPointerException naming the first missing id. The private constructor
 * takes the views in that same order, so each field is only ever set from its own lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_fuel_sensor_detail,
 * with the views its callers use: BindingInflater.2, FuelSensorDetailFragment.
 */
public final class FragmentFuelSensorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only from the sensorBrand lookup, the first one bind performs; a failure here means none
   * of the later ids are checked.
   */
  @NonNull
  public final ReportDetailTextView sensorBrand;

  @NonNull
  public final ReportDetailTextView sensorInstallationDate;

  @NonNull
  public final ReportDetailTextView sensorModel;

  @NonNull
  public final ReportDetailTextView sensorPin;

  @NonNull
  public final ReportDetailTextView sensorSerialNumber;

  @NonNull
  public final ReportDetailTextView sensorType;

  private FragmentFuelSensorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView sensorBrand,
      @NonNull ReportDetailTextView sensorInstallationDate,
      @NonNull ReportDetailTextView sensorModel,
      @NonNull ReportDetailTextView sensorPin,
      @NonNull ReportDetailTextView sensorSerialNumber,
      @NonNull ReportDetailTextView sensorType) {
    this.rootView = rootView;
    this.sensorBrand = sensorBrand;
    this.sensorInstallationDate = sensorInstallationDate;
    this.sensorModel = sensorModel;
    this.sensorPin = sensorPin;
    this.sensorSerialNumber = sensorSerialNumber;
    this.sensorType = sensorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelSensorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes become no layout
    // params and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelSensorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false for the inflater: parent only lends its layout params type, and the
    // root is added afterwards when attachToParent is true. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fuel_sensor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelSensorDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The block ends at the first of the six lookups that returns null, and id still holds that
    // view's id. The lookup order is sensorBrand, sensorInstallationDate, sensorModel, sensorPin,
    // sensorSerialNumber, sensorType. For example, if sensorPin and sensorType are both absent,
    // the message names sensorPin, because the sensorType lookup is never reached.
    missingId: {
      id = R.id.sensorBrand;
      ReportDetailTextView sensorBrand = ViewBindings.findChildViewById(rootView, id);
      if (sensorBrand == null) {
        break missingId;
      }

      id = R.id.sensorInstallationDate;
      ReportDetailTextView sensorInstallationDate = ViewBindings.findChildViewById(rootView, id);
      if (sensorInstallationDate == null) {
        break missingId;
      }

      id = R.id.sensorModel;
      ReportDetailTextView sensorModel = ViewBindings.findChildViewById(rootView, id);
      if (sensorModel == null) {
        break missingId;
      }

      id = R.id.sensorPin;
      ReportDetailTextView sensorPin = ViewBindings.findChildViewById(rootView, id);
      if (sensorPin == null) {
        break missingId;
      }

      id = R.id.sensorSerialNumber;
      ReportDetailTextView sensorSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (sensorSerialNumber == null) {
        break missingId;
      }

      id = R.id.sensorType;
      ReportDetailTextView sensorType = ViewBindings.findChildViewById(rootView, id);
      if (sensorType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a LinearLayout root and
      // throws ClassCastException for any other root type.
      return new FragmentFuelSensorDetailBinding((LinearLayout) rootView,
          sensorBrand,
          sensorInstallationDate,
          sensorModel,
          sensorPin,
          sensorSerialNumber,
          sensorType);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
