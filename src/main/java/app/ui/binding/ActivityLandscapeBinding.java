/*
 * Wraps the landscape video layout so callers reach its back button, play button, player view,
 * progress bar, title and volume checkbox as typed fields instead of repeated id lookups. Both
 * inflate overloads end in bind, which resolves every required id in a fixed order. bind either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find. The instance only holds references to views owned by the inflated tree; it creates no
 * state of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import com.rmadeindia.rvms.bike.R;

public final class ActivityLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageButton videoPlayButton;

  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final CheckBox volumeControl;

  /**
   * Takes all eight views that bind found, but only six are kept as fields; the two shadow views
   * are required for bind to succeed, yet a caller needs its own lookup to reach them.
   */
  private ActivityLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatImageButton videoPlayButton,
      @NonNull NodePlayerView nodePlayerView, @NonNull ProgressBar progressBar,
      @NonNull TextView channelTitle, @NonNull View roundedCornersView,
      @NonNull View topRoundedCornersView, @NonNull CheckBox volumeControl) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.videoPlayButton = videoPlayButton;
    this.nodePlayerView = nodePlayerView;
    this.progressBar = progressBar;
    this.channelTitle = channelTitle;
    this.volumeControl = volumeControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the XML root are not turned into layout
    // parameters, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the explicit addView decides attachment; bind therefore always receives the
    // layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandscapeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the return,
    // so control falls through to the throw; if btnVideoPlay is absent, id still holds
    // R.id.btnVideoPlay and the message names that id.
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnVideoPlay;
      AppCompatImageButton videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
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

      id = R.id.tvChannelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLeftShadow;
      View roundedCornersView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornersView == null) {
        break missingId;
      }

      id = R.id.viewUpperShadow;
      View topRoundedCornersView = ViewBindings.findChildViewById(rootView, id);
      if (topRoundedCornersView == null) {
        break missingId;
      }

      id = R.id.volumeControl;
      CheckBox volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other type passes
      // all lookups and then fails here with a ClassCastException.
      return new ActivityLandscapeBinding((ConstraintLayout) rootView, backButton, videoPlayButton,
          nodePlayerView, progressBar, channelTitle, roundedCornersView, topRoundedCornersView,
          volumeControl);
    }
    // Converts the integer id into its full resource name, so the message shows a readable
    // package:id/entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
