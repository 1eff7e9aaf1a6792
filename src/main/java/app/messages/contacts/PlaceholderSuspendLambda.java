/*
 * Two-argument suspend lambda whose body passes its incoming result to ri.o_2.x and returns Unit,
 * finishing without ever suspending.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlaceholderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaceholderSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // The first argument must be a Bu.j_2 or the cast throws; create ignores it and a new
        // instance runs the body each call.
        return ((PlaceholderSuspendLambda) this.create((Bu.j_2) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        return Unit.INSTANCE;
    }

    public PlaceholderSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
