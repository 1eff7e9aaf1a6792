/*
 * Keeps the resume value and a label for MessagesThreadViewModel.loadMessages and calls it with
 * itself each time it resumes. It also holds slots for a query, an offset, a repository, a view
 * model and a request.
 */
package app.chat.thread;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import repository.ChatRepository;

public final class ThreadViewModelContinuation extends ContinuationImpl {
    public Object result;
    public final MessagesThreadViewModel owner;
    public int label;
    public String query;
    public long offset;
    public ChatRepository cursor;
    public MessagesThreadViewModel viewModel;
    public R3.W0_2 request;

    public ThreadViewModelContinuation(MessagesThreadViewModel continuation, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit is set: a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessages(this);
    }
}
