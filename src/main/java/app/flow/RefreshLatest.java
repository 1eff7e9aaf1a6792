/*
 * Suspend lambda that replaces the view model's state with a copy in which two boolean fields
 * change, then returns Unit; invoke builds a fresh instance for each given continuation before
 * running it.
 */
package app.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class RefreshLatest extends SuspendLambda implements Function1<Object, Object> {
    public final UserMetadataViewModel repository;

    public RefreshLatest(UserMetadataViewModel userMetadataViewModel, Continuation continuation) {
        super(1, continuation);
        this.repository = userMetadataViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RefreshLatest(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RefreshLatest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Worked mask: 1048527 is the full 20-bit mask 1048575 minus 48, so only bits 4 and 5 are
        // cleared and just those two fields take the passed values, false and true; every other
        // field is copied from getState.
        UserMetadataViewModel repository = this.repository;
        // The mask tells copy$default which fields keep their current values.
        repository.setState(ChatDestinationState.copy$default(
                 UserMetadataViewModel.getState(repository), null, null,
                 null, null, false, true, null, false,
                 null, null, null, null, null, null,
                 null, null, null, null, false,
                 null, 1048527)
        );
        return Unit.INSTANCE;
    }
}
