/*
 * Binds the expense_filter layout: a LinearLayout root with a radio group of three radio buttons,
 * a RecyclerView, a SearchView and two included layouts, each wrapped in its own binding. bind
 * looks up every child in order. For the two included layouts, it finds the view by id and hands
 * it to EmptyPanelBinding.bind or ToolbarBinding.bind. A missing id here ends the lookup with a
 * NullPointerException naming it, while a failure inside a nested bind propagates from that
 * binding.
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
 * Hand-written binding (the generated one is missing) for R.layout.expense_filter, with the views
 * its callers use: ExpenseFilterDialog.
 */
public final class ExpenseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its root is the view found under the id noDataLayout, and its
   * noDataView field reaches the panel's text.
   */
  @NonNull
  public final EmptyPanelBinding noDataLayout;

  /**
   * Holds rbBranch, rbCompany and rbVehicle, but bind finds each button by its own id from the
   * root and not through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbBranch;

  @NonNull
  public final AppCompatRadioButton rbCompany;

  @NonNull
  public final AppCompatRadioButton rbVehicle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Nested binding built from the view with the id toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Two parameters are bindings rather than views, so the included layouts have already been
   * checked by the time this runs.
   */
  private ExpenseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyPanelBinding noDataLayout,
      @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton rbBranch,
      @NonNull AppCompatRadioButton rbCompany,
      @NonNull AppCompatRadioButton rbVehicle,
      @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbVehicle = rbVehicle;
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
  public static ExpenseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the filter's own LinearLayout, which bind and the nested
    // bindings need. addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.expense_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseFilterBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      // The view under the id noDataLayout is treated as the root of an empty_panel layout and
      // bound below.
      View noDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayoutView == null) {
        break missingId;
      }
      // EmptyPanelBinding.bind casts this view to LinearLayout and looks up noDataView inside it.
      // If noDataView is absent, it throws its own NullPointerException, and radioGroup and the
      // later ids are never reached.
      EmptyPanelBinding noDataLayout = EmptyPanelBinding.bind(noDataLayoutView);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.rbVehicle;
      AppCompatRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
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

      // Example: if every earlier view exists but toolbarLayout does not, the block exits with id
      // equal to R.id.toolbarLayout, and ToolbarBinding.bind is never called.
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar's nested checks run only after every other child of this layout has been
      // found.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      return new ExpenseFilterBinding((LinearLayout) rootView,
          noDataLayout,
          radioGroup,
          rbBranch,
          rbCompany,
          rbVehicle,
          recyclerView,
          searchView,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
