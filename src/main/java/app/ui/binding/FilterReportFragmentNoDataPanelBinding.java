/*
 * Binds the no-data panel of the report filter screen and exposes one child view, emptyView.
 * FilterReportFragmentBinding builds it from the panel root it found, and it can also be inflated
 * alone.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Panel included by the layout of FilterReportFragmentBinding, with the views its callers reach
 * through it.
 */
public final class FilterReportFragmentNoDataPanelBinding implements ViewBinding {
  /**
   * Root of the panel. bind casts to LinearLayout, so the panel's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class under R.id.emptyView without a class
   * cast failure.
   */
  @NonNull
  public final View emptyView;

  private FilterReportFragmentNoDataPanelBinding(@NonNull LinearLayout rootView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterReportFragmentNoDataPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the panel detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterReportFragmentNoDataPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done separately and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.filter_report_fragment_no_data_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterReportFragmentNoDataPanelBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Only one lookup can fail here, so a throw always names R.id.emptyView.
    missingId: {
      id = R.id.emptyView;
      // The search goes below rootView and skips the root, so the view with this id must sit
      // inside the panel.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new FilterReportFragmentNoDataPanelBinding((LinearLayout) rootView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
