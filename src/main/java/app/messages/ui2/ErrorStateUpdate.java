/*
 * Implements a two-argument suspend function that updates one field of the view model's state.
 * invoke gets a fresh instance from create, which carries over the captured callback and view
 * model, and then runs its body at once with Unit. The body copies the current state with a
 * NavArgsWrapper holding Unit in the fourth value position and hands the copy to onStateChange.
 * The first invoke argument is cast to Unit and not otherwise used.
 */
package app.messages.ui2;

import continuations.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ResultUtils;
import kotlin.Unit;
import events.NavArgsWrapper;

public final class ErrorStateUpdate extends ContinuationImpl implements Function2 {

    public final Function1 onStateChange;

    public final GlobalMessageActionsViewModel viewModel;

    public ErrorStateUpdate(Function1 function1, GlobalMessageActionsViewModel globalMessageActionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.onStateChange = function1;
        this.viewModel = globalMessageActionsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorStateUpdate(this.onStateChange, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorStateUpdate errorStateUpdate = (ErrorStateUpdate) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        errorStateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // 4087 is 4095 minus 8, so only bit 3 is clear, matching the fourth value argument, the
        // only one here that is neither false nor null.
        ReactionUsersState newState = ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, null, null, new NavArgsWrapper(Unit.INSTANCE), false, false, false, null, null, null, null, null, 4087);
        this.onStateChange.invoke(newState);
        return Unit.INSTANCE;
    }
}
