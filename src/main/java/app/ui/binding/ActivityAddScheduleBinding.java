/*
 * Wraps the inflated activity_add_schedule layout, exposing nested bindings for the included email
 * and FTP sections plus an edit text, three radio-button components and six text views. The
 * inflate overloads produce the view tree and pass its root to bind. bind resolves every view by
 * id, first the two included sections and then the single views, and constructs the binding only
 * if none is missing. Any missing view ends in a NullPointerException that names its resource id,
 * so an instance always holds non-null references.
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
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_add_schedule, with the
 * views its callers use: AddScheduleActivity.
 */
public final class ActivityAddScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included section under R.id.layEmail; its child views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final AddScheduleLayEmailBinding layEmail;

  @NonNull
  public final AddScheduleLayFtpBinding layFtp;

  @NonNull
  public final ReportDetailEditText rdEtReportName;

  @NonNull
  public final ReportDetailRadioButton rdRbAction;

  @NonNull
  public final ReportDetailRadioButton rdRbFileFormat;

  @NonNull
  public final ReportDetailRadioButton rdRbReportType;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvDateRange;

  @NonNull
  public final ReportDetailTextView rdTvGenerationTime;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailTextView rdTvScheduleType;

  /**
   * Private, so it is reached only from bind once all twelve values after rootView are known to be
   * non-null.
   */
  private ActivityAddScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AddScheduleLayEmailBinding layEmail,
      @NonNull AddScheduleLayFtpBinding layFtp,
      @NonNull ReportDetailEditText rdEtReportName,
      @NonNull ReportDetailRadioButton rdRbAction,
      @NonNull ReportDetailRadioButton rdRbFileFormat,
      @NonNull ReportDetailRadioButton rdRbReportType,
      @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ReportDetailTextView rdTvDateRange,
      @NonNull ReportDetailTextView rdTvGenerationTime,
      @NonNull ReportDetailTextView rdTvObject,
      @NonNull ReportDetailTextView rdTvScheduleType) {
    this.rootView = rootView;
    this.layEmail = layEmail;
    this.layFtp = layFtp;
    this.rdEtReportName = rdEtReportName;
    this.rdRbAction = rdRbAction;
    this.rdRbFileFormat = rdRbFileFormat;
    this.rdRbReportType = rdRbReportType;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvDateRange = rdTvDateRange;
    this.rdTvGenerationTime = rdTvGenerationTime;
    this.rdTvObject = rdTvObject;
    this.rdTvScheduleType = rdTvScheduleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, as for setContentView, so the inflater does not apply the layout
   * params declared on the XML root.
   */
  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root for bind to cast. The
    // optional attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScheduleBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Lookups run in the order below and the first null one wins. With layFtp and rdTvObject both
    // absent, id is R.id.layFtp when the block is left.
    missingId: {
      id = R.id.layEmail;
      // Included sections are fetched as plain View and handed to their nested binding's bind,
      // which wraps them.
      View layEmailView = ViewBindings.findChildViewById(rootView, id);
      if (layEmailView == null) {
        break missingId;
      }
      // Constructed before the remaining lookups, so a nested bind that throws does so before the
      // later views are checked. Its exception is not converted into the missing-view message.
      AddScheduleLayEmailBinding layEmail = AddScheduleLayEmailBinding.bind(layEmailView);

      id = R.id.layFtp;
      View layFtpView = ViewBindings.findChildViewById(rootView, id);
      if (layFtpView == null) {
        break missingId;
      }
      AddScheduleLayFtpBinding layFtp = AddScheduleLayFtpBinding.bind(layFtpView);

      id = R.id.rdEtReportName;
      ReportDetailEditText rdEtReportName = ViewBindings.findChildViewById(rootView, id);
      if (rdEtReportName == null) {
        break missingId;
      }

      // ReportDetailRadioButton results rely on the unchecked generic cast, as every other lookup
      // does. A different view class under this id fails with ClassCastException.
      id = R.id.rdRbAction;
      ReportDetailRadioButton rdRbAction = ViewBindings.findChildViewById(rootView, id);
      if (rdRbAction == null) {
        break missingId;
      }

      id = R.id.rdRbFileFormat;
      ReportDetailRadioButton rdRbFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (rdRbFileFormat == null) {
        break missingId;
      }

      id = R.id.rdRbReportType;
      ReportDetailRadioButton rdRbReportType = ViewBindings.findChildViewById(rootView, id);
      if (rdRbReportType == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvDateRange;
      ReportDetailTextView rdTvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rdTvDateRange == null) {
        break missingId;
      }

      id = R.id.rdTvGenerationTime;
      ReportDetailTextView rdTvGenerationTime = ViewBindings.findChildViewById(rootView, id);
      if (rdTvGenerationTime == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
      if (rdTvObject == null) {
        break missingId;
      }

      id = R.id.rdTvScheduleType;
      ReportDetailTextView rdTvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvScheduleType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityAddScheduleBinding((LinearLayout) rootView,
          layEmail,
          layFtp,
          rdEtReportName,
          rdRbAction,
          rdRbFileFormat,
          rdRbReportType,
          rdTvBranch,
          rdTvCompany,
          rdTvDateRange,
          rdTvGenerationTime,
          rdTvObject,
          rdTvScheduleType);
    }
    // Converts the stored numeric id to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
