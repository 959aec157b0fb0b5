/*
 * Turns the full-screen image layout into typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and returns a
 * binding holding the root, the image, the progress bar and the date-time text, or throws naming
 * the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class FullScreenImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fullScreenImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView channelDateTime;

  private FullScreenImageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatImageView fullScreenImage, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatTextView channelDateTime, @NonNull AppCompatTextView channelTitle) {
    this.rootView = rootView;
    this.fullScreenImage = fullScreenImage;
    this.loadingProgress = loadingProgress;
    this.channelDateTime = channelDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params for the root,
    // and the explicit addView below does the attaching, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_live2g4g_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // exception code only when some id is missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tvChannelDateTime;
      AppCompatTextView channelDateTime = ViewBindings.findChildViewById(rootView, id);
      if (channelDateTime == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      AppCompatTextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FullScreenImageBinding2((ConstraintLayout) rootView, appBarLayout, fullScreenImage,
          loadingProgress, channelDateTime, channelTitle);
    }
    // getResourceName gives the full name, for example package:id/ivFullScreen when only the image
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
