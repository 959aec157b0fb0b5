/*
 * Wraps the alert filter screen: a LinearLayout holding three radio buttons in a radio group, a
 * list, a search view and two included panels, each wrapped in its own binding. bind looks up each
 * child in a fixed order and hands the two included roots to AlertFilterEmptyStateBinding.bind and
 * ToolbarBinding.bind. It builds the object only when every lookup succeeds; otherwise the first
 * missing id is reported in a NullPointerException.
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
 * Hand-written binding (the generated one is missing) for R.layout.alert_filter, with the views
 * its callers use: AlertTypeFilterDialog2.
 */
public final class AlertFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton branchRadio;

  @NonNull
  public final AppCompatRadioButton companyRadio;

  /**
   * Nested binding over the included empty-state panel, built from the view found under
   * R.id.emptyState.
   */
  @NonNull
  public final AlertFilterEmptyStateBinding emptyState;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatRadioButton typeRadio;

  private AlertFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton branchRadio,
      @NonNull AppCompatRadioButton companyRadio,
      @NonNull AlertFilterEmptyStateBinding emptyState,
      @NonNull RadioGroup filterGroup,
      @NonNull RecyclerView filterList,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatRadioButton typeRadio) {
    this.rootView = rootView;
    this.branchRadio = branchRadio;
    this.companyRadio = companyRadio;
    this.emptyState = emptyState;
    this.filterGroup = filterGroup;
    this.filterList = filterList;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.typeRadio = typeRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFilterBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      // Field names differ from the ids: branchRadio comes from rbBranch, companyRadio from
      // rbCompany and typeRadio from rbType. An error message shows the id name, not the field
      // name.
      id = R.id.rbBranch;
      AppCompatRadioButton branchRadio = ViewBindings.findChildViewById(rootView, id);
      if (branchRadio == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Delegates the panel's own lookups. If emptyText is missing inside it, the exception comes
      // from AlertFilterEmptyStateBinding.bind and names emptyText, and the lookups after this one
      // never run.
      AlertFilterEmptyStateBinding emptyState = AlertFilterEmptyStateBinding.bind(emptyStateView);

      id = R.id.filterGroup;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Only the presence of R.id.toolbar is checked here; what the included view must contain is
      // left to ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.rbType;
      // rbType is looked up last, so when it and an earlier id such as rbBranch are both absent,
      // the earlier one is named.
      AppCompatRadioButton typeRadio = ViewBindings.findChildViewById(rootView, id);
      if (typeRadio == null) {
        break missingId;
      }

      return new AlertFilterBinding((LinearLayout) rootView,
          branchRadio,
          companyRadio,
          emptyState,
          filterGroup,
          filterList,
          searchView,
          toolbar,
          typeRadio);
    }
    // id holds the failed lookup. For instance, with no searchView in the layout, id was last set
    // to R.id.searchView and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
