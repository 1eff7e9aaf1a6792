/*
 * A two-argument suspend lambda that passes its first argument, as UserMetadataNavArgs, to the
 * captured callback. create stores that argument on a fresh copy bound to the new continuation,
 * and invokeSuspend reads it back after throwOnFailure. Each run therefore sees only its own
 * argument, and the callback's return value is dropped in favour of Unit.
 */
package app.messages.contacts;

import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserMetadataConsumer extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object args;

    public final Function1 $onUserMetadata;

    public UserMetadataConsumer(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$onUserMetadata = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        UserMetadataConsumer userMetadataConsumer = new UserMetadataConsumer(this.$onUserMetadata, continuation);
        userMetadataConsumer.args = obj;
        return userMetadataConsumer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UserMetadataConsumer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A value of another type throws ClassCastException here; a null passes the cast and
        // reaches the callback as null.
        this.$onUserMetadata.invoke((UserMetadataNavArgs) this.args);
        return Unit.INSTANCE;
    }
}
