/*
 * A two-argument suspend lambda that forwards its first argument, as a List, to the captured
 * callback. create copies the callback into a new instance and stores the first argument in
 * contacts, and invokeSuspend reads it back after throwOnFailure, so each call works on its own
 * value.
 */
package app.messages.contacts;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactListConsumer extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object contacts;

    public final Function1 $onContactsLoaded;

    public ContactListConsumer(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$onContactsLoaded = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        ContactListConsumer contactListConsumer = new ContactListConsumer(this.$onContactsLoaded, continuation);
        // The value goes on the new copy, not on this instance, so two calls never overwrite each
        // other's list.
        contactListConsumer.contacts = obj;
        return contactListConsumer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactListConsumer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value that is not a List throws ClassCastException here; a null passes the cast and
        // reaches the callback as null.
        this.$onContactsLoaded.invoke((List) this.contacts);
        return Unit.INSTANCE;
    }
}
