package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
  public final AppCompatImageView ivPlaybackVideo;

  private DashCamSnapshotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlaybackVideo) {
    this.rootView = rootView;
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
    missingId: {
      id = R.id.ivPlaybackVideo;
      AppCompatImageView ivPlaybackVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackVideo == null) {
        break missingId;
      }

      return new DashCamSnapshotBinding((LinearLayout) rootView,
          ivPlaybackVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
