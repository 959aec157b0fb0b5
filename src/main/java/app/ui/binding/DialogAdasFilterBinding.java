/*
 * Gives callers direct references to the views of the ADAS filter dialog layout. bind takes a
 * root, either one produced by the inflate overloads or one supplied by the caller. It looks up
 * seven ids in order, wraps the empty-data panel and the toolbar in their own bindings, and
 * returns a holder whose fields can never be null. The first id that cannot be found stops the
 * process with a NullPointerException that names it.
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
 * Hand-written binding (the generated one is missing) for R.layout.dialog_adas_filter, with the
 * views its callers use: AdasFilterDialog.
 */
public final class DialogAdasFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the binding of an included empty-state panel; callers reach its views through this
   * object instead of a raw View.
   */
  @NonNull
  public final EmptyPanelBinding layoutNoData;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final AppCompatRadioButton rbADASEvent;

  @NonNull
  public final AppCompatRadioButton rbDefault;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * The constructor is private, so bind is the only way in, and it passes a value for every
   * argument only after finding all of them.
   */
  private DialogAdasFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyPanelBinding layoutNoData,
      @NonNull ToolbarBinding layoutToolbar,
      @NonNull AppCompatRadioButton rbADASEvent,
      @NonNull AppCompatRadioButton rbDefault,
      @NonNull RadioGroup rgFilter,
      @NonNull RecyclerView rvFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutToolbar = layoutToolbar;
    this.rbADASEvent = rbADASEvent;
    this.rbDefault = rbDefault;
    this.rgFilter = rgFilter;
    this.rvFilter = rvFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdasFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand leaves the new root without a parent and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdasFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not handed to the inflater, because with true it would return
    // the parent instead of this layout's root. Attaching is done below instead, and a null parent
    // combined with true throws at addView.
    View root = inflater.inflate(R.layout.dialog_adas_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdasFilterBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Any break jumps straight past the return to the error path, so the constructor runs only
    // when all seven lookups have succeeded.
    missingId: {
      id = R.id.layoutNoData;
      // The search covers everything below rootView but excludes rootView itself, and yields null
      // when no descendant has the id.
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      // EmptyPanelBinding.bind validates the panel's own children, so it may throw before the
      // remaining ids here are checked.
      EmptyPanelBinding layoutNoData = EmptyPanelBinding.bind(layoutNoDataView);

      id = R.id.layoutToolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ToolbarBinding layoutToolbar = ToolbarBinding.bind(layoutToolbarView);

      id = R.id.rbADASEvent;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      AppCompatRadioButton rbADASEvent = ViewBindings.findChildViewById(rootView, id);
      if (rbADASEvent == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      AppCompatRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new DialogAdasFilterBinding((LinearLayout) rootView,
          layoutNoData,
          layoutToolbar,
          rbADASEvent,
          rbDefault,
          rgFilter,
          rvFilter,
          searchView);
    }
    // Because id is updated before each lookup, it names the first one that failed. If the ADAS
    // radio button is present but the default one is not, the message reports R.id.rbDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
