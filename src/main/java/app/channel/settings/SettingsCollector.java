package app.channel.settings;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

/**
 * The collector that app.flow.SignalEmitter wraps around its downstream collector, one mode for each of its cases
 * (7 to 26), and that app.threadinfo.SuspendDelegate's kinds 25 and above wrap (modes 0 and 3 to 6). No caller shows a transform for any mode: each value is handed on to the downstream collector unchanged.
 * Its emit's frames (ClientResumeState, ClientRetryState, ClientSyncState, ResumeState in app.flow) resume it, and
 * so do HandleContinuationD to Z, which name it settings.ChannelSettingsStore and call emit as load.
 */
public final class SettingsCollector implements Bu.j_2<Object>, settings.ChannelSettingsStore {
    public final FlowCollector downstream;
    public final int mode;

    public SettingsCollector(FlowCollector downstream, int mode) {
        this.downstream = downstream;
        this.mode = mode;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return downstream.emit(value, completion);
    }

    /** emit in the form that the HandleContinuation frames call. */
    @Override
    public Object load(Object value, Continuation completion) {
        return emit(value, completion);
    }
}
