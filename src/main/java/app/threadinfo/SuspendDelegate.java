/*
 * Adapts the flow held in delegate by wrapping each incoming Bu.j_2 in a collector picked by kind,
 * then handing that collector and the continuation to delegate.c. Kind 0 uses MappingCollector,
 * kinds 1 to 24 use ChannelDataSource, and every other kind uses SettingsCollector. The switch
 * fixes the int code each collector is built with. Each call to c makes a new collector, so two
 * collections never share one. Every branch returns COROUTINE_SUSPENDED and does not pass on what
 * delegate.c returns.
 */
package app.threadinfo;

import app.channel.settings.SettingsCollector;
import collectors.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendDelegate implements Bu.i_2 {
    /**
     * kind is fixed at construction, so one instance always picks the same collector class and
     * code.
     */
    public final int kind;
    public final Bu.x0_2 delegate;

    public SuspendDelegate(Bu.x0_2 flow, int kind) {
        this.kind = kind;
        this.delegate = flow;
    }

    /**
     * The switch only decides which wrapper is built around flowCollector; the continuation is
     * passed to delegate.c unchanged in every branch.
     */
    @Override
    public final Object c(Bu.j_2 flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // Kind 0 is the only case that uses MappingCollector; its code 29 is unrelated to
                // the code 29 that kind 24 gives ChannelDataSource, because the two are different
                // classes.
                MappingCollector collector = new MappingCollector(flowCollector, 29);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 1: {
                // For kinds 1 to 5 the ChannelDataSource code is kind plus 4, so kind 1 gives 5
                // and kind 5 gives 9.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 5);
                // Every ChannelDataSource case follows the same three steps and differs only in
                // the code, so changing a mapping means editing just that constructor argument.
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 2: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 6);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 3: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 7);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 4: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 8);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 5: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 9);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 6: {
                // Kinds 6 to 10 use kind plus 5, so kind 6 gives 11 and kind 10 gives 15; code 10
                // is handed out by kind 11 further down.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 11);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 7: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 12);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 8: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 13);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 9: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 14);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 10: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 15);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 11: {
                // Kind 11 goes back to code 10, out of kind order, so filling in these cases from
                // the surrounding pattern would give the wrong code.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 10);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 12: {
                // Kinds 12 to 18 use kind plus 4 again, so kind 12 gives 16 and kind 18 gives 22.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 16);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 13: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 17);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 14: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 18);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 15: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 19);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 16: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 20);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 17: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 21);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 18: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 22);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 19: {
                // Kinds 19, 20 and 21 give codes 25, 26 and 24, so code 24 comes after 25 and 26
                // here.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 25);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 20: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 26);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 21: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 24);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 22: {
                // Kinds 22 to 24 use kind plus 5, so kind 22 gives 27 and kind 24 gives 29.
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 27);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 23: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 28);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 24: {
                ChannelDataSource collector = new ChannelDataSource(flowCollector, 29);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Kinds 25 to 28 switch to SettingsCollector with codes 0, 4, 3 and 5. These
            // codes are again not in kind order.
            case 25: {
                // SettingsCollector wraps the same downstream collector as the other branches;
                // only the class and the code change.
                SettingsCollector collector = new SettingsCollector(flowCollector, 0);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 26: {
                SettingsCollector collector = new SettingsCollector(flowCollector, 4);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 27: {
                SettingsCollector collector = new SettingsCollector(flowCollector, 3);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            case 28: {
                SettingsCollector collector = new SettingsCollector(flowCollector, 5);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Any kind above 28 or below 0 gets SettingsCollector with code 6.
            default: {
                SettingsCollector collector = new SettingsCollector(flowCollector, 6);
                this.delegate.c(collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }
}
