/*
 * Wraps the LinearLayout root of adas_image without looking up any child views; bind only checks
 * and casts the root.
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
 * Image part included by the ADAS image and video screen; no caller reaches into it.
 */
public final class AdasImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdasImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdasImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only sets the root's LayoutParams; the view is added to
    // it only by addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adas_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasImageBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdasImageBinding((LinearLayout) rootView);
  }
}
