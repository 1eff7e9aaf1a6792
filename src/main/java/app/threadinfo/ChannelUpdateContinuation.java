/*
 * Carries the state of a suspended ChannelDataSource.emit call. Resuming stores the result, sets
 * label's high bit, and re-enters emit with a null value and this continuation.
 */
package app.threadinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelUpdateContinuation extends ContinuationImpl {
    public final ChannelDataSource dataSource;
    public Object result;
    public int label;
    public ChannelUpdateContinuation(final ChannelDataSource dataSource, final Continuation continuation) {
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
