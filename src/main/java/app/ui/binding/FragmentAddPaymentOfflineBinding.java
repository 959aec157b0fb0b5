/*
 * Binds the offline payment entry screen: a toolbar, a submit button and sixteen
 * ReportDetailTextView fields. inflate builds the layout and passes its root to bind. bind
 * resolves eighteen ids in a fixed order, and the toolbar id, R.id.layToolbar, is a nested layout
 * checked again by ToolbarBinding.bind. The first view not found, at either level, makes bind
 * throw an exception naming its id. A binding that is returned therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Hand-written binding (the generated one is missing) for R.layout.fragment_add_payment_offline,
 * with the views its callers use: AddPaymentOfflineFragment, BindingInflater.
 */
public final class FragmentAddPaymentOfflineBinding implements ViewBinding {
  /**
   * Root of the screen. bind casts to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first, so its absence is reported ahead of any other absent view.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * All et and tv fields share the type ReportDetailTextView, so the layout must declare that
   * class, or a subclass, under each of their ids, or the assignment cast in bind fails.
   */
  @NonNull
  public final ReportDetailTextView etAdditionalInfo;

  @NonNull
  public final ReportDetailTextView etBankName;

  @NonNull
  public final ReportDetailTextView etChequeNo;

  @NonNull
  public final ReportDetailTextView etEmail;

  @NonNull
  public final ReportDetailTextView etMobileNo;

  @NonNull
  public final ReportDetailTextView etName;

  @NonNull
  public final ReportDetailTextView etReferenceNo;

  /**
   * Nested binding over the toolbar root. It is resolved between the et and tv fields in bind.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final ReportDetailTextView tvAdmin;

  @NonNull
  public final ReportDetailTextView tvBillAmount;

  @NonNull
  public final ReportDetailTextView tvChequeDate;

  @NonNull
  public final ReportDetailTextView tvCompany;

  @NonNull
  public final ReportDetailTextView tvDuration;

  @NonNull
  public final ReportDetailTextView tvPaymentMethod;

  @NonNull
  public final ReportDetailTextView tvReseller;

  @NonNull
  public final ReportDetailTextView tvVehicle;

  private FragmentAddPaymentOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit,
      @NonNull ReportDetailTextView etAdditionalInfo,
      @NonNull ReportDetailTextView etBankName,
      @NonNull ReportDetailTextView etChequeNo,
      @NonNull ReportDetailTextView etEmail,
      @NonNull ReportDetailTextView etMobileNo,
      @NonNull ReportDetailTextView etName,
      @NonNull ReportDetailTextView etReferenceNo,
      @NonNull ToolbarBinding layToolbar,
      @NonNull ReportDetailTextView tvAdmin,
      @NonNull ReportDetailTextView tvBillAmount,
      @NonNull ReportDetailTextView tvChequeDate,
      @NonNull ReportDetailTextView tvCompany,
      @NonNull ReportDetailTextView tvDuration,
      @NonNull ReportDetailTextView tvPaymentMethod,
      @NonNull ReportDetailTextView tvReseller,
      @NonNull ReportDetailTextView tvVehicle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAdditionalInfo = etAdditionalInfo;
    this.etBankName = etBankName;
    this.etChequeNo = etChequeNo;
    this.etEmail = etEmail;
    this.etMobileNo = etMobileNo;
    this.etName = etName;
    this.etReferenceNo = etReferenceNo;
    this.layToolbar = layToolbar;
    this.tvAdmin = tvAdmin;
    this.tvBillAmount = tvBillAmount;
    this.tvChequeDate = tvChequeDate;
    this.tvCompany = tvCompany;
    this.tvDuration = tvDuration;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvReseller = tvReseller;
    this.tvVehicle = tvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params. Attaching
    // then happens only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_payment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentOfflineBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // Eighteen lookups share this block. The first null breaks out with id still set, which skips
    // the constructor and every later lookup.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAdditionalInfo;
      ReportDetailTextView etAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (etAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.etBankName;
      ReportDetailTextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etChequeNo;
      ReportDetailTextView etChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (etChequeNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // If both etEmail and tvVehicle are absent, only etEmail is reported, because its lookup
      // breaks out first.
      ReportDetailTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      ReportDetailTextView etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etName;
      ReportDetailTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etReferenceNo;
      ReportDetailTextView etReferenceNo = ViewBindings.findChildViewById(rootView, id);
      if (etReferenceNo == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layToolbarView == null) {
        break missingId;
      }
      // A toolbar lacking its own children throws here, naming the inner id, before any tv field
      // is looked up.
      ToolbarBinding layToolbar = ToolbarBinding.bind(layToolbarView);

      id = R.id.tvAdmin;
      ReportDetailTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvBillAmount;
      ReportDetailTextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tvChequeDate;
      ReportDetailTextView tvChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeDate == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      ReportDetailTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ReportDetailTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      ReportDetailTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvReseller;
      ReportDetailTextView tvReseller = ViewBindings.findChildViewById(rootView, id);
      if (tvReseller == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      ReportDetailTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups and the toolbar bind succeed, so no field of the
      // new binding is null.
      return new FragmentAddPaymentOfflineBinding((LinearLayout) rootView,
          btnSubmit,
          etAdditionalInfo,
          etBankName,
          etChequeNo,
          etEmail,
          etMobileNo,
          etName,
          etReferenceNo,
          layToolbar,
          tvAdmin,
          tvBillAmount,
          tvChequeDate,
          tvCompany,
          tvDuration,
          tvPaymentMethod,
          tvReseller,
          tvVehicle);
    }
    // The message gives the resource name of the lookup that failed, for example the one ending in
    // id/tvChequeDate when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
