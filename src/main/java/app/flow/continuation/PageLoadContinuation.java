/*
 * Holds the state of a suspended loadPage call on a MessageOptionType. invokeSuspend stores the
 * resume value, marks resumeFlags and calls target.loadPage again with this object as its
 * continuation.
 */
package app.flow.continuation;

import Qs.c_2;

import app.chat.PagingParams;

import content.ContentSlot;

public final class PageLoadContinuation extends c_2 {
    public Object result;
    public int resumeFlags;

    public final MessageOptionType target;

    public PagingParams loadedPage;

    public Object spilledValue;

    public ContentSlot dispatcher;

    public int spilledInt;

    public MessageOptionType pending;

    public PageLoadContinuation(MessageOptionType outer, c_2 completion) {
        super(completion);
        this.target = outer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Sign bit tells the outer call that it is being resumed.
        resumeFlags |= Integer.MIN_VALUE;
        // Whatever loadPage returns goes back unchanged to whoever resumed this continuation.
        return target.loadPage(null, this);
    }
}
