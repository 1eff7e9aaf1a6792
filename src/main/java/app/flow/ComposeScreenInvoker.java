/*
 * Restart lambda that calls one of two q_2 methods again with the values captured at construction:
 * kind 0 calls q_2.m and any other kind calls q_2.g. Each call passes the saved list, click
 * callback, modifier and two booleans, followed by the current composer, the recomputed changed
 * flags and the unchanged default flags.
 */
package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenInvoker implements Function2 {
   public final int kind;
   public final boolean $enabled;
   public final int $flags2;
   public final int $flagsB;
   public final List $items;
   public final Function1 $onClick;
   public final Modifier $modifier;
   public final boolean $visible;

   /**
    * flags is stored as $flags2 and defaultFlags as $flagsB. Both are passed on after the
    * composer, in that order.
    */
   public ComposeScreenInvoker(List items, Function1 onClick, Modifier modifier, boolean enabled, boolean visible, int flags, int defaultFlags, int kind) {
      this.kind = kind;
      this.$items = items;
      this.$onClick = onClick;
      this.$modifier = modifier;
      this.$enabled = enabled;
      this.$visible = visible;
      this.$flags2 = flags;
      this.$flagsB = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0: {
         Composer scope = (Composer)composer;
         // ORs 1 into the saved flags before updateChangedFlags. For example, a saved value of 6
         // becomes 7, and 7 stays 7.
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags2 | 1);
         // Default-parameter bits pass through untouched.
         int defaultFlags = this.$flagsB;
         kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.m(this.$items, this.$onClick, this.$modifier, this.$enabled, this.$visible, scope, updatedFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer scope = (Composer)composer;
         int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags2 | 1);
         int defaultFlags = this.$flagsB;
         kotlin.reflect.jvm.internal.impl.resolve.scopes.q_2.g(this.$items, this.$onClick, this.$modifier, this.$enabled, this.$visible, scope, updatedFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
