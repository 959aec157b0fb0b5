/*
 * Binds the filter screen layout: a LinearLayout root holding a toolbar, a search box, radio
 * filters, a recycler and an empty-state panel. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind resolves each required child by id, wraps the no-data
 * and toolbar panels in their own nested bindings, and then constructs the binding. If any child
 * is missing, bind throws a NullPointerException naming the first absent id.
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

public final class FilterTalmeRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that NoDataLayoutBinding.bind builds from the view found under panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding emptyState;

  /**
   * Nested binding whose root is the panelToolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  @NonNull
  public final CustomRadioButton statusRadioButton;

  @NonNull
  public final BaseRecyclerView filterRecycler;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final SearchView searchView;

  /**
   * Found under the id view_searchview.
   */
  @NonNull
  public final View searchViewContainer;

  /** The search box's container, which StatusFilterDialog hides with the search box. */
  @NonNull
  public final View searchDivider;

  /**
   * Also takes the app bar, the frame container and the root, all of which bind requires to be
   * present.
   */
  private FilterTalmeRioBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout root, @NonNull NoDataLayoutBinding emptyState,
      @NonNull ToolbarBinding toolbarPanel, @NonNull CustomRadioButton statusRadioButton,
      @NonNull BaseRecyclerView filterRecycler, @NonNull RadioGroup filterRadioGroup,
      @NonNull SearchView searchView, @NonNull View searchViewContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.toolbarPanel = toolbarPanel;
    this.statusRadioButton = statusRadioButton;
    this.filterRecycler = filterRecycler;
    this.filterRadioGroup = filterRadioGroup;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    // searchDivider is set to the same view as searchViewContainer. Both fields refer to one view
    // object, so a visibility change made through either shows through the other.
    this.searchDivider = searchViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTalmeRioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTalmeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. attachToParent with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.filter_fragment_object_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTalmeRioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in this order, and id is updated before each lookup. If appBarLayout5
      // is present but f_container is not, the error names f_container.
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // The root is taken by a cast, not by lookup, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // Runs only after panelNoData is confirmed present. The panel's own children are resolved by
      // NoDataLayoutBinding.
      NoDataLayoutBinding emptyState = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind casts this view to CustomToolbar, so panelToolbar must be of that type
      // or binding fails with ClassCastException.
      ToolbarBinding toolbarPanel = ToolbarBinding.bind(panelToolbar);

      id = R.id.rbStatus;
      CustomRadioButton statusRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (statusRadioButton == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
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

      return new FilterTalmeRioBinding((LinearLayout) rootView, appBarLayout, fContainer, root,
          emptyState, toolbarPanel, statusRadioButton, filterRecycler, filterRadioGroup, searchView,
          searchViewContainer);
    }
    // Reached only through a break above. The id's resource name is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
