/*
 * Binds a scheduled-report row holding a single report name text. inflate loads the row layout and
 * passes it to bind, which checks the text exists and wraps it with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;

/**
 * Row of the scheduled report detail list (ScheduleReportAdapter).
 */
public final class ScheduleReportDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; the row has no other bound views.
   */
  @NonNull
  public final AppCompatTextView reportName;

  private ScheduleReportDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView reportName) {
    this.rootView = rootView;
    this.reportName = reportName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleReportDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleReportDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.schedule_report_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleReportDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has a single break, taken only when reportName is absent.
    missingId: {
      id = R.id.reportName;
      AppCompatTextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ScheduleReportDetailItemBinding((ConstraintLayout) rootView, reportName);
    }
    // The message carries the full resource name ending in id/reportName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
