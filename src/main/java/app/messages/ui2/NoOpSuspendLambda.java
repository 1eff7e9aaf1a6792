/*
 * Implements a suspend function whose only parameter is its continuation and whose body does
 * nothing except check the incoming result before returning Unit. invoke obtains a new instance
 * from create and runs that body at once with Unit, so no suspension happens.
 */
package app.messages.ui2;

import continuations.ContinuationImpl;
import functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ResultUtils;
import kotlin.Unit;

public final class NoOpSuspendLambda extends ContinuationImpl implements Function1 {
    public NoOpSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The first superclass argument is fixed at 1 here, regardless of the value this instance
        // was built with.
        return new NoOpSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        noOpSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
