/*
 * Binds a layout whose one required child is the sub-widget RecyclerView. inflate creates the tree
 * and passes its root to bind, which finds that child and casts the root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

public final class WidgetSubwidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view with id rvSubWidget under a different name.
   */
  @NonNull
  public final RecyclerView subWidgets;

  private WidgetSubwidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView subWidgets) {
    this.rootView = rootView;
    this.subWidgets = subWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubwidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubwidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, goes to bind. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_widget_subwidget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubwidgetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The only lookup, so a failure always names rvSubWidget.
    missingId: {
      id = R.id.rvSubWidget;
      RecyclerView rvSubWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvSubWidget == null) {
        break missingId;
      }

      // The cast runs only after rvSubWidget is found.
      return new WidgetSubwidgetBinding((ConstraintLayout) rootView, rvSubWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
