/*
 * Binds the activity_master_report_obd_detail layout. It exposes the panelTableView include as a
 * PanelTableBinding and the viewPagerGraph pager as graphPager. bind requires the app bar, the
 * table panel, tvNoData and the pager, and reads the guideline and scroll view without checks.
 * Both inflate paths end in bind, which reaches the private constructor only after every required
 * lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.trakzee.widget.CustomViewPager;

public final class MasterReportObdDetailBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind never casts the root and any layout root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PanelTableBinding panelTable;

  /**
   * Bound from id viewPagerGraph.
   */
  @NonNull
  public final CustomViewPager graphPager;

  /**
   * The root arrives twice, as rootView and as rootLayout. Only guideline and nsvEngineTemprature
   * are marked Nullable, matching the lookups bind leaves unchecked.
   */
  private MasterReportObdDetailBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout10,
      @Nullable Guideline guideline, @Nullable NestedScrollView nsvEngineTemprature,
      @NonNull View rootLayout, @NonNull PanelTableBinding panelTable,
      @NonNull CustomTextView tvNoData, @NonNull CustomViewPager graphPager) {
    this.rootView = rootView;
    this.panelTable = panelTable;
    this.graphPager = graphPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterReportObdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent.
    // Attaching, if asked, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_master_report_obd_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterReportObdDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      // Optional views, may be null
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
      NestedScrollView nsvEngineTemprature = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nsvEngineTemprature);

      // The table panel is located as a plain View and only then wrapped by
      // PanelTableBinding.bind. If the panel is missing, bind stops here, before that wrapping
      // runs.
      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      PanelTableBinding panelTable = PanelTableBinding.bind(panelTableView);

      id = R.id.tvNoData;
      CustomTextView tvNoData = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewPagerGraph;
      CustomViewPager graphPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (graphPager == null) {
        break missingId;
      }

      return new MasterReportObdDetailBinding(rootView, appBarLayout10, guideline,
          nsvEngineTemprature, rootView, panelTable, tvNoData, graphPager);
    }
    // Example: with the app bar and table panel present but tvNoData absent, id still holds
    // R.id.tvNoData. The exception therefore names tvNoData, and viewPagerGraph is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
