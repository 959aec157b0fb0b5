/*
 * Wraps the root of a panel that has no child fields, so bind only checks the root and casts it to
 * LinearLayout, and inflate returns a binding once the layout has been built.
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
 * Progress panel included by the distance classification widget; no caller reaches into it.
 */
public final class FleetUsagePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FleetUsagePanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetUsagePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetUsagePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fleet_usage_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetUsagePanelBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at run time, and casting null would succeed, so this
    // test is what makes a null root fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups take place: any LinearLayout root is accepted, and a root of another class
    // fails with ClassCastException.
    return new FleetUsagePanelBinding((LinearLayout) rootView);
  }
}
