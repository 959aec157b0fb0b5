/*
 * Builds the navigation action from the post-paid payment screen to the confirmation screen,
 * carrying one PaymentOverviewItem. Callers go through the static Companion, which null-checks the
 * item and wraps it in a private NavDirections type. That type fixes its action id in the
 * constructor and packs the item into a Bundle only when getArguments is called.
 */
package app.payment2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.PaymentOverviewItem;

public final class AddPaymentPostPaidFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final NavDirections actionToPaymentConfirmationFragment(
  @NotNull
  PaymentOverviewItem paymentData) {
      Intrinsics.checkNotNullParameter(paymentData, "paymentData");

      return new ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment(paymentData);
    }
  }

  private static final class ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment
      implements NavDirections {
    private final PaymentOverviewItem paymentData;

    private final int actionId;

    public ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment(
  @NotNull
  PaymentOverviewItem paymentData) {
      Intrinsics.checkNotNullParameter(paymentData, "paymentData");
      this.paymentData = paymentData;
      actionId = R.id.action_addPaymentPostPaidFragment_to_paymentConfirmationFragment;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The item's type is checked at run time: Parcelable is tried first, then Serializable, and
      // both store the item under the "paymentData" key. A type that is neither makes getArguments
      // throw instead of returning a Bundle without the item.
      if (Parcelable.class.isAssignableFrom(PaymentOverviewItem.class)) {
        result.putParcelable("paymentData", (Parcelable) (Object) this.paymentData);
      } else if (Serializable.class.isAssignableFrom(PaymentOverviewItem.class)) {
        result.putSerializable("paymentData", (Serializable) this.paymentData);
      } else {
        throw new UnsupportedOperationException(PaymentOverviewItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      return result;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (!(object instanceof ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment)) {
        return false;
      }
      ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment that = (ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment) object;
      // Only the item is compared; actionId is the same constant for every instance, so leaving it
      // out cannot make two equal items differ.
      if (!Intrinsics.areEqual(paymentData, that.paymentData)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the item's hash alone, matching what equals compares.
      return paymentData.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
      return "ActionAddPaymentPostPaidFragmentToPaymentConfirmationFragment(paymentData=" + paymentData + ")";
    }
  }
}
