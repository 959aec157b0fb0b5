/*
 * Binds the system log filter screen, whose root is a LinearLayout, and exposes its empty-state
 * and toolbar sub-bindings, four filter radio buttons with their group, a search view with its
 * container, and a filter list. inflate inflates filter_fragment_system_log, attaches it on
 * request and calls bind. bind looks up each id in order and builds the two nested bindings from
 * the views it finds. The first id that is missing makes it throw a NullPointerException naming
 * that id.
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

public final class SystemLogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Wrapper created by NoDataLayoutBinding.bind over the child with id panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding emptyState;

  /**
   * Wrapper created by ToolbarBinding.bind over the child with id panelToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Bound from rbBranch; this button and the three below are looked up on their own as well as
   * through filterGroup.
   */
  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton statusRadio;

  @NonNull
  public final CustomRadioButton vehicleRadio;

  @NonNull
  public final BaseRecyclerView filterList;

  /**
   * Bound from id rgGrpFilter.
   */
  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Bound from id view_searchview, kept as a plain View.
   */
  @NonNull
  public final View searchViewContainer;

  /**
   * appBarLayout, filterHost and filterRoot are required by bind but not kept; filterRoot is the
   * root view itself.
   */
  private SystemLogFilterBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout filterHost, @NonNull LinearLayout filterRoot,
      @NonNull NoDataLayoutBinding emptyState, @NonNull ToolbarBinding toolbar,
      @NonNull CustomRadioButton branchRadio, @NonNull CustomRadioButton companyRadio,
      @NonNull CustomRadioButton statusRadio, @NonNull CustomRadioButton vehicleRadio,
      @NonNull BaseRecyclerView filterList, @NonNull RadioGroup filterGroup,
      @NonNull SearchView searchView, @NonNull View searchViewContainer) {
    this.root = root;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.branchRadio = branchRadio;
    this.companyRadio = companyRadio;
    this.statusRadio = statusRadio;
    this.vehicleRadio = vehicleRadio;
    this.filterList = filterList;
    this.filterGroup = filterGroup;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SystemLogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemLogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the LinearLayout root, not the parent, reaches
    // bind; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_system_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemLogFilterBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return, and id then names the view that was not
    // found.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Bound from id f_container as a FrameLayout.
      id = R.id.f_container;
      FrameLayout filterHost = ViewBindings.findChildViewById(rootView, id);
      if (filterHost == null) {
        break missingId;
      }

      // The root has to be a LinearLayout; a different root fails here with a ClassCastException
      // before the remaining lookups run.
      LinearLayout filterRoot = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Bound only after panelNoData is found, so a missing empty-state view is reported under its
      // own id and not from inside the nested binding.
      NoDataLayoutBinding emptyState = NoDataLayoutBinding.bind(emptyStateView);

      id = R.id.panelToolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar subtree is bound in the same way, after its view has been found.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.rbBranch;
      CustomRadioButton branchRadio = ViewBindings.findChildViewById(rootView, id);
      if (branchRadio == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton statusRadio = ViewBindings.findChildViewById(rootView, id);
      if (statusRadio == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton vehicleRadio = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRadio == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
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
      View searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      // The root is cast again for the root slot, so getRoot() returns the same view as
      // filterRoot.
      return new SystemLogFilterBinding((LinearLayout) rootView, appBarLayout, filterHost,
          filterRoot, emptyState, toolbar, branchRadio, companyRadio, statusRadio, vehicleRadio,
          filterList, filterGroup, searchView, searchViewContainer);
    }
    // For example, a missing search view gives a message that ends in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
