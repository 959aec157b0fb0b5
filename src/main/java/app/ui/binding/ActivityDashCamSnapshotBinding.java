/*
 * Inflates or wraps the dash cam snapshot layout and holds its six child views in final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which can also
 * wrap a view tree that already exists. bind returns a binding only after every lookup has found a
 * view; otherwise it throws. The layout's top view must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_dash_cam_snapshot,
 * with the views its callers use: DashCamSnapshotActivity.
 */
public final class ActivityDashCamSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton channel1Button;

  @NonNull
  public final AppCompatButton channel2Button;

  @NonNull
  public final LinearLayout groupCameraImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshButton;

  @NonNull
  public final AppCompatImageView snapshotImage;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityDashCamSnapshotBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton channel1Button,
      @NonNull AppCompatButton channel2Button,
      @NonNull LinearLayout groupCameraImage,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshButton,
      @NonNull AppCompatImageView snapshotImage) {
    this.rootView = rootView;
    this.channel1Button = channel1Button;
    this.channel2Button = channel2Button;
    this.groupCameraImage = groupCameraImage;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.snapshotImage = snapshotImage;
  }

  /**
   * Returns the root that bind cast, typed as LinearLayout so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityDashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_dash_cam_snapshot, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamSnapshotBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported even if
    // several views are absent.
    missingId: {
      id = R.id.channel1Button;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment; a
      // view with this id but another type throws ClassCastException here.
      AppCompatButton channel1Button = ViewBindings.findChildViewById(rootView, id);
      if (channel1Button == null) {
        break missingId;
      }

      id = R.id.channel2Button;
      AppCompatButton channel2Button = ViewBindings.findChildViewById(rootView, id);
      if (channel2Button == null) {
        break missingId;
      }

      id = R.id.groupCameraImage;
      LinearLayout groupCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (groupCameraImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      SwipeRefreshLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.snapshotImage;
      AppCompatImageView snapshotImage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityDashCamSnapshotBinding((LinearLayout) rootView,
          channel1Button,
          channel2Button,
          groupCameraImage,
          progressBar,
          refreshButton,
          snapshotImage);
    }
    // Reached only through a break. For example, a layout with no snapshotImage ends here with id
    // set to R.id.snapshotImage, and the message carries its full resource name, of the form
    // package:id/snapshotImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
