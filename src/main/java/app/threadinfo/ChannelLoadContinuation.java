/*
 * Holds saved state for a suspended ChannelDataSource.emit call. On resumption it records the
 * result, sets the high bit of label, and calls emit again with a null value and this
 * continuation.
 */
package app.threadinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelLoadContinuation extends ContinuationImpl {
    public final ChannelDataSource dataSource;
    public Object result;
    public int label;
    public ChannelLoadContinuation(final ChannelDataSource dataSource, final Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.emit(null, this);
    }
}
