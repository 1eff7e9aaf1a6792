/*
 * Holds the label and resume result for a suspended emit on a DiscardingCollector; resuming calls
 * emit again with this object.
 */
package app.messages.contacts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmptyStateRetry extends ContinuationImpl {

    public int label;
    public Object result;

    public final DiscardingCollector collector;

    public EmptyStateRetry(DiscardingCollector discardingCollector, Continuation continuation) {
        super(continuation);
        this.collector = discardingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The label first gains its top bit, so 2 becomes 0x80000002; whatever emit returns is not
        // passed on, and Unit is returned.
        this.collector.emit(null, this);
        return Unit.INSTANCE;
    }
}
