/*
 * Resumes ChannelDataSource.h: invokeSuspend saves its argument in result and calls h again with
 * null and this object.
 */
package app.threadinfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelDataSource dataSource;

    public ThreadContinuation(ChannelDataSource dataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit, so the low bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.h(null, this);
    }
}
