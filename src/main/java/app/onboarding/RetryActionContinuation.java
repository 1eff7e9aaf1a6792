/*
 * Suspend-lambda wrapper for a Function0. invoke makes a new instance bound to the caller's
 * continuation and runs its body, which calls the action a single time and returns Unit with no
 * suspension point.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Qs.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RetryActionContinuation extends SuspendLambda implements Function1 {
    public final Function0 action;

    public RetryActionContinuation(Function0 function0, Continuation continuation) {
        super(1, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RetryActionContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RetryActionContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        // The action runs within invoke on the calling thread, and any exception it throws escapes
        // to that caller.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
