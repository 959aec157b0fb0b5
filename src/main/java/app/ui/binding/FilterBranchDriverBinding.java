/*
 * Inflates or wraps the branch/driver filter layout and exposes its toolbar, no-data panel, search
 * box, filter radio group and list as typed fields. Both inflate overloads end in bind. bind looks
 * up each required child by id in a fixed order and turns the two included panels into their own
 * binding objects as it goes. It builds the instance only when every lookup succeeds, and a
 * missing id ends the lookup early as a NullPointerException naming that id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBranchDriverBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Binding over the included view found under panelNoData, built inside bind right after that
   * lookup.
   */
  @NonNull public final NoDataLayoutBinding panelNoData;

  @NonNull public final ToolbarBinding panelToolbar;

  /**
   * bind requires three radio buttons (rbBranch, rbCompany, rbDriver), but only rbCompany is kept
   * as a field.
   */
  @NonNull public final CustomRadioButton rbCompany;

  @NonNull public final BaseRecyclerView recyclerFilter;

  @NonNull public final RadioGroup rgGrpFilter;

  @NonNull public final SearchView searchView;

  private FilterBranchDriverBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout clParent, @NonNull NoDataLayoutBinding panelNoData,
      @NonNull ToolbarBinding panelToolbar, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbDriver,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.panelNoData = panelNoData;
    this.panelToolbar = panelToolbar;
    this.rbCompany = rbCompany;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FilterBranchDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBranchDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.filter_fragment_branch_driver_adas_dms, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root whether or not it
    // was added.
    return bind(root);
  }

  @NonNull
  public static FilterBranchDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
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

      // clParent is the root itself, taken by cast rather than by lookup, so id still holds
      // R.id.f_container; a root that is not a LinearLayout fails here with ClassCastException,
      // not with the missing-id message.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The included panel is wrapped here, before the later lookups; if a later id is missing,
      // this nested binding is simply dropped along with the exception.
      NoDataLayoutBinding binding_panelNoData = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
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

      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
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

      return new FilterBranchDriverBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          clParent, binding_panelNoData, binding_panelToolbar, rbBranch, rbCompany, rbDriver,
          recyclerFilter, rgGrpFilter, searchView);
    }
    // Example: if the root lacks only searchView, every earlier check passes, id ends as
    // R.id.searchView, and the message ends with id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
