/*
 * Suspend block that runs a stored Function0 once. invoke builds a fresh copy bound to the given
 * completion and runs invokeSuspend on that copy, which rethrows a failed resume result and then
 * calls the action.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import result.ResultUtils;

public final class ActionCoroutine extends SuspendLambda implements Function1<Object, Object> {
   public final Function0 action;

   public ActionCoroutine(Function0 action, Continuation completion) {
      super(1, completion);
      this.action = action;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // Only action carries over to the copy, so invoke runs the copy and not the receiver.
      return new ActionCoroutine(this.action, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      ActionCoroutine coroutine = (ActionCoroutine)this.create((Continuation)completion);
      coroutine.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
