/*
 * A suspend lambda that receives channel values and forwards each one to the channel info view
 * model, wrapped in a ChannelUpdateReceived event. invoke builds a fresh instance through create,
 * stores the channel on it, and runs the body immediately. The body never suspends, so every call
 * completes synchronously with Unit.
 */
package app.threadinfo;

import result.ResultUtils;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelInfoViewModel store;
    public Object channel;
    public ChannelEventCollector(final ChannelInfoViewModel store, final Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override
    public final Continuation create(final Object channel, final Continuation continuation) {
        final ChannelEventCollector channelEventCollector = new ChannelEventCollector(this.store, continuation);
        channelEventCollector.channel = channel;
        return channelEventCollector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Channel here, so any other type fails with
        // ClassCastException before an event is built.
        final ChannelEventCollector channelEventCollector = (ChannelEventCollector)this.create((Channel)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        channelEventCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        // The channel is read from the copy's own field, which create set, so concurrent
        // invocations do not overwrite each other's value.
        final Channel channel = (Channel)this.channel;
        this.store.onEvent(new ChannelUpdateReceived(channel));
        return Unit.INSTANCE;
    }
}
