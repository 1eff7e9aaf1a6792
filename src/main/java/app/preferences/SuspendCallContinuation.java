package app.preferences;

import data.Repository;

/**
 * Holds the state of one suspended Repository.load call. Resuming re-enters load with null and
 * this same object.
 */
public final class SuspendCallContinuation extends Qs.c_2 {
    public Object resume;
    public int resumeFlags;

    public final Repository outer;

    public SuspendCallContinuation(Repository outer, Os.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        resume = o;
        // Sign bit tells the outer call that it is being resumed.
        resumeFlags |= Integer.MIN_VALUE;
        return outer.load(null, this);
    }
}
