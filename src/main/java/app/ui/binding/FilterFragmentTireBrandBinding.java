/*
 * Binds the filter_fragment_tire_brand layout, a LinearLayout screen holding a toolbar include, a
 * search view, a radio group with branch, company and tire-brand choices, a recycler for the
 * filter list and a no-data include. inflate hands the inflated root to bind, which looks up ten
 * children in a fixed order and throws a NullPointerException naming the first one missing. The
 * two include roots are wrapped in their own binding classes, so callers reach their inner views
 * through noDataPanel and toolbarPanel rather than raw views.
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

public final class FilterFragmentTireBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final BaseRecyclerView filterRecycler;

  /**
   * The RadioGroup that contains the three CustomRadioButton fields, found under the rgGrpFilter
   * id.
   */
  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Binding of the included no-data layout, built from the view found under panelNoData rather
   * than from this screen's root.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomRadioButton tireBrandRadio;

  @NonNull
  public final ToolbarBinding toolbarPanel;

  /**
   * Receives every looked-up view in bind's order; the LinearLayout arrives twice, as rootView and
   * as root, because bind passes the same cast instance for both.
   */
  private FilterFragmentTireBrandBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout root, @NonNull NoDataLayoutBinding panelNoData,
      @NonNull ToolbarBinding panelToolbar, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbTireBrand,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.branchRadio = rbBranch;
    this.companyRadio = rbCompany;
    this.filterRecycler = recyclerFilter;
    this.filterGroup = rgGrpFilter;
    this.noDataPanel = panelNoData;
    this.searchView = searchView;
    this.tireBrandRadio = rbTireBrand;
    this.toolbarPanel = panelToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentTireBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent layout params apply and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTireBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below so bind always
    // receives the inflated LinearLayout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_tire_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTireBrandBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id on the first missing view; e.g. if
    // rbCompany is absent, the message names rbCompany and the later radio, recycler and search
    // lookups never run.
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

      // The cast runs after the first two lookups, so a layout whose root is not a LinearLayout
      // throws ClassCastException only once the app bar and container were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The include's root carries the panelNoData id, so that view is handed to
      // NoDataLayoutBinding.bind to reach its children.
      NoDataLayoutBinding binding_panelNoData = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // Same include handling as the no-data panel: the view found under panelToolbar becomes the
      // root of a ToolbarBinding.
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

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

      id = R.id.rbTireBrand;
      CustomRadioButton rbTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (rbTireBrand == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, so getRoot returns the very view that
      // was passed to bind.
      return new FilterFragmentTireBrandBinding(root, appBarLayout5, fContainer,
          root, binding_panelNoData, binding_panelToolbar, rbBranch, rbCompany, rbTireBrand,
          recyclerFilter, rgGrpFilter, searchView);
    }
    // Reached only through a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
