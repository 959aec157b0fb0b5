/*
 * Wraps the arrangement-option item layout, whose root is a RelativeLayout holding one
 * DashboardLabelTextView, and exposes that label as a field. inflate builds the view tree and
 * passes its root to bind. bind looks the label up by id and either returns a binding or throws an
 * exception naming the absent id. The constructor is private, so bind is the only way to get an
 * instance.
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

public final class ArrangementWidgetOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DashboardLabelTextView tvArrangeWidgetTitle;

  private ArrangementWidgetOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull DashboardLabelTextView tvArrangeWidgetTitle) {
    this.rootView = rootView;
    this.tvArrangeWidgetTitle = tvArrangeWidgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrangementWidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. Adding happens only in the next step, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lay_dashboard_arrangement_widget_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrangementWidgetOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast requires the root itself to be a RelativeLayout. The same object fills both of
      // the constructor's layout slots.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvArrangeWidgetTitle;
      DashboardLabelTextView tvArrangeWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangeWidgetTitle == null) {
        break missingId;
      }

      return new ArrangementWidgetOptionBinding(rootLayout, rootLayout, tvArrangeWidgetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
