/*
 * Binds the place-order form layout. inflate creates the tree from R.layout.activity_place_order
 * with a CoordinatorLayout root, and bind resolves thirteen child ids in a fixed order before
 * building the binding. Six text inputs, one radio button and five labels are handed to callers as
 * public final fields, while the app bar is required but not stored. When any lookup returns null,
 * bind throws a NullPointerException naming that id, so a binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rmadeindia.rvms.bike.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class PlaceOrderBinding implements ViewBinding {

  /**
   * Held privately and returned by getRoot as a CoordinatorLayout, so callers need no cast.
   */
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final ReportDetailEditText addressInput;

  @NonNull public final ReportDetailEditText contactNumberInput;

  @NonNull public final ReportDetailEditText emailInput;

  @NonNull public final ReportDetailEditText initialPaymentInput;

  @NonNull public final ReportDetailEditText nameInput;

  @NonNull public final ReportDetailEditText rentDurationInput;

  @NonNull public final ReportDetailRadioButton idProofRadio;

  @NonNull public final ReportDetailTextView attachmentLabel;

  @NonNull public final ReportDetailTextView chargesLabel;

  @NonNull public final ReportDetailTextView remainingPaymentLabel;

  @NonNull public final ReportDetailTextView scaleLabel;

  @NonNull public final ReportDetailTextView vehicleLabel;

  /**
   * Private so that only bind can construct it. Its parameter order matches the call at the end of
   * bind, and the appBarLayout argument is accepted but not assigned.
   */
  private PlaceOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailEditText addressInput,
      @NonNull ReportDetailEditText contactNumberInput,
      @NonNull ReportDetailEditText emailInput,
      @NonNull ReportDetailEditText initialPaymentInput, @NonNull ReportDetailEditText nameInput,
      @NonNull ReportDetailEditText rentDurationInput,
      @NonNull ReportDetailRadioButton idProofRadio,
      @NonNull ReportDetailTextView attachmentLabel,
      @NonNull ReportDetailTextView chargesLabel,
      @NonNull ReportDetailTextView remainingPaymentLabel,
      @NonNull ReportDetailTextView scaleLabel,
      @NonNull ReportDetailTextView vehicleLabel) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.contactNumberInput = contactNumberInput;
    this.emailInput = emailInput;
    this.initialPaymentInput = initialPaymentInput;
    this.nameInput = nameInput;
    this.rentDurationInput = rentDurationInput;
    this.idProofRadio = idProofRadio;
    this.attachmentLabel = attachmentLabel;
    this.chargesLabel = chargesLabel;
    this.remainingPaymentLabel = remainingPaymentLabel;
    this.scaleLabel = scaleLabel;
    this.vehicleLabel = vehicleLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned binding's root stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, and the
    // parent, if any, is used only for layout parameters. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups run alphabetically by id name, so when rdEtEmail and rdTvVehicle are both missing,
    // rdEtEmail is the one reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rdEtAddress;
      ReportDetailEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.rdEtContactNumber;
      ReportDetailEditText contactNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberInput == null) {
        break missingId;
      }

      id = R.id.rdEtEmail;
      ReportDetailEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.rdEtInitialPayment;
      ReportDetailEditText initialPaymentInput = ViewBindings.findChildViewById(rootView, id);
      if (initialPaymentInput == null) {
        break missingId;
      }

      id = R.id.rdEtName;
      ReportDetailEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.rdEtRentDuration;
      ReportDetailEditText rentDurationInput = ViewBindings.findChildViewById(rootView, id);
      if (rentDurationInput == null) {
        break missingId;
      }

      id = R.id.rdRbIdProof;
      // The assignment casts the found view to ReportDetailRadioButton. A view with this id of
      // another class throws ClassCastException here, not the missing-view exception.
      ReportDetailRadioButton idProofRadio = ViewBindings.findChildViewById(rootView, id);
      if (idProofRadio == null) {
        break missingId;
      }

      id = R.id.rdTvAttachment;
      ReportDetailTextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.rdTvCharges;
      ReportDetailTextView chargesLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargesLabel == null) {
        break missingId;
      }

      id = R.id.rdTvRemainingPayment;
      ReportDetailTextView remainingPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingPaymentLabel == null) {
        break missingId;
      }

      id = R.id.rdTvScale;
      ReportDetailTextView scaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (scaleLabel == null) {
        break missingId;
      }

      id = R.id.rdTvVehicle;
      ReportDetailTextView vehicleLabel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      // This CoordinatorLayout cast is the only check on the root's class, so any other root
      // throws ClassCastException at this point.
      return new PlaceOrderBinding((CoordinatorLayout) rootView, appBarLayout, addressInput,
          contactNumberInput, emailInput, initialPaymentInput, nameInput, rentDurationInput,
          idProofRadio, attachmentLabel, chargesLabel, remainingPaymentLabel, scaleLabel,
          vehicleLabel);
    }
    // Only a break reaches here, leaving id at the lookup that returned null. getResourceName
    // turns that id into package:id/entry text, so a missing rdTvCharges yields a message ending
    // in id/rdTvCharges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
