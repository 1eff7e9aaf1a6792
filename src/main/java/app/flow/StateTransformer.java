/*
 * Three-argument suspend lambda that builds a new ChatDestinationState from the view model's
 * current state with one field replaced, and hands it to a Function1 instead of writing it back.
 * invoke ignores its first argument, takes the Function1 from the second and the continuation from
 * the third, builds a fresh instance with the same caseIndex and runs it at once. caseIndex
 * selects the field and its new value: one of seven positions set to statuses.Empty, the first
 * position set to Loading or Error, or a position set to Hidden or Archived.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class StateTransformer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Values 0 to 9 choose their own case; anything else runs the default case, which sets
     * Archived.
     */
    public final int caseIndex;
    /**
     * Not final and not set by the constructor; invoke assigns it before running, and
     * invokeSuspend on an instance without it throws NullPointerException.
     */
    public Function1 collector;
    public final UserMetadataViewModel repository;

    /**
     * super(3, ...) declares three parameters, matching the three-argument invoke.
     */
    public StateTransformer(UserMetadataViewModel userMetadataViewModel, Continuation continuation, int i) {
        super(3, continuation);
        this.caseIndex = i;
        this.repository = userMetadataViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The branches differ only in the index they copy; default passes 10, so any index outside
        // 0 to 9 becomes 10, which invokeSuspend also treats as the default case.
        switch (this.caseIndex) {
            case 0: {
                // The second argument must be a Function1 and the third a Continuation, or the
                // casts throw ClassCastException.
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 0);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 1);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 2);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 3);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 4);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 5);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 6);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 7: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 7);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 8: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 8);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            case 9: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 9);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                StateTransformer stateTransformer = new StateTransformer(this.repository, (Continuation) obj3, 10);
                stateTransformer.collector = (Function1) obj2;
                return stateTransformer.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    // Each case replaces one field of the current state; the mask tells copy$default which fields keep their values.
    @Override
    public final Object invokeSuspend(Object obj) {
        // getState is read when the case runs, not when the instance was created, so it reflects
        // any state written in between.
        Unit unit = Unit.INSTANCE;
        UserMetadataViewModel repository = this.repository;
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure; invoke always passes Unit, so
                // the direct path never throws here.
                ResultKt.throwOnFailure(obj);
                // Worked mask, with positions counted from zero after the state argument: 1048575
                // minus 1047551 is 1024, bit 10, so only position 10 takes statuses.Empty.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, statuses.Empty.INSTANCE, null, null, null, null, null, null, null, false, null, 1047551));
                break;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 917503 is 1048575 minus 131072, bit 17, so position 17 becomes Empty; this is
                // index 1, yet it touches the highest Empty position.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, null, null, null, null, null, null, null, statuses.Empty.INSTANCE, false, null, 917503));
                break;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 2048 clears bit 11, setting position 11 to Empty.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, null, statuses.Empty.INSTANCE, null, null, null, null, null, null, false, null, 1046527));
                break;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 4096 clears bit 12, replacing position 12.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, null, null, statuses.Empty.INSTANCE, null, null, null, null, null, false, null, 1044479));
                break;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 256 clears bit 8, so Empty lands in position 8, the lowest position
                // any Empty case uses.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, statuses.Empty.INSTANCE, null, null, null, null, null, null, null, null, null, false, null, 1048319));
                break;
            }
            case 5: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 8192 clears bit 13 for position 13.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, null, null, null, statuses.Empty.INSTANCE, null, null, null, null, false, null, 1040383));
                break;
            }
            case 6: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 16384 clears bit 14 for position 14.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, null, null, null, null, null, statuses.Empty.INSTANCE, null, null, null, false, null, 1032191));
                break;
            }
            case 7: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // 1048574 clears only bit 0, so position 0 becomes Loading; case 8 uses the same
                // mask for Error.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), statuses.Loading.INSTANCE, null, null, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 1048574));
                break;
            }
            case 8: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same position as case 7, so Error and Loading overwrite each other and the last
                // case run wins.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), statuses.Error.INSTANCE, null, null, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, false, null, 1048574));
                break;
            }
            case 9: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 64 clears bit 6, so position 6 becomes Hidden.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, Hidden.INSTANCE, false, null, null, null, null, null, null, null, null, null, null, false, null, 1048511));
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Difference 512 clears bit 9, so position 9 becomes Archived.
                this.collector.invoke(ChatDestinationState.copy$default(UserMetadataViewModel.getState(repository), null, null, null, null, false, false, null, false, null, Archived.INSTANCE, null, null, null, null, null, null, null, null, false, null, 1048063));
                break;
            }
        }
        // Unit is returned whatever the case; the new state reaches callers only through
        // collector, and the view model's state is not written here.
        return unit;
    }
}
