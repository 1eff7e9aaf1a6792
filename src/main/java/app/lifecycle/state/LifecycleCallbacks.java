/*
 * Start, stop and prepare hooks do nothing by default, and prepare returns Unit at once, so
 * implementers override only the hooks they need.
 */
package app.lifecycle.state;

import app.request.RequestContinuation;

import kotlin.Unit;

public interface LifecycleCallbacks {
    public default void onStop(){
        //no op default
    }
    public default void start(){
        //no op default
    }
    public default Object prepare(RequestContinuation continuation){
        return Unit.INSTANCE;
    }
}
