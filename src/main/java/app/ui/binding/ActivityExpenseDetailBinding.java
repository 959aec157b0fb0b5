/*
 * Wraps the expense detail layout and keeps sixteen of its views: a reference number field and its
 * info text, plus report detail edit, radio and text components. bind looks up each id in
 * constructor order and stops at the first one missing, throwing a NullPointerException that names
 * it. Only when all sixteen are found does it build the binding. The top view must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.activity_expense_detail, with
 * the views its callers use: BindingInflater, ExpenseDetailActivity.
 */
public final class ActivityExpenseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain AppCompatEditText, unlike the report detail edit components below.
   */
  @NonNull
  public final AppCompatEditText etReferenceNumber;

  /**
   * The first of five ReportDetailEditText fields; all five share a type, so only their ids tell
   * them apart.
   */
  @NonNull
  public final ReportDetailEditText rdEtAmount;

  @NonNull
  public final ReportDetailEditText rdEtDescription;

  @NonNull
  public final ReportDetailEditText rdEtFilledLiter;

  @NonNull
  public final ReportDetailEditText rdEtOdometer;

  @NonNull
  public final ReportDetailEditText rdEtWorkHour;

  @NonNull
  public final ReportDetailRadioButton rdRbCategory;

  /**
   * The first of eight ReportDetailTextView fields; they also share a type, so a mix-up among them
   * is not caught by the compiler.
   */
  @NonNull
  public final ReportDetailTextView rdTvAttachment;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvExpenseSubType;

  @NonNull
  public final ReportDetailTextView rdTvExpenseType;

  @NonNull
  public final ReportDetailTextView rdTvFromDate;

  @NonNull
  public final ReportDetailTextView rdTvObject;

  @NonNull
  public final ReportDetailTextView rdTvToDate;

  @NonNull
  public final AppCompatTextView referenceInfo;

  /**
   * Arguments are positional; swapping two of the same type, such as rdTvFromDate and rdTvToDate,
   * compiles and binds each field to the other view.
   */
  private ActivityExpenseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etReferenceNumber,
      @NonNull ReportDetailEditText rdEtAmount,
      @NonNull ReportDetailEditText rdEtDescription,
      @NonNull ReportDetailEditText rdEtFilledLiter,
      @NonNull ReportDetailEditText rdEtOdometer,
      @NonNull ReportDetailEditText rdEtWorkHour,
      @NonNull ReportDetailRadioButton rdRbCategory,
      @NonNull ReportDetailTextView rdTvAttachment,
      @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany,
      @NonNull ReportDetailTextView rdTvExpenseSubType,
      @NonNull ReportDetailTextView rdTvExpenseType,
      @NonNull ReportDetailTextView rdTvFromDate,
      @NonNull ReportDetailTextView rdTvObject,
      @NonNull ReportDetailTextView rdTvToDate,
      @NonNull AppCompatTextView referenceInfo) {
    this.rootView = rootView;
    this.etReferenceNumber = etReferenceNumber;
    this.rdEtAmount = rdEtAmount;
    this.rdEtDescription = rdEtDescription;
    this.rdEtFilledLiter = rdEtFilledLiter;
    this.rdEtOdometer = rdEtOdometer;
    this.rdEtWorkHour = rdEtWorkHour;
    this.rdRbCategory = rdRbCategory;
    this.rdTvAttachment = rdTvAttachment;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvExpenseSubType = rdTvExpenseSubType;
    this.rdTvExpenseType = rdTvExpenseType;
    this.rdTvFromDate = rdTvFromDate;
    this.rdTvObject = rdTvObject;
    this.rdTvToDate = rdTvToDate;
    this.referenceInfo = referenceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expense_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseDetailBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Sixteen lookups run in the same order as the constructor parameters, so keeping the two
    // orders aligned makes a wrong pairing easy to spot.
    missingId: {
      id = R.id.etReferenceNumber;
      // The generic lookup casts at this assignment; a view with this id but another class throws
      // ClassCastException, not the missing-view error.
      AppCompatEditText etReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNumber == null) {
        break missingId;
      }

      // Amount through work hour are all ReportDetailEditText, so only the id decides which field
      // each view fills.
      id = R.id.rdEtAmount;
      ReportDetailEditText rdEtAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdEtAmount == null) {
        break missingId;
      }

      id = R.id.rdEtDescription;
      ReportDetailEditText rdEtDescription = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDescription == null) {
        break missingId;
      }

      id = R.id.rdEtFilledLiter;
      ReportDetailEditText rdEtFilledLiter = ViewBindings.findChildViewById(rootView, id);
      if (rdEtFilledLiter == null) {
        break missingId;
      }

      id = R.id.rdEtOdometer;
      ReportDetailEditText rdEtOdometer = ViewBindings.findChildViewById(rootView, id);
      if (rdEtOdometer == null) {
        break missingId;
      }

      id = R.id.rdEtWorkHour;
      ReportDetailEditText rdEtWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (rdEtWorkHour == null) {
        break missingId;
      }

      id = R.id.rdRbCategory;
      // The only radio component; its class must match in the layout, or the cast at this
      // assignment fails.
      ReportDetailRadioButton rdRbCategory = ViewBindings.findChildViewById(rootView, id);
      if (rdRbCategory == null) {
        break missingId;
      }

      // Attachment through to-date are all ReportDetailTextView, in constructor order.
      id = R.id.rdTvAttachment;
      ReportDetailTextView rdTvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rdTvAttachment == null) {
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

      id = R.id.rdTvExpenseSubType;
      ReportDetailTextView rdTvExpenseSubType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvExpenseSubType == null) {
        break missingId;
      }

      id = R.id.rdTvExpenseType;
      ReportDetailTextView rdTvExpenseType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvExpenseType == null) {
        break missingId;
      }

      id = R.id.rdTvFromDate;
      ReportDetailTextView rdTvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvFromDate == null) {
        break missingId;
      }

      id = R.id.rdTvObject;
      ReportDetailTextView rdTvObject = ViewBindings.findChildViewById(rootView, id);
      if (rdTvObject == null) {
        break missingId;
      }

      id = R.id.rdTvToDate;
      ReportDetailTextView rdTvToDate = ViewBindings.findChildViewById(rootView, id);
      if (rdTvToDate == null) {
        break missingId;
      }

      // The last lookup, so reaching the constructor means every one of the sixteen views exists.
      id = R.id.referenceInfo;
      AppCompatTextView referenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (referenceInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a LinearLayout.
      return new ActivityExpenseDetailBinding((LinearLayout) rootView,
          etReferenceNumber,
          rdEtAmount,
          rdEtDescription,
          rdEtFilledLiter,
          rdEtOdometer,
          rdEtWorkHour,
          rdRbCategory,
          rdTvAttachment,
          rdTvBranch,
          rdTvCompany,
          rdTvExpenseSubType,
          rdTvExpenseType,
          rdTvFromDate,
          rdTvObject,
          rdTvToDate,
          referenceInfo);
    }
    // For example, if rdTvObject is absent, fourteen lookups pass, id is left at R.id.rdTvObject,
    // and rdTvToDate and referenceInfo are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
