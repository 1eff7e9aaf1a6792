/*
 * Flow whose collect wraps the downstream collector in a SettingsCollector built with a mode
 * number chosen by caseIndex, then hands that wrapper and the caller's continuation to c on the
 * source. Both fields are final, so one instance always uses the same mode across its twenty
 * branches. The value c returns is dropped: collect always reports COROUTINE_SUSPENDED, so the
 * caller's coroutine goes on only once that continuation is resumed.
 */
package app.flow;

import app.channel.settings.SettingsCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SignalEmitter implements Flow {
    /**
     * Values 0 to 18 each pick their own mode; every other value, negative ones included, falls to
     * the default mode 26.
     */
    public final int caseIndex;
    /**
     * Each collect call creates a new SettingsCollector, so no wrapper is shared between two
     * collections of this source.
     */
    public final Bu.x0_2 source;

    /**
     * The argument order differs from the field order: source comes first, then caseIndex.
     */
    public SignalEmitter(Bu.x0_2 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    // The variant only selects the mode handed to SettingsCollector.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The mapping is not the index plus a constant: indices 0 and 1 give 7 and 8, index 2
        // jumps to 10, and modes 9 and 20 appear only for indices 7 and 16.
        switch (this.caseIndex) {
            case 0: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 7);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                // Returning the marker without checking c's result means collect never completes
                // synchronously here, even if c finished at once.
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 8);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 10);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Indices 3 through 6 continue the run with modes 11 to 14, each one above the
            // previous case.
            case 3: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 11);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 12);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 13);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 14);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Index 7 yields mode 9, the value skipped between cases 1 and 2.
            case 7: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 9);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Indices 8 through 12 resume the sequence at 15 and climb by one to 19.
            case 8: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 15);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 9: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 16);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 10: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 17);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 11: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 18);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 12: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 19);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // From index 13 the modes resume at 21; mode 20 is taken by index 16 instead.
            case 13: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 21);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 14: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 22);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 15: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 23);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Index 16 yields mode 20, which lies between the modes of indices 12 and 13.
            case 16: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 20);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 17: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 24);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Index 18 yields 25, the last explicit mode before the default.
            case 18: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 25);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Reached for caseIndex 19 and above as well as any negative value; mode 26 is used in
            // every such case.
            default: {
                SettingsCollector settingsCollector = new SettingsCollector(collector, 26);
                Bu.x0_2 flow = this.source;
                flow.c(settingsCollector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
