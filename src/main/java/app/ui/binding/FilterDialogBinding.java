/*
 * Binds the filter dialog: a toolbar, a search view, a radio group with three plain radio buttons,
 * a list and a no-data panel. inflate builds the layout and hands its root to bind. bind resolves
 * eight ids in order and builds the panel and toolbar bindings from the roots it finds. Any absent
 * view, in this layout or inside one of those nested layouts, makes bind throw an exception naming
 * that id, so a returned binding is complete.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.filter_dialog, with the views
 * its callers use: FilterDialog.
 */
public final class FilterDialogBinding implements ViewBinding {
  /**
   * Root of the dialog. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose tvNoData field holds the panel's text view.
   */
  @NonNull
  public final FilterDialogNoDataLayoutBinding noDataLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as the platform RadioButton, so any subclass in the layout, the AppCompat one included,
   * passes the assignment cast.
   */
  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbVehicleModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding over the toolbar root found under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FilterDialogNoDataLayoutBinding noDataLayout,
      @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbBranch,
      @NonNull RadioButton rbCompany,
      @NonNull RadioButton rbVehicleModel,
      @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbVehicleModel = rbVehicleModel;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching it. Attaching is a
    // separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Leaving this block by break skips the constructor call, and id tells the code below which
    // lookup failed.
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutView == null) {
        break missingId;
      }
      // Runs before the radio group lookup, so a panel missing tvNoData is reported ahead of any
      // later absent view in the dialog.
      FilterDialogNoDataLayoutBinding noDataLayout =
          FilterDialogNoDataLayoutBinding.bind(noDataLayoutView);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbVehicleModel;
      RadioButton rbVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleModel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // This is the last nested bind. Its failure names an id inside the toolbar layout, not
      // R.id.toolbarLayout.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      return new FilterDialogBinding((LinearLayout) rootView,
          noDataLayout,
          radioGroup,
          rbBranch,
          rbCompany,
          rbVehicleModel,
          recyclerView,
          searchView,
          toolbarLayout);
    }
    // With R.id.searchView absent but everything before it present, the message names searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
