/*
 * Inflates or wraps the sub widget arrangement layout and keeps its root LinearLayout with an
 * emptyView and a recyclerView found beneath it. The inflate overloads lead into bind, which alone
 * calls the private constructor and only after both lookups return a view, so the fields are never
 * null. emptyView is held as a plain View, so a view of any class with that id satisfies bind.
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
 * R.layout.fragment_dashboard_sub_widget_arrangement, with the views its callers use:
 * DashboardSubWidgetFragment.
 */
public final class FragmentDashboardSubWidgetArrangementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View: the lookup in bind accepts any view class for this id, and callers must
   * cast to reach anything beyond View's own methods.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDashboardSubWidgetArrangementBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; the parent only shapes layout params, and the root is
    // added below only on request. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard_sub_widget_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The first null lookup leaves the block with id still set to that view's id. For example, if
    // emptyView is present and recyclerView is not, the error names recyclerView.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException before
      // the binding exists.
      return new FragmentDashboardSubWidgetArrangementBinding((LinearLayout) rootView,
          emptyView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
