/*
 * Continuation for ChatViewModel2.clearPage: resuming keeps the result in result and calls
 * clearPage again with the same view model and itself.
 */
package app.messages.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearPageStateMachine extends ContinuationImpl {
    public Object result;

    public int label;

    public final ChatViewModel2 this$0;

    public ClearPageStateMachine(ChatViewModel2 this_, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit of label set, lower bits kept.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel2.clearPage(this.this$0, this);
    }
}
