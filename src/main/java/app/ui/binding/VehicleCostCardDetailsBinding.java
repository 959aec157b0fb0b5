/*
 * Binds the vehicle cost details screen, which shows three horizontal bar charts for cost by
 * distance, per day and per hour. inflate creates the view tree from the layout resource and
 * passes its root to bind. bind requires every listed child (the app bar, charts, cards, chart
 * panels and cost labels) to be present by id before it constructs the binding. Only the root and
 * the three charts are kept as fields, and any absent view makes bind throw a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

public final class VehicleCostCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseBarHorizontalChart barChartDistanceDetail;

  @NonNull
  public final BaseBarHorizontalChart barChartPerDayDetail;

  @NonNull
  public final BaseBarHorizontalChart barChartPerHoursDetail;

  /**
   * Receives every view bind looked up, but keeps only the root and the three charts.
   */
  private VehicleCostCardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull BaseBarHorizontalChart barChartDistanceDetail,
      @NonNull BaseBarHorizontalChart barChartPerDayDetail,
      @NonNull BaseBarHorizontalChart barChartPerHoursDetail, @NonNull CardView cvPerDays,
      @NonNull CardView cvPerDistance, @NonNull CardView cvPerHours,
      @NonNull ConstraintLayout panelChartDetail,
      @NonNull ConstraintLayout panelChartPerDayDetail,
      @NonNull ConstraintLayout panelChartPerHoursDetail, @NonNull ConstraintLayout root,
      @NonNull CustomTextView tvCost, @NonNull CustomTextView tvPerDayCost,
      @NonNull AppCompatTextView tvPerDays, @NonNull AppCompatTextView tvPerDistance,
      @NonNull AppCompatTextView tvPerHour, @NonNull CustomTextView tvPerHoursCost) {
    this.rootView = rootView;
    this.barChartDistanceDetail = barChartDistanceDetail;
    this.barChartPerDayDetail = barChartPerDayDetail;
    this.barChartPerHoursDetail = barChartPerHoursDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCostCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_vehicle_cost_card_details, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCostCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one, so a failed check reports the
      // view that was being sought. For example, if only tvPerHour is missing, every earlier check
      // passes and the message names tvPerHour.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barChartDistanceDetail;
      BaseBarHorizontalChart barChartDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartDistanceDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerDayDetail;
      BaseBarHorizontalChart barChartPerDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerDayDetail == null) {
        break missingId;
      }

      id = R.id.barChartPerHoursDetail;
      BaseBarHorizontalChart barChartPerHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (barChartPerHoursDetail == null) {
        break missingId;
      }

      id = R.id.cvPerDays;
      CardView cvPerDays = ViewBindings.findChildViewById(rootView, id);
      if (cvPerDays == null) {
        break missingId;
      }

      id = R.id.cvPerDistance;
      CardView cvPerDistance = ViewBindings.findChildViewById(rootView, id);
      if (cvPerDistance == null) {
        break missingId;
      }

      id = R.id.cvPerHours;
      CardView cvPerHours = ViewBindings.findChildViewById(rootView, id);
      if (cvPerHours == null) {
        break missingId;
      }

      id = R.id.panelChartDetail;
      ConstraintLayout panelChartDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelChartDetail == null) {
        break missingId;
      }

      id = R.id.panelChartPerDayDetail;
      ConstraintLayout panelChartPerDayDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelChartPerDayDetail == null) {
        break missingId;
      }

      id = R.id.panelChartPerHoursDetail;
      ConstraintLayout panelChartPerHoursDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelChartPerHoursDetail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. The cast throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCost;
      CustomTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvPerDayCost;
      CustomTextView tvPerDayCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDayCost == null) {
        break missingId;
      }

      id = R.id.tvPerDays;
      AppCompatTextView tvPerDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDays == null) {
        break missingId;
      }

      id = R.id.tvPerDistance;
      AppCompatTextView tvPerDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDistance == null) {
        break missingId;
      }

      id = R.id.tvPerHour;
      AppCompatTextView tvPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvPerHour == null) {
        break missingId;
      }

      id = R.id.tvPerHoursCost;
      CustomTextView tvPerHoursCost = ViewBindings.findChildViewById(rootView, id);
      if (tvPerHoursCost == null) {
        break missingId;
      }

      // root and rootView are the same object at this point.
      return new VehicleCostCardDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          barChartDistanceDetail, barChartPerDayDetail, barChartPerHoursDetail, cvPerDays,
          cvPerDistance, cvPerHours, panelChartDetail, panelChartPerDayDetail,
          panelChartPerHoursDetail, root, tvCost, tvPerDayCost, tvPerDays, tvPerDistance, tvPerHour,
          tvPerHoursCost);
    }
    // Reached only through a break above. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
