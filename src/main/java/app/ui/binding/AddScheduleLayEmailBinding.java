/*
 * Binds add_schedule_lay_email: two ReportDetailEditText fields, for the message and the subject,
 * and one ReportDetailTextView for the email, under a LinearLayout root. inflate inflates and
 * delegates to bind. bind looks up rdEtMessage, rdEtSubject and rdTvEmail in that order and throws
 * a NullPointerException with the first missing id's resource name. Only the private constructor
 * sets the final fields, so a binding exists only when all three views were found.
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
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Panel included by the layout of ActivityAddScheduleBinding, with the views its callers reach
 * through it.
 */
public final class AddScheduleLayEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind and never reassigned.
   */
  @NonNull
  public final ReportDetailEditText rdEtMessage;

  @NonNull
  public final ReportDetailEditText rdEtSubject;

  @NonNull
  public final ReportDetailTextView rdTvEmail;

  private AddScheduleLayEmailBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtMessage,
      @NonNull ReportDetailEditText rdEtSubject,
      @NonNull ReportDetailTextView rdTvEmail) {
    this.rootView = rootView;
    this.rdEtMessage = rdEtMessage;
    this.rdEtSubject = rdEtSubject;
    this.rdTvEmail = rdTvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleLayEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScheduleLayEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides LayoutParams; the root joins the parent
    // only through addView below.
    View root = inflater.inflate(R.layout.add_schedule_lay_email, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleLayEmailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // The order is fixed: if rdEtMessage is missing, the other two are never looked up, and
    // R.id.rdEtMessage is what gets reported.
    missingId: {
      id = R.id.rdEtMessage;
      ReportDetailEditText rdEtMessage = ViewBindings.findChildViewById(rootView, id);
      if (rdEtMessage == null) {
        break missingId;
      }

      id = R.id.rdEtSubject;
      ReportDetailEditText rdEtSubject = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSubject == null) {
        break missingId;
      }

      id = R.id.rdTvEmail;
      ReportDetailTextView rdTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rdTvEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new AddScheduleLayEmailBinding((LinearLayout) rootView,
          rdEtMessage,
          rdEtSubject,
          rdTvEmail);
    }
    // Reached only through a break, while id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
