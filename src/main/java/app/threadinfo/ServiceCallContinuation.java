/*
 * Saved state for a suspended ServiceCollector.emit call. On resumption it stores the result, sets
 * the high bit of label, and re-enters emit with a null value and this continuation.
 */
package app.threadinfo;

import app.collectors.ServiceCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public final ServiceCollector service;
    public Object result;
    public int label;
    public ServiceCallContinuation(final ServiceCollector service, final Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.emit(null, this);
    }
}
