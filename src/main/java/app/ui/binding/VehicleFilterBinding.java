/*
 * Gives typed access to the views of the vehicle_filter layout, with two field names for most
 * views. Pairs of fields share one id. toolbarLayout and panelToolbar come from R.id.panelToolbar,
 * and radioGroup and rgGrpFilter from R.id.rgGrpFilter. radioCompany and rbCompany come from
 * R.id.rbCompany, and radioObject and rbVehicle from R.id.rbVehicle. recyclerView and
 * recyclerFilter come from R.id.recyclerFilter, and progressContainer and panelNoData from
 * R.id.panelNoData. Only radioBranch has an id of its own, R.id.rbBranch. For the two included
 * panels, bind wraps the found view in a ToolbarBinding or a WidgetProgressBinding.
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
 * Vehicle filter dialog (VehicleFilterDialog, VehicleFilterDialog6). The two dialogs name the same views differently
 * (radioGroup/rgGrpFilter, recyclerView/recyclerFilter, toolbarLayout/panelToolbar, ...); both names are kept.
 */
public final class VehicleFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view with id panelToolbar, the same view that the panelToolbar field
   * wraps.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ToolbarBinding panelToolbar;

  @NonNull
  public final SearchView searchView;

  /**
   * The same RadioGroup object as rgGrpFilter, so a listener or check set through either name
   * affects the one group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final AppCompatRadioButton radioCompany;

  @NonNull
  public final AppCompatRadioButton rbCompany;

  @NonNull
  public final AppCompatRadioButton radioBranch;

  @NonNull
  public final AppCompatRadioButton radioObject;

  @NonNull
  public final AppCompatRadioButton rbVehicle;

  /**
   * The same RecyclerView as recyclerFilter. Setting an adapter through one name replaces it for
   * the other as well.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerFilter;

  /**
   * A nested binding over the panelNoData view, the same view that the panelNoData field wraps.
   */
  @NonNull
  public final WidgetProgressBinding progressContainer;

  @NonNull
  public final WidgetProgressBinding panelNoData;

  /**
   * There are fifteen parameters, and several of them share a type. Their order must match the
   * call in bind exactly, or same-typed views would end up in the wrong fields without any compile
   * error.
   */
  private VehicleFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull ToolbarBinding panelToolbar,
      @NonNull SearchView searchView, @NonNull RadioGroup radioGroup,
      @NonNull RadioGroup rgGrpFilter, @NonNull AppCompatRadioButton radioCompany,
      @NonNull AppCompatRadioButton rbCompany, @NonNull AppCompatRadioButton radioBranch,
      @NonNull AppCompatRadioButton radioObject, @NonNull AppCompatRadioButton rbVehicle,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerFilter,
      @NonNull WidgetProgressBinding progressContainer,
      @NonNull WidgetProgressBinding panelNoData) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.panelToolbar = panelToolbar;
    this.searchView = searchView;
    this.radioGroup = radioGroup;
    this.rgGrpFilter = rgGrpFilter;
    this.radioCompany = radioCompany;
    this.rbCompany = rbCompany;
    this.radioBranch = radioBranch;
    this.radioObject = radioObject;
    this.rbVehicle = rbVehicle;
    this.recyclerView = recyclerView;
    this.recyclerFilter = recyclerFilter;
    this.progressContainer = progressContainer;
    this.panelNoData = panelNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFilterBinding bind(@NonNull View rootView) {
    int id;
    // Repeated ids make the same lookup run twice. For example, if rbCompany is absent, the lookup
    // for radioCompany fails first, so the message names rbCompany and the second lookup never
    // runs.
    missingId: {
      id = R.id.panelToolbar;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Wraps the found view in a ToolbarBinding. Its work runs right away, before any of the
      // remaining ids here are checked.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      id = R.id.panelToolbar;
      View panelToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbarView == null) {
        break missingId;
      }
      // Calls ToolbarBinding.bind a second time on the view found by the same id, so panelToolbar
      // gets its own binding object over the same toolbar view.
      ToolbarBinding panelToolbar = ToolbarBinding.bind(panelToolbarView);

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      // radioGroup resolves through R.id.rgGrpFilter, the same id used for rgGrpFilter below, so
      // both fields hold one RadioGroup.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      AppCompatRadioButton radioBranch = ViewBindings.findChildViewById(rootView, id);
      if (radioBranch == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      // radioObject resolves through R.id.rbVehicle, which makes it the same button as rbVehicle.
      AppCompatRadioButton radioObject = ViewBindings.findChildViewById(rootView, id);
      if (radioObject == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      AppCompatRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      // progressContainer is taken from the view with id panelNoData, the same one used for
      // panelNoData below.
      View progressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerView == null) {
        break missingId;
      }
      WidgetProgressBinding progressContainer = WidgetProgressBinding.bind(progressContainerView);

      id = R.id.panelNoData;
      View panelNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (panelNoDataView == null) {
        break missingId;
      }
      WidgetProgressBinding panelNoData = WidgetProgressBinding.bind(panelNoDataView);

      // The cast assumes the layout's root is a LinearLayout. It runs only after all the lookups
      // and nested binds have succeeded.
      return new VehicleFilterBinding((LinearLayout) rootView, toolbarLayout, panelToolbar,
          searchView, radioGroup, rgGrpFilter, radioCompany, rbCompany, radioBranch, radioObject,
          rbVehicle, recyclerView, recyclerFilter, progressContainer, panelNoData);
    }
    // Turns the id that was not found into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
