/*
 * Holds the label and resume result for a suspended emit on a SuspendCaseInvoker; resuming calls
 * emit again with this object.
 */
package app.messages.contacts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemRetryState extends ContinuationImpl {

    public int label;
    public Object result;

    public final SuspendCaseInvoker invoker;

    public ItemRetryState(SuspendCaseInvoker suspendCaseInvoker, Continuation continuation) {
        super(continuation);
        this.invoker = suspendCaseInvoker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so label 2 becomes 0x80000002; emit receives
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }
}
