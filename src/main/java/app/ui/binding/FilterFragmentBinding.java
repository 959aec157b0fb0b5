/*
 * Binds the filter screen layout: an included toolbar and no-data panel, a radio group with four
 * custom radio buttons, a search view and a list. inflate builds the layout, either unattached or
 * under a given parent, and passes its root to bind. bind resolves each id in order and throws on
 * the first one absent. For the two included panels it first finds the panel's root by id, then
 * wraps it in its own binding, so their inner views are reached through toolbarPanel and
 * noDataPanel.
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

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CustomRadioButton companyRadio;

  /**
   * A custom recycler type, so the layout must declare that class at recyclerFilter or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull public final BaseRecyclerView filterRecycler;

  @NonNull public final RadioGroup filterGroup;

  @NonNull public final SearchView searchView;

  /**
   * toolbarPanel and noDataPanel are nested binding objects, not views; they are built from the
   * included panels found in bind.
   */
  @NonNull public final ToolbarBinding toolbarPanel;

  @NonNull public final NoDataLayoutBinding noDataPanel;

  private FilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout5,
      @NonNull FrameLayout fContainer, @NonNull LinearLayout filterPanel,
      @NonNull NoDataLayoutBinding noDataPanel, @NonNull ToolbarBinding toolbarPanel,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbDriver, @NonNull CustomRadioButton rbRating,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.toolbarPanel = toolbarPanel;
    this.companyRadio = rbCompany;
    this.filterRecycler = recyclerFilter;
    this.filterGroup = rgGrpFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes take effect only once a parent is supplied when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back; attachToParent true adds it by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_fragment_branch_driver_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A break from this labeled block reaches the throw with id holding the failed lookup; lookups
    // run top to bottom, so the earliest missing id wins.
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

      // filterPanel is the root itself, cast with no lookup, so it can never take the missing-view
      // path; id still holds f_container here.
      LinearLayout filterPanel = (LinearLayout) rootView;

      // The presence check runs before NoDataLayoutBinding.bind, so a missing panel is reported
      // under panelNoData itself.
      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // The same two-step pattern applies to the included toolbar: find its root by id, then bind
      // it.
      ToolbarBinding toolbarPanel = ToolbarBinding.bind(panelToolbar);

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

      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbRating;
      CustomRadioButton rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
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

      // rootView was already cast to LinearLayout for filterPanel, so a different root type throws
      // ClassCastException there before reaching this return.
      return new FilterFragmentBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          filterPanel, noDataPanel, toolbarPanel, rbBranch, rbCompany, rbDriver, rbRating,
          recyclerFilter, rgGrpFilter, searchView);
    }
    // The failed id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
