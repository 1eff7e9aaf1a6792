// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up name (the chat calls' coroutine bodies,
// app/chat/api): the made-up-package SuspendLambda stand-in, made with its arity and completion.
package continuations;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends Qs.SuspendLambda {
    public ContinuationImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}
