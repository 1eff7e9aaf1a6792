/*
 * Continuation that stores each resume result and re-enters saveSuggestionsProfile on its captured
 * repository, with null and itself as arguments.
 */
package app.messages.ui;

import app.messages.contacts.SuspendCaseInvoker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final SuspendCaseInvoker repository;

    public ReloadContinuation(
        final SuspendCaseInvoker repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the other bits intact: labelBits 2 becomes
        // Integer.MIN_VALUE + 2 (-2147483646).
        this.labelBits |= Integer.MIN_VALUE;
        return this.repository.saveSuggestionsProfile(null, this);
    }
}
