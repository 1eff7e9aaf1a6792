package app.threadinfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that SuspendDelegate wraps around its downstream collector, one code for each of its kinds 1 to 24
 * (5 to 29). No caller shows a transform for any code: each value is handed on to the downstream collector
 * unchanged. Its frames (ChannelContinuation, ChannelLoadContinuation, LoadResultContinuation and the others of
 * this package) resume it through emit, h (emit's minified name) and load.
 */
public final class ChannelDataSource implements Bu.j_2<Object> {
    public final FlowCollector downstream;
    public final int code;

    public ChannelDataSource(FlowCollector downstream, int code) {
        this.downstream = downstream;
        this.code = code;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return downstream.emit(value, completion);
    }

    public Object load(Object value, Continuation completion) {
        return emit(value, completion);
    }
}
