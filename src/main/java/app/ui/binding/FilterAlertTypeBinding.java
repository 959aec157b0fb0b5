/*
 * Binds the alert-type filter screen: a toolbar, a search box, a radio group with four radio
 * buttons, a list and an empty-state panel. bind works through nine ids in a fixed order. Two of
 * them, the empty-state panel and the toolbar, are nested layouts, so their roots go on to
 * FilterAlertTypeEmptyStateBinding.bind and ToolbarBinding.bind, which check their own children.
 * The first id that cannot be found, at either level, ends the call with an exception naming it,
 * so a returned binding has every field set.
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
 * Hand-written binding (the generated one is missing) for R.layout.filter_alert_type, with the
 * views its callers use: AlertTypeFilterDialog.
 */
public final class FilterAlertTypeBinding implements ViewBinding {
  /**
   * Root of the screen. The cast in bind requires a LinearLayout at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.rbBranch. Three of the radio button fields are named differently from their ids,
   * so check bind when renaming ids in the layout.
   */
  @NonNull
  public final AppCompatRadioButton branchRadioButton;

  @NonNull
  public final AppCompatRadioButton companyRadioButton;

  /**
   * Nested binding for the empty-state panel. Its own views, such as emptyText, are reached
   * through this field.
   */
  @NonNull
  public final FilterAlertTypeEmptyStateBinding emptyState;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final AppCompatRadioButton objectRadioButton;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding built over the toolbar root found in this layout.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  @NonNull
  public final AppCompatRadioButton typeRadioButton;

  private FilterAlertTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton branchRadioButton,
      @NonNull AppCompatRadioButton companyRadioButton,
      @NonNull FilterAlertTypeEmptyStateBinding emptyState,
      @NonNull RadioGroup filterRadioGroup,
      @NonNull RecyclerView filterRecycler,
      @NonNull AppCompatRadioButton objectRadioButton,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarPanel,
      @NonNull AppCompatRadioButton typeRadioButton) {
    this.rootView = rootView;
    this.branchRadioButton = branchRadioButton;
    this.companyRadioButton = companyRadioButton;
    this.emptyState = emptyState;
    this.filterRadioGroup = filterRadioGroup;
    this.filterRecycler = filterRecycler;
    this.objectRadioButton = objectRadioButton;
    this.searchView = searchView;
    this.toolbarPanel = toolbarPanel;
    this.typeRadioButton = typeRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterAlertTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterAlertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_alert_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterAlertTypeBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in this order and stop at the first absent view, so the reported id depends on
    // the order and not on the layout.
    missingId: {
      id = R.id.rbBranch;
      AppCompatRadioButton branchRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (branchRadioButton == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton companyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (companyRadioButton == null) {
        break missingId;
      }

      // The view under this id is treated as the panel's root and passed whole to the panel's own
      // bind.
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // If the panel lacks its own child, this call throws naming that inner id before any of the
      // remaining outer lookups run.
      FilterAlertTypeEmptyStateBinding emptyState =
          FilterAlertTypeEmptyStateBinding.bind(emptyStateView);

      id = R.id.filterRadioGroup;
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.filterRecycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      // This button is found under an id matching its field name, unlike the rb-prefixed ids of
      // the other three buttons.
      id = R.id.objectRadioButton;
      AppCompatRadioButton objectRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (objectRadioButton == null) {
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
      // ToolbarBinding.bind does its own child checks and may throw with its own id before rbType
      // is looked up.
      ToolbarBinding toolbarPanel = ToolbarBinding.bind(toolbarPanelView);

      // Found by R.id.rbType. Being the last lookup, it is reported as missing only when all eight
      // earlier lookups succeeded.
      id = R.id.rbType;
      AppCompatRadioButton typeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioButton == null) {
        break missingId;
      }

      return new FilterAlertTypeBinding((LinearLayout) rootView,
          branchRadioButton,
          companyRadioButton,
          emptyState,
          filterRadioGroup,
          filterRecycler,
          objectRadioButton,
          searchView,
          toolbarPanel,
          typeRadioButton);
    }
    // The message gives the full resource name of whichever lookup broke out of the block, taken
    // from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
