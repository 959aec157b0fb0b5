/*
 * Binds the fuel price widget card, either by inflating lay_widget_fuel_price or by taking an
 * existing view. It looks up sixteen child IDs in a fixed order and exposes twelve of them as
 * public fields, for code that fills the chart, pager and filters. The panelUsageProgress child is
 * not stored as a raw view. It is wrapped by AverageDriveProgressBinding's own bind, so callers
 * reach its contents through that nested binding. If any lookup returns null, bind stops there and
 * throws with the resource name of the ID it was checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.LineChart;
import com.rmadeindia.rvms.bike.R;

import me.relex.circleindicator.CircleIndicator3;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class FuelPriceWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnDateFilter;

  @NonNull
  public final AppCompatTextView btnStateFilter;

  @NonNull
  public final LineChart fuelLineChart;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides all of those views together.
   */
  @NonNull
  public final Group groupChart;

  @NonNull
  public final Group groupViewpager;

  /**
   * Nested binding for the included progress panel, built from the view found under
   * panelUsageProgress rather than holding that view directly.
   */
  @NonNull
  public final AverageDriveProgressBinding panelUsageProgress;

  @NonNull
  public final DashboardLabelTextView tvGraphXLabel;

  @NonNull
  public final DashboardLabelTextView tvGraphYLabel;

  @NonNull
  public final DashboardLabelTextView tvTitle;

  @NonNull
  public final AppCompatImageView viewTileSide;

  @NonNull
  public final ViewPager2 viewpagerFuelPrice;

  @NonNull
  public final CircleIndicator3 viewpagerIndicator;

  /**
   * Takes every verified view in lookup order. constraintLayout2, horizontalScrollView, tvNoData
   * and view are accepted but not stored in any field.
   */
  private FuelPriceWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnDateFilter, @NonNull AppCompatTextView btnStateFilter,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LineChart fuelLineChart,
      @NonNull Group groupChart, @NonNull Group groupViewpager,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AverageDriveProgressBinding panelUsageProgress,
      @NonNull DashboardLabelTextView tvGraphXLabel, @NonNull DashboardLabelTextView tvGraphYLabel,
      @NonNull AppCompatTextView tvNoData, @NonNull DashboardLabelTextView tvTitle,
      @NonNull View view, @NonNull AppCompatImageView viewTileSide,
      @NonNull ViewPager2 viewpagerFuelPrice, @NonNull CircleIndicator3 viewpagerIndicator) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.btnStateFilter = btnStateFilter;
    this.fuelLineChart = fuelLineChart;
    this.groupChart = groupChart;
    this.groupViewpager = groupViewpager;
    this.panelUsageProgress = panelUsageProgress;
    this.tvGraphXLabel = tvGraphXLabel;
    this.tvGraphYLabel = tvGraphYLabel;
    this.tvTitle = tvTitle;
    this.viewTileSide = viewTileSide;
    this.viewpagerFuelPrice = viewpagerFuelPrice;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated card root rather than the parent,
    // which is the view bind expects. With attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.lay_widget_fuel_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPriceWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw with id still set to the ID that failed.
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatTextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.btnStateFilter;
      AppCompatTextView btnStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStateFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fuelLineChart;
      LineChart fuelLineChart = ViewBindings.findChildViewById(rootView, id);
      if (fuelLineChart == null) {
        break missingId;
      }

      id = R.id.groupChart;
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.groupViewpager;
      Group groupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (groupViewpager == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.panelUsageProgress;
      // Fetched as a plain View because typed access to its children comes from the nested binding
      // built on the next line.
      View panelUsageProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelUsageProgress == null) {
        break missingId;
      }
      // Runs the nested binding's own checks with no catch here. Any exception it throws aborts
      // this bind before the later IDs are looked up.
      AverageDriveProgressBinding binding_panelUsageProgress = AverageDriveProgressBinding.bind(panelUsageProgress);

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

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      DashboardLabelTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ID named view is required like the rest, so a layout without it fails here even though
      // no field exposes it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewTileSide;
      AppCompatImageView viewTileSide = ViewBindings.findChildViewById(rootView, id);
      if (viewTileSide == null) {
        break missingId;
      }

      id = R.id.viewpagerFuelPrice;
      ViewPager2 viewpagerFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerFuelPrice == null) {
        break missingId;
      }

      id = R.id.viewpagerIndicator;
      CircleIndicator3 viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // The cast matches getRoot's CardView return type. A root of another type throws
      // ClassCastException, but only after every lookup has passed.
      return new FuelPriceWidgetBinding((CardView) rootView, btnDateFilter, btnStateFilter,
          constraintLayout2, fuelLineChart, groupChart, groupViewpager, horizontalScrollView,
          binding_panelUsageProgress, tvGraphXLabel, tvGraphYLabel, tvNoData, tvTitle, view,
          viewTileSide, viewpagerFuelPrice, viewpagerIndicator);
    }
    // Example: if viewpagerIndicator is the only view absent, the fifteen earlier lookups succeed
    // and the message names viewpagerIndicator's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
