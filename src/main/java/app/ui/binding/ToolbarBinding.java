/*
 * Wraps a layout whose root is a CustomToolbar. rootView, toolbar and toolbarView all refer to
 * that one view, and bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import com.welratec.report.detail.widget.CustomToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final CustomToolbar rootView;

  @NonNull
  public final CustomToolbar toolbar;

  /** The toolbar again, under the name some filter dialogs use. */
  @NonNull
  public final CustomToolbar toolbarView;

  private ToolbarBinding(@NonNull CustomToolbar rootView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarView = toolbar;
  }

  @Override
  @NonNull
  public CustomToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" on null. A view of any other type makes the cast
    // below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomToolbar toolbar = (CustomToolbar) rootView;

    return new ToolbarBinding((CustomToolbar) rootView, toolbar);
  }
}
