/*
 * Builds a reset copy of the ChannelListener's current state and passes it to a Function1, with
 * kind picking which reset. Kind 0 empties the item list for a ResetListAction, and any other
 * value resets the load state for a ResetStatusAction. invoke makes a new updater with kind 0 or
 * 1, stores the function in collector, and runs invokeSuspend at once. No step suspends.
 */
package app.chat.thread;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import state.LoadState;

public final class ThreadStateUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke just before invokeSuspend runs. Calling invokeSuspend on an updater whose
     * collector was never set throws NullPointerException.
     */
    public Function1 collector;
    public final int kind;
    public final ChannelListener viewModel;

    public ThreadStateUpdater(ChannelListener channelListener, Continuation continuation, int n) {
        super(3, continuation);
        this.kind = n;
        this.viewModel = channelListener;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                // The cast only checks the action type: a wrong type throws ClassCastException,
                // and the action's contents play no part.
                ResetListAction action = (ResetListAction) object;
                Function1 function1 = (Function1) object2;
                Continuation continuation = (Continuation) object3;
                ThreadStateUpdater updater = new ThreadStateUpdater(this.viewModel, continuation, 0);
                updater.collector = function1;
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            // Any kind other than 0 lands here, and the copy gets kind 1, so a kind of 2 acts like
            // 1.
            default: {
                ResetStatusAction action = (ResetStatusAction) object;
                Function1 function1 = (Function1) object2;
                Continuation continuation = (Continuation) object3;
                ThreadStateUpdater updater = new ThreadStateUpdater(this.viewModel, continuation, 1);
                updater.collector = function1;
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        // The state is read when invokeSuspend runs, not when the updater was built, so any
        // changes made in between are included.
        ChannelListener listener = this.viewModel;
        switch (this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ri.o_2.x(object);
                // Copy of the current state with only the item list replaced by an empty list.
                this.collector.invoke(ChannelListenerState.copy(ChannelListener.currentState(listener), null, null, null, null, 0, null, null, Js.C_2.A, 127));
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ri.o_2.x(object);
                // Copy of the current state with only the load state replaced.
                this.collector.invoke(ChannelListenerState.copy(ChannelListener.currentState(listener), null, null, null, LoadState.INITIAL, 0, null, null, null, 247));
                return unit;
            }
        }
    }
}
