package app.messages.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearPageStateMachine extends ContinuationImpl {
    public Object result;

    public int label;

    public final ContactsMessageViewModel this$0;

    public ClearPageStateMachine(ContactsMessageViewModel this_, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this_;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume with the sign bit, then re-enters clearPage with this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ContactsMessageViewModel.clearPage(this.this$0, this);
    }
}
