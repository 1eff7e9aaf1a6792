/*
 * Turns each ChatIdHolder it receives into a ListReceivedAction dispatched to the ChannelListener.
 * getValueOrNull yields a List or null, and null is replaced by Js.C_2.A so the action is always
 * built. invoke makes a fresh copy through create holding the holder in value and runs it at once
 * without suspending.
 */
package app.chat.thread;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.mappers.MapperUtilsKt;
import results.ChatIdHolder;

import java.util.List;

public final class ThreadMembersListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ChannelListener viewModel;

    public ThreadMembersListAction(ChannelListener channelListener, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.viewModel = channelListener;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ThreadMembersListAction action = new ThreadMembersListAction(this.viewModel, continuation);
        action.value = object;
        return action;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ThreadMembersListAction)this.create((ChatIdHolder)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(object);
        // A non-null value that is not a List fails this cast with ClassCastException.
        List list = (List) MapperUtilsKt.getValueOrNull((ChatIdHolder) this.value);
        if (list == null) {
            // Covers the null case so dispatch never receives a null list.
            list = Js.C_2.A;
        }
        ListReceivedAction action = new ListReceivedAction(list);
        this.viewModel.dispatch(action);
        return Unit.INSTANCE;
    }
}
