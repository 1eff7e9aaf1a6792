// Stand-in for kotlin.coroutines.Continuation under a made-up name (the continuation of
// app.lifecycle.state.LifecycleCallbacks' suspending prepare).
package app.request;

public interface RequestContinuation<T> extends kotlin.coroutines.Continuation<T> {
}
