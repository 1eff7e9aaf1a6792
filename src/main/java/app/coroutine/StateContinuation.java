/*
 * Holds the suspended state of ContentSlot.updateState, keeping two values and a Mutex across a
 * suspension. On resumption it sets label's sign bit and re-enters updateState with a null
 * argument and this object.
 */
package app.coroutine;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Mutex L$2;
    public Object result;
    public int label;
    public final ContentSlot this$0;

    public StateContinuation(ContentSlot owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateState(null, this);
    }
}
