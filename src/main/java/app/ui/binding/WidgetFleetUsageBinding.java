/*
 * Binds lay_widget_fleet_usage, a CardView dashboard tile with a bar chart, a date-filter control,
 * an included progress panel and label, unit and value text views for total fleet usage, average
 * fleet usage and average driving time. Both inflate overloads end in bind, which finds seventeen
 * children in a fixed order inside a labeled block and throws a NullPointerException naming the
 * first missing one. Fourteen of them are kept as public fields, with the progress include wrapped
 * as an AverageDriveProgressBinding so callers reach its inner views through that binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class WidgetFleetUsageBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to CardView, so the layout's top element must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Only located here; bind sets no data or style on the chart.
   */
  @NonNull
  public final BarChart barChartDashboard;

  /**
   * Typed as AppCompatTextView, so the element carrying btnDateFilter must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnDateFilter;

  /**
   * Binding of the included progress layout, built from the view found under
   * panelFleetUsageProgress, not the raw view.
   */
  @NonNull
  public final AverageDriveProgressBinding panelFleetUsageProgress;

  /**
   * Each metric is split into separate fields, such as this one and tvAvgDrivingTimeLabel; the
   * same split repeats for average and total fleet usage.
   */
  @NonNull
  public final DashboardLabelTextView tvAvgDrivingTime;

  @NonNull
  public final DashboardLabelTextView tvAvgDrivingTimeLabel;

  @NonNull
  public final DashboardLabelTextView tvAvgFleetUsageKm;

  @NonNull
  public final DashboardLabelTextView tvAvgFleetUsageLabel;

  /**
   * Value fields are plain AppCompatTextView, while labels, units and axis captions are
   * DashboardLabelTextView, so the two kinds are not interchangeable in code that fills them.
   */
  @NonNull
  public final AppCompatTextView tvAvgFleetUsageValue;

  /**
   * Caption views for the chart's axes, found under tvGraphXLabel and tvGraphYLabel.
   */
  @NonNull
  public final DashboardLabelTextView tvGraphXLabel;

  @NonNull
  public final DashboardLabelTextView tvGraphYLabel;

  @NonNull
  public final DashboardLabelTextView tvLabelFleetUsage;

  @NonNull
  public final DashboardLabelTextView tvTotalFleetUsageKm;

  @NonNull
  public final DashboardLabelTextView tvTotalFleetUsageLabel;

  @NonNull
  public final AppCompatTextView tvTotalFleetUsageValue;

  /**
   * Arguments are positional and follow bind's lookup order, so a view added to or removed from
   * the layout must be changed at the matching spot here and in bind.
   */
  private WidgetFleetUsageBinding(@NonNull CardView rootView, @NonNull BarChart barChartDashboard,
      @NonNull AppCompatTextView btnDateFilter,
      @NonNull AverageDriveProgressBinding panelFleetUsageProgress,
      @NonNull DashboardLabelTextView tvAvgDrivingTime,
      @NonNull DashboardLabelTextView tvAvgDrivingTimeLabel,
      @NonNull DashboardLabelTextView tvAvgFleetUsageKm,
      @NonNull DashboardLabelTextView tvAvgFleetUsageLabel,
      @NonNull AppCompatTextView tvAvgFleetUsageValue,
      @NonNull DashboardLabelTextView tvGraphXLabel,
      @NonNull DashboardLabelTextView tvGraphYLabel,
      @NonNull DashboardLabelTextView tvLabelFleetUsage,
      @NonNull DashboardLabelTextView tvTotalFleetUsageKm,
      @NonNull DashboardLabelTextView tvTotalFleetUsageLabel,
      @NonNull AppCompatTextView tvTotalFleetUsageValue, @NonNull View view,
      @NonNull ConstraintLayout viewFleetUsage, @NonNull AppCompatImageView viewTileSide) {
    this.rootView = rootView;
    this.barChartDashboard = barChartDashboard;
    this.btnDateFilter = btnDateFilter;
    this.panelFleetUsageProgress = panelFleetUsageProgress;
    this.tvAvgDrivingTime = tvAvgDrivingTime;
    this.tvAvgDrivingTimeLabel = tvAvgDrivingTimeLabel;
    this.tvAvgFleetUsageKm = tvAvgFleetUsageKm;
    this.tvAvgFleetUsageLabel = tvAvgFleetUsageLabel;
    this.tvAvgFleetUsageValue = tvAvgFleetUsageValue;
    this.tvGraphXLabel = tvGraphXLabel;
    this.tvGraphYLabel = tvGraphYLabel;
    this.tvLabelFleetUsage = tvLabelFleetUsage;
    this.tvTotalFleetUsageKm = tvTotalFleetUsageKm;
    this.tvTotalFleetUsageLabel = tvTotalFleetUsageLabel;
    this.tvTotalFleetUsageValue = tvTotalFleetUsageValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFleetUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent layout params apply and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFleetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand so bind receives the
    // inflated CardView, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_widget_fleet_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFleetUsageBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, and a null result breaks out of the block, so the code
    // after it always reports the first missing view and skips the rest.
    missingId: {
      id = R.id.barChartDashboard;
      BarChart barChartDashboard = ViewBindings.findChildViewById(rootView, id);
      if (barChartDashboard == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      // The include's root carries this id, so a null here means the whole progress panel is
      // absent.
      id = R.id.panelFleetUsageProgress;
      View panelFleetUsageProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelFleetUsageProgress == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups.
      AverageDriveProgressBinding binding_panelFleetUsageProgress = AverageDriveProgressBinding.bind(panelFleetUsageProgress);

      id = R.id.tvAvgDrivingTime;
      DashboardLabelTextView tvAvgDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDrivingTime == null) {
        break missingId;
      }

      id = R.id.tvAvgDrivingTimeLabel;
      DashboardLabelTextView tvAvgDrivingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgDrivingTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgFleetUsageKm;
      DashboardLabelTextView tvAvgFleetUsageKm = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageKm == null) {
        break missingId;
      }

      id = R.id.tvAvgFleetUsageLabel;
      DashboardLabelTextView tvAvgFleetUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageLabel == null) {
        break missingId;
      }

      // Found as AppCompatTextView rather than DashboardLabelTextView; a layout using the other
      // class for this id would fail the assignment.
      id = R.id.tvAvgFleetUsageValue;
      AppCompatTextView tvAvgFleetUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgFleetUsageValue == null) {
        break missingId;
      }

      id = R.id.tvGraphXLabel;
      DashboardLabelTextView tvGraphXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphXLabel == null) {
        break missingId;
      }

      id = R.id.tvGraphYLabel;
      DashboardLabelTextView tvGraphYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphYLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelFleetUsage;
      DashboardLabelTextView tvLabelFleetUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFleetUsage == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageKm;
      DashboardLabelTextView tvTotalFleetUsageKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageKm == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageLabel;
      DashboardLabelTextView tvTotalFleetUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalFleetUsageValue;
      AppCompatTextView tvTotalFleetUsageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFleetUsageValue == null) {
        break missingId;
      }

      // The generic id "view" is still required; a layout without an element carrying it fails
      // bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFleetUsage;
      ConstraintLayout viewFleetUsage = ViewBindings.findChildViewById(rootView, id);
      if (viewFleetUsage == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all seventeen views exist.
      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new WidgetFleetUsageBinding((CardView) rootView, barChartDashboard, btnDateFilter,
          binding_panelFleetUsageProgress, tvAvgDrivingTime, tvAvgDrivingTimeLabel, tvAvgFleetUsageKm,
          tvAvgFleetUsageLabel, tvAvgFleetUsageValue, tvGraphXLabel, tvGraphYLabel,
          tvLabelFleetUsage, tvTotalFleetUsageKm, tvTotalFleetUsageLabel, tvTotalFleetUsageValue,
          view, viewFleetUsage, viewTileSide);
    }
    // Worked case: if tvGraphXLabel is found but tvGraphYLabel is not, id still equals the
    // tvGraphYLabel id, and getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
