/*
 * Binds the dashboard arrangement widget item, whose root is a RelativeLayout, and exposes only
 * its widget-name label. inflate always inflates detached, then adds the root to the parent itself
 * if asked. bind requires both tvWidgetName and a child with the ID view, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

import welratec.trakzee.widget.DashboardLabelTextView;

public final class DashboardArrangementWidgetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashboardLabelTextView tvWidgetName;

  /**
   * bind checks that the view argument exists, but the constructor does not store it.
   */
  private DashboardArrangementWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DashboardLabelTextView tvWidgetName, @NonNull View view) {
    this.rootView = rootView;
    this.tvWidgetName = tvWidgetName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardArrangementWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.lay_dashboard_arrangement_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardArrangementWidgetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      DashboardLabelTextView tvWidgetName = ViewBindings.findChildViewById(rootView, R.id.tvWidgetName);
      if (tvWidgetName == null) {
        id = R.id.tvWidgetName;
        break missingId;
      }

      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It runs
      // only after both lookups have succeeded.
      return new DashboardArrangementWidgetItemBinding((RelativeLayout) rootView, tvWidgetName, view);
    }
    // Resolves the recorded ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
