/*
 * Gives typed, final references to the views of the tire_chart layout: three check boxes, four
 * labels and one CombinedChart. Callers then need no findViewById calls of their own. Both inflate
 * overloads build the view tree and pass its root to bind. Bind looks up each child by id in a
 * fixed order and passes them all to the private constructor. A binding is either fully populated
 * or not created at all, because the first missing view aborts bind with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rmadeindia.rvms.bike.R;

/**
 * Tire chart panel of the report detail screen: pressure, temperature and speed series toggled by
 * check boxes over one combined chart.
 */
public final class TireChartBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot, which
   * returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkPressure;

  @NonNull
  public final AppCompatCheckBox chkSpeed;

  @NonNull
  public final AppCompatCheckBox chkTemperature;

  @NonNull
  public final AppCompatTextView labelPressure;

  @NonNull
  public final AppCompatTextView labelSpeed;

  @NonNull
  public final AppCompatTextView labelTemperature;

  @NonNull
  public final AppCompatTextView labelTime;

  /**
   * CombinedChart from the MPAndroidChart library, a single chart view that can draw several kinds
   * of data set on shared axes.
   */
  @NonNull
  public final CombinedChart lineChartTire;

  /**
   * Private, so every instance comes from bind, which has already rejected null lookups before
   * calling here.
   */
  private TireChartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chkPressure,
      @NonNull AppCompatCheckBox chkSpeed,
      @NonNull AppCompatCheckBox chkTemperature,
      @NonNull AppCompatTextView labelPressure,
      @NonNull AppCompatTextView labelSpeed,
      @NonNull AppCompatTextView labelTemperature,
      @NonNull AppCompatTextView labelTime,
      @NonNull CombinedChart lineChartTire) {
    this.rootView = rootView;
    this.chkPressure = chkPressure;
    this.chkSpeed = chkSpeed;
    this.chkTemperature = chkTemperature;
    this.labelPressure = labelPressure;
    this.labelSpeed = labelSpeed;
    this.labelTemperature = labelTemperature;
    this.labelTime = labelTime;
    this.lineChartTire = lineChartTire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TireChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a container, so
    // whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TireChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent generate LayoutParams for the root, and makes
    // inflate return the root itself rather than parent.
    View root = inflater.inflate(R.layout.tire_chart, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation keeps the inflated root as the value handed to bind.
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TireChartBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.chkPressure;
      AppCompatCheckBox chkPressure = ViewBindings.findChildViewById(rootView, id);
      if (chkPressure == null) {
        break missingId;
      }

      id = R.id.chkSpeed;
      AppCompatCheckBox chkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (chkSpeed == null) {
        break missingId;
      }

      id = R.id.chkTemperature;
      AppCompatCheckBox chkTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chkTemperature == null) {
        break missingId;
      }

      id = R.id.labelPressure;
      AppCompatTextView labelPressure = ViewBindings.findChildViewById(rootView, id);
      if (labelPressure == null) {
        break missingId;
      }

      id = R.id.labelSpeed;
      AppCompatTextView labelSpeed = ViewBindings.findChildViewById(rootView, id);
      if (labelSpeed == null) {
        break missingId;
      }

      id = R.id.labelTemperature;
      AppCompatTextView labelTemperature = ViewBindings.findChildViewById(rootView, id);
      if (labelTemperature == null) {
        break missingId;
      }

      id = R.id.labelTime;
      AppCompatTextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.lineChartTire;
      CombinedChart lineChartTire = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTire == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new TireChartBinding((LinearLayout) rootView,
          chkPressure,
          chkSpeed,
          chkTemperature,
          labelPressure,
          labelSpeed,
          labelTemperature,
          labelTime,
          lineChartTire);
    }
    // Lookups stop at the first miss. If chkSpeed and labelTime were both absent, only chkSpeed
    // would be named, as the full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
