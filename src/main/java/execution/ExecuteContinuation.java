package execution;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of app.chat2.ChatCallback's suspending execute, as the decompiled interface names it: a coroutine
 * continuation like the project's other ones. No file implements execute, so no subclass keeps any state yet.
 */
public abstract class ExecuteContinuation extends ContinuationImpl {
    public ExecuteContinuation(Continuation completion) {
        super(completion);
    }
}
