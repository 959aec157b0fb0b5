/*
 * Binds the fuel detail screen, rooted in a ConstraintLayout. It exposes the chart panel, the
 * loading shimmer container, the fuel list, the scatter chart and the no-data text. Both inflate
 * overloads build the tree from activity_fuel_detail_card and pass it to bind. bind looks up each
 * required child in a fixed order and throws with the resource name of the first one missing. The
 * app bar, the date filter controls, the included no-data layout and the date, drain, fill and
 * litre labels must be present for bind to succeed, although no field exposes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.widget.BaseRecyclerView;

import welratec.trakzee.widget.chart.BaseScatterChart;

public final class FuelDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after the layout id, while the constructor parameter that fills it is called
   * travelDetailPanel.
   */
  @NonNull
  public final ConstraintLayout panelBarChartTravelDetail;

  /**
   * Looked up under the layout id panelShimmerLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stored from the constructor parameter fuelList, found at id rvFuelList.
   */
  @NonNull
  public final BaseRecyclerView rvFuelList;

  /**
   * Looked up under the layout id scatterChartFuelDetail.
   */
  @NonNull
  public final BaseScatterChart fuelChart;

  /**
   * Looked up under id tvNoData. This is separate from the included layout at layNoDate, which is
   * bound but not kept.
   */
  @NonNull
  public final CustomTextView noDataText;

  /**
   * Parameters follow bind's lookup order. The last six are all CustomTextView and only the final
   * one becomes noDataText, so shifting an argument by one would expose a different label without
   * a compile error.
   */
  private FuelDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton btnDateFilter,
      @NonNull NoDataLayoutBinding layNoDate, @NonNull ConstraintLayout travelDetailPanel,
      @NonNull RelativeLayout panelDateFilter, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull BaseRecyclerView fuelList, @NonNull BaseScatterChart fuelChart,
      @NonNull CustomTextView dateText, @NonNull CustomTextView dateFilterTitleText,
      @NonNull CustomTextView drainText, @NonNull CustomTextView fillText,
      @NonNull CustomTextView ltrText, @NonNull CustomTextView noDataText) {
    this.rootView = rootView;
    this.panelBarChartTravelDetail = travelDetailPanel;
    this.shimmerLayout = shimmerLayout;
    this.rvFuelList = fuelList;
    this.fuelChart = fuelChart;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching happens below, and only when
    // asked, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its null test. A break therefore leaves id naming the absent
    // view; for example, a missing tvDrain is reported by name and tvFill onward are never tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      AppCompatImageButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.layNoDate;
      View layNoDate = ViewBindings.findChildViewById(rootView, id);
      if (layNoDate == null) {
        break missingId;
      }
      // The include's root is wrapped in its own NoDataLayoutBinding before the remaining lookups
      // run. If a later view is missing, that nested binding is discarded with the exception.
      NoDataLayoutBinding layNoDateBinding = NoDataLayoutBinding.bind(layNoDate);

      id = R.id.panelBarChartTravelDetail;
      ConstraintLayout panelBarChartTravelDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelBarChartTravelDetail == null) {
        break missingId;
      }

      id = R.id.panelDateFilter;
      RelativeLayout panelDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelDateFilter == null) {
        break missingId;
      }

      id = R.id.panelShimmerLayout;
      ShimmerFrameLayout panelShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelShimmerLayout == null) {
        break missingId;
      }

      id = R.id.rvFuelList;
      BaseRecyclerView rvFuelList = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelList == null) {
        break missingId;
      }

      id = R.id.scatterChartFuelDetail;
      BaseScatterChart scatterChartFuelDetail = ViewBindings.findChildViewById(rootView, id);
      if (scatterChartFuelDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateFilterTitle;
      CustomTextView tvDateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilterTitle == null) {
        break missingId;
      }

      id = R.id.tvDrain;
      CustomTextView tvDrain = ViewBindings.findChildViewById(rootView, id);
      if (tvDrain == null) {
        break missingId;
      }

      id = R.id.tvFill;
      CustomTextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvLtr;
      CustomTextView tvLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvLtr == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new FuelDetailCardBinding((ConstraintLayout) rootView, appBarLayout, btnDateFilter,
          layNoDateBinding, panelBarChartTravelDetail, panelDateFilter, panelShimmerLayout,
          rvFuelList, scatterChartFuelDetail, tvDate, tvDateFilterTitle, tvDrain, tvFill, tvLtr,
          tvNoData);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
