/*
 * Binds the activity_base_report_detail layout to typed fields. inflate builds the view tree and
 * hands it to bind. bind finds each required child by id, wraps the roots of nested layouts in
 * their own binding classes, and passes everything to the private constructor. Field names differ
 * from layout ids, so the id-to-field mapping lives only in bind and the constructor. The root
 * must be a CoordinatorLayout. A missing child stops binding with a NullPointerException that
 * names its id, so every view checked in bind must stay in the layout even when no field exposes
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.trakzee.widget.chart.BaseBarChart;

public final class ActivityBaseReportDetailBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AddressBinding address;

  @NonNull
  public final AnalogPortBinding analogPort;

  /**
   * Chart found under the id barChartTravelDetail.
   */
  @NonNull
  public final BaseBarChart tripChart;

  @NonNull
  public final GeofenceBinding geofence;

  /**
   * Binding of the nested layout with id panelCardView, not the root CoordinatorLayout that the
   * constructor receives under a parameter of the same name.
   */
  @NonNull
  public final CardPanelBinding cardPanel;

  /**
   * Binding of the nested layout with id panelCardViewDateFilter.
   */
  @NonNull
  public final DateFilterBinding dateFilterPanel;

  /**
   * Found under the id panelChartDetail; chartTirePanel below comes from panelChartTireDetail.
   */
  @NonNull
  public final ConstraintLayout chartDetailPanel;

  @NonNull
  public final ConstraintLayout chartTirePanel;

  /**
   * Found under the id panelShimmer; shimmerLayout below comes from panelShimmerLayout.
   */
  @NonNull
  public final LinearLayout shimmerPanel;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Binding of the nested layout with id panelTableView.
   */
  @NonNull
  public final TableBinding tablePanel;

  /**
   * Found under the id panelTotal.
   */
  @NonNull
  public final RelativeLayout totalPanel;

  @NonNull
  public final TireChartBinding tireChart;

  /**
   * Text view found under the id tvTotalAmt.
   */
  @NonNull
  public final CustomTextView totalAmountLabel;

  /**
   * Arguments are matched by position, so bind's argument list must follow this parameter order
   * exactly. For example, rootView and panelCardView both receive the root CoordinatorLayout.
   */
  private ActivityBaseReportDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddressBinding address, @NonNull AnalogPortBinding analogPort,
      @NonNull AppBarLayout appBarLayout, @NonNull BaseBarChart barChartTravelDetail,
      @NonNull GeofenceBinding geofence, @NonNull CollapsingToolbarLayout panelBottomSheet,
      @NonNull CardPanelBinding cardPanel, @NonNull DateFilterBinding dateFilterPanel,
      @NonNull ConstraintLayout chartDetailPanel, @NonNull ConstraintLayout chartTirePanel,
      @NonNull CoordinatorLayout panelCardView, @NonNull LinearLayout shimmerPanel,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TableBinding tablePanel,
      @NonNull RelativeLayout totalPanel, @NonNull TireChartBinding tireChart,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvDistance,
      @NonNull CustomTextView tvTitle, @NonNull CustomTextView tvTotalAmt,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.address = address;
    this.analogPort = analogPort;
    this.tripChart = barChartTravelDetail;
    this.geofence = geofence;
    this.cardPanel = cardPanel;
    this.dateFilterPanel = dateFilterPanel;
    this.chartDetailPanel = chartDetailPanel;
    this.chartTirePanel = chartTirePanel;
    this.shimmerPanel = shimmerPanel;
    this.shimmerLayout = shimmerLayout;
    this.tablePanel = tablePanel;
    this.totalPanel = totalPanel;
    this.tireChart = tireChart;
    this.totalAmountLabel = tvTotalAmt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object cast in bind, which is the same view that was passed to it.
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_base_report_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    // Reaching the return means every child was found.
    missingId: {
      id = R.id.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      // Nested layouts are wrapped in their own bindings, which check their own children and can
      // throw for those before the lookups below run.
      AddressBinding binding_address = AddressBinding.bind(address);

      id = R.id.analogPort;
      View analogPort = ViewBindings.findChildViewById(rootView, id);
      if (analogPort == null) {
        break missingId;
      }
      AnalogPortBinding binding_analogPort = AnalogPortBinding.bind(analogPort);

      id = R.id.appBarLayout;
      // The cast throws ClassCastException if a view with this id exists but has a different type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barChartTravelDetail;
      BaseBarChart barChartTravelDetail = (BaseBarChart) ViewBindings.findChildViewById(rootView, R.id.barChartTravelDetail);
      if (barChartTravelDetail == null) {
        break missingId;
      }

      id = R.id.geofence;
      View geofence = ViewBindings.findChildViewById(rootView, id);
      if (geofence == null) {
        break missingId;
      }
      GeofenceBinding binding_geofence = GeofenceBinding.bind(geofence);

      id = R.id.panelBottomSheet;
      CollapsingToolbarLayout panelBottomSheet = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.panelBottomSheet);
      if (panelBottomSheet == null) {
        break missingId;
      }

      id = R.id.panelCardView;
      View panelCardView = ViewBindings.findChildViewById(rootView, id);
      if (panelCardView == null) {
        break missingId;
      }
      CardPanelBinding binding_panelCardView = CardPanelBinding.bind(panelCardView);

      id = R.id.panelCardViewDateFilter;
      View panelCardViewDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelCardViewDateFilter == null) {
        break missingId;
      }
      DateFilterBinding binding_panelCardViewDateFilter = DateFilterBinding.bind(panelCardViewDateFilter);

      id = R.id.panelChartDetail;
      ConstraintLayout panelChartDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panelChartDetail);
      if (panelChartDetail == null) {
        break missingId;
      }

      id = R.id.panelChartTireDetail;
      ConstraintLayout panelChartTireDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panelChartTireDetail);
      if (panelChartTireDetail == null) {
        break missingId;
      }

      // The root is cast here, between lookups. If the root is not a CoordinatorLayout,
      // ClassCastException is thrown after the earlier children were found and before panelShimmer
      // is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.panelShimmer;
      LinearLayout panelShimmer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panelShimmer);
      if (panelShimmer == null) {
        break missingId;
      }

      id = R.id.panelShimmerLayout;
      ShimmerFrameLayout panelShimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.panelShimmerLayout);
      if (panelShimmerLayout == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      TableBinding binding_panelTableView = TableBinding.bind(panelTableView);

      id = R.id.panelTotal;
      RelativeLayout panelTotal = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.panelTotal);
      if (panelTotal == null) {
        break missingId;
      }

      id = R.id.tireChart;
      View tireChart = ViewBindings.findChildViewById(rootView, id);
      if (tireChart == null) {
        break missingId;
      }
      TireChartBinding binding_tireChart = TireChartBinding.bind(tireChart);

      id = R.id.tvDate;
      CustomTextView tvDate = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      CustomTextView tvDistance = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      CustomTextView tvTotalAmt = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvTotalAmt);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The order of arguments fills the fields. For example, binding_panelCardView becomes
      // cardPanel, and coordinatorLayout fills both the root and panelCardView parameters.
      return new ActivityBaseReportDetailBinding(coordinatorLayout, binding_address,
          binding_analogPort, appBarLayout, barChartTravelDetail, binding_geofence,
          panelBottomSheet, binding_panelCardView, binding_panelCardViewDateFilter,
          panelChartDetail, panelChartTireDetail, coordinatorLayout, panelShimmer,
          panelShimmerLayout, binding_panelTableView, panelTotal, binding_tireChart, tvDate,
          tvDistance, tvTitle, tvTotalAmt, viewBottomDivider);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvTitle gives a
    // message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
