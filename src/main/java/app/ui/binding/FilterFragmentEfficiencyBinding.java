/*
 * Holds typed references to the views of the filter_fragment_efficiency layout, so a screen can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind looks up every
 * required child in a fixed order and either builds the instance or throws, naming the first ID it
 * could not find. The constructor is private and is called only from bind, so an instance exists
 * only after every check has passed, and each field is final and set once.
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


public final class FilterFragmentEfficiencyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a layout whose top
   * element is another type throws ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by NoDataLayoutBinding.bind on the panelNoData child inside bind. toolbarPanel below is
   * built the same way from panelToolbar.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  @NonNull
  public final ToolbarBinding toolbarPanel;

  /**
   * The four radio buttons come from ids rbBranch, rbCompany, rbVehicle and rbVehicleCategory.
   * Field names differ from the ids, so search by id when tracing the layout.
   */
  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton vehicleRadio;

  @NonNull
  public final CustomRadioButton vehicleCategoryRadio;

  /**
   * Bound from id recyclerFilter.
   */
  @NonNull
  public final BaseRecyclerView filterRecycler;

  /**
   * Bound from id rgGrpFilter.
   */
  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * The root is passed twice, as rootView and as linearLayout. Four parameters share the
   * CustomRadioButton type, so a swapped argument in bind still compiles; keep the call's order
   * matched to this list.
   */
  private FilterFragmentEfficiencyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout linearLayout, @NonNull NoDataLayoutBinding panelNoData,
      @NonNull ToolbarBinding panelToolbar, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbVehicle,
      @NonNull CustomRadioButton rbVehicleCategory, @NonNull BaseRecyclerView recyclerFilter,
      @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.noDataPanel = panelNoData;
    this.toolbarPanel = panelToolbar;
    this.branchRadio = rbBranch;
    this.companyRadio = rbCompany;
    this.vehicleRadio = rbVehicle;
    this.vehicleCategoryRadio = rbVehicleCategory;
    this.filterRecycler = recyclerFilter;
    this.filterGroup = rgGrpFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's XML layout params, and nothing is attached.
   */
  @NonNull
  public static FilterFragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // which is the view bind expects. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.filter_fragment_efficiency, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentEfficiencyBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still holds the ID
    // that failed.
    int id;
    // A break out of missingId skips the return and falls through to the throw; only a full pass
    // reaches the constructor.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // The root itself serves as the linearLayout argument and is not looked up among the
      // children.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped by its own binding class. Any
      // exception from NoDataLayoutBinding.bind propagates out of this bind.
      NoDataLayoutBinding binding_panelNoData = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.rbVehicleCategory;
      CustomRadioButton rbVehicleCategory = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleCategory == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FilterFragmentEfficiencyBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          linearLayout, binding_panelNoData, binding_panelToolbar, rbBranch, rbCompany, rbVehicle,
          rbVehicleCategory, recyclerFilter, rgGrpFilter, searchView);
    }
    // Example: if rbVehicle is absent, id equals R.id.rbVehicle here. getResourceName gives its
    // full name in package:id/rbVehicle form, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
