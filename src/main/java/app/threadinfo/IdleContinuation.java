/*
 * A one-argument suspend lambda that does no work. invoke builds a fresh instance through create,
 * runs its body, and returns Unit. The body only checks the resumed value before returning and
 * never suspends, so each call completes at once.
 */
package app.threadinfo;

import result.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class IdleContinuation extends SuspendLambda implements Function1<Object, Object> {
    public IdleContinuation(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        // create always passes arity 1, whatever arity this instance was built with, so every copy
        // it makes is a one-argument lambda.
        return new IdleContinuation(1, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        final IdleContinuation idleContinuation = (IdleContinuation)this.create((Continuation)o);
        final Unit unit = Unit.INSTANCE;
        idleContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        return Unit.INSTANCE;
    }
}
