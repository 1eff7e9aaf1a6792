/*
 * Holds the suspended state of ContentSlot.flush: the slots keep values, including a Mutex, across
 * a suspension. invokeSuspend stores the resumed value, sets label's sign bit and re-enters flush
 * with this object.
 */
package app.coroutine;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {
    public Object L$0;
    public Mutex L$1;
    public Object result;
    public int label;
    public final ContentSlot this$0;

    public FlushContinuation(ContentSlot owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.flush(this);
    }
}
