/*
 * Continuation for ChatViewModel2.loadPage that keeps that call's saved values between
 * suspensions: five ints, a boolean, eight object slots and the last result.
 */
package app.messages.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPageStateMachine extends ContinuationImpl {
    public int I$0;

    public int I$1;

    public int I$2;

    public int I$3;

    public int I$4;

    public boolean Z$0;

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public Object L$4;

    public Object L$5;

    public Object L$6;

    public String L$7;

    public Object result;

    public int label;

    public final ChatViewModel2 this$0;

    public LoadPageStateMachine(ChatViewModel2 this_, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadPage with null for its four middle arguments and this object as the
        // continuation, after setting the sign bit of label.
        return ChatViewModel2.loadPage(this.this$0, null, null, null, null, this);
    }
}
