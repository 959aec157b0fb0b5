/*
 * Builds the two navigation actions that leave the prepaid payment screen: one to object selection
 * with no arguments, and one to the confirmation screen carrying a PaymentOverviewItem. Both are
 * reached through the static Companion. The confirmation action is a private NavDirections type
 * that null-checks the item, fixes its action id at construction and turns the item into a Bundle
 * only when getArguments runs.
 */
package app.payment2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.PaymentOverviewItem;

public final class AddPaymentPrepaidFragmentDirections {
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

      return new ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(paymentData);
    }

    @NotNull
    public final NavDirections actionToSelectObjectPaymentFragment() {
      // Needs no arguments, so the library's action-only directions type is enough here.
      return new ActionOnlyNavDirections(R.id.action_addPaymentPrepaidFragment_to_selectObjectPaymentFragment);
    }
  }

  private static final class ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment
      implements NavDirections {
    private final PaymentOverviewItem paymentData;

    private final int actionId;

    public ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(
  @NotNull
  PaymentOverviewItem paymentData) {
      Intrinsics.checkNotNullParameter(paymentData, "paymentData");
      this.paymentData = paymentData;
      actionId = R.id.action_addPaymentPrepaidFragment_to_paymentConfirmationFragment;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Picks the Bundle form from the item's run-time type: Parcelable first, then Serializable,
      // both under the "paymentData" key. If neither applies, getArguments throws
      // UnsupportedOperationException rather than return a Bundle without the item.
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
      if (!(object instanceof ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment)) {
        return false;
      }
      ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment that = (ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment) object;
      // Only the item is compared; actionId is the same constant for every instance, so leaving it
      // out keeps equals and hashCode in step.
      if (!Intrinsics.areEqual(paymentData, that.paymentData)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return paymentData.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
      return "ActionAddPaymentPrepaidFragmentToPaymentConfirmationFragment(paymentData=" + paymentData + ")";
    }
  }
}
