/*
 * Supplies the single navigation action from the offline payment screen to object selection
 * through a static Companion instance, whose public constructor takes an unused argument and calls
 * the private one.
 */
package app.payment2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.rmadeindia.rvms.bike.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AddPaymentOfflineFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final NavDirections actionToSelectObjectPaymentFragment() {
      // Carries no arguments; only the action id is set.
      return new ActionOnlyNavDirections(R.id.action_addPaymentOfflineFragment_to_selectObjectPaymentFragment);
    }
  }
}
