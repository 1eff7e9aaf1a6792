/*
 * A two-argument suspend lambda that, each time it is invoked, calls w0.p_2.c on the captured
 * callback when the captured state has its contact chips expanded, and does nothing otherwise.
 * invoke uses its second argument as the continuation for a fresh copy from create and runs the
 * body on that copy.
 */
package app.messages.contacts;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContactChipsEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final w0.p_2 $callback;
    public final SearchContactsState $state;

    public ContactChipsEffect(SearchContactsState searchContactsState, w0.p_2 callback, Continuation continuation) {
        super(2, continuation);
        this.$state = searchContactsState;
        this.$callback = callback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is dropped; only the state, the callback and the new continuation
        // carry over to the copy.
        return new ContactChipsEffect(this.$state, this.$callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactChipsEffect) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The flag is read from the state object held since construction, at the moment the body
        // runs; when it is false the callback is not touched.
        if (this.$state.isContactChipsExpanded) {
            w0.p_2.c(this.$callback);
        }
        return Unit.INSTANCE;
    }
}
