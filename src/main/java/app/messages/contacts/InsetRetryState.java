/*
 * Holds the label and resume result for a suspended emit on a FlowCollectorWrapper; resuming calls
 * emit again with this object.
 */
package app.messages.contacts;

import app.flow.FlowCollectorWrapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsetRetryState extends ContinuationImpl {

    public int label;
    public Object result;

    public final FlowCollectorWrapper continuation;

    public InsetRetryState(FlowCollectorWrapper flowCollectorWrapper, Continuation continuation) {
        super(continuation);
        this.continuation = flowCollectorWrapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so label 1 becomes 0x80000001; emit then gets
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.continuation.emit(null, this);
    }
}
