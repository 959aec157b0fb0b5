/*
 * Binds activity_master_report_detail. inflate creates the views, and bind resolves ten ids under
 * the LinearLayout root: a button, a text view, six LinearLayout panels, a RecyclerView, and
 * panelTableView. panelTableView is wrapped in a nested TableBinding instead of being stored as a
 * view. The object is only a holder for these references, which callers fill and read. A missing
 * id or a wrong root type makes bind throw, so no partial binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_master_report_detail,
 * with the views its callers use: BindingInflater, FenlaBexDetailActivity, FuelEventDetail,
 * FuelFillDrainDetailActivity, FuelUsageDetail, RentDetailActivity,
 * ScheduleCommandHistoryActivity, VehicleUtilizationDetailActivity, VelraTro.
 */
public final class ActivityMasterReportDetailBinding implements ViewBinding {
  /**
   * The outer LinearLayout handed to bind. It is exposed through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDateFilter;

  @NonNull
  public final LinearLayout chartPanel;

  @NonNull
  public final AppCompatTextView dateRangeText;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout panel;

  /**
   * Holds a TableBinding, not a View. bind creates it from the view found under the panelTableView
   * id, so callers reach that part of the layout through the nested binding.
   */
  @NonNull
  public final TableBinding panelTableView;

  @NonNull
  public final RecyclerView reportList;

  /**
   * Six LinearLayout parameters sit together, from chartPanel through panel. bind must pass them
   * in exactly this order, since the compiler cannot catch a swap among them.
   */
  private ActivityMasterReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDateFilter,
      @NonNull LinearLayout chartPanel,
      @NonNull AppCompatTextView dateRangeText,
      @NonNull LinearLayout headerPanel,
      @NonNull LinearLayout infoPanel,
      @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout panel,
      @NonNull TableBinding panelTableView,
      @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.btnDateFilter = btnDateFilter;
    this.chartPanel = chartPanel;
    this.dateRangeText = dateRangeText;
    this.headerPanel = headerPanel;
    this.infoPanel = infoPanel;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.panel = panel;
    this.panelTableView = panelTableView;
    this.reportList = reportList;
  }

  /**
   * Returns the stored root unchanged, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root carries no parent layout params.
   */
  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind searches.
    // Attaching, when requested, happens only through addView below, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_master_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The id variable is updated before each lookup. A break out of this block therefore leaves it
    // naming the view that was not found.
    missingId: {
      id = R.id.btnDateFilter;
      AppCompatButton btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      id = R.id.chartPanel;
      LinearLayout chartPanel = ViewBindings.findChildViewById(rootView, id);
      if (chartPanel == null) {
        break missingId;
      }

      id = R.id.dateRangeText;
      AppCompatTextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.panel;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      // Looked up as a plain View, because the field holds a binding object rather than the view
      // itself.
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing panelTableView is reported here under its own
      // id. Any exception from TableBinding.bind propagates unchanged out of this method.
      TableBinding panelTableView = TableBinding.bind(panelTableViewView);

      id = R.id.reportList;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      // All ten references are present at this point. Only the LinearLayout cast of the root can
      // still fail.
      return new ActivityMasterReportDetailBinding((LinearLayout) rootView,
          btnDateFilter,
          chartPanel,
          dateRangeText,
          headerPanel,
          infoPanel,
          layoutFooter,
          layoutHeader,
          panel,
          panelTableView,
          reportList);
    }
    // Example: if reportList is the only missing view, the nine earlier steps succeed, including
    // the nested bind. id stays R.id.reportList, and the message ends with a name of the form
    // package:id/reportList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
