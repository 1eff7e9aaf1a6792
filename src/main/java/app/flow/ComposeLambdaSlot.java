/*
 * Composable body behind two static instances that do the same work. invoke(Object,Object) unboxes
 * the changed flags and passes them to invoke(Composer,int), which either emits the call or skips
 * the group.
 */
package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.common.AppColors;

public final class ComposeLambdaSlot implements Function2 {
   public static final ComposeLambdaSlot FIRST_INSTANCE = new ComposeLambdaSlot(0);
   public static final ComposeLambdaSlot SECOND_INSTANCE = new ComposeLambdaSlot(1);
   public final int kind;

   public ComposeLambdaSlot(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Both branches are identical, so kind has no effect on what is drawn.
      switch(this.kind) {
      case 0:
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      default:
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
      // example, changed 2 can skip, while changed 0 or 3 always draws.
      if((changed & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
         a0.u1_2.a(gi.V.B(2131231041, composer, 0), hl.u0_2.N(composer, 2132017568), null, AppColors.contentColor, composer, 3072, 4);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }
}
