/*
 * Carries the resume value and a label for ChatStore.load, and calls load again with itself
 * whenever it is resumed.
 */
package app.chat.thread;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import store.ChatStore;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public final ChatStore source;
    public int label;

    public RepositoryContinuation(ChatStore entry, Continuation continuation) {
        super(continuation);
        this.source = entry;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit and keeps the rest: a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
