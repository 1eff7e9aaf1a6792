/*
 * Continuation object for a suspending SuspendCaseInvoker.invoke call; resuming stores the result
 * in L$0 and re-enters invoke with null and this object.
 */
package app.messages.contacts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
    public Object L$0;

    public int label;

    public final SuspendCaseInvoker this$0;

    public ResetContinuation(SuspendCaseInvoker this_, Continuation continuation) {
        super(continuation);
        this.this$0 = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the sign bit of label and keeps its lower bits before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
