package collectors;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that app.threadinfo.SuspendDelegate's kind 0 wraps around its downstream collector (code 29). No
 * caller shows a transform: each value is handed on to the downstream collector unchanged.
 */
public final class MappingCollector implements Bu.j_2<Object> {
    public final FlowCollector downstream;
    public final int code;

    public MappingCollector(FlowCollector downstream, int code) {
        this.downstream = downstream;
        this.code = code;
    }

    @Override
    public Object emit(Object value, Continuation completion) {
        return downstream.emit(value, completion);
    }
}
