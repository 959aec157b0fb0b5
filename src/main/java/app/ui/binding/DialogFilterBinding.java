/*
 * Gives callers direct references to the views of the company and branch filter dialog layout. An
 * inflate overload creates the tree, and bind then looks up seven ids below the root in a fixed
 * order. Along the way it wraps the no-data panel in DialogFilterLayoutNoDataBinding and the
 * toolbar in ToolbarBinding. The result is an immutable holder. A missing id stops bind with a
 * NullPointerException that carries that id's resource name, so no half-built binding escapes.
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
 * Hand-written binding (the generated one is missing) for R.layout.dialog_filter, with the views
 * its callers use: CompanyBranchFilterDialog.
 */
public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the included panel's binding, which gives typed access to the panel's text
   * view.
   */
  @NonNull
  public final DialogFilterLayoutNoDataBinding layoutNoData;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatRadioButton rbBranch;

  @NonNull
  public final AppCompatRadioButton rbCompany;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SearchView searchView;

  private DialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFilterLayoutNoDataBinding layoutNoData,
      @NonNull ToolbarBinding layoutToolbar,
      @NonNull AppCompatRadioButton rbBranch,
      @NonNull AppCompatRadioButton rbCompany,
      @NonNull RadioGroup rgGrpFilter,
      @NonNull RecyclerView rvFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutToolbar = layoutToolbar;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rgGrpFilter = rgGrpFilter;
    this.rvFilter = rvFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params
    // while still returning the root itself. The root is added to the parent by hand only when
    // asked, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in declaration order inside this labelled block. The first null breaks out to
    // the throw, and later ids are not checked.
    missingId: {
      id = R.id.layoutNoData;
      // findChildViewById returns null when no view below rootView has this id; rootView itself is
      // not searched.
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      // The nested bind throws on its own if the panel lacks its required text view, so the error
      // can name an id from the panel.
      DialogFilterLayoutNoDataBinding layoutNoData =
          DialogFilterLayoutNoDataBinding.bind(layoutNoDataView);

      id = R.id.layoutToolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ToolbarBinding layoutToolbar = ToolbarBinding.bind(layoutToolbarView);

      id = R.id.rbBranch;
      // The found view is cast to the declared type, so a view with this id but a different class
      // throws ClassCastException.
      AppCompatRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      AppCompatRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogFilterBinding((LinearLayout) rootView,
          layoutNoData,
          layoutToolbar,
          rbBranch,
          rbCompany,
          rgGrpFilter,
          rvFilter,
          searchView);
    }
    // id holds the failing lookup. For example, if only rvFilter is missing, id is R.id.rvFilter
    // and getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
