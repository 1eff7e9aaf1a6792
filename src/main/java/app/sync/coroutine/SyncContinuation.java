/*
 * Holds the resume state for a suspending MultiTypeHolder.fetchFeedPage call: on resume it records
 * the result, flags label and re-enters fetchFeedPage with itself.
 */
package app.sync.coroutine;

import app.adapter.MultiTypeHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {



    public int label;
    public final MultiTypeHolder syncer;


    public Object result;


    public SyncContinuation(MultiTypeHolder syncer, ContinuationImpl continuation) {
        super(continuation);
        this.syncer = syncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every resume passes 0L and three nulls, so the resumed value reaches fetchFeedPage only
        // through result and label.
        return this.syncer.fetchFeedPage(0L, null, null, null, this);
    }
}
