/*
 * Binds the lay_report_date_filter layout, whose root is a ConstraintLayout, and exposes its
 * RecyclerView as dateRangeList. inflate creates the layout and passes the root to bind. bind
 * requires appBarLayout9, rvDateRange and toolbar in that order and throws naming the first one
 * absent. The app bar and toolbar must exist but are not kept as fields.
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

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.widget.CustomToolbar;

public final class ReportDateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dateRangeList;

  /**
   * appBarLayout9 and toolbar are accepted but not stored; they can be found again through
   * getRoot().
   */
  private ReportDateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout9, @NonNull RecyclerView rvDateRange,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.dateRangeList = rvDateRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params; attachment happens
    // in the next step. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.lay_report_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDateFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout9;
      AppBarLayout appBarLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout9 == null) {
        break missingId;
      }

      id = R.id.rvDateRange;
      RecyclerView rvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rvDateRange == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // CustomToolbar is a project class; a view of another type under R.id.toolbar throws
      // ClassCastException at this assignment rather than producing the missing-view message.
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ReportDateFilterBinding((ConstraintLayout) rootView, appBarLayout9, rvDateRange,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
