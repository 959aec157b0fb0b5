/*
 * Binds dash_cam_snapshot, a LinearLayout row with a frame container, a divider, an image view and
 * two text views for a duration and an inserted time. inflate builds the row and bind collects the
 * five children in declaration order. bind throws a NullPointerException that names the first id
 * not found. The fields are final, so each binding stays tied to the one row it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.dash_cam_snapshot, with the
 * views its callers use: DashCamSnapshotAdapter.
 */
public final class DashCamSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Held as a plain View, so bind accepts any view type under R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView insertedTimeText;

  @NonNull
  public final AppCompatImageView ivPlaybackVideo;

  private DashCamSnapshotBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container,
      @NonNull View divider,
      @NonNull AppCompatTextView durationText,
      @NonNull AppCompatTextView insertedTimeText,
      @NonNull AppCompatImageView ivPlaybackVideo) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.durationText = durationText;
    this.insertedTimeText = insertedTimeText;
    this.ivPlaybackVideo = ivPlaybackVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params for the root. Passing true for attachToParent also adds the
   * row to it, and then parent must not be null.
   */
  @NonNull
  public static DashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dash_cam_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashCamSnapshotBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Each lookup stores its id before the search, and on a null the break leaves that id in
    // place. A row with no durationText reports durationText and skips insertedTimeText and
    // ivPlaybackVideo.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.insertedTimeText;
      AppCompatTextView insertedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (insertedTimeText == null) {
        break missingId;
      }

      id = R.id.ivPlaybackVideo;
      AppCompatImageView ivPlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackVideo == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new DashCamSnapshotBinding((LinearLayout) rootView,
          container,
          divider,
          durationText,
          insertedTimeText,
          ivPlaybackVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
