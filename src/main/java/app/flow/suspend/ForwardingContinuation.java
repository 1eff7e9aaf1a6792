package app.flow.suspend;

/**
 * Holds the state of one suspended FeatureFlagsSync.syncFlags call.
 */
public final class ForwardingContinuation extends Qs.c_2 {
    public Object result;
    public int resumeFlags;

    public final FeatureFlagsSync outer;

    public FeatureFlagsSync pending;

    public ForwardingContinuation(FeatureFlagsSync outer, Qs.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Sign bit tells the outer call that it is being resumed.
        resumeFlags |= Integer.MIN_VALUE;
        // Resuming re-enters syncFlags with 0 and this same object.
        return outer.syncFlags(0, this);
    }
}
