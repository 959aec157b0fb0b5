/*
 * Binds the playback_bottom_sheet layout, a LinearLayout root with one TextView. inflate delegates
 * to bind. Unlike the ViewBindings-based panels, this bind looks the view up with findViewById and
 * does not check the result.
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
 * Bottom sheet included by the playback screen; PlaybackActivity's summary of the loaded route.
 */
public final class PlaybackBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvPlaybackSummary;

  private PlaybackBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull android.widget.TextView tvPlaybackSummary) {
    this.rootView = rootView;
    this.tvPlaybackSummary = tvPlaybackSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the sheet's root for bind; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.playback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBottomSheetBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView when bind is
    // handed null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // findViewById returns null for an absent id, and that null is stored as-is rather than
    // thrown. It also matches the root itself if the root carries the id, and a view of another
    // type fails the cast with ClassCastException.
    return new PlaybackBottomSheetBinding((LinearLayout) rootView,
        (android.widget.TextView) rootView.findViewById(R.id.tvPlaybackSummary));
  }
}
