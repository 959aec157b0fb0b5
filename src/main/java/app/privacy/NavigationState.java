/*
 * Wraps a Kotlin no-argument function as an up-navigation listener, and onNavigateUp invokes it
 * and casts its result to Boolean. Equality and hash code follow the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package app.privacy;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

// Exposes a function as an up-navigation listener.
public final class NavigationState implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
   private final Function0 state;

   public NavigationState(Function0 state) {
      this.state = state;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.state;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Both interfaces must match before delegates are compared, and any other object is unequal.
      if (other instanceof AppBarConfiguration.OnNavigateUpListener && other instanceof FunctionAdapter) {
         equal = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final boolean onNavigateUp() {
      // Throws if the function returns null or a non-Boolean.
      return (Boolean)this.state.invoke();
   }
}
