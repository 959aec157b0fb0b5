/*
 * Binds the playback_controller layout: an ImageView, a SeekBar and a TextView under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind looks each view
 * up with findViewById and casts it, with no per-view null check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

/**
 * Play controls included by the playback screen; PlaybackActivity's play/pause, position and speed.
 */
public final class PlaybackControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivPlayPause;

  @NonNull
  public final android.widget.SeekBar sbPlayback;

  @NonNull
  public final android.widget.TextView tvPlaybackSpeed;

  private PlaybackControllerBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.ImageView ivPlayPause, @NonNull android.widget.SeekBar sbPlayback,
      @NonNull android.widget.TextView tvPlaybackSpeed) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.sbPlayback = sbPlayback;
    this.tvPlaybackSpeed = tvPlaybackSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the call returns the controller's root, which bind
    // casts.
    View root = inflater.inflate(R.layout.playback_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControllerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView before any lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Each findViewById result is cast and stored directly. A missing id yields a null field
    // instead of an exception, while a view of the wrong class fails with ClassCastException. The
    // lookups also consider the root itself, not only its children.
    return new PlaybackControllerBinding((LinearLayout) rootView,
        (android.widget.ImageView) rootView.findViewById(R.id.ivPlayPause),
        (android.widget.SeekBar) rootView.findViewById(R.id.sbPlayback),
        (android.widget.TextView) rootView.findViewById(R.id.tvPlaybackSpeed));
  }
}
