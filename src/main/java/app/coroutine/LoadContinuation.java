/*
 * Holds the suspended state of ContentSlot.load, keeping the slot and a LoadRequest across a
 * suspension. On resumption it sets label's sign bit and re-enters load with a null request and
 * this object.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import loading.LoadRequest;

public final class LoadContinuation extends ContinuationImpl {
    public ContentSlot L$0;
    public LoadRequest L$1;
    public Object result;
    public int label;
    public final ContentSlot this$0;

    public LoadContinuation(ContentSlot owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
