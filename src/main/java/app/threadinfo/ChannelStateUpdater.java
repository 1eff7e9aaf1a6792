/*
 * A suspend lambda that, for each channel it receives, updates the channel info view model's state
 * with a new ChannelRefParams. That value is built from the channel's cid and id, the position
 * fixed at construction, and a flag that is true when the channel is hidden or frozen. The new
 * state is built with ChannelState.copy from the current state. The body never suspends, so invoke
 * finishes synchronously with Unit.
 */
package app.threadinfo;

import app.booleans.BoolUtils;
import app.results.ResultUtils;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChannelStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelInfoViewModel store;
    public final int position;

    public Object channel;

    /**
     * The position is copied into every instance that create makes, so all channels handled
     * through one lambda share the same position.
     */
    public ChannelStateUpdater(final int position, final Continuation continuation, final ChannelInfoViewModel store) {
        super(2, continuation);
        this.store = store;
        this.position = position;
    }

    @Override
    public final Continuation create(final Object channel, final Continuation continuation) {
        final ChannelStateUpdater channelStateUpdater = new ChannelStateUpdater(this.position, continuation, this.store);
        channelStateUpdater.channel = channel;
        return channelStateUpdater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ChannelStateUpdater channelStateUpdater = (ChannelStateUpdater)this.create((Channel)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        channelStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        final Channel channel = (Channel)this.channel;
        final ChannelInfoViewModel channelInfoViewModel = this.store;
        // State is read through the view model's static accessor when each channel arrives, so the
        // copy starts from the state current at that moment, not a captured one.
        final ChannelState state = ChannelInfoViewModel.stateOf(channelInfoViewModel);
        final String cid = channel.getCid();
        final String id = channel.getId();
        // The hidden flag goes through BoolUtils.isTrue before being or-ed with getFrozen, so the
        // flag passed to ChannelRefParams is true when either condition holds.
        channelInfoViewModel.updateState(ChannelState.copy(state, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, new ChannelRefParams(cid, this.position, id, BoolUtils.isTrue(channel.getHidden()) || channel.getFrozen()), false, null, false, null, 8126463));
        return Unit.INSTANCE;
    }
}
