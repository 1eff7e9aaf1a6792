/*
 * Dispatches one ActionCount, built from the thread and message ids, to the ChannelListener each
 * time it is invoked. The ids and the listener are fixed at construction and copied into every new
 * instance made by create. The CoroutineScope argument is only type-checked, and invokeSuspend
 * finishes without suspending.
 */
package app.chat.thread;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThreadMessageSelectedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String threadId;
    public final String messageId;
    public final ChannelListener viewModel;

    public ThreadMessageSelectedAction(ChannelListener channelListener, String string, String string2, Continuation continuationImpl) {
        super(2, continuationImpl);
        this.viewModel = channelListener;
        this.threadId = string;
        this.messageId = string2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is dropped, so a copy depends only on the captured listener and ids.
        return new ThreadMessageSelectedAction(this.viewModel, this.threadId, this.messageId, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ThreadMessageSelectedAction)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(object);
        // Either id may be null here, because nothing checks them before the action is built.
        ActionCount actionCount = new ActionCount(this.threadId, this.messageId);
        this.viewModel.dispatch(actionCount);
        return Unit.INSTANCE;
    }
}
