package app.privacy;

import c1.d_2;

import cd.a_2;

import dd.h_2;
import kotlin.jvm.internal.Intrinsics;

import rc.c_2;

// Exposes a function as an up-navigation listener.
public final class NavigationState implements d_2.b_2, h_2 {
   /**
    * The wrapped state is returned by a() and is what equals and hashCode compare.
    */
   private final a_2 state;

   public NavigationState(a_2 state) {
      this.state = state;
   }

   @Override
   public final c_2<?> a() {
      return this.state;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // Equality compares a() of both sides, and hashCode uses the same value, so the two stay
      // consistent.
      if (other instanceof d_2.b_2 && other instanceof h_2) {
         equal = Intrinsics.areEqual(this.a(), ((h_2)other).a());
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }

   @Override
   public final boolean onNavigateUp() {
      // The state's result is cast to Boolean, so it must return a non-null Boolean or this
      // throws.
      return (Boolean)this.state.a();
   }
}
