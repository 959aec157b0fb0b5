/*
 * Inflates or wraps the dash cam video layout and keeps four of its views: a landscape button, a
 * loading view, a video player view and a channel switch. inflate leads to bind, which finds each
 * view by id in turn. It returns a binding only when all four are present and throws a
 * NullPointerException naming the first missing id. The layout's top view must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import cn.nodemedia.NodePlayerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_dash_cam_video, with
 * the views its callers use: DashCamVideoActivity.
 */
public final class ActivityDashCamVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton landscapeButton;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View loadingView;

  /**
   * Its class comes from an external player library, and the layout must declare that same class,
   * or the cast in bind fails.
   */
  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final SwitchCompat switchChannelButton;

  private ActivityDashCamVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton landscapeButton,
      @NonNull View loadingView,
      @NonNull NodePlayerView nodePlayerView,
      @NonNull SwitchCompat switchChannelButton) {
    this.rootView = rootView;
    this.landscapeButton = landscapeButton;
    this.loadingView = loadingView;
    this.nodePlayerView = nodePlayerView;
    this.switchChannelButton = switchChannelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dash_cam_video, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamVideoBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.landscapeButton;
      AppCompatButton landscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (landscapeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nodePlayerView;
      // The generic lookup casts at this assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.switchChannelButton;
      SwitchCompat switchChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (switchChannelButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityDashCamVideoBinding((LinearLayout) rootView,
          landscapeButton,
          loadingView,
          nodePlayerView,
          switchChannelButton);
    }
    // For example, if switchChannelButton is absent, id still holds R.id.switchChannelButton and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
