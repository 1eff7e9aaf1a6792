package app.flow;

import com.branelor.global.messages.ui.models.BranelorUserUI;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserListInvoker implements Function2 {
   public final int kind;
   public final Function2 callback;

   public UserListInvoker(Function2 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object user, Object items) {
      switch(this.kind) {
      case 0:
         return this.invoke((BranelorUserUI)user, (List)items);
      default:
         return this.invoke((BranelorUserUI)user, (List)items);
      }
   }

   /**
    * Both kinds forward unchanged to callback. Its return value is dropped and Unit is returned.
    * The casts fail for a user that is not BranelorUserUI or items that are not a List.
    */
   public final Object invoke(BranelorUserUI user, List items) {
      this.callback.invoke(user, items);
      return Unit.INSTANCE;
   }
}
