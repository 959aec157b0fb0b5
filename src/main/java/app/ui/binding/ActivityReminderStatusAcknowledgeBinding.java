/*
 * Binds the four ReportDetailTextView fields of activity_reminder_status_acknowledge (date, days,
 * distance, hour) under a LinearLayout root. inflate inflates the layout and passes its root to
 * bind. bind finds the views one at a time in a fixed order and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException naming the first missing id.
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
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for
 * R.layout.activity_reminder_status_acknowledge, with the views its callers use:
 * ReminderStatusAcknowledgeActivity.
 */
public final class ActivityReminderStatusAcknowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailTextView dateView;

  @NonNull
  public final ReportDetailTextView daysView;

  @NonNull
  public final ReportDetailTextView distanceView;

  @NonNull
  public final ReportDetailTextView hourView;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityReminderStatusAcknowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailTextView dateView,
      @NonNull ReportDetailTextView daysView,
      @NonNull ReportDetailTextView distanceView,
      @NonNull ReportDetailTextView hourView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.daysView = daysView;
    this.distanceView = distanceView;
    this.hourView = hourView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams, because attachToRoot is false;
    // attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_reminder_status_acknowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Checks run in the order dateView, daysView, distanceView, hourView. If only hourView is
    // missing, the first three lookups pass, id ends as R.id.hourView, and that name appears in
    // the exception.
    missingId: {
      id = R.id.dateView;
      ReportDetailTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.daysView;
      ReportDetailTextView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      id = R.id.distanceView;
      ReportDetailTextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.hourView;
      ReportDetailTextView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityReminderStatusAcknowledgeBinding((LinearLayout) rootView,
          dateView,
          daysView,
          distanceView,
          hourView);
    }
    // Reached only by a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
