/*
 * Forwards chat events to the adapter's draftEvents. invoke makes a fresh copy through create with
 * the Event in value, and invokeSuspend passes that Event to draftEvents.n only when its content
 * text is not empty. Nothing suspends, so the forward happens during invoke.
 */
package app.chat.thread;

import app.messages.common.Event;
import info.ChatInfo;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DraftTextCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final EmitFunctionAdapter viewModel;

    public DraftTextCollector(EmitFunctionAdapter continuationImpl, Continuation continuation) {
        super(2, continuation);
        this.viewModel = continuationImpl;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        DraftTextCollector continuationImpl = new DraftTextCollector(this.viewModel, continuation);
        continuationImpl.value = object;
        return continuationImpl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DraftTextCollector)this.create((Event)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(object);
        Event event = (Event)this.value;
        // The content must be a ChatInfo with non-null text. An empty string (length 0) is
        // dropped, while even a single space counts and is forwarded.
        if (((ChatInfo)event.content).text.length() > 0) {
            Bu.L0_2 sink = this.viewModel.draftEvents;
            sink.n(null, (Object)event);
        }
        return Unit.INSTANCE;
    }
}
