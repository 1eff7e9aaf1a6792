/*
 * Implements a suspend function that takes only a continuation; its body does no work beyond
 * passing the incoming result to throwOnFailure, and it finishes with Unit. invoke gets a fresh
 * instance from create and runs the body directly with Unit instead of suspending.
 */
package app.messages.ui2;

import continuations.ContinuationImpl;
import functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ResultUtils;
import kotlin.Unit;

public final class ErrorStateLambda extends ContinuationImpl implements Function1 {
    public ErrorStateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Always passes 1 as the first superclass argument, whatever value built this instance.
        return new ErrorStateLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ErrorStateLambda errorStateLambda = (ErrorStateLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        errorStateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
