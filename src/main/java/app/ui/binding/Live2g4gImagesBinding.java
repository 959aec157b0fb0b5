/*
 * Binds the live2g4g_images layout, a RecyclerView plus an included panel that is wrapped in its
 * own EmptyPanelBinding. bind first finds the include's root by id and hands it to
 * EmptyPanelBinding.bind to get the nested binding, then finds the RecyclerView. It returns only
 * when both are present. Callers reach the panel's own views through layoutNoData instead of
 * looking them up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Hand-written binding (the generated one is missing) for R.layout.live2g4g_images, with the views
 * its callers use: BindingInflater, Live2g4gImagesActivity.
 */
public final class Live2g4gImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its getRoot is the view found under R.id.layoutNoData.
   */
  @NonNull
  public final EmptyPanelBinding layoutNoData;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Private, so only bind builds it, after both the nested binding and the RecyclerView exist.
   */
  private Live2g4gImagesBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyPanelBinding layoutNoData,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Live2g4gImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Live2g4gImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent serves only for layout params. Passing attachToParent true
    // with a null parent fails at the add below.
    View root = inflater.inflate(R.layout.live2g4g_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live2g4gImagesBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.layoutNoData;
      // Looked up as a plain View, because only its presence is checked here. Its typed children
      // are resolved by EmptyPanelBinding.bind.
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      // Runs before the rvImages lookup, so any failure raised by the nested bind surfaces before
      // a missing rvImages could be reported.
      EmptyPanelBinding layoutNoData = EmptyPanelBinding.bind(layoutNoDataView);

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout, or it throws
      // ClassCastException.
      return new Live2g4gImagesBinding((LinearLayout) rootView,
          layoutNoData,
          rvImages);
    }
    // id still holds whichever of the two lookups returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
