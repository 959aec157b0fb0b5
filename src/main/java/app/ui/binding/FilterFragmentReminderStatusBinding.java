/*
 * Binds the reminder status filter layout, rooted in a LinearLayout, to a search view, a radio
 * group with five filter buttons, a list view and two included panels that get their own bindings.
 * Inflation ends in bind, which checks twelve children in a fixed order and throws on the first
 * missing one. The app bar, the frame container and the root passed as a layout are required by
 * the constructor yet not stored.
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

public final class FilterFragmentReminderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the included child with id panelNoData.
   */
  @NonNull
  public final NoDataLayoutBinding noDataPanel;

  /**
   * Built from the included child with id panelToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  /**
   * Each of the five radio buttons is looked up by its own id. bind does not check that they sit
   * inside rgGrpFilter.
   */
  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbMaintenance;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Takes the root twice, once as rootView and once as layFilterReminderStatusReport; bind passes
   * the same object to both.
   */
  private FilterFragmentReminderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout layFilterReminderStatusReport, @NonNull NoDataLayoutBinding noDataPanel,
      @NonNull ToolbarBinding toolbarPanel, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbMaintenance,
      @NonNull CustomRadioButton rbStatus, @NonNull CustomRadioButton rbVehicle,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.noDataPanel = noDataPanel;
    this.toolbarPanel = toolbarPanel;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbMaintenance = rbMaintenance;
    this.rbStatus = rbStatus;
    this.rbVehicle = rbVehicle;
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
  public static FilterFragmentReminderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentReminderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.filter_fragment_reminder_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentReminderStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the error message. For example, with f_container and searchView both gone,
    // f_container is reported.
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

      // The root is taken by cast rather than by a child lookup, because findChildViewById
      // searches only below the root. The cast throws ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout layFilterReminderStatusReport = (LinearLayout) rootView;

      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // NoDataLayoutBinding.bind can throw for ids inside the included panel before the later
      // checks here run.
      NoDataLayoutBinding binding_noDataPanel = NoDataLayoutBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind likewise validates the toolbar panel's own children and may throw
      // before the radio buttons are checked.
      ToolbarBinding binding_toolbarPanel = ToolbarBinding.bind(panelToolbar);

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

      id = R.id.rbMaintenance;
      CustomRadioButton rbMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (rbMaintenance == null) {
        break missingId;
      }

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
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

      return new FilterFragmentReminderStatusBinding(layFilterReminderStatusReport, appBarLayout5,
          fContainer, layFilterReminderStatusReport, binding_noDataPanel, binding_toolbarPanel,
          rbBranch, rbCompany, rbMaintenance, rbStatus, rbVehicle, recyclerFilter, rgGrpFilter,
          searchView);
    }
    // Resolves the first missing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
