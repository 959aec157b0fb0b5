/*
 * Wraps a view that is itself the toolbar, with no inflation and no child lookup; rootView and
 * toolbar are the same object, and a root of any other class makes bind throw ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.widget.CustomToolbar;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  private final CustomToolbar rootView;

  @NonNull
  public final CustomToolbar toolbar;

  private ToolbarBinding2(@NonNull CustomToolbar rootView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    // A null root fails fast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomToolbar toolbar = (CustomToolbar) rootView;

    return new ToolbarBinding2((CustomToolbar) rootView, toolbar);
  }
}
