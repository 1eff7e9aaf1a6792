/*
 * Implements a two-argument suspend function that replaces one field of the view model's state.
 * invoke builds a fresh instance through create with the same callback and view model, then runs
 * its body immediately with Unit rather than suspending. The body takes the current state, puts a
 * NavArgsWrapper holding Unit in the third value position, and passes the copy to onStateChange.
 * The first invoke argument is only cast to Unit.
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

public final class MessageStateUpdate extends ContinuationImpl implements Function2 {

    public final Function1 onStateChange;

    public final GlobalMessageActionsViewModel viewModel;

    public MessageStateUpdate(Function1 function1, GlobalMessageActionsViewModel globalMessageActionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.onStateChange = function1;
        this.viewModel = globalMessageActionsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageStateUpdate(this.onStateChange, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessageStateUpdate messageStateUpdate = (MessageStateUpdate) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        messageStateUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // 4091 is 4095 minus 4, so only bit 2 is clear, matching the third value argument, the
        // only one in this call that is neither false nor null.
        ReactionUsersState newState = ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, null, new NavArgsWrapper(Unit.INSTANCE), null, false, false, false, null, null, null, null, null, 4091);
        this.onStateChange.invoke(newState);
        return Unit.INSTANCE;
    }
}
