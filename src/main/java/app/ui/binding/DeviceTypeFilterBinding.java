/*
 * Gives callers direct references to the views of the device type filter layout, so they need no
 * id lookups of their own. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves six ids under the root in a fixed order and wraps the two included sub-layouts in their
 * own bindings before building the holder. If any lookup fails it throws, so a partly filled
 * binding is never returned. getRoot gives back the LinearLayout that every field was found under.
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
 * Hand-written binding (the generated one is missing) for R.layout.device_type_filter, with the
 * views its callers use: DeviceTypeFilterDialog.
 */
public final class DeviceTypeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for an included layout, not a single view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final AverageDriveProgressBinding progressContainer;

  @NonNull
  public final AppCompatRadioButton radioCompany;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * This is also a nested binding, so toolbar views are reached through it and not as fields of
   * this class.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these arguments is null.
   */
  private DeviceTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AverageDriveProgressBinding progressContainer,
      @NonNull AppCompatRadioButton radioCompany,
      @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.radioCompany = radioCompany;
    this.radioGroup = radioGroup;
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
  public static DeviceTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand below. That lets the
    // parent supply layout params, and bind still receives the layout's own LinearLayout rather
    // than the parent. Passing true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.device_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTypeFilterBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // This is a labelled block: each failed lookup breaks out to the throw after it, and only the
    // final return leaves with a binding.
    missingId: {
      id = R.id.progressContainer;
      // findChildViewById searches the children of rootView and their subtrees, but not rootView
      // itself, and returns null when nothing matches.
      View progressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerView == null) {
        break missingId;
      }
      // Binding the included layout checks that layout's own required views, so it can throw for
      // an id that is not in this method's list.
      AverageDriveProgressBinding progressContainer =
          AverageDriveProgressBinding.bind(progressContainerView);

      id = R.id.radioCompany;
      // The view's type is inferred from the variable. A view with this id but a different class
      // throws ClassCastException here instead of giving null.
      AppCompatRadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DeviceTypeFilterBinding((LinearLayout) rootView,
          progressContainer,
          radioCompany,
          radioGroup,
          recyclerView,
          searchView,
          toolbarLayout);
    }
    // id still holds the lookup that failed. For example, if the search view is absent, id is
    // R.id.searchView and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
