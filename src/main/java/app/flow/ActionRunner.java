/*
 * Zero-argument callback that sends one fixed event to a ChatScreenStore, chosen by kind: 0 sends
 * RefreshEvent, 1 sends ClearEvent, and any other value sends ToggleEvent.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
   public final int kind;
   public final ChatScreenStore store;

   public ActionRunner(ChatScreenStore store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         this.store.dispatch(RefreshEvent.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         this.store.dispatch(ClearEvent.INSTANCE);
         return Unit.INSTANCE;
      // Negative and unknown kinds also land here.
      default:
         this.store.dispatch(ToggleEvent.INSTANCE);
         return Unit.INSTANCE;
      }
   }
}
