/*
 * Resumption continuation for the handler's h: invokeSuspend records the result, flags labelState,
 * then calls h again with null and this continuation.
 */
package app.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.flow.FlowCollectorWrapper;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final FlowCollectorWrapper handler;
    public Object result;
    public int labelState;

    public FlowCollectContinuation(FlowCollectorWrapper handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the low bits intact, so a label of 2 reads as 0x80000002
        // afterwards.
        this.labelState |= Integer.MIN_VALUE;
        return this.handler.h(null, this);
    }
}
