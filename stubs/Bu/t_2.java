// Stand-in for kotlinx.coroutines.flow.FlowKt under its minified name (the members the project calls).
package Bu;

public final class t_2 {
    private t_2() {}

    /** MutableStateFlow(value). */
    public static <T> L0_2<T> c(T value) {
        return new L0_2<>(value);
    }
}
