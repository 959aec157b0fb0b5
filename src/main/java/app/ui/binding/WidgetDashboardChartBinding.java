/*
 * Binds the dashboard bar chart widget: a header with an icon, a filter label, labels for both
 * axes, a no-data text, the BarChart itself and an included loading panel. The inflate overloads
 * inflate the widget layout and call bind, which resolves the seven direct views and then hands
 * the included panel's root to WidgetProgressBinding.bind. The result nests one binding in
 * another: callers reach the chart and labels here and the spinner, error and retry views through
 * layLoading. All references are final and fixed once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.rmadeindia.rvms.bike.R;

/**
 * Dashboard bar chart widget (DashboardBarChartWidget).
 */
public final class WidgetDashboardChartBinding implements ViewBinding {
  /**
   * Root of the widget as passed to bind; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvXAxisLabel;

  @NonNull
  public final AppCompatTextView tvYAxisLabel;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatImageView ivWidgetIcon;

  /**
   * Chart view from the charting library; it is found by id like the plain views and needs no
   * special handling here.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * A full binding rather than a view: its own fields give the panel's progress bars, error
   * layouts and retry buttons, and its getRoot gives the included layout.
   */
  @NonNull
  public final WidgetProgressBinding layLoading;

  /**
   * Reached only from bind once every lookup, including the nested one, has succeeded.
   */
  private WidgetDashboardChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWidgetHeader, @NonNull AppCompatTextView tvFilter,
      @NonNull AppCompatTextView tvXAxisLabel, @NonNull AppCompatTextView tvYAxisLabel,
      @NonNull AppCompatTextView tvNoData, @NonNull AppCompatImageView ivWidgetIcon,
      @NonNull BarChart barChart, @NonNull WidgetProgressBinding layLoading) {
    this.rootView = rootView;
    this.tvWidgetHeader = tvWidgetHeader;
    this.tvFilter = tvFilter;
    this.tvXAxisLabel = tvXAxisLabel;
    this.tvYAxisLabel = tvYAxisLabel;
    this.tvNoData = tvNoData;
    this.ivWidgetIcon = ivWidgetIcon;
    this.barChart = barChart;
    this.layLoading = layLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes are not resolved into layout params.
   */
  @NonNull
  public static WidgetDashboardChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as parent.addView is called on it.
   */
  @NonNull
  public static WidgetDashboardChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dashboard_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are searched in field order under rootView; the first miss breaks out of the labeled
   * block with its id kept for the message.
   */
  @NonNull
  public static WidgetDashboardChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvXAxisLabel;
      AppCompatTextView tvXAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXAxisLabel == null) {
        break missingId;
      }

      id = R.id.tvYAxisLabel;
      AppCompatTextView tvYAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYAxisLabel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      AppCompatImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      // The included panel is looked up as a plain View, since only its id is known here; its type
      // is checked by the nested bind.
      id = R.id.layLoading;
      View layLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (layLoadingView == null) {
        break missingId;
      }
      // If the panel lacks one of its own views, this call throws with that inner view's id, not
      // layLoading.
      WidgetProgressBinding layLoading = WidgetProgressBinding.bind(layLoadingView);

      return new WidgetDashboardChartBinding((ConstraintLayout) rootView, tvWidgetHeader, tvFilter,
          tvXAxisLabel, tvYAxisLabel, tvNoData, ivWidgetIcon, barChart, layLoading);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
