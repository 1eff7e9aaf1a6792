/*
 * Adapts a Bu.x0_2 source into a Flow whose collect picks, by index, a collector to hand to the
 * source's c method together with the caller's continuation. Indices 0 to 5 and 7 to 10 wrap the
 * downstream collector in a FlowCollectorWrapper, index 6 uses a DiscardingCollector, and all
 * others wrap it in a SuspendCaseInvoker. Because index is final, each instance takes the same
 * branch on every collect. Every branch returns COROUTINE_SUSPENDED after calling c.
 */
package app.messages.contacts;

import app.flow.FlowCollectorWrapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class QuickContactsFlowEmitter implements Flow {
    /**
     * Any int is accepted: 0 to 28 select a listed case, and any other value, negatives included,
     * takes the default.
     */
    public final int index;
    public final Bu.x0_2 flow;

    public QuickContactsFlowEmitter(Bu.x0_2 flow, int index) {
        this.index = index;
        this.flow = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Each index wraps the downstream collector differently before collecting the source.
        switch (this.index) {
            // Index to FlowCollectorWrapper mode is not a fixed offset: 0 to 4 give 21 to 25, 5
            // gives 20, and 7 to 10 give 26 to 29; for example, index 3 gives 24.
            case 0:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 21), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 22), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 23), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 24), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 25), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // The downstream flowCollector is not passed to the DiscardingCollector, so this
            // branch hands the source nothing that refers to the caller's collector.
            case 6:
                this.flow.c(new DiscardingCollector(), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 26), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 8:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 27), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 28), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 10:
                this.flow.c(new FlowCollectorWrapper(flowCollector, 29), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 11:
                // SuspendCaseInvoker modes: 11 to 15 give 1 to 5, 16 gives 0, and 17 to 22 give 6
                // to 11; for example, index 19 gives 8.
                this.flow.c(new SuspendCaseInvoker(flowCollector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 12:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 13:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 3), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 14:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 15:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 5), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 16:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 0), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 17:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 6), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 18:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 7), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 19:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 8), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 20:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 9), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 21:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 10), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 22:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 23:
                // The mapping jumps here: 23 to 27 give 15 to 19 and 28 gives 14, so modes 12 and
                // 13 are never chosen by this class.
                this.flow.c(new SuspendCaseInvoker(flowCollector, 15), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 24:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 16), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 25:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 17), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 26:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 18), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 27:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 19), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 28:
                this.flow.c(new SuspendCaseInvoker(flowCollector, 14), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                // Any index above 28 or below 0 gets mode 20, so an unexpected index still
                // collects through a SuspendCaseInvoker rather than failing.
                this.flow.c(new SuspendCaseInvoker(flowCollector, 20), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
