/*
 * Three-argument suspend lambda that resets one field of the view model's MediaState to a default
 * and hands the new state to a callback. caseIndex picks the field. invoke casts the first
 * argument to a selection type for that case, builds a new instance with the matching index that
 * holds the callback, and runs it once. invokeSuspend copies currentState and passes the copy to
 * the callback. It never calls setState, so whether the state is kept is up to the callback.
 */
package app.messages.ui;

import filters.MessageFilter;
import filters.MessageOrder;
import filters.MessageSort;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectorSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned only on instances built by invoke; invokeSuspend dereferences it, so running the
     * body while it is still null throws NullPointerException.
     */
    public Function1<? super MediaState, Unit> callback;
    /**
     * 0, 1 and 2 select their own cases. Any other value takes the default branch, and invoke
     * gives the new instance 3; for example, 7 leads to an instance with caseIndex 3.
     */
    public final int caseIndex;
    public final GlobalMessagesViewModel viewModel;

    public SelectorSuspendLambda(GlobalMessagesViewModel viewModel, Continuation continuation, int caseIndex) {
        super(3, continuation);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object callback, Object continuation) {
        // The first argument is cast only to check its type and is otherwise unused; a mismatch
        // throws ClassCastException before any state is read.
        switch (caseIndex) {
            case 0: {
                ChatSelection chatSelection = (ChatSelection) value;
                Function1<MediaState, Unit> callback2 = (Function1<MediaState, Unit>) callback;
                Continuation continuation2 = (Continuation) continuation;
                SelectorSuspendLambda result = new SelectorSuspendLambda(this.viewModel, continuation2, 0);
                result.callback = callback2;
                Unit unit = Unit.INSTANCE;
                // The body runs synchronously with Unit as input, and invoke returns Unit
                // regardless of what it produces.
                result.invokeSuspend(unit);
                return unit;
            }

            case 1: {
                ChannelSelection selection = (ChannelSelection) value;
                Function1<MediaState, Unit> function1 = (Function1<MediaState, Unit>) callback;
                Continuation continuation2 = (Continuation) continuation;
                SelectorSuspendLambda selectorSuspendLambda = new SelectorSuspendLambda(this.viewModel, continuation2, 1);
                selectorSuspendLambda.callback = function1;
                Unit unit = Unit.INSTANCE;
                selectorSuspendLambda.invokeSuspend(unit);
                return unit;
            }

            case 2: {
                StateAction afkAction = (StateAction) value;
                Function1<MediaState, Unit> callback2 = (Function1<MediaState, Unit>) callback;
                Continuation continuation2 = (Continuation) continuation;
                SelectorSuspendLambda selectorSuspendLambda = new SelectorSuspendLambda(this.viewModel, continuation2, 2);
                selectorSuspendLambda.callback = callback2;
                Unit unit = Unit.INSTANCE;
                selectorSuspendLambda.invokeSuspend(unit);
                return unit;
            }

            default: {
                ContactSelection contactSelection = (ContactSelection) value;
                Function1<MediaState, Unit> callback2 = (Function1<MediaState, Unit>) callback;
                Continuation continuation2 = (Continuation) continuation;
                SelectorSuspendLambda selectorSuspendLambda = new SelectorSuspendLambda(this.viewModel, continuation2, 3);
                selectorSuspendLambda.callback = callback2;
                Unit unit = Unit.INSTANCE;
                selectorSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0: {
                ri.o_2.x(result);
                GlobalMessagesViewModel viewModel = this.viewModel;
                MediaState state = GlobalMessagesViewModel.currentState(viewModel);
                // Case 0 puts MessageFilter.DEFAULT in the third copy argument, while the default
                // branch puts the same value in the second, so the two update different fields.
                MediaState newState = MediaState.copy$default(state, null, null, MessageFilter.DEFAULT, null, null, null, false, false, false, false, null, null, false, false, 32763);
                callback.invoke(newState);
                break;
            }

            case 1: {
                ri.o_2.x(result);
                GlobalMessagesViewModel viewModel = this.viewModel;
                MediaState state = GlobalMessagesViewModel.currentState(viewModel);
                // Cases 1 and 2 write the same first copy argument with the same mask:
                // MessageSort.DEFAULT here, MessageOrder.DEFAULT in case 2.
                MediaState newState = MediaState.copy$default(state, MessageSort.DEFAULT, null, null, null, null, null, false, false, false, false, null, null, false, false, 32766);
                callback.invoke(newState);
                break;
            }

            case 2: {
                ri.o_2.x(result);
                GlobalMessagesViewModel viewModel = this.viewModel;
                MediaState state = GlobalMessagesViewModel.currentState(viewModel);
                MediaState newState = MediaState.copy$default(state, MessageOrder.DEFAULT, null, null, null, null, null, false, false, false, false, null, null, false, false, 32766);
                callback.invoke(newState);
                break;
            }
            default: {
                // Reached for caseIndex 3 and for any value outside 0 to 2.
                ri.o_2.x(result);
                GlobalMessagesViewModel viewModel = this.viewModel;
                MediaState state = GlobalMessagesViewModel.currentState(viewModel);
                MediaState newState = MediaState.copy$default(state, null, MessageFilter.DEFAULT, null, null, null, null, false, false, false, false, null, null, false, false, 32765);
                callback.invoke(newState);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
