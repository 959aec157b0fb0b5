/*
 * Binds a four-view image item layout: a LinearLayout root holding an image view, a progress bar
 * and two text views. bind fails fast if any of them is absent. Both inflate overloads route
 * through bind, and the binding keeps only these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.lay_live2g4g_image_item, with
 * the views its callers use: ImageAdapter, ImageItemInflater.
 */
public final class LayLive2g4gImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iv2g4gImage;

  @NonNull
  public final ProgressBar loadingImage;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final AppCompatTextView tvImageCaption;

  private LayLive2g4gImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iv2g4gImage,
      @NonNull ProgressBar loadingImage,
      @NonNull AppCompatTextView tvChannelName,
      @NonNull AppCompatTextView tvImageCaption) {
    this.rootView = rootView;
    this.iv2g4gImage = iv2g4gImage;
    this.loadingImage = loadingImage;
    this.tvChannelName = tvChannelName;
    this.tvImageCaption = tvImageCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLive2g4gImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLive2g4gImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // while still returning the item's root; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_live2g4g_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLive2g4gImageItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in the order image, progress bar, channel name, caption; the first absent one
    // ends the block, and its id reaches the throw below.
    missingId: {
      id = R.id.iv2g4gImage;
      AppCompatImageView iv2g4gImage = ViewBindings.findChildViewById(rootView, id);
      if (iv2g4gImage == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      // findChildViewById is generic, so the type is checked by the cast implied by this
      // assignment. A view under this id that is not a ProgressBar throws ClassCastException
      // instead of reaching the null check.
      ProgressBar loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvImageCaption;
      AppCompatTextView tvImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCaption == null) {
        break missingId;
      }

      return new LayLive2g4gImageItemBinding((LinearLayout) rootView,
          iv2g4gImage,
          loadingImage,
          tvChannelName,
          tvImageCaption);
    }
    // Reached only through a break; id then holds the first missing view's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
