/*
 * Binds the dialog_playback_stoppage layout and exposes its included toolbar and its RecyclerView
 * as typed fields. Callers inflate through either inflate overload or call bind on an existing
 * root. bind looks up the app bar, the toolbar include and the list by ID, in that order, and
 * throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class DialogPlaybackStoppageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ToolbarBinding for the included toolbar, so its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final ToolbarBinding panelToolbar;

  /**
   * The field name differs from its layout ID: bind finds this view with R.id.rvStoppage, so
   * renaming either side must keep that lookup in step.
   */
  @NonNull
  public final RecyclerView stoppageList;

  private DialogPlaybackStoppageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ToolbarBinding panelToolbar,
      @NonNull RecyclerView stoppageList) {
    this.rootView = rootView;
    this.panelToolbar = panelToolbar;
    this.stoppageList = stoppageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaybackStoppageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playback_stoppage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaybackStoppageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is required to exist even though no field keeps it; if it is missing, id stays
      // R.id.appBarLayout and the error names it.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // Wrapping the include right after finding it means any exception from ToolbarBinding.bind
      // comes before the list lookup.
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

      id = R.id.rvStoppage;
      RecyclerView stoppageList = ViewBindings.findChildViewById(rootView, id);
      if (stoppageList == null) {
        break missingId;
      }

      // Argument order follows the constructor: root, app bar, toolbar binding, then the list.
      return new DialogPlaybackStoppageBinding((ConstraintLayout) rootView, appBarLayout,
          binding_panelToolbar, stoppageList);
    }
    // Only reached through a break, when id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
