/*
 * Inflates the filter_fragment_elock_status layout, or binds an existing root. It collects the
 * search view, the filter radio group and buttons, the filter recycler, and the toolbar and
 * no-data panels into one holder. Both inflate overloads end in bind. bind checks ten child ids in
 * a fixed order, casts the root to LinearLayout partway through, and builds the nested no-data and
 * toolbar bindings. It then hands everything to the private constructor.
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

public final class ElockStatusFilterFragment implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view with id R.id.panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  /**
   * Nested binding for the view with id R.id.panelToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the constructor checks
   * nothing itself.
   */
  private ElockStatusFilterFragment(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout root, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull ToolbarBinding toolbarPanel, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbStatus,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.toolbarPanel = toolbarPanel;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElockStatusFilterFragment inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElockStatusFilterFragment inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout parameters while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.filter_fragment_elock_status, parent, false);
    // Attachment is done by hand, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElockStatusFilterFragment bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The app bar and f_container are required like every other child, so a layout without them
      // makes bind throw.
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

      // This cast runs after the first two lookups, so a root that is not a LinearLayout fails
      // with ClassCastException once those two are found, before the remaining ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The nested no-data binding is built before the toolbar is looked up, so its own binding
      // work happens in the middle of this sequence.
      NoDataLayoutBinding noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarPanel = ToolbarBinding.bind(panelToolbar);

      id = R.id.rbBranch;
      // A view found under this id but of another class raises ClassCastException here rather than
      // the missing-view error.
      CustomRadioButton rbBranch = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = (CustomRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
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

      // rootView and root are the same object, passed twice.
      return new ElockStatusFilterFragment((LinearLayout) rootView, appBarLayout5, fContainer, root,
          noDataPanel, toolbarPanel, rbBranch, rbCompany, rbStatus, recyclerFilter, rgGrpFilter,
          searchView);
    }
    // Example: if rbStatus is absent, the six lookups before it succeed and id holds R.id.rbStatus
    // here, so the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
