/*
 * Holds typed references into the activity_adasimage_video layout, whose root is a LinearLayout,
 * and exposes nested bindings for its image and video sections. inflate builds the view tree and
 * passes it to bind. bind checks the app bar, the image section and the video section in that
 * order, and throws a NullPointerException naming the first one it cannot find. The binding is
 * created only after all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;

public final class AdasImageVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdasImageBinding imageLayout;

  @NonNull
  public final VideoPlayBinding videoLayout;

  private AdasImageVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AdasImageBinding imageLayout,
      @NonNull VideoPlayBinding videoLayout) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdasImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_adasimage_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasImageVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it holding the id
    // that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layImage;
      View layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }
      // layImage is the root of an included layout, and the nested binding wraps it. layVideo is
      // handled the same way below.
      AdasImageBinding imageLayout = AdasImageBinding.bind(layImage);

      id = R.id.layVideo;
      View layVideo = ViewBindings.findChildViewById(rootView, id);
      if (layVideo == null) {
        break missingId;
      }
      VideoPlayBinding videoLayout = VideoPlayBinding.bind(layVideo);

      // The cast requires the root to be a LinearLayout. Any other class fails with
      // ClassCastException even when every child was found.
      return new AdasImageVideoBinding((LinearLayout) rootView, appBarLayout, imageLayout,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
