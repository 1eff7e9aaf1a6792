/*
 * Implements c by collecting upstream through a collector that wraps the downstream one, chosen by
 * kind. Kind 0 uses FlowCollectorWrapper case 7, kind 1 uses FlowCollectorWrapper case 8, and
 * every other kind uses SuspendCaseInvoker case 13.
 */
package app.onboarding;

import Bu.i_2;
import Bu.j_2;
import Bu.y_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowCollectorWrapper;
import app.messages.contacts.SuspendCaseInvoker;

public final class FlowMapper implements i_2 {

    public final int kind;
    /**
     * Shared by all kinds, but a new wrapper is created on each call to c, so separate collections
     * never share wrapper state.
     */
    public final y_2 upstream;

    public FlowMapper(y_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object c(j_2 collector, Continuation continuation) {
        switch (kind) {
            // Java matches case labels by value, not by position, so listing default first still
            // sends only kinds other than 0 and 1 here.
            default: {
                SuspendCaseInvoker mapperCollector = new SuspendCaseInvoker(collector, 13);
                Object intermediateResult = upstream.c(mapperCollector, continuation);
                // Only the suspension marker is passed through; any other upstream result becomes
                // Unit, so callers see either COROUTINE_SUSPENDED or Unit.
                if (intermediateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return intermediateResult;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FlowCollectorWrapper mapperCollector = new FlowCollectorWrapper(collector, 8);
                Object intermediateResult = upstream.c(mapperCollector, continuation);
                if (intermediateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return intermediateResult;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                FlowCollectorWrapper mapperCollector = new FlowCollectorWrapper(collector, 7);
                Object intermediateResult = upstream.c(mapperCollector, continuation);
                if (intermediateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return intermediateResult;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
