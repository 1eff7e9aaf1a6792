/*
 * Bridges the resumption of a suspended StateCollector.emit call: the value it is resumed with is
 * kept in result, and emit is entered again with null and this continuation.
 */
package app.messages.ui2;

import continuations.BaseContinuation;
import coroutines.Continuation;

public final class SaveContinuation extends BaseContinuation {

    public Object result;

    /**
     * Resume point for the collector; label 0 becomes -2147483648 after resumption.
     */
    public int label;

    public final StateCollector collector;

    public SaveContinuation(StateCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the collector
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
