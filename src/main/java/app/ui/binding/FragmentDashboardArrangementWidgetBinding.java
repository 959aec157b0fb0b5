/*
 * Inflates or wraps the dashboard arrangement layout and holds its root LinearLayout with two
 * RecyclerViews found under it, rvWidgetOptions and rvWidgets. Either inflate overload finishes in
 * bind, which is the only path to the private constructor. bind looks up each view with
 * ViewBindings.findChildViewById and stops at the first id that is missing, throwing a
 * NullPointerException that names it. As a result, no instance ever has an unset field.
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
 * Hand-written binding (the generated one is missing) for
 * R.layout.fragment_dashboard_arrangement_widget, with the views its callers use:
 * ArrangementWidgetInflater, DashboardArrangementWidgetFragment.
 */
public final class FragmentDashboardArrangementWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWidgetOptions;

  @NonNull
  public final RecyclerView rvWidgets;

  private FragmentDashboardArrangementWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWidgetOptions,
      @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    this.rvWidgetOptions = rvWidgetOptions;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent's type shape the root's layout
    // params, and this method keeps control of attaching. A true flag with a null parent fails
    // inside addView.
    View root = inflater.inflate(R.layout.fragment_dashboard_arrangement_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // rvWidgetOptions is looked up before rvWidgets, so when both are absent the error names
    // rvWidgetOptions and the second lookup never runs.
    missingId: {
      id = R.id.rvWidgetOptions;
      RecyclerView rvWidgetOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetOptions == null) {
        break missingId;
      }

      id = R.id.rvWidgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDashboardArrangementWidgetBinding((LinearLayout) rootView,
          rvWidgetOptions,
          rvWidgets);
    }
    // The resource name of the id that failed, in package:type/entry form, becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
