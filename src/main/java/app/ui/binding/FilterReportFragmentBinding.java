/*
 * Binds the report filter screen: a toolbar, a search view, a radio group with four radio buttons,
 * a filter list and a no-data panel. bind resolves nine ids in a fixed order. The no-data panel
 * and toolbar roots are passed on to their own bindings, which check their own children. The first
 * view not found at any level stops bind with an exception naming its id, so a returned binding
 * has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.filter_report_fragment, with
 * the views its callers use: ReportFilterDialog.
 */
public final class FilterReportFragmentBinding implements ViewBinding {
  /**
   * Root of the screen. bind casts the root view to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio group around the four rb fields. It is looked up first, so it is reported before any
   * button when several views are absent.
   */
  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Nested binding whose emptyView field is reached through this one.
   */
  @NonNull
  public final FilterReportFragmentNoDataPanelBinding noDataPanel;

  @NonNull
  public final AppCompatRadioButton rbBranch;

  @NonNull
  public final AppCompatRadioButton rbCompany;

  @NonNull
  public final AppCompatRadioButton rbDuration;

  @NonNull
  public final AppCompatRadioButton rbStatus;

  /**
   * List of filter entries, found by R.id.recyclerFilter.
   */
  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding over the toolbar root under R.id.toolbarPanel.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  private FilterReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup filterGroup,
      @NonNull FilterReportFragmentNoDataPanelBinding noDataPanel,
      @NonNull AppCompatRadioButton rbBranch,
      @NonNull AppCompatRadioButton rbCompany,
      @NonNull AppCompatRadioButton rbDuration,
      @NonNull AppCompatRadioButton rbStatus,
      @NonNull RecyclerView recyclerFilter,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarPanel) {
    this.rootView = rootView;
    this.filterGroup = filterGroup;
    this.noDataPanel = noDataPanel;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbDuration = rbDuration;
    this.rbStatus = rbStatus;
    this.recyclerFilter = recyclerFilter;
    this.searchView = searchView;
    this.toolbarPanel = toolbarPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while addView below runs only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterReportFragmentBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, with id left on the
    // failing lookup.
    missingId: {
      id = R.id.filterGroup;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.noDataPanel;
      View noDataPanelView = ViewBindings.findChildViewById(rootView, id);
      if (noDataPanelView == null) {
        break missingId;
      }
      // Runs second, so a panel without emptyView throws here, naming that inner id, before the
      // four radio buttons are checked.
      FilterReportFragmentNoDataPanelBinding noDataPanel =
          FilterReportFragmentNoDataPanelBinding.bind(noDataPanelView);

      id = R.id.rbBranch;
      AppCompatRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      // The four radio buttons are checked one by one. With rbDuration and rbStatus both absent,
      // only rbDuration is reported, because it is checked first.
      id = R.id.rbDuration;
      AppCompatRadioButton rbDuration = ViewBindings.findChildViewById(rootView, id);
      if (rbDuration == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      AppCompatRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarPanel;
      View toolbarPanelView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanelView == null) {
        break missingId;
      }
      // Last lookup. A toolbar that lacks its own children throws from ToolbarBinding.bind with
      // the inner id.
      ToolbarBinding toolbarPanel = ToolbarBinding.bind(toolbarPanelView);

      return new FilterReportFragmentBinding((LinearLayout) rootView,
          filterGroup,
          noDataPanel,
          rbBranch,
          rbCompany,
          rbDuration,
          rbStatus,
          recyclerFilter,
          searchView,
          toolbarPanel);
    }
    // Turns the int id into its resource name for the message, for example the name ending in
    // id/recyclerFilter when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
