/*
 * Adapts a no-argument action into a one-argument suspend lambda. invoke builds a fresh instance
 * bound to the given continuation and runs its invokeSuspend, which calls the action once and
 * returns Unit; nothing in between suspends.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Qs.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvokeContinuation extends SuspendLambda implements Function1 {
    public final Function0 action;

    public ActionInvokeContinuation(Function0 function0, Continuation continuation) {
        super(1, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each invocation gets its own instance sharing the same action, so nothing carries over
        // between continuations.
        return new ActionInvokeContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActionInvokeContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
