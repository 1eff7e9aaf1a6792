// Stand-in for kotlinx.coroutines.flow.FlowKt under its minified name (the members the project calls).
package Bu;

public final class t_2 {
    private t_2() {}

    /** MutableStateFlow(value). */
    public static <T> L0_2<T> c(T value) {
        return new L0_2<>(value);
    }

    /** conflate(): the collector gets the latest value when it is slower than the flow. */
    public static <T> kotlinx.coroutines.flow.Flow<T> n(kotlinx.coroutines.flow.Flow<? extends T> flow) {
        return kotlinx.coroutines.flow.FlowKt.conflate((kotlinx.coroutines.flow.Flow<T>) flow);
    }

    /** distinctUntilChanged(), as the minified flow type. */
    public static <T> i_2 m(kotlinx.coroutines.flow.Flow<? extends T> flow) {
        return i_2.Companion.of(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged((kotlinx.coroutines.flow.Flow<T>) flow));
    }

    /** combine(flow1, flow2, flow3, transform). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static kotlinx.coroutines.flow.Flow<Object> j(kotlinx.coroutines.flow.Flow a, kotlinx.coroutines.flow.Flow b,
            kotlinx.coroutines.flow.Flow c, kotlin.jvm.functions.Function4 transform) {
        return kotlinx.coroutines.flow.FlowKt.combine(a, b, c, transform);
    }

    /** launchIn(scope). */
    public static <T> kotlinx.coroutines.Job y(kotlinx.coroutines.flow.Flow<? extends T> flow, kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }
}
