/*
 * Gives typed access to the activity_invoice views: six ReportDetailEditText fields and twelve
 * ReportDetailTextView fields, all found by id under a LinearLayout root. inflate turns the layout
 * into views and delegates to bind. bind checks every id in a fixed order. It either builds the
 * binding through the private constructor or throws an exception naming the first id it could not
 * find. Instances only hold view references, so whatever the invoice shows or edits is read and
 * written by the caller through these fields.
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
 * Hand-written binding (the generated one is missing) for R.layout.activity_invoice, with the
 * views its callers use: BindingInflater, InvoiceActivity.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned unchanged by getRoot. It is kept
   * private, unlike the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The et fields are ReportDetailEditText and the tv fields are ReportDetailTextView. The layout
   * must use these classes for the ids, because bind assigns each lookup result to the declared
   * type without checking it.
   */
  @NonNull
  public final ReportDetailEditText etCharges;

  @NonNull
  public final ReportDetailEditText etInitialPayment;

  @NonNull
  public final ReportDetailEditText etPayableAmount;

  @NonNull
  public final ReportDetailEditText etRefundableAmount;

  @NonNull
  public final ReportDetailEditText etTax;

  @NonNull
  public final ReportDetailEditText etTotalAmount;

  @NonNull
  public final ReportDetailTextView tvAddress;

  @NonNull
  public final ReportDetailTextView tvContactNo;

  @NonNull
  public final ReportDetailTextView tvDuration;

  @NonNull
  public final ReportDetailTextView tvEmail;

  @NonNull
  public final ReportDetailTextView tvInitialRentDuration;

  @NonNull
  public final ReportDetailTextView tvInvoiceNumber;

  @NonNull
  public final ReportDetailTextView tvName;

  @NonNull
  public final ReportDetailTextView tvRentTime;

  @NonNull
  public final ReportDetailTextView tvReturnTime;

  @NonNull
  public final ReportDetailTextView tvTravelDistance;

  @NonNull
  public final ReportDetailTextView tvTravelDuration;

  @NonNull
  public final ReportDetailTextView tvVehicle;

  /**
   * Takes the root first, then the views in field order. bind passes them by position, so swapping
   * two parameters of the same type would silently swap fields, for example etTax with
   * etTotalAmount, with no compile error.
   */
  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText etCharges,
      @NonNull ReportDetailEditText etInitialPayment,
      @NonNull ReportDetailEditText etPayableAmount,
      @NonNull ReportDetailEditText etRefundableAmount,
      @NonNull ReportDetailEditText etTax,
      @NonNull ReportDetailEditText etTotalAmount,
      @NonNull ReportDetailTextView tvAddress,
      @NonNull ReportDetailTextView tvContactNo,
      @NonNull ReportDetailTextView tvDuration,
      @NonNull ReportDetailTextView tvEmail,
      @NonNull ReportDetailTextView tvInitialRentDuration,
      @NonNull ReportDetailTextView tvInvoiceNumber,
      @NonNull ReportDetailTextView tvName,
      @NonNull ReportDetailTextView tvRentTime,
      @NonNull ReportDetailTextView tvReturnTime,
      @NonNull ReportDetailTextView tvTravelDistance,
      @NonNull ReportDetailTextView tvTravelDuration,
      @NonNull ReportDetailTextView tvVehicle) {
    this.rootView = rootView;
    this.etCharges = etCharges;
    this.etInitialPayment = etInitialPayment;
    this.etPayableAmount = etPayableAmount;
    this.etRefundableAmount = etRefundableAmount;
    this.etTax = etTax;
    this.etTotalAmount = etTotalAmount;
    this.tvAddress = tvAddress;
    this.tvContactNo = tvContactNo;
    this.tvDuration = tvDuration;
    this.tvEmail = tvEmail;
    this.tvInitialRentDuration = tvInitialRentDuration;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvName = tvName;
    this.tvRentTime = tvRentTime;
    this.tvReturnTime = tvReturnTime;
    this.tvTravelDistance = tvTravelDistance;
    this.tvTravelDuration = tvTravelDuration;
    this.tvVehicle = tvVehicle;
  }

  /**
   * Returns the same LinearLayout that bind received. Its LinearLayout return type spares callers
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the returned root is
   * not yet in any view hierarchy.
   */
  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent. The
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // Attaching calls addView on parent, so attachToParent = true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, so a missing view is reported by its id.
    int id;
    // A break from any check jumps past the return to the throw below. id keeps the value set just
    // before the failed lookup.
    missingId: {
      // The eighteen checks run in field order, and the first null ends the block. If both tvEmail
      // and tvName are missing, only tvEmail is reported.
      id = R.id.etCharges;
      // The lookup searches below the root, and the result is cast to ReportDetailEditText by type
      // inference. A view of another class under this id fails with ClassCastException here, not
      // with the missing-view message.
      ReportDetailEditText etCharges = ViewBindings.findChildViewById(rootView, id);
      if (etCharges == null) {
        break missingId;
      }

      id = R.id.etInitialPayment;
      ReportDetailEditText etInitialPayment = ViewBindings.findChildViewById(rootView, id);
      if (etInitialPayment == null) {
        break missingId;
      }

      id = R.id.etPayableAmount;
      ReportDetailEditText etPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (etPayableAmount == null) {
        break missingId;
      }

      id = R.id.etRefundableAmount;
      ReportDetailEditText etRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRefundableAmount == null) {
        break missingId;
      }

      id = R.id.etTax;
      ReportDetailEditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.etTotalAmount;
      ReportDetailEditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ReportDetailTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContactNo;
      ReportDetailTextView tvContactNo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNo == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ReportDetailTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      ReportDetailTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvInitialRentDuration;
      ReportDetailTextView tvInitialRentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialRentDuration == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      ReportDetailTextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      ReportDetailTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRentTime;
      ReportDetailTextView tvRentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTime == null) {
        break missingId;
      }

      id = R.id.tvReturnTime;
      ReportDetailTextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      ReportDetailTextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      ReportDetailTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      ReportDetailTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The LinearLayout cast can still
      // throw ClassCastException if the layout's root is a different view group.
      return new ActivityInvoiceBinding((LinearLayout) rootView,
          etCharges,
          etInitialPayment,
          etPayableAmount,
          etRefundableAmount,
          etTax,
          etTotalAmount,
          tvAddress,
          tvContactNo,
          tvDuration,
          tvEmail,
          tvInitialRentDuration,
          tvInvoiceNumber,
          tvName,
          tvRentTime,
          tvReturnTime,
          tvTravelDistance,
          tvTravelDuration,
          tvVehicle);
    }
    // Reached only through a break. Example: if etTax is the first missing view, the five earlier
    // lookups succeed and id holds R.id.etTax. The message becomes the fixed prefix followed by a
    // name of the form package:id/etTax.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers never receive a binding with absent views. getResourceName throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
