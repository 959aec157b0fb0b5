/*
 * Binds the customizable dashboard screen, exposing its announcement, edit-widget and filter
 * buttons, the panel holding dashboard content and the swipe-to-refresh container. inflate builds
 * the layout with a LinearLayout root and passes it to bind. bind resolves six ids in order and
 * throws a NullPointerException naming the first one not found. Only the three-argument inflate
 * exists here, so every caller states a parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class DashboardCustomizeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppCompatImageButton announcementButton;

  /**
   * dashboardPanel is a LinearLayout found by id under the root, distinct from the root
   * LinearLayout returned by getRoot.
   */
  @NonNull public final LinearLayout dashboardPanel;

  @NonNull public final AppCompatImageButton editWidgetButton;

  @NonNull public final AppCompatImageButton filterButton;

  /**
   * The refresh container is found like any other child, so the layout must declare a
   * SwipeRefreshLayout at this id.
   */
  @NonNull public final SwipeRefreshLayout swipeRefresh;

  private DashboardCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnAnnouncement, @NonNull AppCompatImageButton btnEditWidget,
      @NonNull AppCompatImageButton btnFilter, @NonNull LinearLayout dashboardPanel,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvDashboardLabel) {
    this.rootView = rootView;
    this.announcementButton = btnAnnouncement;
    this.editWidgetButton = btnEditWidget;
    this.filterButton = btnFilter;
    this.dashboardPanel = dashboardPanel;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself; the add below then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Each break skips the return and reaches the throw with id still naming the view just
    // searched for.
    missingId: {
      id = R.id.btnAnnouncement;
      AppCompatImageButton btnAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncement == null) {
        break missingId;
      }

      id = R.id.btnEditWidget;
      AppCompatImageButton btnEditWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnEditWidget == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      AppCompatImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.dashboardPanel;
      LinearLayout dashboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPanel == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The label is the last lookup, so it appears in the message only when all five earlier
      // views were found.
      id = R.id.tvDashboardLabel;
      AppCompatTextView tvDashboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; another root type
      // throws ClassCastException.
      return new DashboardCustomizeBinding((LinearLayout) rootView, btnAnnouncement, btnEditWidget,
          btnFilter, dashboardPanel, swipeRefresh, tvDashboardLabel);
    }
    // getResourceName converts the id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
