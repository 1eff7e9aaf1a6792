/*
 * Two-argument suspend lambda whose body does no work. create builds a new instance with arity 2,
 * and invoke runs that instance once. invokeSuspend passes its input to ri.o_2.x and returns Unit.
 */
package app.messages.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmptySuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        // The collector is cast and then dropped; only the completion reaches the new instance,
        // and the caller always gets Unit back.
        EmptySuspendLambda emptySuspendLambda = (EmptySuspendLambda) create((Bu.j_2) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        emptySuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(it);
        return Unit.INSTANCE;
    }

    public EmptySuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
