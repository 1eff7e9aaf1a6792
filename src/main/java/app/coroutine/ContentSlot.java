/*
 * Holds one value produced by a request's fetch until a reader takes it: load runs the fetch and
 * stores its result through updateState, and flush returns the stored value and empties the slot.
 * Within this class, content is written only by updateState and flush, each while holding the
 * mutex. load takes no lock itself and stores only after the fetch has finished, so a flush that
 * runs during a fetch returns the earlier content or null.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import loading.LoadRequest;

/**
 * One piece of content behind a mutex: load fills it from a request, updateState replaces it, and
 * flush hands it out and empties the slot. Each suspend function is its state machine, resumed
 * through its continuation class (LoadContinuation, StateContinuation, FlushContinuation).
 */
public final class ContentSlot {
    /**
     * Created unlocked; every lock and unlock call here passes a null owner.
     */
    public final Mutex mutex = MutexKt.Mutex(false);
    public Object content;

    public final Object load(LoadRequest request, Continuation<? super Unit> completion) {
        LoadContinuation cont;
        // A frame whose label has the sign bit set is this call's own frame coming back on
        // resumption: the bit is cleared and the stored label picks where to carry on. Any other
        // completion gets a new frame that wraps it.
        if (completion instanceof LoadContinuation && (((LoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (LoadContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new LoadContinuation(this, (ContinuationImpl) completion);
        }
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ContentSlot owner;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                cont.L$0 = this;
                cont.L$1 = request;
                cont.label = 1;
                // The fetch gets the frame as its continuation, so if it suspends, its value comes
                // back later as cont.result and load re-enters at label 1.
                result = ((Function1<Continuation<Object>, Object>) request.getFetch()).invoke(cont);
                if (result == suspended) {
                    return suspended;
                }
                owner = this;
                break;
            case 1:
                owner = cont.L$0;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The fetched content goes in through updateState, under the mutex.
        cont.L$0 = null;
        // The saved owner and request are dropped before the next suspension so the frame holds no
        // reference to them. Label 2 means only the store is left, so a resumption there just
        // returns Unit.
        cont.L$1 = null;
        cont.label = 2;
        if (owner.updateState(result, cont) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public final Object updateState(Object value, Continuation<? super Unit> completion) {
        StateContinuation cont;
        if (completion instanceof StateContinuation && (((StateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (StateContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new StateContinuation(this, (ContinuationImpl) completion);
        }
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ContentSlot owner;
        Mutex mutex;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                mutex = this.mutex;
                cont.L$0 = this;
                cont.L$1 = value;
                cont.L$2 = mutex;
                cont.label = 1;
                // If the lock is not free at once, the value and owner wait in the frame and the
                // call resumes at label 1 once the mutex is granted.
                if (mutex.lock(null, cont) == suspended) {
                    return suspended;
                }
                owner = this;
                break;
            case 1:
                mutex = cont.L$2;
                value = cont.L$1;
                owner = (ContentSlot) cont.L$0;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            owner.content = value;
        } finally {
            // Unlocking in finally releases the mutex on every way out of the store.
            mutex.unlock(null);
        }
        return Unit.INSTANCE;
    }

    public final Object flush(Continuation<Object> completion) {
        FlushContinuation cont;
        if (completion instanceof FlushContinuation && (((FlushContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (FlushContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new FlushContinuation(this, (ContinuationImpl) completion);
        }
        Object result = cont.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ContentSlot owner;
        Mutex mutex;
        switch (cont.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                mutex = this.mutex;
                cont.L$0 = this;
                cont.L$1 = mutex;
                cont.label = 1;
                if (mutex.lock(null, cont) == suspended) {
                    return suspended;
                }
                owner = this;
                break;
            case 1:
                mutex = cont.L$1;
                owner = (ContentSlot) cont.L$0;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            // Reading and clearing happen under one lock, so a stored value is handed out once.
            // After updateState("A"), the first flush returns "A" and the next returns null until
            // another store. An empty slot and a stored null both come back as null.
            Object flushed = owner.content;
            owner.content = null;
            return flushed;
        } finally {
            mutex.unlock(null);
        }
    }
}
