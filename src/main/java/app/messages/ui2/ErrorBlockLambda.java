/*
 * Runs one of four state changes for the global message actions view model as a three-argument
 * suspend function. Each invoke builds a fresh instance with the same variant and view model, and
 * hands it the second argument as the state updater. It then runs that instance's body at once
 * with Unit and returns Unit without suspending. The body reads the view model's current state,
 * copies it with one slot replaced by a fixed value, and passes the copy to the updater. The first
 * invoke argument is never read.
 */
package app.messages.ui2;

import continuations.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ResultUtils;
import kotlin.Unit;
import events.EmptyNavArgs;

public final class ErrorBlockLambda extends ContinuationImpl implements Function3 {

    /**
     * Picks the slot to replace: 0 puts EmptyNavArgs in the third value position, 1 puts it in the
     * fourth, 2 puts ClosedDialogState in the tenth, and any other value puts ClosedMenuState in
     * the second.
     */
    public final int variant;

    public final GlobalMessageActionsViewModel viewModel;

    /**
     * Set by invoke on each new instance just before its body runs; invokeSuspend calls it, so it
     * must be set first.
     */
    public Function1 updateState;

    public ErrorBlockLambda(GlobalMessageActionsViewModel globalMessageActionsViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.viewModel = globalMessageActionsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The updater is stored on the new instance, not on this one, so this instance's
                // own updateState is left unchanged.
                ErrorBlockLambda errorBlockLambda = new ErrorBlockLambda(this.viewModel, (Continuation) obj3, 0);
                errorBlockLambda.updateState = (Function1) obj2;
                Unit unit = Unit.INSTANCE;
                errorBlockLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ErrorBlockLambda errorBlockLambda2 = new ErrorBlockLambda(this.viewModel, (Continuation) obj3, 1);
                errorBlockLambda2.updateState = (Function1) obj2;
                Unit unit2 = Unit.INSTANCE;
                errorBlockLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ErrorBlockLambda errorBlockLambda3 = new ErrorBlockLambda(this.viewModel, (Continuation) obj3, 2);
                errorBlockLambda3.updateState = (Function1) obj2;
                Unit unit3 = Unit.INSTANCE;
                errorBlockLambda3.invokeSuspend(unit3);
                return unit3;
            default:
                ErrorBlockLambda errorBlockLambda4 = new ErrorBlockLambda(this.viewModel, (Continuation) obj3, 3);
                errorBlockLambda4.updateState = (Function1) obj2;
                Unit unit4 = Unit.INSTANCE;
                errorBlockLambda4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // 4091 is 4095 minus 4, so only bit 2 is clear, matching the third value argument,
                // the only one in this call that is neither false nor null.
                this.updateState.invoke(ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, null, EmptyNavArgs.INSTANCE, null, false, false, false, null, null, null, null, null, 4091));
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // 4087 is 4095 minus 8, so only bit 3 is clear, matching the fourth value
                // argument, which now receives EmptyNavArgs.
                this.updateState.invoke(ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, null, null, EmptyNavArgs.INSTANCE, false, false, false, null, null, null, null, null, 4087));
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // 3583 is 4095 minus 512, so only bit 9 is clear, matching the tenth value
                // argument, where ClosedDialogState is passed.
                this.updateState.invoke(ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, null, null, null, false, false, false, null, null, ClosedDialogState.INSTANCE, null, null, 3583));
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // 4093 is 4095 minus 2, so only bit 1 is clear, matching the second value
                // argument, where ClosedMenuState is passed.
                this.updateState.invoke(ReactionUsersState.copy(GlobalMessageActionsViewModel.getState(this.viewModel), false, ClosedMenuState.INSTANCE, null, null, false, false, false, null, null, null, null, null, 4093));
                return unit;
        }
    }
}
