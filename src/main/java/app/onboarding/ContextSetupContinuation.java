/*
 * One-argument suspend lambda that captures permission launchers and a context. invoke creates a
 * copy bound to the passed continuation, and that copy's invokeSuspend calls launch with the
 * context and returns Unit without suspending.
 */
package app.onboarding;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import Qs.SuspendLambda;
import kotlin.jvm.functions.Function1;
import app.permissions.PermissionLaunchers;

public final class ContextSetupContinuation extends SuspendLambda implements Function1 {
    public final PermissionLaunchers repository;
    public final Context context;

    public ContextSetupContinuation(PermissionLaunchers repository, Context context, Continuation continuation) {
        super(1, continuation);
        this.repository = repository;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // The copy keeps both captured values, so every invocation launches with the same
        // launchers and context.
        return new ContextSetupContinuation(this.repository, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContextSetupContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ri.o_2.x(obj);
        // launch is called directly inside invokeSuspend, so an exception from it surfaces out of
        // invoke.
        this.repository.launch(this.context);
        return Unit.INSTANCE;
    }
}
