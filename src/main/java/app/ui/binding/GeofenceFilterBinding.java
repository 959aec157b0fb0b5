/*
 * Binds the geofence filter layout, whose root is a LinearLayout, to typed fields. bind checks
 * eleven child ids in turn and wraps the no-data and toolbar panels in their own bindings as soon
 * as each is found, then passes everything to the private constructor; inflate creates the tree
 * and delegates to bind. A missing id stops the walk, and the exception reports that id by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class GeofenceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final BaseRecyclerView filterRecycler;

  @NonNull
  public final SearchView searchView;

  /**
   * A plain View bound from the id view_searchview, held apart from the SearchView itself.
   */
  @NonNull
  public final View searchViewContainer;

  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton statusRadio;

  /**
   * A nested binding over the panelNoData subtree, built by NoDataPanelBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final NoDataPanelBinding noDataPanel;

  @NonNull
  public final ToolbarPanelBinding toolbarPanel;

  private GeofenceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout rootLayout, @NonNull NoDataPanelBinding noDataPanel,
      @NonNull ToolbarPanelBinding toolbarPanel, @NonNull CustomRadioButton branchRadio,
      @NonNull CustomRadioButton companyRadio, @NonNull CustomRadioButton statusRadio,
      @NonNull BaseRecyclerView filterRecycler, @NonNull RadioGroup filterGroup,
      @NonNull SearchView searchView, @NonNull View searchViewContainer) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.filterRecycler = filterRecycler;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.branchRadio = branchRadio;
    this.companyRadio = companyRadio;
    this.statusRadio = statusRadio;
    this.noDataPanel = noDataPanel;
    this.toolbarPanel = toolbarPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent only shapes the root's layout params, and
    // the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_add_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. It is cast here, so a root that
      // is not a LinearLayout throws ClassCastException before the later ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it raises propagates out before the
      // toolbar and radio ids are looked up.
      NoDataPanelBinding noDataPanel = NoDataPanelBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // The toolbar panel is handled the same way: its nested binding is created only after its
      // container view is confirmed present.
      ToolbarPanelBinding toolbarPanel = ToolbarPanelBinding.bind(panelToolbar);

      // Local names follow the layout ids (rbBranch, recyclerFilter, rgGrpFilter), while the
      // fields are branchRadio, filterRecycler and filterGroup. The constructor call below maps
      // them by position, so argument order must match the constructor's parameter list.
      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.view_searchview;
      View viewSearchview = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchview == null) {
        break missingId;
      }

      // rootLayout fills both the root slot and the rootLayout parameter, because the layout's
      // root is that same LinearLayout.
      return new GeofenceFilterBinding(rootLayout, appBarLayout5, fContainer, rootLayout,
          noDataPanel, toolbarPanel, rbBranch, rbCompany, rbStatus, filterRecycler, filterGroup,
          searchView, viewSearchview);
    }
    // If both rbCompany and searchView were absent, only rbCompany would be named, because the
    // walk stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
