/*
 * Wraps a plain Function0 as a one-argument suspend lambda: each call builds a fresh copy bound to
 * the given continuation and runs the action once, returning Unit.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RefreshAction extends SuspendLambda implements Function1<Object, Object> {
    public final Function0 action;

    public RefreshAction(Function0 function0, Continuation continuation) {
        super(1, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Only the action is copied, so each run gets its own coroutine frame.
        return new RefreshAction(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // The only argument must be a Continuation; any other type makes the cast throw
        // ClassCastException.
        return ((RefreshAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; an exception thrown by the action propagates to the
        // caller.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
