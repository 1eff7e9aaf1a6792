// Stand-in for kotlin.Lazy under a made-up name (a `by lazy` delegate's field, app/chat/token/TokenUtils): a Lazy.
package base;

public interface LazyValue<T> extends kotlin.Lazy<T> {
}
