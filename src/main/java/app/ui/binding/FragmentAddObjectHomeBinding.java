/*
 * Binds the fragment_add_object_home layout, which has no child views looked up by ID, so bind
 * only checks the root for null and casts it to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rmadeindia.rvms.bike.R;

public final class FragmentAddObjectHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAddObjectHomeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here. When attachToParent is true, parent must be non-null
   * for addView.
   */
  @NonNull
  public static FragmentAddObjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_object_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddObjectHomeBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null root fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentAddObjectHomeBinding((FrameLayout) rootView);
  }
}
