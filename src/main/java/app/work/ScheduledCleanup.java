/*
 * Coroutine block that closes the given handle when animate is set and the handle is non-null,
 * then finishes with Unit.
 */
package app.work;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import Qs.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import ui.HandleCloser;
import ui.OptionalHandle;
import kotlinx.coroutines.CoroutineScope;

public final class ScheduledCleanup extends SuspendLambda implements Function2 {
    public final boolean $animate;
    public final OptionalHandle $callback;

    public ScheduledCleanup(boolean animate, OptionalHandle callback, Continuation completion) {
        super(2, completion);
        this.$animate = animate;
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduledCleanup(this.$animate, this.$callback, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh copy bound to the new continuation and runs it at once; the copy's return
        // value is discarded and Unit is returned.
        ScheduledCleanup lambda = (ScheduledCleanup) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any closing.
        ResultKt.throwOnFailure(obj);
        if (this.$animate) {
            OptionalHandle handle = this.$callback;
            // The handle is cast to HandleCloser, so a non-null handle of another type throws
            // ClassCastException.
            if (handle != null) {
                ((HandleCloser) handle).close();
            }
        }
        return Unit.INSTANCE;
    }
}
