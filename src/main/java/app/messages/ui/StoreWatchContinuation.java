/*
 * Continuation that stores each resume result and re-enters load on the ClassworkSource it
 * captured, with null and this continuation as arguments. Only owner is fixed; result and
 * labelBits change on every resume.
 */
package app.messages.ui;

import app.classwork.data.ClassworkSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreWatchContinuation extends ContinuationImpl {
    public int labelBits;
    public ClassworkSource store;
    public Object result;
    /**
     * Set only in the constructor; invokeSuspend calls load on this, whatever the store field
     * holds.
     */
    public final ClassworkSource owner;

    public StoreWatchContinuation(
        final ClassworkSource classworkSource, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = classworkSource;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
