/*
 * Binds add_schedule_lay_ftp: four ReportDetailEditText fields, for the host address, password,
 * port and user name, under a LinearLayout root. inflate inflates the layout and passes its root
 * to bind. bind looks up the four fields one by one in a fixed order and constructs the binding
 * only after all succeed. On the first missing view it throws a NullPointerException carrying that
 * view's resource name.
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

/**
 * Panel included by the layout of ActivityAddScheduleBinding, with the views its callers reach
 * through it.
 */
public final class AddScheduleLayFtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtHostAddress;

  @NonNull
  public final ReportDetailEditText rdEtPassword;

  @NonNull
  public final ReportDetailEditText rdEtPort;

  @NonNull
  public final ReportDetailEditText rdEtUserName;

  /**
   * Private; bind is the only caller, and it passes views that have already been found.
   */
  private AddScheduleLayFtpBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtHostAddress,
      @NonNull ReportDetailEditText rdEtPassword,
      @NonNull ReportDetailEditText rdEtPort,
      @NonNull ReportDetailEditText rdEtUserName) {
    this.rootView = rootView;
    this.rdEtHostAddress = rdEtHostAddress;
    this.rdEtPassword = rdEtPassword;
    this.rdEtPort = rdEtPort;
    this.rdEtUserName = rdEtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleLayFtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddScheduleLayFtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies the root's LayoutParams, because attachToRoot is false; adding
    // the view happens through addView below.
    View root = inflater.inflate(R.layout.add_schedule_lay_ftp, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleLayFtpBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in the order host address, password, port, user name. If the first two are found
    // but rdEtPort is absent, id is R.id.rdEtPort at the break, rdEtUserName is never searched
    // for, and the exception names rdEtPort.
    missingId: {
      id = R.id.rdEtHostAddress;
      ReportDetailEditText rdEtHostAddress = ViewBindings.findChildViewById(rootView, id);
      if (rdEtHostAddress == null) {
        break missingId;
      }

      id = R.id.rdEtPassword;
      ReportDetailEditText rdEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (rdEtPassword == null) {
        break missingId;
      }

      id = R.id.rdEtPort;
      ReportDetailEditText rdEtPort = ViewBindings.findChildViewById(rootView, id);
      if (rdEtPort == null) {
        break missingId;
      }

      id = R.id.rdEtUserName;
      ReportDetailEditText rdEtUserName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtUserName == null) {
        break missingId;
      }

      // Reached only when all four fields were found; the cast requires a LinearLayout root.
      return new AddScheduleLayFtpBinding((LinearLayout) rootView,
          rdEtHostAddress,
          rdEtPassword,
          rdEtPort,
          rdEtUserName);
    }
    // Runs only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
