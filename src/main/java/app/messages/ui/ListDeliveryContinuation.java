/*
 * Suspend lambda that forwards an ArrayList to a stored callback. create captures the value in
 * collected on a fresh instance that shares the same callback, and invoke runs that instance at
 * once. invokeSuspend casts collected back to ArrayList, passes it to onResult, then returns Unit.
 */
package app.messages.ui;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListDeliveryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object collected;
    public final Function1<? super ArrayList, Unit> onResult;

    public ListDeliveryContinuation(Function1<? super ArrayList, Unit> flowCallback, Continuation continuation) {
        super(2, continuation);
        this.onResult = flowCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ListDeliveryContinuation flowDeliver = new ListDeliveryContinuation(this.onResult, completion);
        flowDeliver.collected = value;
        return flowDeliver;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not an ArrayList fails this cast with ClassCastException before the
        // callback runs.
        ListDeliveryContinuation single = (ListDeliveryContinuation) create((ArrayList<Object>) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        single.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object rawResult) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(rawResult);
        ArrayList items = (ArrayList) this.collected;
        // The list reaches the callback unchanged, including when it is empty; a null collected is
        // passed through as null.
        this.onResult.invoke(items);
        return Unit.INSTANCE;
    }
}
