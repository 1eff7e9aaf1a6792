/*
 * Suspend lambda of two arguments whose body only passes its input to ri.o_2.x and returns Unit,
 * so it completes without suspending.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyCollectorLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Casts the first argument to Bu.j_2, so any other type fails here, then runs a fresh copy
        // rather than this instance.
        return ((EmptyCollectorLambda) this.create((Bu.j_2) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        return Unit.INSTANCE;
    }

    public EmptyCollectorLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
