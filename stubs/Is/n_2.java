// Stand-in for kotlin.Lazy under its minified name: hands every call on to a real Lazy.
package Is;

public final class n_2<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public n_2(kotlin.Lazy<T> lazy) {
        this.lazy = lazy;
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
