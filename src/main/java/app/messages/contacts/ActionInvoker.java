/*
 * Turns a no-argument action into a one-argument suspend function. invoke treats its argument as
 * the continuation, gets a fresh instance from create bound to it, and runs invokeSuspend on that
 * copy, so the receiving instance's state is never reused between calls.
 */
package app.messages.contacts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker extends SuspendLambda implements Function1<Object, Object> {

    public final Function0 $action;

    public ActionInvoker(Function0 function0, Continuation continuation) {
        super(1, continuation);
        this.$action = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new ActionInvoker(this.$action, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ActionInvoker) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This runs only after throwOnFailure, so a failed resume result throws before the action
        // runs; the action's own return value is dropped and Unit is returned.
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
