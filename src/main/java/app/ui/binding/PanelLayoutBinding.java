/*
 * Wraps the root LinearLayout of R.layout.panel_layout and looks up no child views, so the binding
 * exposes only that root. Callers either inflate the layout, which ends in bind, or hand an
 * existing view to bind, as PanelNonStopDriveBinding does for its layoutBreak child.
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
 * Sub-panel of the add-alert form panels that the form only shows or hides through its root
 * (PanelFreeWheelingBinding.layoutCondition, PanelJobRouteDeviationBinding.layoutDeviation,
 * PanelNonStopDriveBinding.layoutBreak).
 */
public final class PanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PanelLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent but is not attached here, so the returned
    // view is the panel root and not parent. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelLayoutBinding bind(@NonNull View rootView) {
    // This is the only check, since no child ids are looked up. A root that is not a LinearLayout
    // fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PanelLayoutBinding((LinearLayout) rootView);
  }
}
