/*
 * Continuation that, when resumed, saves the result, marks labelState and re-enters the handler's
 * h with a null value and itself.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowCollectorWrapper;

public final class CollectContinuation extends ContinuationImpl {
    public final FlowCollectorWrapper handler;
    public Object result;
    public int labelState;

    public CollectContinuation(FlowCollectorWrapper handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the top bit and keeps the lower bits; for example,
        // label 1 becomes 0x80000001.
        this.labelState |= Integer.MIN_VALUE;
        return this.handler.h(null, this);
    }
}
