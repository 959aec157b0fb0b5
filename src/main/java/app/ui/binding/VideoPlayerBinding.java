/*
 * Binds the video player screen: a back button, a loading spinner and the video view on a
 * constraint-layout root. inflate builds the layout, and bind checks seven ids in order, stopping
 * at the first one that is absent. The title text, the two shadow views and the volume check box
 * must exist in the layout but are not kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final ProgressBar loadingNodePlayer;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull ProgressBar loadingNodePlayer,
      @NonNull TextView tvChannelTitle, @NonNull VideoView videoPlayer,
      @NonNull View viewBottomLeftShadow, @NonNull View viewUpperShadow,
      @NonNull CheckBox volumeControl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingNodePlayer = loadingNodePlayer;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingNodePlayer;
      ProgressBar loadingNodePlayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingNodePlayer == null) {
        break missingId;
      }

      // Required for bind to succeed, even though the binding does not expose it.
      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Both shadow views are plain View lookups, so a view of any class under these ids passes;
      // they are presence checks only.
      id = R.id.viewBottomLeftShadow;
      View viewBottomLeftShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeftShadow == null) {
        break missingId;
      }

      id = R.id.viewUpperShadow;
      View viewUpperShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperShadow == null) {
        break missingId;
      }

      id = R.id.volumeControl;
      // Cast to CheckBox on assignment, so a view of another class under this id throws
      // ClassCastException rather than the missing-id error.
      CheckBox volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new VideoPlayerBinding((ConstraintLayout) rootView, btnBack, loadingNodePlayer,
          tvChannelTitle, videoPlayer, viewBottomLeftShadow, viewUpperShadow, volumeControl);
    }
    // Example: with volumeControl absent, id holds its id after the break, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
