/*
 * Wraps an existing view tree whose root is a ConstraintLayout holding an AppCompatImageButton, a
 * NodePlayerView and a ProgressBar, and exposes all three as fields. There is no inflate method,
 * so a binding comes only from bind on a view the caller already has. bind looks up the three ids
 * in order and throws a NullPointerException naming the first one it cannot find. Every view that
 * bind resolves is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import com.rmadeindia.rvms.bike.R;

public final class VideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnVideoPlay;

  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final ProgressBar progressBar;

  private VideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnVideoPlay, @NonNull NodePlayerView nodePlayerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnVideoPlay = btnVideoPlay;
    this.nodePlayerView = nodePlayerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is set before each search so the break can report which view was missing. For example, if
    // nodePlayerView is absent, btnVideoPlay was already found, id holds R.id.nodePlayerView at
    // the break, and progressBar is never looked up.
    missingId: {
      id = R.id.btnVideoPlay;
      AppCompatImageButton btnVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.nodePlayerView;
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException after the lookups succeed.
      return new VideoPlayBinding((ConstraintLayout) rootView, btnVideoPlay, nodePlayerView,
          progressBar);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
