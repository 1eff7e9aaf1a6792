/*
 * Compose content for a UserMetadataFragment, built from two kinds of this class. Kind 1
 * (drawScreen) passes ContentHost.render a lambda that wraps a kind 0 instance. Kind 0
 * (drawSurface) calls a0.M2_2.a with AppColors.background and a content lambda made from
 * ComposeContentLambda(fragment, 25).
 */
package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.branelor.global.messages.ui.usermetadata.UserMetadataFragment;
import host.ContentHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screens.ComposeContentLambda;
import app.ui.common.AppColors;

public final class UserMetadataComposable implements Function2 {
   public final int kind;
   public final UserMetadataFragment fragment;

   public UserMetadataComposable(UserMetadataFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Every kind other than 0 takes the drawScreen path.
      switch(this.kind) {
      case 0:
         this.drawSurface((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      default:
         this.drawScreen((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   public final void drawSurface(Composer composer, int changed) {
      // Skips only when the low two bits of changed are 2 and the composer is skipping.
      if((changed & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
         long background = AppColors.background;
         // The modifier comes from Modifier.Companion with 1.0F, and the colour argument is
         // AppColors.background. The other optional arguments are null, 0 or 0L.
         a0.M2_2.a(androidx.compose.foundation.layout.c_2.c(Modifier.Companion, 1.0F), null, null, null, null, 0, background, 0L, null, m0.c_2.d(1423981658, new ComposeContentLambda(this.fragment, 25), composer), composer, 806879238, 446);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }

   public final void drawScreen(Composer composer, int changed) {
      if((changed & 3) != 2 || !((ComposerImpl)composer).getSkipping()) {
         // Wraps a new kind 0 instance for the same fragment with m0.c_2.d, then passes it to
         // ContentHost.render.
         ContentHost.render(m0.c_2.d(835805579, new UserMetadataComposable(this.fragment, 0), composer), composer, 384);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }
}
