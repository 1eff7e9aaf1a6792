/*
 * One-argument suspend lambda that rewrites the captured view model's state from currentState,
 * setting two boolean fields to true. Every other field is left as copy$default fills it. create
 * needs only the completion, so invoke treats its single argument as a Continuation, builds a
 * fresh instance and runs it at once.
 */
package app.messages.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ResetStateSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final GlobalMessagesViewModel viewModel;

    public ResetStateSuspendLambda(final GlobalMessagesViewModel viewModel, final Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return (Continuation) new ResetStateSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // Anything other than a Continuation passed to invoke fails this cast with
        // ClassCastException.
        final ResetStateSuspendLambda resetStateSuspendLambda = (ResetStateSuspendLambda) this.create((Continuation) o);
        final Unit unit = Unit.INSTANCE;
        resetStateSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(o);
        final GlobalMessagesViewModel viewModel = this.viewModel;
        // Starts from currentState, not stateFlow; the eighth and tenth arguments after the state
        // are true and the remaining booleans are false.
        viewModel.setState(MediaState.copy$default(GlobalMessagesViewModel.currentState(viewModel), null, null, null, null, null, null, false, true, false, true, null, null, false, false, 30847));
        return Unit.INSTANCE;
    }
}
