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

    /** distinctUntilChanged(). */
    public static <T> kotlinx.coroutines.flow.Flow<T> m(kotlinx.coroutines.flow.Flow<? extends T> flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged((kotlinx.coroutines.flow.Flow<T>) flow);
    }

    /** launchIn(scope): collects the flow in a new coroutine of scope. */
    public static kotlinx.coroutines.Job y(kotlinx.coroutines.flow.Flow<?> flow, kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }
}
