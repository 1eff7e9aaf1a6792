/*
 * Ties a coroutine scope to an observable lifecycle. start registers this object as an observer,
 * onStop unregisters it, and a destroy callback cancels the scope. prepare waits on the lifecycle
 * through LifecycleAwaits and passes the suspension marker through, so the caller suspends until
 * the wait resumes.
 */
package app.lifecycle.state;

import app.coroutines.SelectContactEvent;
import app.request.RequestContinuation;
import app.services.LifecycleAwaits;
import app.viewmodel.ComponentOwner;
import app.viewmodel.DestroyObserver;
import app.viewmodel.ObservableLifecycle;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LifecycleJobObserver implements LifecycleCallbacks, DestroyObserver {
    public final ObservableLifecycle lifecycle;
    public final SelectContactEvent scope;

    public LifecycleJobObserver(ObservableLifecycle lifecycle, SelectContactEvent scope) {
        this.lifecycle = lifecycle;
        this.scope = scope;
    }

    @Override
    public final void onStop() {
        ObservableLifecycle lifecycle = this.lifecycle;
        lifecycle.removeObserver(this);
    }

    @Override
    public final Object prepare(RequestContinuation continuation) {
        Object result = LifecycleAwaits.await(lifecycle, continuation);
        // Any result other than the suspension marker becomes Unit, so the awaited value itself is
        // never returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void start() {
        lifecycle.addObserver(this);
    }

    @Override
    public final void onDestroy(ComponentOwner owner) {
        scope.cancel(null);
    }
}
