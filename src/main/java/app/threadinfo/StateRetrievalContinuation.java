/*
 * Holds saved state for a suspended ChannelInfoViewModel.fetchChannelWithMembers call. On
 * resumption it stores the result, sets the high bit of flags, and calls that method again with
 * the same view model, 0, null and this continuation.
 */
package app.threadinfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateRetrievalContinuation extends ContinuationImpl {
    public final ChannelInfoViewModel channelStore;
    public ChannelInfoViewModel store;
    public int savedInt;
    public Object result;
    public int flags;
    public StateRetrievalContinuation(final ChannelInfoViewModel channelStore, final ContinuationImpl continuation) {
        super(continuation);
        this.channelStore = channelStore;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return ChannelInfoViewModel.fetchChannelWithMembers(this.channelStore, 0, null, this);
    }
}
