/*
 * Binds the shared report screen layout. bind finds the app bar, a toolbar area, three icons, four
 * text views, a shimmer placeholder, a swipe-to-refresh container and three included panels by ID.
 * Each included panel's container view goes to its own binding's bind as soon as it is found, and
 * the resulting nested bindings are kept as fields. Callers reach the card, date-filter and table
 * panels through those nested bindings. inflate builds the tree and calls bind, and a missing
 * child throws with its ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class ReportBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvBelroTecToolbar;

  /**
   * A nested binding rather than a view, built by DateFilterBinding.bind from the view with ID
   * panelDateFilter. Callers reach the panel's children through this object's own fields.
   */
  @NonNull
  public final DateFilterBinding panelDateFilter;

  @NonNull
  public final LinearLayout panelShimmer;

  /**
   * The ShimmerFrameLayout and the LinearLayout panelShimmer are looked up separately. Each must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout panelShimmerLayout;

  @NonNull
  public final PanelTableBinding panelTableView;

  @NonNull
  public final View belroTecLine;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Filled from the constructor parameter panelCardView, which bind builds from the view with ID
   * panelCardView. The field's name matches neither that parameter nor the ID.
   */
  @NonNull
  public final CardReportDataLayout viewCardReportDataLayout;

  /**
   * Private, so only bind creates instances. The argument order at the return in bind must follow
   * this list. Several adjacent parameters share a type, such as the three ImageViews and the four
   * TextViews, so a swap would still compile.
   */
  private ReportBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout cvBelroTecToolbar,
      @NonNull ImageView ivIdle, @NonNull ImageView ivRunning, @NonNull ImageView ivStop,
      @NonNull CardReportDataLayout panelCardView, @NonNull DateFilterBinding panelDateFilter,
      @NonNull ConstraintLayout root, @NonNull LinearLayout panelShimmer,
      @NonNull ShimmerFrameLayout panelShimmerLayout, @NonNull PanelTableBinding panelTableView,
      @NonNull View belroTecLine, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvRagIdle, @NonNull TextView tvRagRunning,
      @NonNull TextView tvBelroTecLabel, @NonNull TextView tvRagStop) {
    this.rootView = rootView;
    this.cvBelroTecToolbar = cvBelroTecToolbar;
    this.panelDateFilter = panelDateFilter;
    this.panelShimmer = panelShimmer;
    this.panelShimmerLayout = panelShimmerLayout;
    this.panelTableView = panelTableView;
    this.belroTecLine = belroTecLine;
    this.swipeRefresh = swipeRefresh;
    this.viewCardReportDataLayout = panelCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a non-null parent only supplies layout parameters. A true flag adds the view
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBaseBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one ends in an exception naming its ID.
    int id;
    // Each break exits this labeled block to the throw, with id still naming the lookup that
    // returned null.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cvBelroTecToolbar;
      ConstraintLayout cvBelroTecToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvBelroTecToolbar == null) {
        break missingId;
      }

      id = R.id.ivIdle;
      ImageView ivIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivIdle == null) {
        break missingId;
      }

      id = R.id.ivRunning;
      ImageView ivRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivRunning == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.panelCardView;
      // Looked up as a plain View because only the container is needed here. It is then passed to
      // CardReportDataLayout.bind, which produces the wrapper stored in viewCardReportDataLayout.
      View panelCardView = ViewBindings.findChildViewById(rootView, id);
      if (panelCardView == null) {
        break missingId;
      }
      // This nested bind runs before panelDateFilter is looked up. Anything it throws therefore
      // surfaces before any later ID here is checked.
      CardReportDataLayout viewCardReportDataLayout = CardReportDataLayout.bind(panelCardView);

      id = R.id.panelDateFilter;
      View panelDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (panelDateFilter == null) {
        break missingId;
      }
      DateFilterBinding binding_panelDateFilter = DateFilterBinding.bind(panelDateFilter);

      // This cast runs mid-sequence, before panelShimmer is looked up. A top element that is not a
      // ConstraintLayout throws ClassCastException here, and root then refers to the same object
      // as rootView.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.panelShimmer;
      LinearLayout panelShimmer = ViewBindings.findChildViewById(rootView, id);
      if (panelShimmer == null) {
        break missingId;
      }

      id = R.id.panelShimmerLayout;
      ShimmerFrameLayout panelShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelShimmerLayout == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      // As with the other nested panels, PanelTableBinding.bind runs right after its container is
      // found and before belroTecLine is checked.
      PanelTableBinding binding_panelTableView = PanelTableBinding.bind(panelTableView);

      id = R.id.belroTecLine;
      View belroTecLine = ViewBindings.findChildViewById(rootView, id);
      if (belroTecLine == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvRagIdle;
      TextView tvRagIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvRagIdle == null) {
        break missingId;
      }

      id = R.id.tvRagRunning;
      TextView tvRagRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRagRunning == null) {
        break missingId;
      }

      id = R.id.tvBelroTecLabel;
      TextView tvBelroTecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBelroTecLabel == null) {
        break missingId;
      }

      id = R.id.tvRagStop;
      TextView tvRagStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRagStop == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups and the three nested binds have returned.
      return new ReportBaseBinding((ConstraintLayout) rootView, appBarLayout, cvBelroTecToolbar,
          ivIdle, ivRunning, ivStop, viewCardReportDataLayout, binding_panelDateFilter, root,
          panelShimmer, panelShimmerLayout, binding_panelTableView, belroTecLine, swipeRefresh,
          tvRagIdle, tvRagRunning, tvBelroTecLabel, tvRagStop);
    }
    // Example: if panelTableView is missing, id is R.id.panelTableView at the break.
    // PanelTableBinding.bind is never called, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
